package com.gartalin.print;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import app.printer.AgentState;
import app.printer.MainActions;
import backend.Backend;
import devices.NetworkPrinter;
import keystore.AndroidKeyStoreProvider;
import ui.tree.Screen;

/**
 * The start (README.md): the app in Robolectric, driven by typed steps from standard input, with
 * the backend and network printer stand-ins. Every step goes through the app's own classes; this
 * only does what Android and the user would: runs the main looper, starts the services the app
 * asks for, taps, types, opens links. Not a test (surefire's patterns skip the name); run with
 * exec:exec@launch. In steps, $BACKEND is the backend's API URL, $KEY a pair key it accepts and
 * $PRINTER the last printer stand-in's port.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private Application app;
    private ActivityController<MainActivity> activity;
    private ServiceController<PrintAgentService> service;
    private int startId;
    private Backend backend;
    private String pairKey = "";
    private final List<NetworkPrinter> printers = new ArrayList<>();
    private String lastLog;
    private int toasts;

    @Test
    public void run() throws Exception {
        AndroidKeyStoreProvider.install();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (backend != null) line = line.replace("$BACKEND", backend.url());
            line = line.replace("$KEY", pairKey);
            if (!printers.isEmpty()) line = line.replace("$PRINTER", "" + printers.get(printers.size() - 1).port());
            System.out.println("> " + line);
            String[] w = line.split(" ", 2);
            String rest = w.length > 1 ? w[1].trim() : "";
            if (w[0].equals("quit")) break;
            try {
                step(w[0], rest);
                settle();
            } catch (Throwable e) {
                System.out.println("! " + e);
                StackTraceElement[] at = e.getStackTrace();
                for (int i = 0; i < Math.min(3, at.length); i++) System.out.println("!   at " + at[i]);
            }
        }
        if (backend != null) backend.stop();
        for (NetworkPrinter p : printers) p.close();
    }

    private void step(String command, String rest) throws Exception {
        Screen screen = Screen.of(activity.get());
        if (backend == null && List.of("account", "job", "acks").contains(command)) {
            System.out.println("! start the backend first: backend");
            return;
        }
        switch (command) {
            case "tap":
                ui.tree.Node node = screen.tappable(rest);
                if (node != null && node.onClick instanceof MainActions && ((MainActions) node.onClick).kind == 25) {
                    // PrinterScanner.scan would sweep this machine's real networks.
                    System.out.println("! refused: the network scan would sweep this machine's networks; the launcher runs in no network namespace of its own");
                } else if (!screen.tap(rest)) {
                    System.out.println("! nothing enabled to tap labelled \"" + rest + "\"");
                }
                break;
            case "type":
                // The longest beginning of rest that is a field's label names the field.
                for (int i = rest.length(); i >= 0; i--) {
                    if ((i == rest.length() || rest.charAt(i) == ' ') && screen.field(rest.substring(0, i)) != null) {
                        screen.type(rest.substring(0, i), rest.substring(Math.min(i + 1, rest.length())));
                        return;
                    }
                }
                System.out.println("! no field labelled like \"" + rest + "\"");
                break;
            case "open":
                activity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(rest)));
                break;
            case "back":
                screen.back();
                break;
            case "wait":
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(rest) * 1000);
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    startServices();
                    printLog();
                }
                break;
            case "backend":
                if (backend == null) {
                    backend = Backend.start();
                    backend.serveUpdateHost();
                    // A pair key as the dashboard would hand out in a pair link.
                    pairKey = "hs_" + UUID.randomUUID().toString().replace("-", "");
                    backend.pairings.put(pairKey, new JSONObject().put("apiKey", pairKey).put("agentId", "agent-launch"));
                }
                System.out.println("backend: " + backend.url() + "  pair key: " + pairKey);
                break;
            case "account":
                String[] a = rest.split(" ", 2);
                backend.addAccount(a[0], a.length > 1 ? a[1] : "", null, "outlet-1", "Front counter", "outlet-2", "Kitchen");
                System.out.println("account " + a[0] + " with outlets Front counter, Kitchen");
                break;
            case "job":
                String[] j = rest.split(" ", 2);
                byte[] bytes = ((j.length > 1 ? j[1] : "").replace("\\n", "\n") + "\n").getBytes(StandardCharsets.UTF_8);
                System.out.println("queued " + backend.queueJob(j[0], "Launch job", bytes, "raw_base64") + " for printer " + j[0]);
                break;
            case "acks":
                for (JSONObject ack : backend.acks()) System.out.println("ack: " + ack);
                System.out.println("heartbeats: " + backend.heartbeats().size());
                break;
            case "printer":
                NetworkPrinter p = new NetworkPrinter(rest.isEmpty() ? 0 : Integer.parseInt(rest));
                printers.add(p);
                System.out.println("printer stand-in on 127.0.0.1:" + p.port());
                break;
            default:
                System.out.println("! steps: tap <label>, type <field> <text>, open <link>, back, wait <s>, backend, "
                        + "account <email> <password>, job <printer key> <text>, acks, printer [port], quit");
        }
    }

    /** Lets the app run what is due, then shows the log, the printers' output and the screen. */
    private void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!startServices()) break;
        }
        printLog();
        for (NetworkPrinter p : printers) {
            byte[] job;
            while ((job = p.jobs.poll()) != null) {
                System.out.println("printer :" + p.port() + " printed " + job.length + " bytes:\n" + new String(job, StandardCharsets.ISO_8859_1));
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("activity asked for: " + started);
        }
        Screen screen = Screen.of(activity.get());
        System.out.print(screen == null ? "(no screen)\n" : screen.dump());
        System.out.println("----");
    }

    /** Runs the service starts the app asked for, as Android would; true if there were any. */
    private boolean startServices() {
        boolean any = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            any = true;
            if (service == null) {
                service = Robolectric.buildService(PrintAgentService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, ++startId);
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
        }
        return any;
    }

    /** Prints the app's log lines written since the last call. */
    private void printLog() {
        if (AgentState.logger() == null) return;
        List<String> lines;
        synchronized (AgentState.logBuffer()) {
            lines = new ArrayList<>(AgentState.logLines);
        }
        int from = 0;
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i) == lastLog) {
                from = i + 1;
                break;
            }
        }
        for (String l : lines.subList(from, lines.size())) System.out.println("log: " + l);
        if (!lines.isEmpty()) lastLog = lines.get(lines.size() - 1);
    }
}
