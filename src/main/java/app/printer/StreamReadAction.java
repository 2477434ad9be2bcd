package app.printer;

import kotlin.jvm.functions.Function0;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

// Reads one byte from a connection and returns null when no byte comes back.
// Kind 0 polls the stream for up to 1.5 s instead of blocking on it; any
// other kind does a plain read where a socket timeout just means no reply
// arrived soon enough rather than an error worth reporting.
public final class StreamReadAction implements Function0 {

    public final int kind;
    public final InputStream stream;

    public StreamReadAction(InputStream stream, int kind) {
        this.kind = kind;
        this.stream = stream;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    // A stream without a read timeout could block forever, so
                    // only read once a byte is available, within a bounded wait.
                    long deadline = System.currentTimeMillis() + 1500L;
                    // With a 25 ms pause per empty check, the 1500 ms window allows about 60 polls
                    // before giving up.
                    while (System.currentTimeMillis() < deadline) {
                        if (stream.available() <= 0) {
                            Thread.sleep(25L); // nothing yet -> check again shortly.
                            continue;
                        }
                        int b = stream.read();
                        // Read returns -1 at end of stream, which ends the loop and yields null,
                        // the same as a timeout.
                        if (b >= 0) return b;
                        break;
                    }
                    return null; // no byte within the window.
                }
                default: {
                    // Only a socket timeout becomes null; any other IOException is rethrown
                    // through sneakyThrow.
                    try {
                        int b = stream.read();
                        if (b >= 0) return b;
                    } catch (SocketTimeoutException e) {
                        // no byte arrived in time.
                    }
                    return null;
                }
            }
        } catch (IOException | InterruptedException e) {
            // Interruption during the poll sleep is rethrown unchecked rather than swallowed, so
            // the caller still sees it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
