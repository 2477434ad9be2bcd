package app.ui;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.widget.Toast;

import java.io.IOException;
import java.net.Socket;

import app.agent.RawSocketPrinter;

/**
 * Small jobs posted to a handler or an executor, selected by kind: 5 closes a network print
 * socket that is still open when the 30 s watchdog fires, 2 hands a login result (wrapped as a
 * Result) to the account form's callback, 4 shows a test print's result as a toast.
 */
public final class PrintTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PrintTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                // Closing the socket makes the blocked connect or write throw in the worker.
                ((RawSocketPrinter) first).log.warn("Network printer did not finish within 30 s — closing the connection");
                try { ((Socket) second).close(); } catch (IOException ignored) { }
                return;
            }
            case 2: {
                ((Function1) first).invoke(new y1.i_2(second));
                return;
            }
            default: {
                Toast.makeText((Context) first, (String) second, Toast.LENGTH_LONG).show();
            }
        }
    }
}
