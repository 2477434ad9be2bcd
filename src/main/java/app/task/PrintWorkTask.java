package app.task;

import kotlin.jvm.internal.Ref;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

import app.printer.BluetoothPrinterTransport;

/**
 * The Bluetooth print deadline: closes whichever socket the job holds when it fires, which aborts
 * a connect or write that is stuck.
 */
public final class PrintWorkTask implements Runnable {
    public final BluetoothPrinterTransport transport;
    public final Ref.ObjectRef socketRef;

    public PrintWorkTask(BluetoothPrinterTransport transport, Ref.ObjectRef socketRef) {
        this.transport = transport;
        this.socketRef = socketRef;
    }

    @Override
    public void run() {
        BluetoothSocket socket = (BluetoothSocket) socketRef.element;
        if (socket == null) return;
        transport.log.warn("Bluetooth printer did not finish within 30 s — closing the connection");
        try { socket.close(); } catch (IOException ignored) { }
    }
}
