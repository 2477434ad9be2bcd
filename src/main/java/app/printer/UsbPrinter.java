package app.printer;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;

import app.agent.EscPosStatus;
import app.agent.PrinterException;
import app.agent.PrinterTarget;
import app.agent.TargetEncoder;

import app.logging.LogController;

import app.util.ErrorReporter;

// Receipts over USB bulk transfer. A target's device is "vvvv:pppp" (vendor and
// product id in lower-case hex), followed by ":serial" when the serial could be
// read, which needs the USB permission.
public final class UsbPrinter implements TargetEncoder {

    public final Context context;
    public final LogController log;
    public final UsbManager usbManager;

    public UsbPrinter(Context context, LogController log) {
        this.context = context;
        this.log = log;
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /** The attached USB devices, as the USB dialog (UsbList) lists them. */
    public ArrayList<UsbDevice> devices() {
        return new ArrayList<>(usbManager.getDeviceList().values());
    }

    /**
     * The attached device the target names, or null. Without permission the serial can't be read,
     * so vendor and product alone decide; that is what lets the list offer the permission button.
     */
    public UsbDevice findDevice(PrinterTarget target) {
        String wanted = target.device;
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            String id = ErrorReporter.usbDeviceAddress(device, false);
            if (wanted.equals(id)) return device;
            if (wanted.startsWith(id + ":") && (!usbManager.hasPermission(device)
                    || wanted.equals(ErrorReporter.usbDeviceAddress(device, true)))) return device;
        }
        return null;
    }

    // Returns why the target can't be used, or null. The checks run in the same order as in write.
    @Override
    public String encode(PrinterTarget target) {
        UsbDevice device = findDevice(target);
        if (device == null) return "not connected";
        if (!usbManager.hasPermission(device)) return "USB permission not granted";
        return null;
    }

    @Override
    public void write(PrinterTarget target, byte[] bytes) throws PrinterException {
        UsbDevice device = findDevice(target);
        if (device == null) throw new PrinterException(target.describe() + ": not connected");
        if (!usbManager.hasPermission(device)) throw new PrinterException(target.describe() + ": USB permission not granted");
        // The first interface with a bulk OUT endpoint takes the receipt; its bulk IN endpoint, if
        // any, carries the status replies.
        UsbInterface usbInterface = null;
        UsbEndpoint out = null;
        UsbEndpoint in = null;
        for (int i = 0; i < device.getInterfaceCount() && out == null; i++) {
            usbInterface = device.getInterface(i);
            in = null;
            for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) out = endpoint;
                else in = endpoint;
            }
        }
        if (out == null) throw new PrinterException(target.describe() + ": no bulk output endpoint");
        UsbDeviceConnection conn = usbManager.openDevice(device);
        if (conn == null) throw new PrinterException(target.describe() + ": could not open the device");
        try {
            if (!conn.claimInterface(usbInterface, true)) throw new PrinterException(target.describe() + ": interface busy");
            // Status is queried over the same connection before sending the receipt.
            EscPosStatus.checkPaper(target, log, new ActionTask(in, conn, out));
            // In chunks, as the Bluetooth transport does; a short transfer fails the job.
            int chunk = 4096;
            for (int off = 0; off < bytes.length; off += chunk) {
                int len = Math.min(chunk, bytes.length - off);
                if (conn.bulkTransfer(out, bytes, off, len, 5000) != len) {
                    throw new PrinterException(target.describe() + ": USB write failed");
                }
            }
            log.info("Sent " + bytes.length + " bytes to " + target.describe());
        } finally {
            conn.releaseInterface(usbInterface);
            conn.close();
        }
    }
}
