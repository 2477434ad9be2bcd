/*
 * Holds the print agent's process-wide state in static fields: contexts, the logger, two on-disk
 * job queues, connection flags and the printer map. Settings live in the "agent" SharedPreferences
 * in device-protected storage. init must run first, because storageContext, appContext and logger
 * stay null until it does and most methods go through them. loadPrinters turns the stored JSON
 * array into PrinterTarget values, and savePrinters writes them back. After saving, savePrinters
 * swaps the map into printers and calls notifyListeners, which runs each registered callback.
 */
package app.printer;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.UserManager;
import android.provider.Settings;

import java.io.File;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

import app.agent.AgentConfig;
import app.agent.DeviceFingerprint;
import app.agent.DeviceInfo;
import app.agent.PrinterTarget;
import app.logging.LogController;
import app.queue.JobQueue;

public final class AgentState {

    /**
     * init is synchronized on this single instance, so concurrent first calls run the setup only
     * once.
     */
    public static final AgentState instance = new AgentState();
    public static Context storageContext;
    public static Context appContext;
    public static LogController logger;
    public static JobQueue completedQueue;
    public static JobQueue ackQueue;
    
    /**
     * Boxed and nullable, so null, FALSE and TRUE are three distinct states; needsSetup compares
     * it against TRUE.
     */
    public static volatile Boolean enabledFlag;
    public static volatile boolean paused;
    public static volatile boolean connected;
    /**
     * Epoch-millisecond times that isOnline checks against a 75 second window.
     */
    public static volatile long lastPollTime;
    public static volatile long lastHeartbeat;
    public static volatile String blockedReason;
    public static volatile String pendingJobId;
    public static volatile long lastUpdateTime;
    public static volatile String serverVersion;
    /**
     * Maps a printer key to a collection. While it is null, unassignedPrinters returns an empty
     * list.
     */
    public static volatile LinkedHashMap printerCache;
    
    /**
     * Starts as an empty map and is replaced by init and savePrinters; readers cast it to Map.
     */
    public static volatile Object printers = Collections.emptyMap();
    public static final ConcurrentHashMap apiKeys = new ConcurrentHashMap();
    public static final ConcurrentHashMap apiUrls = new ConcurrentHashMap();
    public static volatile List printerList = Collections.emptyList();
    /**
     * Holds Function0 callbacks. Copy-on-write lets notifyListeners iterate while other threads
     * add or remove callbacks.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public static final UpdateManager updater = UpdateManager.INSTANCE;
    /** Held jobs: job id -> PrinterRecord(printer key, reason); the worker drops a job's entry when it ends. */
    public static final ConcurrentHashMap holdReasons = new ConcurrentHashMap();
    /** The config the running agent was built with; null makes the service build a new one. */
    public static volatile AgentConfig cachedConfig;
    /** The logger's recent lines, newest last (LogController keeps the last 300). */
    public static final ArrayDeque<String> logLines = new ArrayDeque<>();

    public static DeviceInfo deviceInfo() {
        // Needs init to have set appContext, or the content resolver lookup fails.
        Context app = AgentState.appContext;
        String vendor = Build.MANUFACTURER;
        String model = Build.MODEL;
        String devName = Settings.Global.getString(app.getContentResolver(), "device_name");
        // When the device_name global setting is missing or blank, the name falls back to
        // manufacturer and model.
        if (devName == null || StringsKt.isBlank(devName)) {
            devName = vendor + ' ' + model;
        }
        StringBuilder info = new StringBuilder()
            .append("Android ")
            .append(Build.VERSION.RELEASE)
            .append(" (SDK ");
        // The second value has the form "Android <release> (SDK <int>) <manufacturer> <model>".
        return new DeviceInfo(
            devName, info
            .append(Build.VERSION.SDK_INT)
            .append(") ")
            .append(vendor)
            .append(' ')
            .append(model)
            .toString()
        );
    }

