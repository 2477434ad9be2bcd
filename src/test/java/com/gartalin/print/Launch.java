/*
 * Runs the app under Robolectric as an interactive session. run reads one step per line from
 * standard input, fills in $BACKEND, $KEY and $PRINTER, and passes the command to step. After each
 * step, settle idles the main looper, starts the services the app requested and prints what
 * happened: log lines, printed jobs, the latest toast, requested activities and the screen dump.
 * Permission answers pass through the static answer field, which settle and UsbManagerShadow fill
 * and the allow and deny steps use. The USB and Bluetooth shadows find their printers in the
 * static DEVICES map. The usb and bluetooth steps fill that map, so a device must be added before
 * the app opens it.
 */
package com.gartalin.print;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.util.ReflectionHelpers;

import app.printer.AgentState;
import app.printer.MainActions;
import backend.Backend;
import devices.NetworkPrinter;
import devices.Printer;
import devices.UsbPrinter;
import keystore.AndroidKeyStoreProvider;
import ui.tree.Screen;

/**
 * The start (README.md): the app in Robolectric, driven by typed steps from standard input, with
 * the backend and network printer stand-ins. Every step goes through the app's own classes; this
 * only does what Android and the user would: runs the main looper, starts the services the app
 * asks for, answers its permission requests as the user does in Android's dialogs, plugs USB
 * printers and pairs Bluetooth ones (Robolectric's shadows, below, join them to the printer
 * stand-ins), taps, types, opens links. Not a test (surefire's patterns skip the name); run with
 * exec:exec@launch. In steps, $BACKEND is the backend's API URL, $KEY a pair key it accepts and
 * $PRINTER the last network printer stand-in's port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Launch.UsbManagerShadow.class, Launch.UsbConnectionShadow.class,
        Launch.BluetoothDeviceShadow.class, Launch.BluetoothSocketShadow.class})
public class Launch {
    /** The USB and Bluetooth printer stand-ins by USB device name or Bluetooth address. */
    static final Map<String, Printer> DEVICES = new HashMap<>();
    /** Answers the permission request the app made last (true allows), or null if none waits. */
    static Consumer<Boolean> answer;

    private Application app;
    private ActivityController<MainActivity> activity;
    // Controller of the one PrintAgentService instance. It is null until the first start request
    // and again after the service stops itself.
    private ServiceController<PrintAgentService> service;
    // Counts start commands so each startCommand gets a new id: 1, then 2, and so on.
    private int startId;
    private Backend backend;
    // Empty until the backend step, so $KEY expands to nothing before then.
    private String pairKey = "";
    /** The printer stand-ins, each with the name its output is shown under. */
    private final Map<Printer, String> printers = new LinkedHashMap<>();
    // Port of the last network printer made; while it is 0, $PRINTER is left in the line as typed.
    private int lastPort;
    // Holds every device paired in this session, because the adapter's bonded set is replaced as a
    // whole on each bluetooth step.
    private final Set<BluetoothDevice> bonded = new HashSet<>();
    // The last log line printed, kept by reference so printLog can find where the new lines begin.
    private String lastLog;
    // Toast count already reported. When the count grows, only the latest toast is printed, so two
    // toasts in one step show as one.
    private int toasts;

    @Test
    public void run() throws Exception {
        // The keystore provider goes in before setup takes the activity through its start.
        AndroidKeyStoreProvider.install();
        app = RuntimeEnvironment.getApplication();
        // setup drives the activity through create, start and resume; the settle call after it
        // prints the first screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped, so a step file can carry notes.
            if (line.isEmpty() || line.startsWith("#")) continue;
            // $BACKEND is replaced only once a backend runs, and $PRINTER only once a printer
            // exists; until then the placeholder passes through unchanged.
            if (backend != null) line = line.replace("$BACKEND", backend.url());
            line = line.replace("$KEY", pairKey);
            if (lastPort > 0) line = line.replace("$PRINTER", "" + lastPort);
            System.out.println("> " + line);
            // Splits at the first space only: "type Name Kitchen 2" gives the command "type" and
            // rest "Name Kitchen 2".
            String[] w = line.split(" ", 2);
            String rest = w.length > 1 ? w[1].trim() : "";
            if (w[0].equals("quit")) break;
            // A failing step prints the error and at most three stack frames, and the session goes
            // on. settle is skipped for that step, so the next successful step also shows what the
            // failed one left behind.
            try {
                step(w[0], rest);
                settle();
            } catch (Throwable e) {
                System.out.println("! " + e);
                StackTraceElement[] at = e.getStackTrace();
                for (int i = 0; i < Math.min(3, at.length); i++) System.out.println("!   at " + at[i]);
            }
        }
        // Cleanup runs after quit or at end of input; only network printers hold something to
        // close.
        if (backend != null) backend.stop();
        for (Printer p : printers.keySet()) if (p instanceof NetworkPrinter) ((NetworkPrinter) p).close();
    }

    private void step(String command, String rest) throws Exception {
        // The screen is read before the command runs, so tap and type act on the screen that was
        // dumped last.
        Screen screen = Screen.of(activity.get());
        // These steps call the backend, so without one they only print a hint.
        if (backend == null && List.of("account", "job", "acks").contains(command)) {
            System.out.println("! start the backend first: backend");
            return;
        }
        switch (command) {
            case "tap":
                ui.tree.Node node = screen.tappable(rest);
                // The node's click action is inspected before tapping. A MainActions of kind 25 is
                // refused and never run.
                if (node != null && node.onClick instanceof MainActions && ((MainActions) node.onClick).kind == 25) {
                    // PrinterScanner.scan would sweep this machine's real networks.
                    System.out.println("! refused: the network scan would sweep this machine's networks; the launcher runs in no network namespace of its own");
                } else if (!screen.tap(rest)) {
                    // tap returns false when no enabled element carries that label.
                    System.out.println("! nothing enabled to tap labelled \"" + rest + "\"");
                }
                break;
            case "type":
                // The longest beginning of rest that is a field's label names the field.
                for (int i = rest.length(); i >= 0; i--) {
                    // Candidates end at a space or at the end of rest and are tried longest first.
                    // For "Printer name Kitchen 2" with a field "Printer name", the whole text and
                    // "Printer name Kitchen" are tried first, then "Printer name" matches and
                    // "Kitchen 2" is typed.
                    if ((i == rest.length() || rest.charAt(i) == ' ') && screen.field(rest.substring(0, i)) != null) {
                        // When the whole of rest is the label, Math.min keeps the substring start
                        // inside rest and the field gets an empty text.
                        screen.type(rest.substring(0, i), rest.substring(Math.min(i + 1, rest.length())));
                        return;
                    }
                }
                System.out.println("! no field labelled like \"" + rest + "\"");
                break;
            case "open":
                // Hands the link to the running activity as a new ACTION_VIEW intent, the way
                // Android delivers a link to an activity that is already open.
                activity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(rest)));
                break;
            case "back":
                screen.back();
                break;
            case "wait":
                // The wait runs in real time, and each 100 ms of sleep also moves the main
                // looper's clock 100 ms. Background threads and scheduled main-thread work
                // therefore advance together; "wait 1.5" gives about 15 rounds.
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(rest) * 1000);
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    // Service starts and log lines are handled each round, so they show as they
                    // happen, not only at the end.
                    startServices();
                    printLog();
                }
                break;
            case "backend":
                if (backend == null) {
                    // Started once; repeating the step only prints the URL and key again.
                    backend = Backend.start();
                    backend.serveUpdateHost();
                    // A pair key as the dashboard would hand out in a pair link.
                    pairKey = "hs_" + UUID.randomUUID().toString().replace("-", "");
                    // Registers the key with itself as API key and a fixed agent id, so pairing
                    // with $KEY is accepted.
                    backend.pairings.put(pairKey, new JSONObject().put("apiKey", pairKey).put("agentId", "agent-launch"));
                }
                System.out.println("backend: " + backend.url() + "  pair key: " + pairKey);
                break;
            case "account":
                String[] a = rest.split(" ", 2);
                // The password defaults to empty, and every account gets the two outlets named in
                // the message below.
                backend.addAccount(a[0], a.length > 1 ? a[1] : "", null, "outlet-1", "Front counter", "outlet-2", "Kitchen");
                System.out.println("account " + a[0] + " with outlets Front counter, Kitchen");
                break;
            case "job":
                String[] j = rest.split(" ", 2);
                // A literal \n in the text becomes a newline, and one more newline ends the job:
                // "job k1 A\nB" queues the bytes of "A", newline, "B", newline.
                byte[] bytes = ((j.length > 1 ? j[1] : "").replace("\\n", "\n") + "\n").getBytes(StandardCharsets.UTF_8);
                System.out.println("queued " + backend.queueJob(j[0], "Launch job", bytes, "raw_base64") + " for printer " + j[0]);
                break;
            case "acks":
                for (JSONObject ack : backend.acks()) System.out.println("ack: " + ack);
                System.out.println("heartbeats: " + backend.heartbeats().size());
                break;
            case "printer":
                // Without an argument 0 is passed; the port read back from p.port() is the one
                // used for $PRINTER and for the printer's name.
                NetworkPrinter p = new NetworkPrinter(rest.isEmpty() ? 0 : Integer.parseInt(rest));
                lastPort = p.port();
                printers.put(p, "printer :" + p.port());
                System.out.println("printer stand-in on 127.0.0.1:" + p.port());
                break;
            case "allow":
            case "deny":
                // The pending answer is cleared before it runs, so each request is answered once,
                // and a callback that makes a new request can store its own.
                Consumer<Boolean> request = answer;
                answer = null;
                if (request == null) System.out.println("! no permission request waits for an answer");
                else request.accept(command.equals("allow"));
                break;
            case "usb":
                String[] u = rest.split(" ", 2);
                UsbPrinter usb = new UsbPrinter(u[0], u.length > 1 ? u[1] : "USB printer", DEVICES.size());
                // Keyed by the device name so UsbConnectionShadow can find this printer from a
                // connection's device.
                DEVICES.put(usb.device.getDeviceName(), usb);
                printers.put(usb, "USB printer " + u[0]);
                // The device joins the shadow UsbManager's device list with no permission granted,
                // so the app has to ask and the allow or deny step decides.
                shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(usb.device, false);
                System.out.println("USB printer " + u[0] + " plugged in at " + usb.device.getDeviceName());
                break;
            case "bluetooth":
                String[] b = rest.split(" ", 2);
                // The same upper-cased address creates the device and keys DEVICES, so
                // BluetoothDeviceShadow's lookup by getAddress finds the printer.
                String address = b[0].toUpperCase(Locale.ROOT);
                BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
                shadowOf(device).setName(b.length > 1 ? b[1] : "Bluetooth printer");
                shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
                bonded.add(device);
                BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
                shadowOf(adapter).setEnabled(true);
                // The adapter's bonded set is replaced with every device paired so far, which
                // keeps earlier ones listed.
                shadowOf(adapter).setBondedDevices(bonded);
                // A plain Printer answers Bluetooth connections; BluetoothDeviceShadow runs its
                // serve method for each socket opened to this address.
                Printer bt = new Printer();
                DEVICES.put(address, bt);
                printers.put(bt, "Bluetooth printer " + address);
                System.out.println("Bluetooth printer " + address + " paired, Bluetooth on");
                break;
            default:
                System.out.println("! steps: tap <label>, type <field> <text>, open <link>, back, wait <s>, backend, "
                        + "account <email> <password>, job <printer key> <text>, acks, printer [port], allow, deny, "
                        + "usb <vvvv:pppp> <name>, bluetooth <address> <name>, quit");
        }
    }

    /** Lets the app run what is due, then shows the log, the printers' output and the screen. */
    private void settle() {
        // Up to five rounds, because starting a service can post more main-thread work. Each round
        // idles the main looper and then starts any requested services, and a round with no start
        // request ends the loop early.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!startServices()) break;
        }
        printLog();
        for (Map.Entry<Printer, String> p : printers.entrySet()) {
            byte[] job;
            // Drains every printer's job queue and prints each job with its byte count. ISO-8859-1
            // maps each byte to one char, so control and non-text bytes show without a decoding
            // error.
            while ((job = p.getKey().jobs.poll()) != null) {
                System.out.println(p.getValue() + " printed " + job.length + " bytes:\n" + new String(job, StandardCharsets.ISO_8859_1));
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent started;
        // Every activity the app asked to start is reported. Only a permission request gets an
        // answer set up, and a later request replaces an earlier unanswered one.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("activity asked for: " + started);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                String[] names = started.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                System.out.println("Android asks: allow " + String.join(", ", names) + "? (allow or deny)");
                // A fresh local the lambda can capture, since started keeps changing as the loop
                // goes on.
                Intent asked = started;
                // Android's permission dialog: grants or not, then hands the result to the activity.
                answer = granted -> {
                    // A new int array is all 0, which is PERMISSION_GRANTED, so allowing needs no
                    // fill and denying sets every entry to PERMISSION_DENIED.
                    int[] results = new int[names.length];
                    if (granted) shadowOf(app).grantPermissions(names);
                    else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                    // The reply reaches the activity against the original request intent, carrying
                    // the names and one result per name.
                    shadowOf(activity.get()).receiveResult(asked, Activity.RESULT_OK, new Intent()
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                };
            }
        }
        Screen screen = Screen.of(activity.get());
        // Screen.of may give null, which prints "(no screen)" instead of a dump.
        System.out.print(screen == null ? "(no screen)\n" : screen.dump());
        System.out.println("----");
    }

    /** Runs the service starts the app asked for, as Android would; true if there were any. */
    private boolean startServices() {
        boolean any = false;
        Intent intent;
        // Each queued start intent goes to a single service instance, built on the first intent. A
        // new instance is built only after the previous one stopped itself.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            any = true;
            if (service == null) {
                service = Robolectric.buildService(PrintAgentService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, ++startId);
            // A service that called stopSelf is destroyed and dropped here, so the next start
            // request creates a fresh one.
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
        }
        return any;
    }

    /** Prints the app's log lines written since the last call. */
    private void printLog() {
        // Nothing is printed before the app has a logger.
        if (AgentState.logger() == null) return;
        List<String> lines;
        // The copy is taken while holding the lock on AgentState.logBuffer(); printing then works
        // on the copy outside the lock.
        synchronized (AgentState.logBuffer()) {
            lines = new ArrayList<>(AgentState.logLines);
        }
        int from = 0;
        // Searches back for the line printed last, compared by reference, so an equal text logged
        // again still counts as new. If that line is no longer in the buffer, from stays 0 and
        // every line prints.
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i) == lastLog) {
                from = i + 1;
                break;
            }
        }
        for (String l : lines.subList(from, lines.size())) System.out.println("log: " + l);
        // An empty copy leaves lastLog unchanged.
        if (!lines.isEmpty()) lastLog = lines.get(lines.size() - 1);
    }

    /** Android's USB service; requestPermission shows its dialog, which allow or deny answers. */
    @Implements(UsbManager.class)
    public static class UsbManagerShadow extends ShadowUsbManager {
        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent intent) {
            // No permission is granted yet; the callback stored in answer waits for the allow or
            // deny step.
            System.out.println("Android asks: allow access to " + device.getProductName() + "? (allow or deny)");
            answer = granted -> {
                // Either way the PendingIntent is sent with the device and the granted flag, so
                // the app's receiver hears about a denial too.
                if (granted) grantPermission(device);
                try {
                    intent.send(RuntimeEnvironment.getApplication(), 0, new Intent()
                            .putExtra(UsbManager.EXTRA_DEVICE, device)
                            .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted));
                } catch (PendingIntent.CanceledException e) {
                    System.out.println("! the app's permission intent was cancelled");
                }
            };
        }
    }

    /** A USB connection: claiming, transfers and release reach the printer plugged as its device. */
    @Implements(UsbDeviceConnection.class)
    public static class UsbConnectionShadow extends ShadowUsbDeviceConnection {
        @RealObject UsbDeviceConnection connection;

        private UsbPrinter printer() {
            // The connection's device comes from its private mDevice field, and the printer is
            // looked up by that device's name in DEVICES.
            UsbDevice device = ReflectionHelpers.getField(connection, "mDevice");
            return (UsbPrinter) DEVICES.get(device.getDeviceName());
        }

        @Implementation
        protected boolean claimInterface(UsbInterface usbInterface, boolean force) {
            // Claiming opens the printer; an IOException from open makes the claim report false.
            try {
                printer().open();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Implementation
        protected boolean releaseInterface(UsbInterface usbInterface) {
            // Errors from close are dropped, and release always reports true.
            try {
                printer().close();
            } catch (IOException ignored) {
                // Already closed.
            }
            return true;
        }

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
            return printer().transfer(endpoint, buffer, offset, length, timeout);
        }

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            // The overload without an offset passes 0 and otherwise matches the one above.
            return printer().transfer(endpoint, buffer, 0, length, timeout);
        }
    }

    /** A Bluetooth device: each RFCOMM socket to it is a connection to the printer paired at its address. */
    @Implements(BluetoothDevice.class)
    public static class BluetoothDeviceShadow extends ShadowBluetoothDevice {
        @RealObject BluetoothDevice device;

        @Implementation
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            super.createRfcommSocketToServiceRecord(uuid); // Android's permission check
            Printer printer = DEVICES.get(device.getAddress());
            // An address that no bluetooth step paired fails the connect with an IOException.
            if (printer == null) throw new IOException("no printer at " + device.getAddress());
            // Each call builds a new socket, and the shadow's streams link it to the printer.
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            ShadowBluetoothSocket link = Shadow.extract(socket);
            // The printer reads what the app writes through the output-stream sink and replies
            // through the input-stream feeder. It does this on its own thread, so this method
            // returns right away.
            Thread conn = new Thread(() -> printer.serve(link.getOutputStreamSink(), link.getInputStreamFeeder()), "bluetooth-printer-conn");
            // A daemon thread, so a connection left open does not keep the JVM alive after the
            // session ends.
            conn.setDaemon(true);
            conn.start();
            return socket;
        }
    }

    /** A Bluetooth socket whose close ends what the printer reads, as the link going down does. */
    @Implements(BluetoothSocket.class)
    public static class BluetoothSocketShadow extends ShadowBluetoothSocket {
        @Implementation
        protected void close() throws IOException {
            super.close();
            getOutputStream().close();
        }
    }
}
