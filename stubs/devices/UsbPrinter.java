// Stands in for a USB receipt printer (ESC/POS over USB bulk transfers): the device Android lists, with a printer interface of one bulk OUT and one bulk IN endpoint; OUT carries the receipt and the status queries, IN the answers.
package devices;

import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.os.Parcelable;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A receipt printer (Printer) on USB: each claim of its interface, up to the release, is one
 * connection and so one job. It reports no serial number.
 */
public final class UsbPrinter extends Printer {
    public final UsbDevice device;
    private final LinkedBlockingQueue<Integer> replies = new LinkedBlockingQueue<>();
    private PipedOutputStream toPrinter;

    /** The device "vvvv:pppp" (hex ids) with that product name, at a bus path that number tells apart. */
    public UsbPrinter(String ids, String name, int number) {
        String[] id = ids.split(":");
        UsbInterface printer = new UsbInterface(0, 0, null, UsbConstants.USB_CLASS_PRINTER, 1, 2);
        printer.setEndpoints(new Parcelable[] {
            new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
            new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration config = new UsbConfiguration(1, null, 0xC0, 50);
        config.setInterfaces(new Parcelable[] {printer});
        device = new UsbDevice.Builder("/dev/bus/usb/001/" + String.format("%03d", number + 2),
                Integer.parseInt(id[0], 16), Integer.parseInt(id[1], 16), 0, 0, 0, null, name, "1.00",
                new UsbConfiguration[] {config}, null, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return null;
                    }
                });
    }

    /** The host claimed the interface: a new connection. */
    public synchronized void open() throws IOException {
        PipedInputStream in = new PipedInputStream(16384);
        toPrinter = new PipedOutputStream(in);
        replies.clear();
        OutputStream out = new OutputStream() {
            @Override
            public void write(int b) {
                replies.add(b & 0xFF);
            }
        };
        Thread conn = new Thread(() -> serve(in, out), "usb-printer-conn");
        conn.setDaemon(true);
        conn.start();
    }

    /**
     * A bulk transfer: to the OUT endpoint the bytes go to the printer; from the IN endpoint its
     * answers within timeout ms. The bytes moved, or -1 as Android gives on failure or timeout.
     */
    public int transfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        try {
            if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                toPrinter.write(buffer, offset, length);
                toPrinter.flush();
                return length;
            }
            int n = 0;
            for (Integer b = replies.poll(timeout, TimeUnit.MILLISECONDS); b != null; b = n < length ? replies.poll() : null) {
                buffer[offset + n++] = (byte) (int) b;
            }
            return n > 0 ? n : -1;
        } catch (IOException | InterruptedException e) {
            return -1;
        }
    }

    /** The host released the interface: the connection ends. */
    public synchronized void close() throws IOException {
        toPrinter.close();
    }
}
