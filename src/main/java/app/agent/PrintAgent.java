/*
 * Runs the agent's main loop. It polls the server for up to five jobs at a time, checks each job
 * and hands it to a per-printer PrinterWorker thread, while ack, heartbeat and printer-status
 * threads run alongside. Every job state change goes through acknowledge, which appends a JSON ack
 * to the ack queue's file and then to its in-memory deque for the ack thread. heldJobs,
 * printerErrors and printerThreads are shared with the workers, which clear a job's entries when
 * they finish it. runAgent starts the helper threads and loops until a stop or a dead helper
 * thread, then returns an exit code.
 */
package app.agent;

import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

import app.ack.AckThread;
import app.policy.RetryPolicy;
import app.logging.LogController;
import app.net.HttpClient;
import app.net.HttpResponse;
import app.printer.AgentState;
import app.printer.JobState;
import app.printer.PrintHistory;
import app.printer.StateProvider;
import app.printer.UpdateManager;
import app.queue.JobQueue;
import app.scheduling.Scheduler;
import app.util.CountdownLimiter;
import app.util.ErrorReporter;
import app.util.FileUtil;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrintAgent {

    public static final Set<Integer> permanentErrorCodes;
    /**
     * Reset to 0 by any poll whose body parses; recordPollFailure uses it to thin out log lines.
     */
    public int consecutivePollFailures;
    public final AgentConfig config;
    public final DeviceInfo jobSource;
    public final ConcurrentHashMap health;
    public final JobQueue completedQueue;
    public final JobQueue ackQueue;
    public final PrinterTransport transport;
    public final LogController log;
    public final UpdateManager listener;
    /**
     * Shared stop signal. Every loop here and in the workers checks isStopped, and await paces
     * both the polls and the retries.
     */
    public final CountdownLimiter stopGate;
    public final HttpClient http;
    /**
     * Holds one worker per printer key. The map is locked during the look-up-and-start so a check
     * and a start are never interleaved.
     */
    public final ConcurrentHashMap<String, PrinterWorker> printerThreads;
    /**
     * Jobs queued or printing, keyed by job id. pollJobs adds a job before queuing it and the
     * worker removes it when done, so a re-delivered job is recognised while it is still held.
     */
    public final ConcurrentHashMap<String, PrinterCredentials> heldJobs;
    /**
     * Last failure per printer key while a worker retries; the worker clears it when the job ends.
     */
    public final ConcurrentHashMap<String, String> printerErrors;
    public final PrinterRelocator statusMonitor;
    /**
     * 7,200,000 ms is 120 minutes of retrying before a job is acknowledged as ERROR. With attempts
     * 5,000 ms apart, that is roughly 1,440 attempts.
     */
    static final int PRINT_RETRY_TIMEOUT_MS = 7_200_000;
    static final int PRINT_RETRY_INTERVAL_MS = 5_000;

    public PrintAgent(
            AgentConfig config,
            DeviceInfo jobSource,
            StateProvider screenState,
            ConcurrentHashMap health,
            StateProvider usbIdentity,
            JobQueue completedQueue,
            JobQueue ackQueue,
            PrinterTransport transport,
            LogController log,
            UpdateManager listener,
            Scheduler scheduler) {
        this.config = config;
        this.jobSource = jobSource;
        this.health = health;
        this.completedQueue = completedQueue;
        this.ackQueue = ackQueue;
        this.transport = transport;
        this.log = log;
        this.listener = listener;
        this.stopGate = new CountdownLimiter(5);

        String baseUrl = config.apiBaseUrl;
        String apiKey = config.apiKey;
        HttpClient client = new HttpClient();
        client.apiKey = apiKey;
        client.userAgent = "printHS/android-1.2.1";
        // Trailing slashes are dropped, so a base ending in '/api/' becomes '/api'.
        client.baseUrl = StringsKt.trimEnd(baseUrl, '/');
        this.http = client;

        this.printerThreads = new ConcurrentHashMap<>();
        this.heldJobs = new ConcurrentHashMap<>();
        this.printerErrors = new ConcurrentHashMap<>();
        RetryPolicy printLoop = new RetryPolicy(3, this);
        this.statusMonitor = new PrinterRelocator(screenState, scheduler, transport, printLoop, log, stopGate);
    }

    /**
     * Queues a state report for the server. The id joins job and state, as in 'j1:PRINTING', so
     * each job/state pair has its own id. A failed disk write is only logged, and the ack is still
     * queued.
     */
    public final void acknowledge(String jobId, String claimToken, String state, String error) {
        try {
            JobQueue queue = ackQueue;
            // errorMessage is always present. A null error becomes JSONObject.NULL because
            // org.json drops a key put with a plain null value.
            JSONObject e = new JSONObject()
                    .put("id", jobId + ":" + state)
                    .put("jobId", jobId)
                    .put("claimToken", claimToken)
                    .put("state", state)
                    .put("errorMessage", error != null ? error : JSONObject.NULL)
                    .put("at", Instant.now().toString());
            // Write the ack to disk first, then hand it to the sender queue.
            synchronized (queue.lock) {
                try {
                    File file = (File) queue.file;
                    String line = e.toString();
                    FileUtil.write(file, line);
                } catch (IOException ex) {
                    ((LogController) queue.log).error("Failed to persist ack: " + ex);
                }
            }
            ((LinkedBlockingDeque) queue.pending).put(e);
        } catch (Throwable e) {
            // Any Throwable, including an InterruptedException from the deque's put, is rethrown
            // unchanged without being declared.
            throw sneakyThrow(e);
        }
    }

    /**
     * Logs only the 1st, 5th and every 60th consecutive failure. Failure 1 warns, failures 2 to 4
     * are silent, and failures 5, 60, 120 and so on log as errors. Every failure is still reported
     * through UpdateManager.
     */
    public final void recordPollFailure(String reason) {
        int n = ++this.consecutivePollFailures;
        UpdateManager.recordReportResult(false, reason);
        if (n != 1 && n != 5 && n % 60 != 0) return;
        String msg = "Poll failed (" + n + " consecutive): " + reason;
        if (this.consecutivePollFailures >= 5) {
            this.log.error(msg);
        } else {
            this.log.warn(msg);
        }
    }

    /**
     * Returns the number of jobs in the response, skipped ones included, or 0 when the request,
     * status or body fails. runAgent polls again at once when this reaches 5.
     */
    public final int pollJobs() throws InterruptedException, JSONException {
        HttpResponse resp;
        try {
            resp = this.http.request("GET", this.config.jobsPath.concat("?max=5"), null);
        } catch (IOException e) {
            this.recordPollFailure(e.toString());
            return 0;
        }

        int status = resp.status;
        if (status != 200) {
            this.recordPollFailure("HTTP " + status + ": " + ErrorReporter.truncate((String) resp.body));
            return 0;
        }
        JSONArray jobs;
        try {
            // A body without a 'jobs' array counts as an empty batch, not a failure.
            jobs = new JSONObject((String) resp.body).optJSONArray("jobs");
            if (jobs == null) {
                jobs = new JSONArray();
            }
        } catch (JSONException e) {
            this.recordPollFailure("unparseable response: ".concat(ErrorReporter.truncate((String) resp.body)));
            return 0;
        }

        // Only a parsed 200 response resets the failure count.
        this.consecutivePollFailures = 0;
        UpdateManager.recordReportResult(true, null);
        int length = jobs.length();

        // Stops mid-batch on shutdown; the jobs not reached get no ack here.
        for (int i = 0; i < length && !this.stopGate.isStopped(); i++) {
            JSONObject job = jobs.getJSONObject(i);
            String jobId = job.optString("jobId");
            // optString gives an empty string for a missing key, and that is treated as absent.
            if (jobId.length() == 0) {
                jobId = null;
            }
            String claimToken = job.optString("claimToken");
            if (claimToken.length() == 0) {
                claimToken = null;
            }
            String printerName = job.optString("agentPrinterKey");
            if (jobId == null || claimToken == null) {
                this.log.error("Ignoring malformed job payload");
                continue;
            }
            PrinterCredentials heldJob = this.heldJobs.get(jobId);
            // Re-delivered while queued or printing: the held copy takes the new claim token so
            // the worker's later acks use it. PRINTING is re-sent instead of queuing a second
            // copy.
            if (heldJob != null) {
                this.log.warn("Job " + jobId + " was re-delivered while still held for " + heldJob.key + " — keeping one copy");
                heldJob.address = claimToken;
                this.acknowledge(jobId, claimToken, "PRINTING", null);
            } else if (this.completedQueue.isPrinted(jobId)) {
                this.log.warn("Job " + jobId + " was already printed here — acknowledging without reprinting (server re-queued it, most likely because an earlier ack was lost)");
                this.acknowledge(jobId, claimToken, "COMPLETE", null);
            } else {
                PrinterTarget ackError = (PrinterTarget) ((Map) AgentState.printers).get(printerName);
                // Unknown printer key: the job is reported as failed and acknowledged as ERROR.
                if (ackError == null) {
                    String reason = "no printer with key '" + printerName + "' configured on this agent";
                    this.log.error("Job " + jobId + " rejected: " + reason);
                    String title = job.optString("title");
                    if (title.length() == 0) {
                        title = null;
                    }
                    UpdateManager.reportPrintFailed(jobId, printerName, reason, title);
                    this.acknowledge(jobId, claimToken, "ERROR", reason);
                } else {
                    byte[] content;
                    try {
                        // The payload is base64 text. A decode failure ends the job with ERROR,
                        // and a missing content key decodes to zero bytes.
                        content = Base64.getDecoder().decode(job.optString("content"));
                    } catch (IllegalArgumentException badPayload) {
                        String reason = "payload is not valid base64: " + badPayload.getMessage();
                        String title = job.optString("title");
                        if (title.length() == 0) {
                            title = null;
                        }
                        UpdateManager.reportPrintFailed(jobId, printerName, reason, title);
                        this.acknowledge(jobId, claimToken, "ERROR", reason);
                        continue;
                    }

                    try {
                        String contentType = job.optString("contentType");
                        if (contentType.length() == 0) {
                            contentType = null;
                        }
                        // checkPayload rejects by throwing PayloadRejectedException, which becomes
                        // an ERROR ack carrying its message, or 'rejected' when the message is
                        // null.
                        PrintControlGuard.checkPayload(contentType, content, ackError);
                    } catch (PayloadRejectedException rejected) {
                        this.log.error("Job " + jobId + " rejected: " + rejected.getMessage());
                        String reason = rejected.getMessage();
                        if (reason == null) {
                            reason = "rejected";
                        }
                        String title = job.optString("title");
                        if (title.length() == 0) {
                            title = null;
                        }
                        UpdateManager.reportPrintFailed(jobId, printerName, reason, title);
                        this.acknowledge(jobId, claimToken, "ERROR", reason);
                        continue;
                    }

                    // PRINTING is acknowledged and the job is recorded in heldJobs and history
                    // before the worker sees it, so a re-delivery during printing finds the job
                    // held.
                    this.acknowledge(jobId, claimToken, "PRINTING", null);
                    String title = job.optString("title");
                    if (title.length() == 0) {
                        title = null;
                    }
                    PrinterCredentials printerWorker = new PrinterCredentials(jobId, claimToken, title, content, ackError.key);
                    this.heldJobs.put(jobId, printerWorker);
                    PrintHistory.INSTANCE.record(jobId, title, ackError.key, JobState.PRINTING, null);
                    AgentState.notifyListeners();

                    // One worker thread per printer; restart it if it has died.
                    String workerKey = ackError.key;
                    PrinterWorker worker;
                    synchronized (this.printerThreads) {
                        worker = this.printerThreads.get(workerKey);
                        // A worker thread that has ended is replaced by a new thread for the same
                        // key.
                        if (worker == null || !worker.isAlive()) {
                            worker = new PrinterWorker(this, workerKey);
                            this.printerThreads.put(workerKey, worker);
                            worker.start();
                        }
                    }

                    // The queue is unbounded, so this does not wait for the worker.
                    worker.jobQueue.put(printerWorker);
                }
            }
        }

        return jobs.length();
    }

    public final int runAgent() {
        Thread ackThread = new AckThread(this);
        ackThread.start();
        Thread heartbeatThread = new HeartbeatThread(this);
        heartbeatThread.start();
        Thread monitor = this.statusMonitor;
        if (monitor != null) {
            monitor.start();
        }

        // 2000L / 1000.0 prints the fixed poll interval as '2.0'.
        this.log.info("printHS android-1.2.1 started. Polling " + this.config.apiBaseUrl + this.config.jobsPath
                + " every " + 2000L / 1000.0 + "s for " + ((Map) AgentState.printers).size() + " printer(s)");

        try {
            while (true) {
                if (this.stopGate.isStopped()) {
                    return 0;
                }
                int polled = 0;
                AgentState.lastUpdateTime = SystemClock.elapsedRealtime();
                String ackDead = ackThread.isAlive() ? null : "ack sender";
                String heartbeatDead = heartbeatThread.isAlive() ? null : "heartbeat";
                List<String> dead = CollectionsKt.listOfNotNull(new String[]{ackDead, heartbeatDead});
                // A dead helper thread is not restarted here; the method returns 3 instead.
                if (!dead.isEmpty()) {
                    this.log.error("Thread(s) " + CollectionsKt.joinToString(dead, ", ", "", "", -1, "...", null)
                            + " died — restarting the agent");
                    return 3;
                }

                // A poll exception is logged and counts as 0 jobs, so the loop waits the normal
                // interval.
                try {
                    polled = this.pollJobs();
                } catch (Exception e) {
                    this.log.error("Poll cycle raised: " + e);
                }
                // A full batch means more jobs may be waiting: poll again at once.
                if (polled < 5) {
                    // Returns 0 after a stop and 3 when the ack or heartbeat thread has died.
                    // Either way the finally block stops stopGate, so every loop that checks it
                    // ends too.
                    this.stopGate.await(2000L);
                }
            }
        } finally {
            this.stopGate.stop();
            this.log.info("printHS stopped.");
        }
    }

    /**
     * Casts to the type variable, a cast that erasure makes unchecked, so a checked exception
     * escapes without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Set<Integer> permanent = SetsKt.setOf(new Integer[]{400, 404, 409});
        permanentErrorCodes = permanent;
    }
}
