package app.agent;

import app.printer.TwoValueAction;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import app.logging.LogController;
import app.ui.PrintTask;
import app.printer.NamedDaemonThreadFactory;

/**
 * Sends already-encoded bytes straight to a NETWORK printer over a plain TCP socket.
 */
public final class RawSocketPrinter implements TargetEncoder {

    public final LogController log;

    /** Delay after which the per-job watchdog task runs unless the job has finished first. */
    private static final long OVERALL_SOCKET_TIMEOUT_MS = 30_000L;

    public static final ScheduledExecutorService executor =
            Executors.newSingleThreadScheduledExecutor(
                    new NamedDaemonThreadFactory(2));

    public RawSocketPrinter(LogController log) {
        this.log = log;
    }

    /**
     * Opens a short-lived connection to the printer's host:port. Returns null on success,
     * otherwise the reason the connection failed.
     */
    @Override
    public String encode(PrinterTarget target) {
        if (!"NETWORK".equals(target.type)) return "not a network printer";
        try {
            try (Socket socket = new Socket()) {
                socket.connect(
                        new InetSocketAddress(target.host, target.port), 5000);
            }
            return null;
        } catch (IOException e) {
            String msg = e.getMessage();
            return msg != null ? msg : e.getClass().getSimpleName();
        }
    }

    /**
     * Connects to the printer and sends the payload. A watchdog task is scheduled for
     * {@link #OVERALL_SOCKET_TIMEOUT_MS} and cancelled once the job is done.
     * Throws {@link PrinterException} with a human-readable reason if anything fails.
     */
    @Override
    public void write(PrinterTarget target, byte[] rawBytes) {
        try {
            LogController log = this.log;
            if (!"NETWORK".equals(target.type)) {
                throw new PrinterException(target.describe() + ": not a network printer");
            }
            Socket socket = new Socket();
            Future<?> watchdog = executor.schedule(new PrintTask(5, this, socket),
                    OVERALL_SOCKET_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            try {
                socket.connect(new InetSocketAddress(target.host, target.port), 5000);
                socket.setTcpNoDelay(true);
                OutputStream out = socket.getOutputStream();
                EscPosStatus.checkPaper(target, log,
                        new TwoValueAction(2, socket, out));
                out.write(rawBytes);
                out.flush();
                try {
                    socket.shutdownOutput();
                } catch (IOException ignored) {
                    // Not every printer supports a half-close; the socket is closed below anyway.
                }
                log.info("Sent " + rawBytes.length + " bytes to " + target.describe());
            } catch (IOException e) {
                String msg = e.getMessage();
                throw new PrinterException(target.describe() + ": " + (msg != null ? msg : e.getClass().getSimpleName()));
            } finally {
                watchdog.cancel(false);
                try { socket.close(); } catch (IOException ignored) {}
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
