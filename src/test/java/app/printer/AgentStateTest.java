package app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.agent.DeviceFingerprint;
import app.agent.PrinterTarget;

/** The process state: printers in the prefs, the heartbeat's bindings, and what counts as online. */
@RunWith(RobolectricTestRunner.class)
public class AgentStateTest {
    final PrinterTarget net = new PrinterTarget("front", "Front", "192.168.1.20", 9101, "NETWORK", "", false,
            new DeviceFingerprint("00:11:22:33:44:55", null, "TM-T20"));
    final PrinterTarget usb = new PrinterTarget("usb", "Kitchen", "", 9100, "USB", "04b8:0e15", true, null);
    final PrinterTarget bt = new PrinterTarget("bt", "Bar", "", 9100, "BLUETOOTH", "00:11:22:AA:BB:CC", true, null);

    @Before
    public void setUp() {
        AgentState.instance.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void printersSavedAndLoadedKeepEveryField() throws Exception {
        LinkedHashMap<String, PrinterTarget> map = new LinkedHashMap<>();
        map.put(net.key, net);
        map.put(usb.key, usb);
        AgentState.savePrinters(map);

        LinkedHashMap loaded = AgentState.loadPrinters();
        // PrinterTarget.equals compares key, type, port, device, checkStatus and fingerprint; the
        // missing serial comes back as null, and no fingerprint stays none.
        assertEquals(map, loaded);
        assertEquals(Arrays.asList("front", "usb"), Arrays.asList(loaded.keySet().toArray()));
        assertTrue(new JSONArray(AgentState.prefs().getString("printers", "")).getJSONObject(1).isNull("fingerprint"));

        // A stored entry without "key" fails the whole load; unparsable JSON gives no printers.
        AgentState.prefs().edit().putString("printers", "[{\"name\":\"x\"}]").commit();
        assertThrowsAny(AgentState::loadPrinters);
        AgentState.prefs().edit().putString("printers", "not json").commit();
        assertTrue(AgentState.loadPrinters().isEmpty());
    }

    @Test
    public void unassignedPrintersFollowTheHeartbeatBindings() {
        LinkedHashMap<String, PrinterTarget> map = new LinkedHashMap<>();
        map.put(net.key, net);
        map.put(usb.key, usb);
        map.put(bt.key, bt);
        AgentState.printers = map;
        // Before the first heartbeat answer nothing is reported unassigned.
        AgentState.printerCache = null;
        assertTrue(AgentState.unassignedPrinters().isEmpty());

        LinkedHashMap<String, List<String>> bound = new LinkedHashMap<>();
        bound.put("front", Collections.singletonList("kitchen-orders"));
        bound.put("usb", Collections.emptyList());
        AgentState.printerCache = bound;
        assertEquals(Arrays.asList(usb, bt), AgentState.unassignedPrinters());
    }

    @Test
    public void isOnlineFollowsTheLastHeartbeatAndPoll() {
        AgentState.connected = true;
        AgentState.lastHeartbeat = 0L;
        AgentState.lastPollTime = 0L;
        AgentState.blockedReason = null;
        assertFalse(AgentState.isOnline());

        UpdateManager.recordPollResult(true, "agent-7", null);
        assertTrue(AgentState.isOnline());
        assertEquals("agent-7", AgentState.serverVersion);

        // A rejected heartbeat blocks until the next good one, and keeps the agent name.
        UpdateManager.recordPollResult(false, null, "HTTP 401: revoked");
        assertFalse(AgentState.isOnline());
        UpdateManager.recordPollResult(true, null, null);
        assertTrue(AgentState.isOnline());
        assertEquals("agent-7", AgentState.serverVersion);

        // A job poll within 75 s is enough on its own; both older than that is offline.
        AgentState.lastHeartbeat = System.currentTimeMillis() - 80_000L;
        assertFalse(AgentState.isOnline());
        UpdateManager.recordReportResult(true, null);
        assertTrue(AgentState.isOnline());
        AgentState.connected = false;
        assertFalse(AgentState.isOnline());
    }

    static void assertThrowsAny(Runnable r) {
        try {
            r.run();
        } catch (Throwable expected) {
            return;
        }
        throw new AssertionError("expected a failure");
    }
}
