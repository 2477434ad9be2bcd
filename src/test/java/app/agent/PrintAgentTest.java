/*
 * Drives PrintAgent end to end. Each test gets a fresh Backend and a NetworkPrinter socket, saved
 * as printer "bar", and runs the agent's runAgent loop on its own thread. It then polls the acks
 * or heartbeats the backend recorded until the expected state appears. tearDown stops the agent
 * before closing the printer and backend, so the agent thread has ended before they go away. The
 * last two tests add a USB or Bluetooth printer through the MainActivity settings screen and then
 * print a job to it.
 */
package app.agent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.InputStream;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowLooper;

import app.printer.AgentState;
import app.printer.JobState;
import app.printer.PrintHistory;
import app.printer.Screen;
import app.printer.StateProvider;
import app.printer.UpdateManager;
import app.queue.JobQueue;
import app.scheduling.Scheduler;
import backend.Backend;
import com.gartalin.print.MainActivity;
import devices.NetworkPrinter;

/** The job pipeline against the backend and a network printer on loopback: poll, print, ack, heartbeat. */
@RunWith(RobolectricTestRunner.class)
public class PrintAgentTest {
    /**
     * Raw jobs must reach the printer unchanged, so the tests compare these exact bytes.
     */
    private static final byte[] RECEIPT = "Table 4\n2 x coffee\n\n".getBytes(StandardCharsets.US_ASCII);
    /**
     * JUnit makes a new instance for each test method, so every test gets its own backend with no
     * jobs or acks left from another test.
     */
    private final Backend backend = Backend.start();
    private NetworkPrinter printer;
    private Application app;
    private Thread running;
    private PrintAgent agent;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AgentState.appContext = null;
        AgentState.instance.init(app);
        // The pairing is stored under pk_test, the key that newAgent puts in every AgentConfig.
        backend.pairings.put("pk_test", new JSONObject().put("apiKey", "pk_test").put("agentId", "agent-1"));
        printer = new NetworkPrinter();
        LinkedHashMap printers = new LinkedHashMap();
        printers.put("bar", new PrinterTarget("bar", "Bar", "127.0.0.1", printer.port(), "NETWORK", "", true, null));
        AgentState.savePrinters(printers);
    }

    @After
    public void tearDown() throws Exception {
        stopAgent();
        printer.close();
        backend.stop();
    }

    /**
     * Builds the agent with the same collaborators PrintAgentService.runAgents uses, but with the
     * URL as a parameter, so a test can point it at an address where nothing answers.
     */
    private PrintAgent newAgent(String url) {
        return new PrintAgent(new AgentConfig(url, "pk_test"), AgentState.deviceInfo(), new StateProvider(0),
                AgentState.apiKeys, new StateProvider(0), AgentState.completedQueue, AgentState.ackQueue,
                new PrinterTransport(app, AgentState.logger()), AgentState.logger(), UpdateManager.INSTANCE, new Scheduler());
    }

    /**
     * runAgent blocks until stopGate is stopped, so it gets its own thread. The agent is kept so a
     * test can call it directly and stopAgent can signal it.
     */
    private void startAgent(String url) {
        agent = newAgent(url);
        running = new Thread(agent::runAgent);
        running.start();
    }

    /**
     * Clearing agent makes a second call, such as tearDown's after a test's own stop, return at
     * once.
     */
    private void stopAgent() throws InterruptedException {
        if (agent == null) return;
        agent.stopGate.stop();
        running.join(10_000);
        agent = null;
    }

    /**
     * Checks the condition every 50 ms and fails with "timed out" once 30 s have passed without
     * it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** The states acked for a job, in order. */
    private List<String> acks(String jobId) {
        // Keeps the backend's arrival order, so a test can assert the sequence of states for one
        // job.
        List<String> states = new ArrayList<>();
        for (JSONObject a : backend.acks()) {
            if (a.optString("jobId").equals(jobId)) states.add(a.optString("state"));
        }
        return states;
    }

    @Test
    public void printsARawJobByteForByteAndAcksPrintingThenComplete() throws Exception {
        // queueJob takes the printer key, a title, the content and its content type, and returns
        // the job id the acks carry.
        String id = backend.queueJob("bar", "Table 4", RECEIPT, "raw_base64");
        startAgent(backend.url());
        waitFor(() -> acks(id).contains("COMPLETE"));
        assertArrayEquals(RECEIPT, printer.jobs.poll(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("PRINTING", "COMPLETE"), acks(id));
        assertEquals(JobState.PRINTED, PrintHistory.entries.get(id).state);
        assertTrue(AgentState.completedQueue.isPrinted(id));
    }

    @Test
    public void aJobAlreadyPrintedHereIsAckedCompleteWithoutPrinting() throws Exception {
        String id = backend.queueJob("bar", "Table 4", RECEIPT, "raw_base64");
        // Recording the id beforehand makes the agent skip printing and ack COMPLETE alone; the 1
        // s poll shows nothing reached the printer.
        AgentState.completedQueue.record(id, "attempted");
        startAgent(backend.url());
        waitFor(() -> acks(id).contains("COMPLETE"));
        assertEquals(Arrays.asList("COMPLETE"), acks(id));
        assertNull(printer.jobs.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void unknownPrinterBadBase64AndUnsupportedTypeAreAckedError() throws Exception {
        // The three jobs each fail a different check: a key with no saved printer, content
        // replaced by text that is not base64, and a content type other than raw_base64.
        String unknown = backend.queueJob("kitchen", "A", RECEIPT, "raw_base64");
        String badBase64 = backend.queueJob("bar", "B", RECEIPT, "raw_base64");
        backend.jobs.get(badBase64).put("content", "not*base64");
        String pdf = backend.queueJob("bar", "C", RECEIPT, "text/plain");
        startAgent(backend.url());
        waitFor(() -> backend.acks().size() == 3);
        for (JSONObject ack : backend.acks()) assertEquals("ERROR", ack.getString("state"));
        assertTrue(backend.acks().get(0).getString("errorMessage").contains("no printer with key 'kitchen'"));
        assertTrue(backend.acks().get(1).getString("errorMessage").contains("not valid base64"));
        assertTrue(backend.acks().get(2).getString("errorMessage").contains("unsupported contentType 'text/plain'"));
        // The acks arrive in the order the jobs were queued.
        assertEquals(Arrays.asList(unknown, badBase64, pdf), Arrays.asList(backend.acks().get(0).getString("jobId"),
                backend.acks().get(1).getString("jobId"), backend.acks().get(2).getString("jobId")));
        // The failed jobs also leave a notification posted under id 5.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(5));
        assertNull(printer.jobs.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aJobForAPrinterThatIsDownIsHeldAndPrintedOnceItIsBack() throws Exception {
        printer.state = NetworkPrinter.COVER_OPEN;
        String id = backend.queueJob("bar", "Table 4", RECEIPT, "raw_base64");
        startAgent(backend.url());
        // With the cover open the job is held: it gets a hold reason and its history entry stays
        // WAITING.
        waitFor(() -> AgentState.holdReasons.containsKey(id));
        assertEquals(JobState.WAITING, PrintHistory.entries.get(id).state);
        // The backend hands the held job out again: it is acked PRINTING again, not printed twice.
        synchronized (backend) {
            backend.jobs.get(id).put("state", "QUEUED");
        }
        // Waits for the second PRINTING while the printer is still down, so the re-delivery is
        // handled before the cover closes.
        waitFor(() -> acks(id).size() == 2);
        // Once the printer reports OK the held job goes out; the 500 ms poll afterwards shows
        // exactly one copy.
        printer.state = NetworkPrinter.OK;
        waitFor(() -> acks(id).contains("COMPLETE"));
        assertEquals(Arrays.asList("PRINTING", "PRINTING", "COMPLETE"), acks(id));
        assertArrayEquals(RECEIPT, printer.jobs.poll(5, TimeUnit.SECONDS));
        assertNull(printer.jobs.poll(500, TimeUnit.MILLISECONDS));
        assertFalse(AgentState.holdReasons.containsKey(id));
    }

    @Test
    public void anAckThatCouldNotBeSentIsSentAfterARestart() throws Exception {
        String id = backend.queueJob("bar", "Table 4", RECEIPT, "raw_base64");
        synchronized (backend) {
            // The job is marked as claimed with claim-1, the token the acknowledge call below
            // uses.
            backend.jobs.get(id).put("state", "SENT").put("claimToken", "claim-1");
        }
        // No backend at this address: the ack stays in the ack file.
        startAgent("https://127.0.0.1:1/api");
        // Nothing listens on port 1, so the COMPLETE ack cannot be delivered in the 1.5 s before
        // the agent stops, and the backend sees none.
        agent.acknowledge(id, "claim-1", "COMPLETE", null);
        Thread.sleep(1500);
        stopAgent();
        assertTrue(acks(id).isEmpty());
        // A new process reads the ack file again.
        AgentState.ackQueue = new JobQueue(AgentState.ackQueue.file, AgentState.logger(), 7);
        startAgent(backend.url());
        waitFor(() -> acks(id).contains("COMPLETE"));
        // An empty file after delivery shows that a sent ack is removed from the file.
        waitFor(() -> AgentState.ackQueue.file.length() == 0);
    }

    @Test
    public void theHeartbeatReportsPrintersAndAppliesBindings() throws Exception {
        LinkedHashMap printers = new LinkedHashMap((java.util.Map) AgentState.printers);
        // Nothing listens on port 1, so "door" is reported offline with a lastError.
        printers.put("door", new PrinterTarget("door", "Door", "127.0.0.1", 1, "NETWORK", "", true, null));
        AgentState.savePrinters(printers);
        // The heartbeat's reply carries these bindings and the active flag; the test expects them
        // in printerCache and enabledFlag.
        backend.boundPrinters = new JSONObject().put("bar", new JSONArray().put("station-1"));
        backend.agentRailActive = true;
        // Built but never started: the heartbeat steps are called directly on this thread.
        agent = newAgent(backend.url());
        // A print attempt reads the paper state the heartbeat then reports.
        printer.state = NetworkPrinter.OUT_OF_PAPER;
        try {
            // The failed write still records the out-of-paper state that the heartbeat then
            // reports as paperLow.
            agent.transport.write((PrinterTarget) printers.get("bar"), RECEIPT);
        } catch (PrinterException expected) {
        }
        HeartbeatThread heartbeat = new HeartbeatThread(agent);
        heartbeat.syncPrinters();
        heartbeat.sendHeartbeat();
        // The printers are sent in saved order (the LinkedHashMap keeps insertion order), so index
        // 0 is "bar" and index 1 is "door".
        JSONArray sent = backend.heartbeats().get(0).getJSONArray("printers");
        assertEquals("bar", sent.getJSONObject(0).getString("key"));
        assertTrue(sent.getJSONObject(0).getBoolean("online"));
        assertTrue(sent.getJSONObject(0).getBoolean("paperLow"));
        assertFalse(sent.getJSONObject(1).getBoolean("online"));
        assertFalse(sent.getJSONObject(1).isNull("lastError"));
        assertEquals(Arrays.asList("station-1"), AgentState.printerCache.get("bar"));
        assertEquals(Boolean.TRUE, AgentState.enabledFlag);
        // running was never set here, so tearDown's stopAgent must return before it reaches
        // running.join.
        agent = null;
    }

    /** The settings of a MainActivity whose agent is off, so that the test's agent prints. */
    private ui.tree.Screen settings() {
        // commit writes the preferences synchronously, so the activity reads the key and the
        // disabled flag when it is set up.
        AgentState.prefs().edit().putString("apiKey", "pk_test").putBoolean("enabled", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.setCurrentScreen(Screen.SETTINGS);
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        screen.recompose();
        return screen;
    }

    /** Saves the printer form that a device list opened under the key, then prints a job to it. */
    private void saveAndPrint(ui.tree.Screen screen, String key) throws Exception {
        // screen.dump() is the failure message, showing the screen tree when no "Key" field is
        // found.
        assertTrue(screen.dump(), screen.type("Key", key));
        assertTrue(screen.tap("Save"));
        // The agent is started only after the save, so it runs with the new printer already among
        // the saved ones.
        String id = backend.queueJob(key, "Table 4", RECEIPT, "raw_base64");
        startAgent(backend.url());
        waitFor(() -> acks(id).contains("COMPLETE"));
    }

    @Test
    @Config(shadows = PrinterTransportTest.RecordingUsbConnection.class)
    public void aPluggedUsbPrinterIsAddedOnceAllowedAndPrints() throws Exception {
        // sent is shared by every test using this shadow, so it is emptied first.
        PrinterTransportTest.RecordingUsbConnection.sent.reset();
        UsbDevice device = PrinterTransportTest.usbPrinter();
        // Added without permission first, so the device list has to ask for it.
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, false);
        ui.tree.Screen screen = settings();
        assertTrue(screen.tap("Add printer"));
        assertTrue(screen.tap("USB printer"));
        // Without permission the list shows only vendor and product ids; the serial appears once
        // permission is granted.
        assertTrue(screen.dump(), screen.tap("Receipt  (04b8:0e15)"));
        // Android grants the app's request and sends the broadcast it asked for.
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        // The broadcast is delivered only when the main looper runs; recompose then shows the
        // granted device in the form.
        app.sendBroadcast(new Intent("com.gartalin.print.USB_PERMISSION").setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        screen.recompose();
        saveAndPrint(screen, "receipt");
        // Saved after the grant, the device address includes the serial S1.
        assertEquals("04b8:0e15:S1", ((PrinterTarget) ((Map) AgentState.printers).get("receipt")).device);
        assertArrayEquals(RECEIPT, PrinterTransportTest.RecordingUsbConnection.sent.toByteArray());
    }

    @Test
    public void pairedBluetoothPrintersAreListedTwiceAndOneIsAddedAndPrints() throws Exception {
        // BLUETOOTH_CONNECT is needed before the app may list bonded devices on API 31 and later.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice door = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(door).setName("Door");
        // The first device has no name, so it is listed with its address in the name's place.
        shadowOf(adapter).setBondedDevices(Set.of(adapter.getRemoteDevice("00:11:22:33:44:55"), door));
        ui.tree.Screen screen = settings();
        List<String> listed = Arrays.asList("00:11:22:33:44:55  (00:11:22:33:44:55)", "Door  (00:11:22:33:44:66)");
        assertTrue(screen.tap("Add printer"));
        assertTrue(screen.tap("Bluetooth printer"));
        // The same bonded devices appear both in the Add printer dialog and in the Bluetooth
        // printers list.
        assertTrue(screen.dump(), screen.texts().containsAll(listed));
        assertTrue(screen.tap("Cancel"));
        assertTrue(screen.tap("Bluetooth printers"));
        assertTrue(screen.texts().containsAll(listed));
        assertTrue(screen.tap("Door  (00:11:22:33:44:66)"));
        saveAndPrint(screen, "door");
        BluetoothSocket socket = door.createRfcommSocketToServiceRecord(UUID.randomUUID());
        // The bytes the agent wrote to the device are read back through the socket shadow's output
        // sink.
        InputStream sent = ((ShadowBluetoothSocket) Shadow.extract(socket)).getOutputStreamSink();
        // available() gives every byte buffered so far, and a single read collects them all.
        byte[] got = new byte[sent.available()];
        sent.read(got);
        // The status query that nothing answered, then the job.
        assertArrayEquals(RECEIPT, Arrays.copyOfRange(got, got.length - RECEIPT.length, got.length));
    }
}
