package app.printer;

import kotlin.jvm.functions.Function1;
import java.io.IOException;
import java.io.OutputStream;

// Sends a block of bytes to a connection and flushes it straight away.
public final class StreamWriteAction implements Function1 {

    public final int kind;
    public final OutputStream stream;

    public StreamWriteAction(OutputStream stream, int kind) {
        this.kind = kind;
        this.stream = stream;
    }

    // Every kind writes the same way.
    @Override
    public final Object invoke(Object arg) {
        try {
            // The argument must be a byte array; anything else fails here with ClassCastException.
            byte[] bytes = (byte[]) arg;
            stream.write(bytes);
            // Flushing on every call makes the bytes leave any buffer before h returns.
            stream.flush();
            return y1.m_2.a;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the checked exception is thrown unchanged; the return
        // type only lets callers write "throw".
        throw (T) thrown;
    }
}
