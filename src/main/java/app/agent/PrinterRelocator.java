/*
 * Runs a daemon worker that takes queued printer keys and either moves an unreachable network
 * printer to a new address or asks a printer for its identity. requestCheck queues relocation
 * checks, gated by a per-key CheckState whose wait grows with each attempt. run handles one queue
 * item at a time. relocate commits a new host through the updater only when exactly one unclaimed
 * address on the port matches the stored fingerprint. identify2 stores a fingerprint for printers
 * that lack one.
 */
package app.agent;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.functions.ByteTransform;
import app.logging.LogController;
import app.policy.RetryPolicy;
import app.scheduling.Scheduler;
import app.printer.ActionFunction;
import app.printer.AgentState;
import app.printer.StateProvider;
import app.util.CountdownLimiter;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class PrinterRelocator extends Thread {

    public final StateProvider targets;
    public final Scheduler updater;
    public final PrinterTransport prober;
    /** Returns the addresses found on the network for a port. */
    public final Function1 addressLookup;
    public final RetryPolicy exclusions;
    public final LogController logger;
    public final Function3 identifier;
    public final CountdownLimiter lifecycle;
    /**
     * Items are Pair(key, identify): true goes to identify2 and false goes to relocate.
     */
    public final LinkedBlockingQueue checkQueue = new LinkedBlockingQueue<>();
    /**
     * Backoff state per printer key. It is removed after a committed move or when encode returns
     * null, so a later requestCheck starts again at zero attempts.
     */
    public final ConcurrentHashMap checkStates = new ConcurrentHashMap<>();
    /** When each printer was last asked who it is. */
    public final ConcurrentHashMap identifyTimes = new ConcurrentHashMap<>();

    /** Wait before the next address check, by the number of checks already made. */
    public static final long[] BACKOFF_MILLIS = new long[] { 60000, 120000, 300000, 600000 };

    public PrinterRelocator(StateProvider targets, Scheduler updater, PrinterTransport prober,
                            RetryPolicy exclusions, LogController logger, CountdownLimiter lifecycle) {
        super("printer-relocator");
        this.targets = targets;
        this.updater = updater;
        this.prober = prober;
        this.exclusions = exclusions;
        this.logger = logger;
        this.lifecycle = lifecycle;
        this.identifier = new FingerprintIdentifier(3, PrinterProbe.INSTANCE, PrinterProbe.class, "identify",
                "identify(Ljava/lang/String;IZ)Lcom/gartalin/print/core/Fingerprint;", 0, 0);
        this.addressLookup = new ByteTransform(9);
        setDaemon(true);
    }

    public void requestCheck(String key) {
        // Unknown keys and non-NETWORK targets are ignored. This method reads the StateProvider's
        // map, while the worker reads AgentState.printers.
        PrinterTarget t = (PrinterTarget) ((Map) targets.provide()).get(key);
        if (t == null || !"NETWORK".equals(t.type)) return;
        // The first request for a key creates a state with zero attempts and no wait, so that
        // request is queued at once.
        CheckState st = (CheckState) checkStates.computeIfAbsent(key, k -> {
            CheckState r = new CheckState();
            r.attempts = 0;
            r.nextCheckMillis = 0;
            return r;
        });
        long now = System.currentTimeMillis();
        // A request made during the backoff period is dropped. The same key can still be queued
        // twice before the worker runs, and relocate's own time check turns the second item into a
        // no-op.
        if (now < st.nextCheckMillis) return;
        checkQueue.offer(new Pair(key, Boolean.FALSE));
    }

    @Override
    public void run() {
        while (!lifecycle.isStopped()) {
            Pair item;
            try {
                // The one-second timeout lets the loop see lifecycle.isStopped within about a
                // second even when the queue is idle. An interrupt ends the thread.
                item = (Pair) checkQueue.poll(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return;
            }
            if (item == null) continue;
            String key = (String) item.getFirst();
            boolean identify = (Boolean) item.getSecond();
            try {
                if (identify) {
                    identify2(key);
                } else {
                    relocate(key);
                }
            } catch (Exception e) {
                logger.warn("Printer " + key + ": address check failed: " + e);
            }
        }
    }

    /**
     * Looks for a network printer that no longer answers at its address among
     * the other addresses on its port, and moves it there only when exactly one
     * of them matches its fingerprint.
     */
    public void relocate(String key) {
        Function3 identifier = this.identifier;
        LogController logger = this.logger;
        ConcurrentHashMap checkStates = this.checkStates;
        CheckState state = (CheckState) checkStates.get(key);
        if (state == null) return;
        long now = System.currentTimeMillis();
        if (now < state.nextCheckMillis) return;
        // The attempt is counted and the next slot is booked before any probing, so a check that
        // throws or finds nothing still backs off. For example, attempts 0 waits 60 s, 1 waits 120
        // s, and the fifth and later checks use index 3, which is 600 s.
        int idx = state.attempts++;
        state.nextCheckMillis = now + BACKOFF_MILLIS[Math.min(idx, 3)];

        PrinterTarget target = (PrinterTarget) ((Map) AgentState.printers).get(key);
        if (target == null) return;
        int port = target.port;
        String host = target.host;
        DeviceFingerprint fingerprint = target.fingerprint;
        if (!"NETWORK".equals(target.type)) return;
        if (fingerprint == null || !fingerprint.hasIdentity()) return;

        // When encode returns null for the target, the state is discarded and no search is made.
        if (prober.encode(target) == null) {
            checkStates.remove(key);
            return;
        }
        ArrayList others = new ArrayList<>();
        for (Object o : (Iterable) ((Map) AgentState.printers).values()) {
            PrinterTarget other = (PrinterTarget) o;
            if (!other.key.equals(key) && "NETWORK".equals(other.type) && other.port == port) {
                others.add(other);
            }
        }
        ArrayList otherHostList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
        for (Object o : others) {
            otherHostList.add(((PrinterTarget) o).host);
        }
        // Hosts already held by other network printers on the same port are left out, so a printer
        // is never moved onto another configured printer's address.
        Set otherHosts = CollectionsKt.toSet(otherHostList);
        ArrayList strangers = new ArrayList<>();
        // Candidates are the looked-up addresses for this port, minus the current host and those
        // hosts.
        for (Object o : (Iterable) addressLookup.invoke(port)) {
            String ip = (String) o;
            if (!host.equals(ip) && !otherHosts.contains(ip)) {
                strangers.add(ip);
            }
        }
        if (strangers.isEmpty()) {
            // attempts has already been incremented, so 1 means the first check since the state
            // was created. Later checks stay silent so the same line is not repeated on every
            // backoff.
            if (state.attempts == 1) {
                logger.info("Printer " + key + " unreachable at " + host + "; no other printer on the network right now");
            }
            return;
        }
        ArrayList matches = new ArrayList<>();
        for (Object o : strangers) {
            DeviceFingerprint p = (DeviceFingerprint) identifier.invoke((String) o, port, Boolean.FALSE);
            if (p != null && fingerprint.matches(p)) {
                matches.add(o);
            }
        }
        // The deep pass runs only when the quick pass matched nothing and the stored fingerprint
        // has a serial, because the deep query mainly adds a serial.
        if (matches.isEmpty() && fingerprint.serial != null) {
            matches = new ArrayList<>();
            for (Object o : strangers) {
                DeviceFingerprint p = (DeviceFingerprint) identifier.invoke((String) o, port, Boolean.TRUE);
                if (p != null && fingerprint.matches(p)) {
                    matches.add(o);
                }
            }
        }
        // Exactly one match is required. The state is cleared only when the updater reports the
        // ActionFunction mode 1 change as committed.
        if (matches.size() == 1) {
            String newHost = (String) matches.get(0);
            Boolean committed = (Boolean) updater.execute(key, new ActionFunction(1, target, newHost));
            if (committed.booleanValue()) {
                checkStates.remove(key);
                logger.warn("Printer " + key + " moved: found it at " + newHost + " (was " + host + ") by " + fingerprint.describe() + " — now printing there");
            }
        } else if (matches.size() > 1) {
            String join = CollectionsKt.joinToString(matches, ", ", "", "", -1, "...", null);
            logger.warn("Printer " + key + " unreachable at " + host + "; " + matches.size() + " devices claim to be it (" + join + ") — not guessing");
        } else {
            if (state.attempts != 1) return;
            String join2 = CollectionsKt.joinToString(strangers, ", ", "", "", -1, "...", null);
            logger.info("Printer " + key + " unreachable at " + host + "; not among the " + strangers.size() + " printer(s) on the network (" + join2 + ")");
        }
    }

    /** Asks a network printer without an identity who it is and stores the answer. */
    public void identify2(String key) {
        LogController logger = this.logger;
        PrinterTarget target = (PrinterTarget) ((Map) AgentState.printers).get(key);
        if (target == null) return;
        DeviceFingerprint fingerprint = target.fingerprint;
        if (!"NETWORK".equals(target.type)) return;
        // Runs only for printers that still lack a mac or serial and that the exclusions policy
        // does not exclude.
        if ((fingerprint == null || !fingerprint.hasIdentity()) && !((Boolean) exclusions.isExcluded(key)).booleanValue()) {
            // The time is stored before the query, so it records the attempt even when
            // identification returns null.
            identifyTimes.put(key, System.currentTimeMillis());
            DeviceFingerprint identity = (DeviceFingerprint) identifier.invoke(target.host, target.port, Boolean.TRUE);
            if (identity == null) {
                logger.info("Printer " + key + " does not say who it is — it can't be found again automatically if its address changes");
                return;
            }
            // A result with only a model is written only when it differs from the stored
            // fingerprint, so an unchanged record is not rewritten.
            if (identity.hasIdentity() || !identity.equals(fingerprint)) {
                Boolean changed = (Boolean) updater.execute(key, new ActionFunction(2, target, identity));
                if (changed.booleanValue()) {
                    String reason = identity.hasIdentity() ? "" : " — no MAC/serial, so it can't be found again automatically if its address changes";
                    logger.info("Printer " + key + " identified: " + identity.describe() + reason);
                }
            }
        }
    }

}
