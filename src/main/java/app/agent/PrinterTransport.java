package app.agent;

import android.content.Context;

import app.logging.LogController;
import app.printer.BluetoothPrinterTransport;
import app.printer.UsbPrinter;

/**
 * The transport the agent holds: hands each target to the printer class for its type, as the test
 * print chooses. Only "USB" and "BLUETOOTH" are matched; every other type goes to the network
 * socket.
 */
public final class PrinterTransport implements TargetEncoder {

    public final RawSocketPrinter network;
    public final UsbPrinter usb;
    public final BluetoothPrinterTransport bluetooth;

    public PrinterTransport(Context context, LogController log) {
        this.network = new RawSocketPrinter(log);
        this.usb = new UsbPrinter(context, log);
        this.bluetooth = new BluetoothPrinterTransport(context, log);
    }

    /** Null when the printer can be reached, else the reason; the heartbeat's name for encode. */
    public String probe(PrinterTarget target) {
        return encode(target);
    }

    @Override
    public String encode(PrinterTarget target) {
        return writerFor(target).encode(target);
    }

    @Override
    public void write(PrinterTarget target, byte[] data) throws PrinterException {
        writerFor(target).write(target, data);
    }

    private TargetEncoder writerFor(PrinterTarget target) {
        if ("USB".equals(target.type)) return usb;
        if ("BLUETOOTH".equals(target.type)) return bluetooth;
        return network;
    }
}
