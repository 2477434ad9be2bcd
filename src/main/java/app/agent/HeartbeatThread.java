/*
 * Runs as a daemon thread that, until the owner's stop gate reports stopped, refreshes printer
 * health, posts a heartbeat and then waits on the gate for 30 s. Any exception in a round is
 * logged and recorded as a failed poll without ending the loop. syncPrinters() validates and
 * probes each printer in AgentState.printers, writes results into the owner's shared health map
 * and feeds the status monitor. sendHeartbeat() reports those results to the backend. It stores
 * the bindings and flag from the reply in AgentState and notifies listeners only on change.
 */
package app.agent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.printer.AgentState;
import app.printer.UpdateManager;
import app.util.ErrorReporter;
import kotlin.Pair;

// Every 30 s: refreshes the printers' health, posts the heartbeat and applies the printer bindings
// the backend answers with.
public final class HeartbeatThread extends Thread {
/**
 * System.nanoTime() of the last probe round, compared against the 20 s re-probe interval (20000 ×
 * 1000000 ns).
 */
public long lastSyncNanos;
/**
 * Set after the first 200 reply, so the registration line is logged once per thread.
 */
public boolean registered;
public final PrintAgent owner;
/**
 * Printer keys seen at the last probe; it starts empty, so a non-empty printer map forces a probe
 * on the first call.
 */
public Set<String> knownPrinters = Collections.emptySet();

public HeartbeatThread(PrintAgent owner) {
    super("heartbeat");
    this.owner = owner;

    // A daemon thread does not keep the JVM alive on its own.
    setDaemon(true);
}

public final void syncPrinters() {
    Map<String, PrinterTarget> printers = (Map<String, PrinterTarget>) AgentState.printers;
    long nowNs = System.nanoTime();
    // Re-probe when the configured printers change, or at least every 20 s.
    if (!printers.keySet().equals(knownPrinters) || nowNs - lastSyncNanos >= 20000L * 1000000) {
          // The timestamp and key snapshot are taken before probing, so a round that throws midway
          // still delays the next one by 20 s.
          lastSyncNanos = nowNs;
          knownPrinters = new LinkedHashSet<>(printers.keySet());
              // Drops health entries for printers no longer configured, so the map tracks only
              // current keys.
              owner.health.keySet().retainAll(printers.keySet());
          for (PrinterTarget p :  printers.values()) {
            // Entries are created on first sight. Here cancelled marks that the printer has been
            // reported once, and finished holds the last online result.
            ScanState h = (ScanState) owner.health.computeIfAbsent(p.key, k -> new ScanState());
            var valid =false;
            // USB and Bluetooth devices must match their address patterns. Network printers need a
            // non-blank host and a port from 1 to 65535. Any other type stays invalid.
            switch(p.type) {
              case "USB" :
                valid = PrinterTarget.USB_ID_PATTERN.toPattern().matcher(p.device).matches();
              break;
              case "BLUETOOTH" :
                valid = PrinterTarget.BLUETOOTH_ADDRESS_PATTERN.toPattern().matcher(p.device).matches();
              break;
              case "NETWORK" :
                valid=   !p.host.isBlank() && (1<= p.port && p.port < 65_536);
              break;
              default:
            }
            // An invalid config is reported offline without contacting the printer; otherwise a
            // null probe result means online and any text is the problem.
            String problem = !valid ?
            "misconfigured on the tablet" : owner.transport.probe(p);

            boolean now = problem == null;
                // Logs only on the first report and on each online/offline flip; a printer found
                // offline twice in a row logs once.
                if (!h.cancelled || now != h.finished)
                  owner.log.info("Printer " + p.key + " is " + (h.cancelled ? "now " : "") + (now ? "ONLINE" : "OFFLINE (" + problem + ")"));

                h.cancelled = true;
                h.finished = now;
                h.message = problem;
                // When online, any pending check for the key is cleared. A network printer without
                // an identity is also queued for identification, unless the last try was under
                // 86400000 ms ago.
                if (now) {
                  var monitor = owner.statusMonitor;
                      // continue moves to the next printer; the rest of the loop still runs.
                      if (monitor==null)
                          continue;
                      var key = p.key;
                          monitor.checkStates.remove(key);

                          var sp = ((Map<String, PrinterTarget>) AgentState.printers).get(key);
                          if (sp == null || !Objects.equals(sp.type, "NETWORK")) continue;
                          var fp = sp.fingerprint;
                          boolean alreadyIdentified = fp != null && fp.hasIdentity();
                          if (alreadyIdentified) continue;
                          // Identify a network printer at most once a day.
                          var lastTry = (Long) monitor.identifyTimes.get(key);
                          if (lastTry != null && System.currentTimeMillis() - lastTry < 86400000L) continue;
                          monitor.checkQueue.offer(new Pair(key, Boolean.TRUE));

                } else {
                  var monitor = owner.statusMonitor;
                  if (monitor != null) {
                    // Offline printers get a status check requested, when a monitor exists.
                    monitor.requestCheck(p.key);
                  }
                }
          }

    }

}

public final void sendHeartbeat() throws IOException, JSONException {

  Collection<PrinterTarget> printers = ((Map<String, PrinterTarget>) AgentState.printers).values();
  JSONArray jsonArray = new JSONArray();
  // One entry per configured printer. Online needs a successful last probe and no recorded print
  // error. lastError prefers the print error over the probe message and falls back to JSON null.
  for (PrinterTarget p : printers) {
    ScanState hh = (ScanState) owner.health.get(p.key);
    String error = (String) owner.printerErrors.get(p.key);
    boolean enabled = hh != null && hh.finished;
    Object paperLow = PaperStatusRegistry.getPaperLow(p.key);
    jsonArray.put(new JSONObject().put("key", p.key)
      .put("name", p.name)
        .put("connectionType", p.type)
          .put("online", enabled && error == null)
            .put("lastError", error != null ? error : hh != null && hh.message != null ? hh.message : JSONObject.NULL)
              .put("paperLow", paperLow != null ? paperLow : JSONObject.NULL));

  }

  // Host/port pairs of configured network printers, used to keep configured addresses out of the
  // discovered list.
  List<Pair> discoveredTargets = printers.stream()
    .filter(m -> Objects.equals(m.type, "NETWORK")).map(m -> new Pair(m.host, m.port)).toList();

  Set<Pair> discoveredSet = new LinkedHashSet<>(discoveredTargets);
  JSONArray jj = new JSONArray();
  for (PrinterTarget ls : (List<PrinterTarget>) AgentState.printerList) {
    var ss = new Pair(ls.host, ls.port);
    if (discoveredSet.contains(ss)) { continue; }
    jj.put(new JSONObject().put("connectionType", "NETWORK").put("name", ls.host + ":" + ls.port)
        .put("host", ls.host).put("port", ls.port));

  }

  JSONObject o = new JSONObject()
    .put("hostname", owner.jobSource.hostname)
      .put("os", owner.jobSource.os)
        .put("agentVersion", "android-1.2.1")
          .put("printers", jsonArray)
            .put("discovered", jj);
  // Any status other than 200 takes the error path below; an exception from the request propagates
  // to run().
  var rr = owner.http.request("POST", owner.config.heartbeatPath, o.toString());
  if (rr.status == HttpURLConnection.HTTP_OK) {
    String s = null;
    try {
     // A missing, empty or unparseable agentId becomes null for the log and the poll record.
     var l1 = new JSONObject((String) rr.body).optString("agentId");
     s = l1.isEmpty() ? null : l1;
    } catch (JSONException e) {
      s=null;
    }

    if (!registered) {
      owner.log.info("Registered with backend as agent " + s);
        registered = true;
    }

    UpdateManager.recordPollResult(true, s, null);
    JSONObject obj = null;
    try {
     // If the body is not JSON, the heartbeat still counts as successful but the bindings and flag
     // are left unchanged.
     obj = new JSONObject((String) rr.body);
    } catch (JSONException e) {
        return;
    }
    // boundPrinters maps each key to an array of ids; a non-array value becomes an empty list, and
    // an absent object yields null.
    JSONObject jsonObject = obj.optJSONObject("boundPrinters");
    LinkedHashMap<String,List<String>> tt;
    if (jsonObject != null) {
      Iterator<String> oo= jsonObject.keys();
      tt= new LinkedHashMap<>();
      while (oo.hasNext()) {
        String key = oo.next();
        JSONArray jArray = jsonObject.optJSONArray(key);
        if (jArray == null) { jArray = new JSONArray(); }
        List<String> ids = new ArrayList<>(jArray.length());
        for (int i = 0; i < jArray.length(); i++) {
          ids.add(jArray.optString(i));
        }
        tt.put(key, ids);
      }
    } else {
      tt = null;
    }

    Boolean b;
    // The flag is three-state: absent gives null, distinct from false.
    if (obj.has("agentRailActive")) {
    b = obj.optBoolean("agentRailActive");
    } else {
        b=null;
    }

        var current = AgentState.printerCache;
        var eq = AgentState.enabledFlag;
        // Both values are stored every time, but listeners fire only when the bindings or the flag
        // differ from the cached ones, so a repeated identical reply triggers nothing.
        var update = !(Objects.equals(tt, current) && Objects.equals(b, eq));
        AgentState.printerCache = tt;
        AgentState.enabledFlag = b;
        if (update)
            AgentState.notifyListeners();
    return;
  }
  // The body is shortened by ErrorReporter.truncate before it goes into the log and the poll
  // record.
  String errorText = "HTTP " + rr.status + ": " + ErrorReporter.truncate((String) rr.body);
  owner.log.error("Heartbeat rejected (" + errorText + ")");

  UpdateManager.recordPollResult(false, null, errorText);

}

@Override

    public final void run() {
      var l =  owner.stopGate;
        // Stop is checked only before each round, so a stop takes effect after the current round
        // and wait.
        while (!l.isStopped()) {
          try {
            syncPrinters();
              sendHeartbeat();
          }  catch (Exception e) {
            owner.log.error("Heartbeat failed: " + e);
            String r = e.toString();
            UpdateManager.recordPollResult(false, null, r);
          }

          l.await(30000L);
        }


    }


}
