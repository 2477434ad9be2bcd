package app.printer;

import kotlin.jvm.internal.Ref;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.agent.EscPosStatus;
import app.agent.PrinterException;
import app.agent.PrinterTarget;
import app.agent.TargetEncoder;

import app.logging.LogController;

import app.task.PrintWorkTask;

import app.util.ErrorReporter;

// Receipts over classic Bluetooth SPP (the RFCOMM Serial Port profile,
// UUID 00001101-...).
//
// Whether a Bluetooth target is usable is decided from Android's own
// paired-devices list; no scan is needed.
public final class BluetoothPrinterTransport implements TargetEncoder {

    /**
     * SPP is matched by this fixed service UUID for both the secure and the insecure socket.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    // A paired-but-unreachable printer can make connect()/write() block for a
    // long time, so the whole connect+write runs under a hard deadline: on
    // expiry the watchdog closes the socket, which aborts the blocked I/O and
    // fails this job with a PrinterException.
    private static final long CONNECT_WRITE_TIMEOUT_MS = 30_000;
    /**
     * One shared daemon thread arms the deadlines for every job, so it never blocks process exit.
     */
    public static final ScheduledExecutorService DEADLINE_EXECUTOR =
            Executors.newSingleThreadScheduledExecutor(new NamedDaemonThreadFactory(0));

    public final Context context;
    public final LogController log;

    public BluetoothPrinterTransport(Context context, LogController log) {
        this.context = context;
        this.log = log;
    }

    // Returns why the target can't be used, or null. Only the pairing is
    // checked: a paired printer that is switched off still fails at the first
    // print attempt.
    @Override
    public String encode(PrinterTarget target) {
        // The checks run in the same order as in write, so encode and write report the same
        // reason.
        if (!ErrorReporter.hasBluetoothPermission(context)) return "Bluetooth permission not granted";
        BluetoothManager bm = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bm == null ? null : bm.getAdapter();
        if (adapter == null) return "this device has no Bluetooth";
        if (!adapter.isEnabled()) return "Bluetooth is off";

        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        boolean paired = false;
        for (BluetoothDevice d : bonded) {
            String address = d.getAddress();
            // Addresses are compared case-insensitively; a device with no address matches only a
            // target with no device.
            if (address == null ? target.device == null : address.equalsIgnoreCase(target.device)) { paired = true; break; }
        }
        if (!paired) return "not paired with this tablet";
        return null;
    }

    @Override
    public void write(PrinterTarget target, byte[] bytes) throws PrinterException {
        LogController logger = log;
        UUID uuid = SPP_UUID;
        // Each failure becomes a PrinterException prefixed with the target description, so callers
        // get one exception type.
        if (!ErrorReporter.hasBluetoothPermission(context)) throw new PrinterException(target.describe() + ": Bluetooth permission not granted");
        BluetoothManager bm = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bm == null ? null : bm.getAdapter();
        if (adapter == null) throw new PrinterException(target.describe() + ": this device has no Bluetooth");
        if (!adapter.isEnabled()) throw new PrinterException(target.describe() + ": Bluetooth is off");

        BluetoothDevice device;
        try {
            // getRemoteDevice rejects a malformed address with IllegalArgumentException, reported
            // here as an invalid address.
            device = adapter.getRemoteDevice(target.device);
        } catch (IllegalArgumentException e) {
            throw new PrinterException(target.describe() + ": invalid address");
        }

        // Cancel any in-progress discovery; a pending discovery makes connect() fail/stall.
        adapter.cancelDiscovery();

        // The holder lets the watchdog and the finally block close whichever socket is current at
        // that moment.
        Ref.ObjectRef socketRef = new Ref.ObjectRef();
        // Force-close from the deadline thread: close() unblocks the socket I/O so
        // the worker's connect/write throws instead of waiting forever.
        ScheduledFuture<?> deadline = DEADLINE_EXECUTOR.schedule(new PrintWorkTask(this, socketRef),
                CONNECT_WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS);

        try {
            // Try a secure RFCOMM socket first, then fall back to an insecure one.
            BluetoothSocket socket;
            try {
                socket = device.createRfcommSocketToServiceRecord(uuid);
                // The socket is published before connect() so the watchdog can close it while
                // connect blocks.
                socketRef.element = socket;
                socket.connect();
            } catch (IOException first) {
                try {
                    // Once the deadline has passed (its watchdog closed the socket), the job fails:
                    // an insecure retry would run with no deadline left.
                    if (deadline.getDelay(TimeUnit.MILLISECONDS) <= 0) throw first;
                    BluetoothSocket stale = (BluetoothSocket) socketRef.element;
                    // The failed secure socket is closed before replacing it; if creating it
                    // threw, the holder is still null.
                    if (stale != null) try { stale.close(); } catch (IOException ignored) { }
                    socket = device.createInsecureRfcommSocketToServiceRecord(uuid);
                    socketRef.element = socket;
                    socket.connect();
                } catch (IOException second) {
                    // Some IOExceptions have no message, so the exception's class name is used
                    // instead.
                    String message = second.getMessage();
                    throw new PrinterException(target.describe() + ": "
                            + (message == null ? second.getClass().getSimpleName() : message));
                }
            }
            socketRef.element = socket;
            OutputStream bout = socket.getOutputStream();
            // Check the printer's status over the same connection before sending the receipt.
            EscPosStatus.checkPaper(target, logger, new TwoValueAction(1, bout, socket.getInputStream()));
            // Write in chunks so a large receipt doesn't hit buffer limits.
            int chunk = 4096;
            // A 10000-byte receipt goes out as 4096, 4096 and 1808 bytes.
            for (int off = 0; off < bytes.length; off += chunk) {
                int len = Math.min(chunk, bytes.length - off);
                bout.write(bytes, off, len);
            }
            bout.flush();
            // Give the printer time to finish before the socket is closed in finally.
            Thread.sleep(Math.min(300 + bytes.length / 20L, 5000));
            logger.info("Sent " + bytes.length + " bytes to " + target.describe());
            return;
        } catch (IOException e) {
            String message = e.getMessage();
            throw new PrinterException(target.describe() + ": "
                    + (message == null ? e.getClass().getSimpleName() : message));
        } catch (InterruptedException e) {
            // Interruption is passed on unchecked instead of being turned into a printer error.
            throw sneakyThrow(e);
        } finally {
            // Always disarm the watchdog so it can't close a socket after this job
            // has ended. cancel(false) never interrupts; closing the socket below
            // does the teardown regardless.
            deadline.cancel(false);
            BluetoothSocket open = (BluetoothSocket) socketRef.element;
            if (open != null) try { open.close(); } catch (IOException ignored) { }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
