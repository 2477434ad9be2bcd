/*
 * Immutable value that identifies a device by MAC, serial and model, any of which may be null.
 * describe builds readable text from the parts that are not null. hasIdentity and matches look
 * only at MAC and serial, while equals, hashCode and toString cover all three fields.
 */
package app.agent;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceFingerprint {
    public final String mac;
    public final String serial;
    public final String model;

    public DeviceFingerprint(String mac, String serial, String model) {
        this.mac = mac;
        this.serial = serial;
        this.model = model;
    }

    /**
     * Joins the non-null parts with ', '. For example, MAC 'AA', no serial and model 'X' give 'MAC
     * AA, X', and three nulls give an empty string.
     */
    public final String describe() {
        String mac = this.mac;
        String macPart = mac != null ? "MAC ".concat(mac) : null;
        String serial = this.serial;
        return CollectionsKt.joinToString(
                CollectionsKt.listOfNotNull(new String[]{macPart, serial != null ? "serial ".concat(serial) : null, model}),
                ", ", "", "", -1, "...", null);
    }

    public final boolean hasIdentity() {
        return this.mac != null || this.serial != null;
    }

    // Matches when the MAC or the serial is known and equal.
    public final boolean matches(DeviceFingerprint observed) {
        // Model is never compared. If this has neither MAC nor serial, the result is false without
        // reading observed; otherwise observed must be non-null.
        String mac = this.mac;
        if (mac == null || !mac.equals(observed.mac)) {
            String serial = this.serial;
            if (serial == null || !serial.equals(observed.serial)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceFingerprint)) {
            return false;
        }
        DeviceFingerprint fingerprint = (DeviceFingerprint) other;
        return Intrinsics.areEqual(this.mac, fingerprint.mac)
                && Intrinsics.areEqual(this.serial, fingerprint.serial)
                && Intrinsics.areEqual(this.model, fingerprint.model);
    }

    @Override
    public final int hashCode() {
        String mac = this.mac;
        // Combines the three fields in the order equals checks them, with multiplier 31 and null
        // counting as 0, so equal fingerprints hash equal.
        int result = (mac == null ? 0 : mac.hashCode()) * 31;
        String serial = this.serial;
        result = (result + (serial == null ? 0 : serial.hashCode())) * 31;
        String model = this.model;
        return result + (model != null ? model.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Fingerprint(mac=" + this.mac + ", serial=" + this.serial + ", model=" + this.model + ")";
    }
}
