// Stands in for a receipt printer's ESC/POS side, whatever its link (TCP, USB, Bluetooth): it keeps what it is sent and answers the status queries.
package devices;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A receipt printer. Each connection that sends something is one job, kept in jobs. The status
 * queries DLE EOT 2 and DLE EOT 4 are answered with a status byte for the current state (bits 1
 * and 4 always set, as real printers do) and are not kept; a silent printer doesn't answer them.
 */
public class Printer {
    public static final String OK = "ok";
    public static final String OUT_OF_PAPER = "out of paper";
    public static final String COVER_OPEN = "cover open";
    public static final String SILENT = "silent";

    public final LinkedBlockingQueue<byte[]> jobs = new LinkedBlockingQueue<>();
    public volatile String state = OK;

    /** Serves one connection until in ends: what arrives is kept as one job, queries answered on out. */
    public void serve(InputStream in, OutputStream out) {
        ByteArrayOutputStream kept = new ByteArrayOutputStream();
        try {
            in = new BufferedInputStream(in);
            int b;
            while ((b = in.read()) >= 0) {
                if (b != 16) { kept.write(b); continue; }
                int second = in.read();
                if (second != 4) {
                    kept.write(b);
                    if (second >= 0) kept.write(second);
                    continue;
                }
                int n = in.read();
                if (SILENT.equals(state)) continue;
                out.write(statusByte(n));
                out.flush();
            }
        } catch (IOException ignored) {
            // The client went away; what arrived is still a job.
        }
        if (kept.size() > 0) jobs.add(kept.toByteArray());
    }

    // DLE EOT 2 (offline status): 0x04 cover open, 0x20 stopped for paper end.
    // DLE EOT 4 (roll paper sensor): 0x0C near end, 0x60 paper end.
    private int statusByte(int n) {
        String s = state;
        if (n == 2) return 0x12 | (OUT_OF_PAPER.equals(s) ? 0x20 : 0) | (COVER_OPEN.equals(s) ? 0x04 : 0);
        if (n == 4) return 0x12 | (OUT_OF_PAPER.equals(s) ? 0x6C : 0);
        return 0x12;
    }
}
