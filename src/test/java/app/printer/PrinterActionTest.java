/*
 * Runs a test print against a local socket printer and then against a port where nothing listens,
 * and checks the toasts PrinterAction shows for each. testPrint invokes the action and checks the
 * first toast. It then spins the main looper until a different toast replaces that one or ten
 * seconds pass, and returns whichever toast is latest. AgentState must be initialised with the
 * activity before the action runs.
 */
package app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gartalin.print.MainActivity;
import com.gartalin.print.R;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.agent.DeviceFingerprint;
import app.agent.PrinterTarget;
import devices.NetworkPrinter;

/** The test print from the printer list: a toast says it started, another how it ended. */
@RunWith(RobolectricTestRunner.class)
public class PrinterActionTest {
    @Test
    public void testPrintReportsSuccessAndFailure() throws Exception {
        // The activity is built but not taken through its lifecycle; the test uses it only for its
        // strings and as the host the action is given.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        AgentState.instance.init(activity);
        try (NetworkPrinter printer = new NetworkPrinter()) {
            PrinterTarget bar = new PrinterTarget("p1", "Bar", "127.0.0.1", printer.port(), "NETWORK", "", true, (DeviceFingerprint) null);
            assertEquals(activity.getString(R.string.test_ok, "Bar"), testPrint(activity, bar));
            // The printer queues each job it receives, so waiting up to five seconds for one shows
            // that bytes really reached the socket, not only that the toast claimed success.
            assertTrue(printer.jobs.poll(5, TimeUnit.SECONDS).length > 0);
        }
        int closed;
        // Binding port 0 makes the OS pick a free port, and closing the socket at once leaves a
        // port that refuses connections, which is why the second print ends with "Connection
        // refused".
        try (ServerSocket s = new ServerSocket(0)) { closed = s.getLocalPort(); }
        PrinterTarget gone = new PrinterTarget("p2", "Till", "127.0.0.1", closed, "NETWORK", "", true, (DeviceFingerprint) null);
        assertEquals(activity.getString(R.string.test_failed, gone.describe() + ": Connection refused"), testPrint(activity, gone));
    }

    /** Taps the test print (kind 2) and returns the toast that reports the result. */
    static String testPrint(MainActivity activity, PrinterTarget printer) throws InterruptedException {
        new PrinterAction(activity, printer, 2).invoke();
        String printing = activity.getString(R.string.test_printing);
        assertEquals(printing, ShadowToast.getTextOfLatestToast());
        // The loop exits as soon as the toast text differs from the printing text; if no other
        // toast comes within ten seconds, the printing text is returned and the caller's assertion
        // fails.
        long deadline = System.currentTimeMillis() + 10_000;
        while (printing.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            // Idling the main looper runs what other threads have posted to it, so a result toast
            // posted from the print's worker can appear.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
