/*
 * Checks that a BaseSharedPreference subclass writes its public int, long, float, boolean and
 * String fields with save() and that load() on a fresh instance reads them back from the
 * preferences named in the super call. A double field is expected to stay out of storage. Keys
 * that were never saved leave the field initializers in place. The Robolectric runner supplies an
 * application context, so real SharedPreferences exist without a device.
 */
package asia.namikawa.common.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseSharedPreferenceTest {
    /**
     * The field initializers act as the defaults that load() must keep when a key is absent.
     */
    public static class Settings extends BaseSharedPreference {
        public int count = 1;
        public long stamp = 2L;
        public float ratio = 0.5f;
        public boolean enabled = true;
        public String name = "guest";
        /**
         * A double is not among the stored types, so the first test asserts that no "ignored" key
         * appears.
         */
        public double ignored = 1.5;

        public Settings(Context context) {
            super(context, "settings");
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedFieldsAreReadBackByANewInstance() throws Exception {
        Settings saved = new Settings(context);
        saved.count = 7;
        // 1L << 40 is far above the int range, so the test fails if the long is stored or read as
        // an int.
        saved.stamp = 1L << 40;
        saved.ratio = 0.25f;
        saved.enabled = false;
        saved.name = "alice";
        saved.save();

        Settings loaded = new Settings(context);
        loaded.load();
        assertEquals(7, loaded.count);
        assertEquals(1L << 40, loaded.stamp);
        assertEquals(0.25f, loaded.ratio, 0f);
        assertFalse(loaded.enabled);
        assertEquals("alice", loaded.name);
        // Reads the platform preferences directly under "settings", the same name given to super,
        // to see which keys save() wrote.
        assertFalse(context.getSharedPreferences("settings", Context.MODE_PRIVATE).contains("ignored"));
    }

    @Test
    public void absentKeysKeepInitializers() throws Exception {
        Settings settings = new Settings(context);
        settings.load();
        assertEquals(1, settings.count);
        assertEquals(2L, settings.stamp);
        assertEquals(0.5f, settings.ratio, 0f);
        assertTrue(settings.enabled);
        assertEquals("guest", settings.name);
    }
}
