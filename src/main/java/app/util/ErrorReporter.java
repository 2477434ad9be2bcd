package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.os.Build;

import java.util.Locale;

/** Small helpers for reporting errors and naming devices in messages and lists. */
public abstract class ErrorReporter {

    /** A response body as one short line for a log or status message; null gives "". */
    public static String truncate(String body) {
        if (body == null) return "";
        String line = body.replaceAll("\\s+", " ").trim();
        return line.length() <= 200 ? line : line.substring(0, 200) + "…";
    }

    /** Wraps a failure as a Result value, so a background task can hand it to the main thread. */
    public static y1.h_2 createFailure(Throwable exception) {
        return new y1.h_2(exception);
    }

    /** BLUETOOTH_CONNECT is a runtime permission from Android 12 (API 31); before, install grants it. */
    public static boolean hasBluetoothPermission(Context context) {
        return Build.VERSION.SDK_INT < 31
                || context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * "vvvv:pppp" in lower-case hex, then ":serial" when asked for and the device has one. Reading
     * the serial needs the USB permission, so callers ask only when it is granted.
     */
    public static String usbDeviceAddress(UsbDevice device, boolean withSerial) {
        String id = String.format(Locale.ROOT, "%04x:%04x", device.getVendorId(), device.getProductId());
        if (!withSerial) return id;
        String serial = device.getSerialNumber();
        return serial == null || serial.isBlank() ? id : id + ":" + serial;
    }

    /** The product name the device reports, else its bus path. */
    public static String usbDeviceName(UsbDevice device) {
        String product = device.getProductName();
        return product == null || product.isBlank() ? device.getDeviceName() : product;
    }
}
