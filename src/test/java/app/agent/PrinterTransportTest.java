/*
 * Drives PrinterTransport's write and probe against a local NetworkPrinter, Robolectric's USB
 * manager and Bluetooth adapter, and two shadows declared here. Each test first sets the fake
 * device's state, then calls the transport. It then checks one of these: the thrown
 * PrinterException message, the probe's reason string, what PaperStatusRegistry recorded, or the
 * bytes that reached the printer's jobs queue. probe returns null when the target is ready and a
 * reason otherwise. The last test runs PortProbeTask directly over a closed port and the printer's
 * port.
 */
package app.agent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowUsbManager;

import app.logging.LogController;
import devices.NetworkPrinter;

/**
 * The agent's transport: network printers' status checks, when a USB or Bluetooth printer is ready,
 * and the Bluetooth print deadline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrinterTransportTest.RecordingUsbConnection.class)
public class PrinterTransportTest {
    /** Robolectric's USB connection, keeping what the receipt writes by bulk transfer. */
    @Implements(UsbDeviceConnection.class)
    public static class RecordingUsbConnection extends ShadowUsbDeviceConnection {
        /**
         * Static, so every connection the transport opens appends to one shared buffer.
         */
        static final ByteArrayOutputStream sent = new ByteArrayOutputStream();

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
            // Reporting the whole length as transferred means every chunk counts as fully written.
            sent.write(buffer, offset, length);
            return length;
        }
    }

    final Context context = RuntimeEnvironment.getApplication();
    final ArrayDeque<String> lines = new ArrayDeque<>();
    /**
     * The transport logs through this LogController, which writes to a file in the cache dir and
     * keeps recent lines in the deque.
     */
    final LogController log = new LogController(new File(context.getCacheDir(), "test.log"), lines, DateTimeFormatter.ISO_LOCAL_TIME);
    final PrinterTransport transport = new PrinterTransport(context, log);
    final byte[] job = "Table 4\n2 x Coffee\n".getBytes(StandardCharsets.US_ASCII);
    /**
     * JUnit builds a new instance for each test, so each test gets its own NetworkPrinter, which
     * closePrinter closes afterwards.
     */
    final NetworkPrinter printer;

    public PrinterTransportTest() throws Exception {
        printer = new NetworkPrinter();
    }

    @After
    public void closePrinter() throws Exception {
        printer.close();
    }

    PrinterTarget network(String key, int port) {
        // The cast selects the overload whose last parameter is a DeviceFingerprint, so null is
        // not ambiguous.
        return new PrinterTarget(key, key, "127.0.0.1", port, "NETWORK", "", true, (DeviceFingerprint) null);
    }

    @Test
    public void printerThatIsNotReadyGivesReasonAndPaperLowIsKept() throws Exception {
        // OUT_OF_PAPER makes the status answer report no paper, so write must throw before sending
        // anything.
        printer.state = NetworkPrinter.OUT_OF_PAPER;
        try {
            transport.write(network("net-paper", printer.port()), job);
            fail();
        } catch (PrinterException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("not ready — out of paper"));
        }
        // Even though the check failed, paper low is recorded under the target key.
        assertEquals(Boolean.TRUE, PaperStatusRegistry.getPaperLow("net-paper"));
        // No job reaches the printer within a second.
        assertNull(printer.jobs.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void printerThatDoesNotAnswerStatusIsPrintedToWithoutCheck() throws Exception {
        // SILENT leaves the status request unanswered.
        printer.state = NetworkPrinter.SILENT;
        PrinterTarget target = network("net-silent", printer.port());
        transport.write(target, job);
        assertArrayEquals(job, printer.jobs.poll(5, TimeUnit.SECONDS));
        // The printer key is now remembered as one already warned about.
        assertTrue(PaperStatusRegistry.warnedPrinters.contains("net-silent"));
        // From then on the check is skipped: the job goes out even though the printer now says
        // it is out of paper.
        printer.state = NetworkPrinter.OUT_OF_PAPER;
        transport.write(target, job);
        assertArrayEquals(job, printer.jobs.poll(5, TimeUnit.SECONDS));
    }

    PrinterTarget usb(String device) {
        // device is the USB id string; probe matches it against vendor:product and, when a third
        // part is present, against the serial.
        return new PrinterTarget("usb", "usb", "", 0, "USB", device, true, (DeviceFingerprint) null);
    }

    /** A USB printer 04b8:0e15 named Receipt, serial S1, with one bulk OUT endpoint. */
    static UsbDevice usbPrinter() {
        // Address 0x01 has the direction bit clear, so under the USB standard this bulk endpoint
        // is OUT, from host to printer.
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        // The interface has the printer class, and this endpoint is its only one.
        UsbInterface usbInterface = new UsbInterface(0, 0, null, UsbConstants.USB_CLASS_PRINTER, 1, 2);
        usbInterface.setEndpoints(new Parcelable[] {out});
        UsbConfiguration config = new UsbConfiguration(1, null, 0, 0);
        config.setInterfaces(new Parcelable[] {usbInterface});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 0x04b8, 0x0e15, 0, 0, 0,
                "Maker", "Receipt", "1.0", new UsbConfiguration[] {config}, null, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        // The serial this reader returns; probe compares it with a stored serial.
                        return "S1";
                    }
                });
    }

    @Test
    public void usbPrinterIsReadyOncePermittedAndItsSerialMatches() throws Exception {
        UsbDevice device = usbPrinter();
        ShadowUsbManager usbManager = shadowOf(context.getSystemService(UsbManager.class));
        PrinterTarget target = usb("04b8:0e15");
        // Before the device is attached, probe reports not connected.
        assertEquals("not connected", transport.probe(target));
        usbManager.addOrUpdateUsbDevice(device, false);
        // Attached without permission, the device is not ready and probe gives the permission
        // reason.
        assertEquals("USB permission not granted", transport.probe(target));
        usbManager.addOrUpdateUsbDevice(device, true);
        // With permission granted, the plain vendor:product id is ready.
        assertNull(transport.probe(target));
        // With the permission the serial is read, and a stored serial must match it.
        assertNull(transport.probe(usb("04b8:0e15:S1")));
        // A stored serial that differs from S1 reads as not connected rather than as a mismatch.
        assertEquals("not connected", transport.probe(usb("04b8:0e15:S2")));
    }

    @Test
    public void bluetoothPrinterIsReadyOncePaired() throws Exception {
        // The permission and an enabled adapter are set first, so pairing is the only reason left.
        shadowOf((Application) context).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        PrinterTarget target = new PrinterTarget("bt", "bt", "", 0, "BLUETOOTH", "00:11:22:33:44:55", false, (DeviceFingerprint) null);
        assertEquals("not paired with this tablet", transport.probe(target));
        // Bonding the address used as the target's device makes probe return null.
        shadowOf(adapter).setBondedDevices(Set.of(adapter.getRemoteDevice("00:11:22:33:44:55")));
        assertNull(transport.probe(target));
    }

    /** A paired printer out of reach: a connect, secure or insecure, blocks until its socket is closed. */
    @Implements(BluetoothDevice.class)
    public static class UnreachableBluetoothDevice extends ShadowBluetoothDevice {
        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
            // Routing the secure call to the insecure one makes both kinds of socket block.
            return createInsecureRfcommSocketToServiceRecord(uuid);
        }

        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) {
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            ((ShadowBluetoothSocket) Shadow.extract(socket)).blockConnect();
            return socket;
        }
    }

    @Test
    @Config(shadows = UnreachableBluetoothDevice.class)
    public void bluetoothPrinterOutOfReachFailsAtTheDeadline() throws Exception {
        shadowOf((Application) context).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        shadowOf(context.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        PrinterTarget target = new PrinterTarget("bt", "bt", "", 0, "BLUETOOTH", "00:11:22:33:44:55", false, (DeviceFingerprint) null);
        // write runs on its own thread so the test can bound the wait; any exception from write
        // reaches the test wrapped in ExecutionException.
        Future<?> printing = Executors.newSingleThreadExecutor().submit(() -> {
            transport.write(target, job);
            return null;
        });
        try {
            // The deadline is 30 s; past it the job fails instead of trying an insecure socket.
            printing.get(40, TimeUnit.SECONDS);
            // A normal return within 40 s fails the test; a timeout escapes as TimeoutException.
            fail();
        } catch (ExecutionException e) {
            // The cause message names the key, the transport kind and address, and the reason from
            // the closed socket.
            assertEquals("bt (bluetooth 00:11:22:33:44:55): socket closed", e.getCause().getMessage());
        }
    }

    @Test
    public void portProbeRecordsFirstPortThatAccepts() throws Exception {
        int closed;
        // Binding port 0 takes a free port, and closing it at once leaves nothing listening there,
        // so a connect to it is refused.
        try (ServerSocket s = new ServerSocket(0)) { closed = s.getLocalPort(); }
        List<PrinterTarget> found = new CopyOnWriteArrayList<>();
        // run is called on the test thread, so found is complete when it returns.
        new PortProbeTask(Arrays.asList(closed, printer.port()), found, "127.0.0.1", 500).run();
        assertEquals(1, found.size());
        // Only the port that accepted is recorded, named host:port.
        assertEquals("127.0.0.1:" + printer.port(), found.get(0).name);
        assertEquals(printer.port(), found.get(0).port);
    }
}