    /**
     * Moves the agent preferences and three data files from credential-protected to
     * device-protected storage. It does nothing until the user has unlocked, because the old
     * location can't be read before then. A file moves only when the new location has none, so an
     * existing device-protected copy is never overwritten and repeated runs leave things as they
     * are.
     */
    public static void migrateStorage() {
        if (!AgentState.isUserUnlocked()) return;
        Context ctx = storageContext();
        ctx.moveSharedPreferencesFrom(appContext, "agent");
        for (String file : Arrays.asList(
            "printHS_completed.jsonl", "printHS_acks.jsonl", "printHS.log")) {
            File old = new File(appContext.getFilesDir(), file);
            File neu = new File(storageContext().getFilesDir(), file);
            if (old.exists() && !neu.exists()) old.renameTo(neu);
        }
    }

    public final synchronized void init(Context ctx) {
        // Second and later calls return here, so the contexts, logger and queues are created once
        // per process.
        if (AgentState.appContext != null) return;
        AgentState.appContext = ctx.getApplicationContext();
        // Device-protected storage can be read before the first unlock after boot, which is why
        // the agent's files and preferences are kept there.
        AgentState.storageContext = AgentState.appContext.createDeviceProtectedStorageContext();
        // Migration must precede reading the log file, queues, printers and history, so that all
        // of them come from the moved copies.
        migrateStorage();
        File logFile = new File(storageContext().getFilesDir(), "printHS.log");
        LogController log = new LogController(logFile, logLines, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        AgentState.logger = log;
        // The crash reporter wraps the existing default handler, so that handler still runs after
        // the crash is logged. This comes after the logger is set because CrashReporter writes
        // through logger().
        Thread.UncaughtExceptionHandler defaultHandler =
            Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
            new CrashReporter(defaultHandler)
        );
        // Completed records and acks go to separate JSONL files in the same directory; both queues
        // take the logger, so they are built after it.
        AgentState.completedQueue = new JobQueue(
            new File(AgentState.storageContext().getFilesDir(), "printHS_completed.jsonl"),
            logger(),
            6
        );
        AgentState.ackQueue = new JobQueue(
            new File(AgentState.storageContext().getFilesDir(), "printHS_acks.jsonl"),
            logger(),
            7
        );
        AgentState.printers = loadPrinters();
        PrintHistory history = PrintHistory.INSTANCE;
        File filesDir = AgentState.storageContext().getFilesDir();
        history.load(filesDir);
    }

    public static Context storageContext() {
        return AgentState.storageContext;
    }

