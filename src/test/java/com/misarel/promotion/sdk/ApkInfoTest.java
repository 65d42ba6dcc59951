/*
 * Checks how ApkInfo reads a JSON app record: a full record with a numeric rating parses without
 * error, has no images and falls back to two fixed package names, while a non-numeric or absent
 * rating marks an error.
 */
package com.misarel.promotion.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApkInfoTest {
    /**
     * Every field but the rating, without braces, so each case appends its own rating field.
     */
    private static final String BASE = "\"name\":\"A\",\"icon\":\"i\",\"desc\":\"d\",\"brief\":\"b\","
            + "\"downloadUrl\":\"u\",\"packageName\":\"p\",\"versionCode\":\"3\",\"downloadNum\":\"9\"";

    @Test
    public void withoutPackageNamesTheGamesOwnApplyAndBadFieldsMarkAnError() {
        ApkInfo info = new ApkInfo("{" + BASE + ",\"ratingValue\":70}");
        assertFalse(info.isError());
        assertTrue(info.getImages().isEmpty());
        assertEquals(Arrays.asList("com.misarel.happyfishandroid", "com.tencent.tmgp.happyfishs"),
                info.getValidPackageNames());

        assertTrue("rating not a number", new ApkInfo("{" + BASE + ",\"ratingValue\":\"high\"}").isError());
        assertTrue("no rating", new ApkInfo("{" + BASE + "}").isError());
    }
}
