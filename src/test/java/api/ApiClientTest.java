/*
 * Runs ApiClient's account calls against a local Backend that each test instance starts and stop()
 * shuts down after the test. It checks that the calls fail with a PrintException carrying the
 * expected ErrorKind, and that a blank language comes back as null.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.auth.LoginResult;
import app.printer.ErrorKind;
import app.printer.PrintException;
import backend.Backend;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account calls against the backend stand-in: a blank language, a refused pairing, no outlets. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final Backend backend = Backend.start();

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void failuresCarryTheirKind() throws Exception {
        ApiClient client = new ApiClient(backend.url());
        backend.addAccount("bo@example.com", "pw", "", "o1", "Main St");
        LoginResult bo = client.login("bo@example.com", "pw");
        // The account was added with an empty language string, so login reports no language at all
        // rather than "".
        assertEquals(null, bo.language);
        // o9 is not the outlet id the account was added with, so pairing to it is refused.
        assertKind(ErrorKind.NOT_ALLOWED, () -> client.pairDevice(bo.token, "o9", "tablet-1"));
        backend.addAccount("cy@example.com", "pw", null);
        assertKind(ErrorKind.NO_OUTLETS, () -> client.listOutlets(client.login("cy@example.com", "pw").token));
    }

    interface Call {
        void run() throws Exception;
    }

    /**
     * A call that returns normally reaches fail, whose AssertionError is not a PrintException and
     * so escapes the catch. Any other exception type propagates and fails the test as well.
     */
    private static void assertKind(ErrorKind kind, Call call) throws Exception {
        try {
            call.run();
            fail("expected " + kind);
        } catch (PrintException e) {
            assertEquals(kind, e.kind);
        }
    }
}
