package app.agent;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/** Tries a host's ports in turn and records the host on the first port that accepts a connection. */
public final class PortProbeTask implements Runnable {

    public final List<Integer> ports;
    public final List<PrinterTarget> found;
    public final String host;
    public final int connectTimeoutMs;

    public PortProbeTask(List<Integer> ports, List<PrinterTarget> found, String host, int connectTimeoutMs) {
        this.ports = ports;
        this.found = found;
        this.host = host;
        this.connectTimeoutMs = connectTimeoutMs;
    }

    @Override
    public void run() {
        for (int port : ports) {
            try {
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(host, port), connectTimeoutMs);
                }
                found.add(new PrinterTarget("", host + ":" + port, host, port, null, null, false, 240));
                return;
            } catch (Exception ignored) {
                // Port closed, filtered, or unreachable — treat all as "not a printer".
            }
        }
    }
}
