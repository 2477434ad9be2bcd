package app.agent;

import kotlin.comparisons.ComparisonsKt;
import app.printer.ItemSelector;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import app.logging.LogController;

/**
 * Blind LAN sweep for printers: attempts a TCP connect on the given ports across every host
 * address in this machine's local site-local IPv4 subnet(s), in parallel, with a per-connect timeout.
 */
public abstract class PrinterScanner {

    public static final List<Integer> DEFAULT_PORTS = CollectionsKt.listOf(new Integer[]{9100, 6001});

    /**
     * Probes every other address of the local /24 subnet(s) on {@code ports}, using
     * {@code connectTimeoutMillis} per connect. Blocks until the sweep completes (or two minutes
     * have passed) — call from a worker thread.
     * <p>
     * Returns a draft {@code PrinterTarget} ({@code host:port}) for every host that accepted a
     * connection, sorted.
     */
    public static List<PrinterTarget> scan(List<Integer> ports,
            int connectTimeoutMillis, LogController log) {
        try {
            List<String> hosts = localSubnetHosts();
            if (hosts.isEmpty()) {
                if (log != null) log.warn("Network scan: no local IPv4 network to sweep (is Wi-Fi/Ethernet connected?)");
                return (List) CollectionsKt.emptyList();
            }
            if (log != null) {
                log.info("Scanning " + hosts.size() + " addresses on ports " + ports + " for printers…");
            }
            List<PrinterTarget> found = Collections.synchronizedList(new ArrayList<PrinterTarget>());
            ExecutorService pool = Executors.newFixedThreadPool(32);
            try {
                for (String host : hosts) {
                    pool.execute(new PortProbeTask(ports, found, host, connectTimeoutMillis));
                }
            } finally {
                pool.shutdown();
                pool.awaitTermination(2L, TimeUnit.MINUTES);
            }
            List<PrinterTarget> result = CollectionsKt.sortedWith(found, ComparisonsKt.compareBy(
                    new ItemSelector(5),
                    new ItemSelector(6)));
            if (log != null) {
                log.info("Network scan found " + result.size() + " printer(s): "
                        + CollectionsKt.joinToString(result, ", ", "", "", -1, "...", new ItemSelector(7)));
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every address of each /24 this machine has a site-local IPv4 address on (interfaces that are
     * up and not loopback), minus that address itself.
     */
    private static List<String> localSubnetHosts() {
        Iterable addresses;
        try {
            ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            ArrayList<NetworkInterface> up = new ArrayList<>();
            for (NetworkInterface nic : interfaces) {
                if (nic.isUp() && !nic.isLoopback()) up.add(nic);
            }
            ArrayList<InetAddress> inetAddresses = new ArrayList<>();
            for (NetworkInterface nic : up) {
                ArrayList<InetAddress> nicAddresses = Collections.list(nic.getInetAddresses());
                CollectionsKt.addAll(inetAddresses, nicAddresses);
            }
            ArrayList<String> siteLocal = new ArrayList<>();
            for (InetAddress address : inetAddresses) {
                if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                    siteLocal.add(address.getHostAddress());
                }
            }
            addresses = CollectionsKt.distinct(siteLocal);
        } catch (Exception ignored) {
            addresses = CollectionsKt.emptyList();
        }
        ArrayList<String> hosts = new ArrayList<>();
        for (String address : (Iterable<String>) addresses) {
            int lastDot = StringsKt.lastIndexOf(address, '.', StringsKt.getLastIndex(address), false);
            String prefix = lastDot == -1 ? address : address.substring(0, lastDot);
            // Every other address of the same /24.
            for (int host = 1; host <= 254; host++) {
                String candidate = prefix + "." + host;
                if (!candidate.equals(address)) hosts.add(candidate);
            }
        }
        return CollectionsKt.distinct(hosts);
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
