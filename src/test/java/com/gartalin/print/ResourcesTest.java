/*
 * Checks string resources in English and in Greek, using a configuration context with locale el.
 * The ids checked are those in NUMBERED, widened with 0x7f090000, followed by those in NAMED.
 * formatArgs gives sample arguments for the format strings; every other id must read without a %
 * sign. Each text must also differ between the two locales unless its entry name is in
 * SAME_IN_GREEK. A second test checks that three drawable ids resolve and that the launcher icon's
 * entry name is ic_launcher.
 */
package com.gartalin.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every string id the code reads resolves in English and Greek, texts read without arguments
 * hold no placeholder, and format strings take the arguments their callers pass.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /** Low 16 bits of the 0x7f09xxxx ids the code names as numbers. */
    static final int[] NUMBERED = {0x01, 0x03, 0x04, 0x06, 0x09, 0x0e, 0x0f, 0x15, 0x16, 0x1a, 0x1b, 0x24,
            0x28, 0x29, 0x2a, 0x2b, 0x2c, 0x2d, 0x2e, 0x2f, 0x30, 0x33, 0x34, 0x37, 0x3c, 0x3d, 0x40, 0x44,
            0x45, 0x46, 0x47, 0x48, 0x4b, 0x4d, 0x4e, 0x4f, 0x50, 0x52, 0x53, 0x54, 0x55, 0x58, 0x59, 0x5c,
            0x5d, 0x5e, 0x61, 0x62, 0x65, 0x6b, 0x76, 0xb1, 0xb2, 0xb3, 0xb5, 0xb8, 0xb9, 0xba, 0xbb, 0xbe,
            0xc0, 0xc1, 0xc2, 0xc3, 0xc4, 0xc5, 0xc6, 0xc7, 0xc8, 0xc9, 0xca, 0xcf, 0xd0, 0xd1, 0xd3, 0xd4,
            0xd5, 0xd6, 0xd8, 0xd9, 0xda, 0xe8, 0xea, 0xef, 0xf1, 0xf4, 0xf5, 0xf6, 0xf8, 0xf9, 0xfd, 0xfe,
            0x100, 0x105, 0x108, 0x109, 0x10a, 0x10d, 0x10e, 0x111, 0x115, 0x116, 0x118, 0x119, 0x11b, 0x11c,
            0x11d, 0x127, 0x128, 0x129, 0x12a, 0x12b, 0x138, 0x139, 0x13a, 0x13b, 0x13d, 0x13e};

    /** The ids read by name in MainActivity, the receivers, PrinterAction and PairResultRunnable. */
    static final int[] NAMED = {R.string.app_name, R.string.bluetooth_permission_denied, R.string.pair_link_invalid,
            R.string.pairing_error_badcode, R.string.pairing_error_offline, R.string.pairing_error_rate_limited,
            R.string.pairing_error_generic, R.string.test_ok, R.string.test_failed, R.string.test_printing,
            R.string.paired_saved, R.string.notif_update_confirm, R.string.notif_update_confirm_text,
            R.string.notif_update_done, R.string.notif_update_done_text};

    /** Format strings with arguments of the types their callers pass. */
    static Map<Integer, Object[]> formatArgs() {
        Map<Integer, Object[]> m = new HashMap<>();
        for (int low : new int[] {0x03, 0x28, 0x30, 0x3c, 0x62, 0xbb, 0xbe, 0xc0, 0xc6, 0xd0, 0x12a, 0x138,
                0x13b, 0x13d}) {
            // 0x7f090000 | low rebuilds the full id from its low bits: low 0x03 gives 0x7f090003.
            // Each of these ids takes one text argument.
            m.put(0x7f090000 | low, new Object[] {"Kitchen 2"});
        }
        m.put(0x7f09002a, new Object[] {"192.168.1.50", 9100});
        m.put(0x7f0900ca, new Object[] {"USB 1:2", "kitchen_2"});
        m.put(0x7f0900d6, new Object[] {3, 4});
        m.put(0x7f09013a, new Object[] {"1.3.0", "14:05"});
        // These three ids take one integer argument.
        for (int low : new int[] {0x11b, 0x11c, 0x11d}) m.put(0x7f090000 | low, new Object[] {7});
        for (int id : new int[] {R.string.test_ok, R.string.test_failed, R.string.paired_saved,
                R.string.notif_update_confirm_text, R.string.notif_update_done}) {
            m.put(id, new Object[] {"Kitchen 2"});
        }
        return m;
    }

    /** Texts that read the same in Greek (names of technologies). */
    static final List<String> SAME_IN_GREEK = Arrays.asList("app_name", "type_bluetooth", "type_usb",
            "connection_bluetooth", "connection_usb");

    /**
     * Copies the current configuration and changes only its locale, so the returned context
     * resolves resources from the el locale.
     */
    static Context greek(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale("el"));
        return context.createConfigurationContext(config);
    }

    @Test
    public void everyIdResolvesInEnglishAndGreekWithTheCallersArguments() {
        Context en = RuntimeEnvironment.getApplication();
        Context el = greek(en);
        Map<Integer, Object[]> args = formatArgs();
        // all holds NUMBERED's ids in full form followed by NAMED. copyOf sets the size, the loop
        // overwrites the first part with the widened ids, and arraycopy fills the rest.
        int[] all = Arrays.copyOf(NUMBERED, NUMBERED.length + NAMED.length);
        for (int i = 0; i < NUMBERED.length; i++) all[i] = 0x7f090000 | NUMBERED[i];
        System.arraycopy(NAMED, 0, all, NUMBERED.length, NAMED.length);
        for (int id : all) {
            // The entry name labels the assertion messages and is matched against SAME_IN_GREEK.
            String name = en.getResources().getResourceEntryName(id);
            for (Context c : new Context[] {en, el}) {
                String raw = c.getString(id);
                assertFalse(name, raw.isEmpty());
                Object[] a = args.get(id);
                if (a == null) {
                    // Read without arguments, so no placeholder may show.
                    assertFalse(name + ": " + raw, raw.contains("%"));
                } else {
                    String text = c.getString(id, a);
                    for (Object arg : a) assertTrue(name + ": " + text, text.contains(String.valueOf(arg)));
                }
            }
            // The comparison uses the texts read without arguments, in both locales.
            if (!SAME_IN_GREEK.contains(name)) assertNotEquals(name, en.getString(id), el.getString(id));
        }
        // One formatted Greek text is checked in full, including its separator.
        assertEquals("Δίκτυο · 192.168.1.50:9100", el.getString(0x7f09002a, "192.168.1.50", 9100));
    }

    @Test
    public void iconsResolveUnderTheirNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        // The notification icon must keep this exact id, and the loop below checks that each
        // listed drawable id loads.
        assertEquals(0x7f040008, R.drawable.ic_notification);
        for (int id : new int[] {0x7f040000, 0x7f040007, 0x7f040008}) assertNotNull(context.getDrawable(id));
        // The application's icon id must resolve to the entry named ic_launcher.
        assertEquals("ic_launcher", context.getResources().getResourceEntryName(context.getApplicationInfo().icon));
    }
}
