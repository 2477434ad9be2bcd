/*
 * Checks when two DeviceFingerprint values count as the same printer, how one is described in
 * text, and that a model alone gives no identity.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A printer is the same device when its MAC or its serial matches; the model never decides. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFingerprintTest {
    @Test
    public void matchesByMacOrSerialButNotByModel() {
        DeviceFingerprint saved = new DeviceFingerprint("AA:BB", "S1", "M");
        assertTrue(saved.matches(new DeviceFingerprint("AA:BB", null, null)));
        assertTrue(saved.matches(new DeviceFingerprint("CC:DD", "S1", "X")));
        assertFalse(saved.matches(new DeviceFingerprint("CC:DD", "S2", "M")));
        // A fingerprint with only a model does not match even an identical one, because neither
        // has a MAC or serial to compare.
        assertFalse(new DeviceFingerprint(null, null, "M").matches(new DeviceFingerprint(null, null, "M")));
        // The describe format lists the MAC, then the serial, then the bare model.
        assertEquals("MAC AA:BB, serial S1, M", saved.describe());
        assertFalse(new DeviceFingerprint(null, null, "M").hasIdentity());
    }
}
