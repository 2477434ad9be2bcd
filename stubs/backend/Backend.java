// Stands in for the print backend (accounts, pairing, print jobs, heartbeats, the update feed): a plain HTTPS server on loopback with in-memory state.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend the app talks to, with an operator side of plain Java methods: accounts with their
 * outlets, print jobs to hand out, the acks and heartbeats received, and the update manifest and
 * APK to serve. The API lives under /api (url()), the update feed under /android. Agents send
 * their API key in the X-Api-Key header; users their Bearer token. TLS uses a key made at start
 * with keytool; start() makes this JVM's HTTPS clients trust it (and only it).
 */
public final class Backend {
  /** Wrong passwords in a row after which /auth/login answers 429. */
  public static final int LOGIN_ATTEMPTS = 5;

  /** The store made by keytool at the first start, shared by every server of this JVM. */
  private static File keyStoreFile;

  public final HttpsServer server;
  /** email -> {password, language, outlets: [{id, name}], failures}. */
  public final Map<String, JSONObject> accounts = new HashMap<>();
  /** Bearer token -> {email, outletId}. */
  public final Map<String, JSONObject> sessions = new HashMap<>();
  /** Issued API key -> {apiKey, outletId, deviceName, agentId}, in pairing order. */
  public final Map<String, JSONObject> pairings = new LinkedHashMap<>();
  /** jobId -> the job as the agent gets it, plus its "state" (QUEUED, SENT or the last ack's). */
  public final Map<String, JSONObject> jobs = new LinkedHashMap<>();
  public final List<JSONObject> acks = new ArrayList<>();
  public final List<JSONObject> heartbeats = new ArrayList<>();
  /** Sent back with every heartbeat reply when set (printer key -> bound ids). */
  public JSONObject boundPrinters;
  /** Sent back with every heartbeat reply when set. */
  public Boolean agentRailActive;
  public String manifest;
  public byte[] apk;
  private int nextJob = 1;

  private Backend(HttpsServer server) {
    this.server = server;
  }

  /** Starts a server on 127.0.0.1 at an ephemeral port and makes this JVM trust its key. */
  public static Backend start() {
    try {
      char[] pass = "backend".toCharArray();
      synchronized (Backend.class) {
        if (keyStoreFile == null) {
          File f = File.createTempFile("backend", ".p12");
          f.delete();
          f.deleteOnExit();
          Process p = new ProcessBuilder("keytool", "-genkeypair", "-keystore", f.getPath(),
              "-storetype", "PKCS12", "-storepass", "backend", "-alias", "backend", "-keyalg", "RSA",
              "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
              "-ext", "SAN=ip:127.0.0.1,dns:localhost,dns:updates.example,dns:api.printhub.example,dns:api.print-agent.example")
              .redirectErrorStream(true).start();
          String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
          if (p.waitFor() != 0) throw new IllegalStateException("keytool: " + out);
          keyStoreFile = f;
        }
      }
      KeyStore ks = KeyStore.getInstance("PKCS12");
      try (InputStream in = new FileInputStream(keyStoreFile)) {
        ks.load(in, pass);
      }
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(ks, pass);
      TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      tmf.init(ks);
      SSLContext ctx = SSLContext.getInstance("TLS");
      ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
      SSLContext.setDefault(ctx);
      HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
      System.setProperty("javax.net.ssl.trustStore", keyStoreFile.getPath());
      System.setProperty("javax.net.ssl.trustStorePassword", "backend");

      HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.setHttpsConfigurator(new HttpsConfigurator(ctx));
      server.setExecutor(Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
      }));
      Backend b = new Backend(server);
      server.createContext("/", b::handle);
      server.start();
      return b;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void stop() {
    server.stop(0);
    ((ExecutorService) server.getExecutor()).shutdown();
  }

  /** The API base URL the app is given, e.g. https://127.0.0.1:40123/api. */
  public String url() {
    return "https://127.0.0.1:" + server.getAddress().getPort() + "/api";
  }

  /** Where the APK is served; an operator's manifest points its "url" here. */
  public String apkUrl() {
    return "https://127.0.0.1:" + server.getAddress().getPort() + "/android/app.apk";
  }

