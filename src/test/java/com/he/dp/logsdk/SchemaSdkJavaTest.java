/*
 * Tests how SchemaSdkJava.getRequestStr checks one event map against the merged schema. Each test
 * builds a map with event(), adjusts one key, runs the check and reads the PackageResponse's
 * success flag and errorReason.
 */
package com.he.dp.logsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** The merged schema as DcSender.sendScheamActivity uses it. */
public class SchemaSdkJavaTest {

    /**
     * A minimal event that every check accepts: the point type plus _uniq_key and _user_id. Tests
     * add or remove one key to hit one rule.
     */
    private static Map<String, String> event(String acType) {
        Map<String, String> map = new HashMap<>();
        map.put("_ac_type", acType);
        map.put("_uniq_key", "animal");
        map.put("_user_id", "42");
        return map;
    }

    @Test
    public void knownPointPassesAndGetsSchemaVersion() {
        Map<String, String> map = event("game_start");
        map.put("udid", "device-1");
        SchemaSdkJava.PackageResponse resp = SchemaSdkJava.getRequestStr(map);
        // errorReason is the assert message, so a failure shows why the map was rejected.
        assertTrue(resp.errorReason, resp.success);
        assertNull(resp.errorReason);
        // The check writes the schema version into the caller's map, so the map is read after the
        // call.
        assertEquals("10", map.get("_schema_cver"));
    }

    @Test
    public void unknownColumnAndMissingUserAreRejected() {
        Map<String, String> map = event("game_start");
        map.put("no_such_col", "1");
        SchemaSdkJava.PackageResponse resp = SchemaSdkJava.getRequestStr(map);
        assertFalse(resp.success);
        assertTrue(resp.errorReason, resp.errorReason.contains("no_such_col"));

        Map<String, String> noUser = event("game_start");
        noUser.remove("_user_id");
        resp = SchemaSdkJava.getRequestStr(noUser);
        assertFalse(resp.success);
        assertTrue(resp.errorReason, resp.errorReason.contains("_user_id"));

        // Without _user_id, game_start fails but user_load passes, so the key's requirement
        // depends on the point type.
        Map<String, String> userLoad = event("user_load");
        userLoad.remove("_user_id");
        resp = SchemaSdkJava.getRequestStr(userLoad);
        assertTrue(resp.errorReason, resp.success);
    }

    @Test
    public void unregisteredPointIsRejected() {
        SchemaSdkJava.PackageResponse resp = SchemaSdkJava.getRequestStr(event("no_such_point"));
        assertFalse(resp.success);
        assertTrue(resp.errorReason.contains("no_such_point"));
    }
}
