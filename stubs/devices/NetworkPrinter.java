// Stands in for a network receipt printer (ESC/POS over raw TCP): a listener on loopback that keeps what it is sent and answers the status queries.
package devices;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** A receipt printer (Printer) on a loopback port: each TCP connection is one job. */
public final class NetworkPrinter extends Printer implements Closeable {
    public final ServerSocket server;

    public NetworkPrinter() throws IOException {
        this(0);
    }

    /** Listens on the given loopback port; 0 takes a free one. */
    public NetworkPrinter(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread conn = new Thread(() -> serve(socket), "network-printer-conn");
                    conn.setDaemon(true);
                    conn.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "network-printer");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            serve(s.getInputStream(), s.getOutputStream());
        } catch (IOException ignored) {
            // Closed.
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
