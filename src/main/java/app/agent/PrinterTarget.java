package app.agent;

import kotlin.text.Regex;
import java.util.Objects;

/**
 * Immutable printer entry. Key, name, host, type and device must be non-null because equals and
 * hashCode dereference them. Only the fingerprint may be null.
 */
public final class PrinterTarget {

    /** Four lower-case hex digits, a colon, four more, optionally followed by a further part. */
    public static final Regex USB_ID_PATTERN = new Regex("^[0-9a-f]{4}:[0-9a-f]{4}(:.+)?$");

    /** Six colon-separated upper-case hex pairs. */
    public static final Regex BLUETOOTH_ADDRESS_PATTERN = new Regex("^([0-9A-F]{2}:){5}[0-9A-F]{2}$");

    public final String key;
    public final String name;
    public final String host;
    public final int port;
    public final String type;
    public final String device;

    /** Whether the printer's status is checked. */
    public final boolean checkStatus;

    /**
     * What this printer said about itself. Used to find it again if its
     * address changes.
     */
    public final DeviceFingerprint fingerprint;

    // Bits of mask select the defaults: 4 empty host, 8 port 9100, 0x10 NETWORK type,
    // 0x20 empty device, 0x40 status checked. The fingerprint is always null.
    public PrinterTarget(String key, String name, String host, int port,
                         String type, String device, boolean checkStatus, int mask) {
        // Each set bit replaces its argument. For example, mask 0x18 with port 0 and type "USB"
        // gives port 9100 and type "NETWORK". A clear 0x40 bit keeps the passed checkStatus.
        this(key, name, (mask & 4) != 0 ? "" : host, (mask & 8) != 0 ? 9100 : port,
                (mask & 0x10) != 0 ? "NETWORK" : type, (mask & 0x20) != 0 ? "" : device,
                (mask & 0x40) != 0 ? true : checkStatus, null);
    }

    public PrinterTarget(String key, String name, String host, int port,
                         String type, String device, boolean checkStatus,
                         DeviceFingerprint fingerprint) {
        this.key = key;
        this.name = name;
        this.host = host;
        this.port = port;
        this.type = type;
        this.device = device;
        this.checkStatus = checkStatus;
        this.fingerprint = fingerprint;
    }

    /** Human-readable target used in logs. */
    public String describe() {
        // A null type throws NullPointerException here.
        switch (type) {
            case "NETWORK":
                return key + " (network " + host + ":" + port + ")";
            case "USB":
                return key + " (usb " + device + ")";
            case "BLUETOOTH":
                return key + " (bluetooth " + device + ")";
            default:
                return key + " (" + type + ")";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrinterTarget)) return false;
        PrinterTarget t = (PrinterTarget) o;
        // This compares every field, so two entries that differ only in fingerprint or checkStatus
        // are unequal.
        return key.equals(t.key) && name.equals(t.name) && host.equals(t.host)
                && port == t.port && type.equals(t.type) && device.equals(t.device)
                && checkStatus == t.checkStatus && Objects.equals(fingerprint, t.fingerprint);
    }

    @Override
    public int hashCode() {
        // This must hash exactly the fields equals compares, or equal targets could land in
        // different hash buckets.
        int result = key.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + host.hashCode();
        result = result * 31 + Integer.hashCode(port);
        result = result * 31 + type.hashCode();
        result = result * 31 + device.hashCode();
        result = result * 31 + Boolean.hashCode(checkStatus);
        return result * 31 + (fingerprint == null ? 0 : fingerprint.hashCode());
    }

    @Override
    public String toString() {
        return "PrinterTarget(key=" + key + ", name=" + name + ", host=" + host + ", port=" + port
                + ", type=" + type + ", device=" + device + ", checkStatus=" + checkStatus
                + ", fingerprint=" + fingerprint + ")";
    }

    // Copy that takes host and fingerprint from the arguments; bit 4 of mask keeps the
    // receiver's host, bit 128 its fingerprint. Everything else is carried over.
    public static PrinterTarget copy(PrinterTarget self, String host, DeviceFingerprint fingerprint, int mask) {
        // With mask 4|128 the result equals self, whatever host and fingerprint were passed.
        if ((mask & 4) != 0) host = self.host;
        if ((mask & 128) != 0) fingerprint = self.fingerprint;
        return new PrinterTarget(self.key, self.name, host, self.port, self.type, self.device, self.checkStatus, fingerprint);
    }
}
