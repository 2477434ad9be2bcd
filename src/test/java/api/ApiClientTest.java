package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import app.auth.LoginResult;
import app.printer.ErrorKind;
import app.printer.Outlet;
import app.printer.PrintException;
import backend.Backend;
import java.net.ServerSocket;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account calls against the backend stand-in: sign in, list outlets, pair, switch outlet. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final Backend backend = Backend.start();

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signsInListsOutletsPairsAndSwitches() throws Exception {
        backend.addAccount("ana@example.com", "secret", "el", "o1", "Main St", "o2", "Harbour");
        ApiClient client = new ApiClient(backend.url() + "/");
        LoginResult login = client.login("ana@example.com", "secret");
        assertEquals("el", login.language);
        List<Outlet> outlets = client.listOutlets(login.token);
        assertEquals(2, outlets.size());
        assertEquals("Harbour", outlets.get(1).name);
        String key = client.pairDevice(login.token, "o2", "tablet-1");
        assertEquals("o2", backend.pairings.get(key).getString("outletId"));
        assertEquals("tablet-1", backend.pairings.get(key).getString("deviceName"));
        String scoped = client.switchOutlet(login.token, "o2");
        assertNotEquals(login.token, scoped);
        assertEquals("o2", backend.sessions.get(scoped).getString("outletId"));
    }

    @Test
    public void failuresCarryTheirKind() throws Exception {
        backend.addAccount("ana@example.com", "secret", null, "o1", "Main St");
        ApiClient client = new ApiClient(backend.url());
        assertKind(ErrorKind.BAD_LOGIN, () -> client.login("ana@example.com", "wrong"));
        for (int i = 1; i < Backend.LOGIN_ATTEMPTS; i++) {
            assertKind(ErrorKind.BAD_LOGIN, () -> client.login("ana@example.com", "wrong"));
        }
        assertKind(ErrorKind.TOO_MANY_ATTEMPTS, () -> client.login("ana@example.com", "secret"));
        backend.addAccount("bo@example.com", "pw", "", "o1", "Main St");
        LoginResult bo = client.login("bo@example.com", "pw");
        assertEquals(null, bo.language);
        assertKind(ErrorKind.NOT_ALLOWED, () -> client.pairDevice(bo.token, "o9", "tablet-1"));
        backend.addAccount("cy@example.com", "pw", null);
        assertKind(ErrorKind.NO_OUTLETS, () -> client.listOutlets(client.login("cy@example.com", "pw").token));
        int closed;
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closed = s.getLocalPort();
        }
        assertKind(ErrorKind.NETWORK, () -> new ApiClient("https://127.0.0.1:" + closed + "/api").login("ana@example.com", "secret"));
    }

    interface Call {
        void run() throws Exception;
    }

    private static void assertKind(ErrorKind kind, Call call) throws Exception {
        try {
            call.run();
            fail("expected " + kind);
        } catch (PrintException e) {
            assertEquals(kind, e.kind);
        }
    }
}
