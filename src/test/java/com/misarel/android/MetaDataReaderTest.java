package com.misarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MetaDataReaderTest {

    @Test
    public void readsTheApplicationMetaData() {
        ActivityController<MainActivity> main = Launcher.start(null);
        MainActivity activity = main.get();
        // <meta-data android:name="CHANNEL" android:value="store_7"/> and <... "GAME_ID" value="42"/>
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "store_7");
        meta.putInt("GAME_ID", 42);
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = meta;
        try {
            assertEquals("store_7", MetaDataReader.getString("CHANNEL"));
            assertEquals(42, MetaDataReader.getInt("GAME_ID"));
            assertNull(MetaDataReader.getString("MISSING"));
            assertEquals(0, MetaDataReader.getInt("MISSING"));
            assertEquals(0, MetaDataReader.getInt("CHANNEL")); // not an int

            // No game activity held: the failure values.
            MainActivityHolder.ACTIVITY = null;
            assertEquals("", MetaDataReader.getString("CHANNEL"));
            assertEquals(0, MetaDataReader.getInt("GAME_ID"));
        } finally {
            MainActivityHolder.setActivity(activity);
            main.pause().stop().destroy();
        }
    }
}