  /**
   * Sends this JVM's https requests for updates.example, the app's fixed update host, to this
   * server (runs and tests only: the app's URL stays). Other https URLs go where they name. The
   * JVM takes one handler factory, so it reads the port of the server that called this last.
   */
  public void serveUpdateHost() {
    System.setProperty("backend.updatePort", String.valueOf(server.getAddress().getPort()));
    try {
      // A URL made before the factory keeps the JVM's own https handler; URLs made from it share it.
      URL plain = new URL("https://127.0.0.1/");
      URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
          return new URL(plain, !u.getHost().equals("updates.example") ? u.toString()
              : "https://127.0.0.1:" + System.getProperty("backend.updatePort") + u.getFile()).openConnection();
        }
      });
    } catch (Error alreadySet) {
      // Set by an earlier server of this JVM; it reads the port set above.
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /** An account; outlets are given as id, name, id, name, ... */
  public synchronized void addAccount(String email, String password, String language, String... outlets) {
    JSONObject a = new JSONObject();
    JSONArray list = new JSONArray();
    try {
      for (int i = 0; i + 1 < outlets.length; i += 2) {
        list.put(new JSONObject().put("id", outlets[i]).put("name", outlets[i + 1]));
      }
      a.put("password", password).put("language", language == null ? JSONObject.NULL : language)
          .put("outlets", list).put("failures", 0);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    accounts.put(email, a);
  }

  /** Queues a print job for the agent's printer with that key; returns its job id. */
  public synchronized String queueJob(String printerKey, String title, byte[] content, String contentType) {
    String id = "job-" + nextJob++;
    try {
      jobs.put(id, new JSONObject().put("jobId", id).put("agentPrinterKey", printerKey)
          .put("title", title).put("content", Base64.getEncoder().encodeToString(content))
          .put("contentType", contentType == null ? JSONObject.NULL : contentType).put("state", "QUEUED"));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return id;
  }

  public synchronized List<JSONObject> acks() {
    return new ArrayList<>(acks);
  }

  public synchronized List<JSONObject> heartbeats() {
    return new ArrayList<>(heartbeats);
  }

  public synchronized void setManifest(String json) {
    manifest = json;
  }

  public synchronized void setApk(byte[] bytes) {
    apk = bytes;
  }

  private void handle(HttpExchange ex) {
    try (ex) {
      byte[] in = ex.getRequestBody().readAllBytes();
      Object[] reply;
      synchronized (this) {
        reply = answer(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getQuery(),
            ex.getRequestHeaders().getFirst("Authorization"), ex.getRequestHeaders().getFirst("X-Api-Key"),
            new String(in, StandardCharsets.UTF_8));
      }
      byte[] out = reply[1] instanceof byte[] ? (byte[]) reply[1] : reply[1].toString().getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", reply[1] instanceof byte[] ? "application/octet-stream" : "application/json");
      ex.sendResponseHeaders((Integer) reply[0], out.length == 0 ? -1 : out.length);
      try (OutputStream os = ex.getResponseBody()) {
        os.write(out);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** One request -> {status, body (JSON text or bytes)}. */
  private Object[] answer(String method, String path, String query, String auth, String apiKey, String body) throws Exception {
    JSONObject req = body.isEmpty() ? new JSONObject() : new JSONObject(body);
    if (path.equals("/android/latest.json")) {
      return manifest == null ? error(404, "no release") : new Object[] {200, manifest};
    }
    if (path.equals("/android/app.apk")) {
      return apk == null ? error(404, "no apk") : new Object[] {200, apk};
    }
    if (path.equals("/api/auth/login") && method.equals("POST")) {
      JSONObject a = accounts.get(req.optString("email"));
      if (a != null && a.getInt("failures") >= LOGIN_ATTEMPTS) return error(429, "Too many login attempts");
      if (a == null || !a.getString("password").equals(req.optString("password"))) {
        if (a != null) a.put("failures", a.getInt("failures") + 1);
        return error(401, "Invalid email or password");
      }
      a.put("failures", 0);
      JSONArray outlets = a.getJSONArray("outlets");
      String token = session(req.optString("email"), outlets.length() > 0 ? outlets.getJSONObject(0).getString("id") : null);
      return ok(new JSONObject().put("token", token)
          .put("user", new JSONObject().put("email", req.optString("email")).put("language", a.get("language"))));
    }
    if (path.startsWith("/api/print-agent-pairing") || path.equals("/api/users/switch-outlet")) {
      JSONObject s = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;
      if (s == null) return error(401, "Not signed in");
      JSONArray outlets = accounts.get(s.getString("email")).getJSONArray("outlets");
      if (path.equals("/api/print-agent-pairing/outlets") && method.equals("GET")) {
        return new Object[] {200, outlets.toString()};
      }
      String outletId = req.has("outletId") ? req.getString("outletId") : s.isNull("outletId") ? null : s.getString("outletId");
      boolean member = false;
      for (int i = 0; i < outlets.length(); i++) {
        member |= outlets.getJSONObject(i).getString("id").equals(outletId);
      }
      if (!member) return error(403, "Not a member of this outlet");
      if (path.equals("/api/print-agent-pairing") && method.equals("POST")) {
        String key = "pk_" + UUID.randomUUID().toString().replace("-", "");
        pairings.put(key, new JSONObject().put("apiKey", key).put("outletId", outletId)
            .put("deviceName", req.optString("deviceName")).put("agentId", "agent-" + (pairings.size() + 1)));
        return ok(new JSONObject().put("apiKey", key));
      }
      if (path.equals("/api/users/switch-outlet") && method.equals("POST")) {
        return ok(new JSONObject().put("token", session(s.getString("email"), outletId)));
      }
    }
    if (path.startsWith("/api/external/v1/print-agent/")) {
      JSONObject agent = apiKey == null ? null : pairings.get(apiKey);
      if (agent == null) return error(401, "Invalid API key");
      String rest = path.substring("/api/external/v1/print-agent/".length());
      if (rest.equals("jobs") && method.equals("GET")) {
        int max = query != null && query.startsWith("max=") ? Integer.parseInt(query.substring(4)) : 5;
        JSONArray list = new JSONArray();
        for (JSONObject job : jobs.values()) {
          if (list.length() >= max) break;
          if (!job.getString("state").equals("QUEUED")) continue;
          job.put("state", "SENT").put("claimToken", UUID.randomUUID().toString());
          JSONObject sent = new JSONObject(job.toString());
          sent.remove("state");
          list.put(sent);
        }
        return ok(new JSONObject().put("jobs", list));
      }
      if (rest.startsWith("jobs/") && rest.endsWith("/ack") && method.equals("POST")) {
        JSONObject job = jobs.get(rest.substring(5, rest.length() - 4));
        if (job == null) return error(404, "No such job");
        if (!job.optString("claimToken").equals(req.optString("claimToken"))) return error(409, "Stale claim token");
        job.put("state", req.optString("state"));
        acks.add(req.put("jobId", job.getString("jobId")));
        return ok(new JSONObject().put("ok", true));
      }
      if (rest.equals("heartbeat") && method.equals("POST")) {
        heartbeats.add(req.put("apiKey", apiKey));
        JSONObject r = new JSONObject().put("agentId", agent.getString("agentId"));
        if (boundPrinters != null) r.put("boundPrinters", boundPrinters);
        if (agentRailActive != null) r.put("agentRailActive", agentRailActive);
        return ok(r);
      }
    }
    return error(404, "Not found: " + method + " " + path);
  }

  private String session(String email, String outletId) throws Exception {
    String token = UUID.randomUUID().toString();
    sessions.put(token, new JSONObject().put("email", email).put("outletId", outletId == null ? JSONObject.NULL : outletId));
    return token;
  }

  private static Object[] ok(JSONObject o) {
    return new Object[] {200, o.toString()};
  }

  private static Object[] error(int code, String message) throws Exception {
    return new Object[] {code, new JSONObject().put("message", message).toString()};
  }
}