    public static SharedPreferences prefs() {
        // The preferences are looked up again on every call; storageContext must already be set by
        // init.
        return storageContext().getSharedPreferences("agent", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        return AgentState.prefs().getBoolean("enabled", false);
    }

    public static String apiKey() {
        String key = AgentState.prefs().getString("apiKey", "");
        // The null check covers a stored null; a missing key already gives the empty default.
        return key != null ? key : "";
    }
    
    public static String apiUrl() {
        String url = AgentState.prefs().getString("apiUrl", "https://api.print-agent.example/api");
        return url != null ? url : "https://api.print-agent.example/api";
    }

    /** The backend named this agent the outlet's active one (heartbeat agentRailActive): ready. */
    public static boolean needsSetup() {
        return M1.k_2.a(enabledFlag, Boolean.TRUE);
    }

    /** The agent id the backend gave in its last heartbeat answer (kept in serverVersion). */
    public static String deviceId() {
        return serverVersion != null ? serverVersion : "";
    }

    public static boolean hasApiKey() {
        return !StringsKt.isBlank(apiKey());
    }

    public static boolean isOnline() {
        // Online means connected, no blockedReason, and a heartbeat or poll within the last 75
        // seconds. For example, a poll 80 s ago with a heartbeat 70 s ago still counts as online
        // through the heartbeat.
        long cutoff = System.currentTimeMillis() - (75_000L * 1);
        return connected && blockedReason == null && (lastHeartbeat > cutoff || lastPollTime > cutoff);
    }

    public static boolean isUserUnlocked() {
        UserManager um = appContext.getSystemService(UserManager.class);
        // A missing UserManager is treated as unlocked.
        return um == null || um.isUserUnlocked();
    }

    public static LogController logger() {
        return AgentState.logger;
    }

    /** The lock the logger writes logLines under: read logLines only while holding it. */
    public static LogController logBuffer() {
        return AgentState.logger;
    }

    public static void notifyListeners() {
        // Listeners run in turn on the caller's thread; one that throws has its trace printed and
        // the rest still run.
        for (Function0 l : (CopyOnWriteArrayList<Function0>) listeners) {
            try { l.invoke(); }
            catch (Throwable t) { t.printStackTrace(); }
        }
    }

    /**
     * Unparseable stored text is treated as an empty array. An element that is not an object, or
     * that lacks a key string, throws out of the method with its own exception through
     * sneakyThrow. Missing fields default to port 9100, type NETWORK, checkStatus true, and empty
     * strings for the rest. When two entries share a key, the later value wins but keeps the first
     * one's position.
     */
    public static LinkedHashMap loadPrinters() {
        try {
            JSONArray a;
            try {
                a = new JSONArray(
                    AgentState.prefs().getString("printers", "[]")
                );
            } catch (Exception e) {
                a = new JSONArray();
            }
            LinkedHashMap<String, PrinterTarget> map = new LinkedHashMap();
            int len = a.length();
            for (int i = 0; i < len; ++i) {
                JSONObject o = a.getJSONObject(i);
                String key = o.getString("key");
                String name = o.optString("name");
                String host = o.optString("host");
                int port = o.optInt("port", 9100);
                String type = o.optString("type", "NETWORK");
                String device = o.optString("device");
                boolean checkStatus = o.optBoolean("checkStatus", true);
                DeviceFingerprint devFp = null;
                JSONObject fp = o.optJSONObject("fingerprint");
                // Empty fingerprint parts become null again, undoing savePrinters, which writes
                // null parts as empty strings. A fingerprint whose three parts are all empty still
                // gives a DeviceFingerprint holding three nulls.
                if (fp != null) {
                    String mac = fp.optString("mac");
                    if (mac.length() == 0) mac = null;
                    String serial = fp.optString("serial");
                    if (serial.length() == 0) serial = null;
                    String model = fp.optString("model");
                    if (model.length() == 0) model = null;
                    devFp = new DeviceFingerprint(mac, serial, model);
                }
                map.put(key, new PrinterTarget(key, name, host, port, type, device, checkStatus, devFp));
            }
            return map;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Writes the same field names loadPrinters reads. A null name, host or device makes
     * JSONObject.put drop the key, so that field reads back as an empty string.
     */
    public static void savePrinters(LinkedHashMap map) {
        try {
            JSONArray a = new JSONArray();
            for (PrinterTarget p : (Collection<PrinterTarget>) map.values()) {
                JSONObject o = new JSONObject()
                    .put("key", p.key)
                    .put("name", p.name)
                    .put("host", p.host)
                    .put("port", p.port)
                    .put("type", p.type)
                    .put("device", p.device)
                    .put("checkStatus", p.checkStatus);
                DeviceFingerprint devFp = p.fingerprint;
                Object fpJson = devFp != null
                    ? new JSONObject()
                        .put("mac", devFp.mac != null ? devFp.mac : "")
                        .put("serial", devFp.serial != null ? devFp.serial : "")
                        .put("model", devFp.model != null ? devFp.model : "")
                    : JSONObject.NULL;
                o.put("fingerprint", fpJson);
                a.put(o);
            }
            // apply writes asynchronously. The in-memory map is swapped only after apply is
            // called, and listeners are notified last, so they see the new map.
            AgentState.prefs().edit().putString("printers", a.toString()).apply();
            printers = map;
            AgentState.notifyListeners();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    public static List unassignedPrinters() {
        // known is read once, so a concurrent replacement of printerCache cannot change the map
        // while the stream runs.
        Map<Object, Object> known = printerCache;
        if (known == null) {
            return Collections.emptyList();
        }
        // Keeps the printers whose key has no entry, or only an empty collection, in printerCache.
        return ((Collection<PrinterTarget>) ((Map) printers).values()).stream()
            .filter(p -> {
                Collection jobs = (Collection) known.get(p.key);
                return jobs == null || jobs.isEmpty();
            })
            .collect(Collectors.toList());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Because this method throws, the throw at its call sites is never reached; it only lets
        // the catch blocks end without a return value.
        throw (T) t;
    }
}
