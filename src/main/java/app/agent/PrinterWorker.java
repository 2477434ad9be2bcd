/*
 * Background thread for one printer key that takes held jobs off its queue one at a time and
 * prints them, retrying every 5 seconds for up to 120 minutes. While a job waits, it updates
 * AgentState's hold reasons, the print history and printerErrors, and re-sends PRINTING once a
 * minute. At the end it acknowledges COMPLETE or ERROR. run clears the job's held state afterwards
 * even when printJob throws.
 */
package app.agent;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.printer.AgentState;
import app.printer.JobState;
import app.printer.PrintHistory;
import app.printer.PrintJobEntry;
import app.printer.PrinterRecord;
import app.printer.UpdateManager;
import kotlin.jvm.internal.Intrinsics;

public final class PrinterWorker extends Thread {
    public final PrintAgent agent;
    public final String printerKey;
    /**
     * Filled by PrintAgent.pollJobs; jobs for one printer print in arrival order.
     */
    public final LinkedBlockingQueue<PrinterCredentials> jobQueue;

    public PrinterWorker(PrintAgent agent, String printerKey) {
        super("printer-".concat(printerKey));
        this.agent = agent;
        this.printerKey = printerKey;
        this.jobQueue = new LinkedBlockingQueue<>();
        // A daemon thread, so a waiting worker does not keep the JVM from exiting.
        setDaemon(true);
    }

    public final void printJob(PrinterCredentials job) {
        // 7,200,000 ms times 1,000,000 in long arithmetic is 7.2e12 ns. nanoTime is monotonic, so
        // wall-clock changes do not move the deadline.
        long timeoutNs = PrintAgent.PRINT_RETRY_TIMEOUT_MS * 1_000_000L;
        long heldSinceNs = System.nanoTime();
        long deadlineNs = heldSinceNs + timeoutNs;
        // Starting at the hold time means the first re-sent PRINTING comes one minute after the
        // job was taken.
        long lastProgressAckNs = heldSinceNs;
        int attempts = 0;
        long lastLogNs = 0L;
        String lastError = null;

        boolean printed = false;
        while (!agent.stopGate.isStopped()) {
            // Checked on every pass, so a job marked printed in completedQueue is not written
            // again.
            if (agent.completedQueue.isPrinted(job.id)) {
                agent.log.warn("Job " + job.id + " is already printed here — not printing it again");
                printed = true;
                break;
            }
            // Looked up on each pass, so a printer removed from the configuration yields a hold
            // reason instead of an exception.
            PrinterTarget printer = (PrinterTarget) ((Map) AgentState.printers).get(printerKey);
            if (printer == null) {
                lastError = "printer '" + printerKey + "' is no longer configured on this tablet";
            } else {
                attempts++;
                // 'attempted' is recorded before the write, and 'failed' is recorded after an
                // exception.
                agent.completedQueue.record(job.id, "attempted");
                try {
                    agent.transport.write(printer, job.certificate);
                    printed = true;
                    break;
                } catch (PrinterException error) {
                    agent.completedQueue.record(job.id, "failed");
                    lastError = error.getMessage();
                    PrinterRelocator statusMonitor = agent.statusMonitor;
                    // A failed write also asks the status monitor to check this printer.
                    if (statusMonitor != null) statusMonitor.requestCheck(printerKey);
                }
            }
            String jobId = job.id;
            String reason = lastError != null ? lastError : "unknown";
            ConcurrentHashMap holds = AgentState.holdReasons;
            // Creates the job's hold entry, or updates its reason in place.
            PrinterRecord record = (PrinterRecord) holds.get(jobId);
            if (record == null) {
                holds.put(jobId, new PrinterRecord(printerKey, reason));
            } else {
                record.reason = reason;
            }
            synchronized (PrintHistory.INSTANCE) {
                LinkedHashMap entries = PrintHistory.entries;
                PrintJobEntry itemizeForRelist = (PrintJobEntry) entries.get(jobId);
                if (itemizeForRelist != null) {
                    // Already waiting for the same reason: nothing to update.
                    if (itemizeForRelist.state == JobState.WAITING && Intrinsics.areEqual(itemizeForRelist.reason, reason)) {
                        itemizeForRelist = null;
                    }
                    if (itemizeForRelist != null) {
                        // The history entry is rewritten and saved only when its state or reason
                        // changes, so a long hold does not save every 5 seconds.
                        entries.put(jobId, PrintJobEntry.withState(itemizeForRelist, JobState.WAITING, reason, System.currentTimeMillis(), 39));
                        PrintHistory.trimAndSave();
                    }
                }
            }
            agent.printerErrors.put(printerKey, lastError == null ? "unknown" : lastError);
            long now = System.nanoTime();
            // The deadline is checked after the hold state is updated, so the last reason stays
            // visible when the job gives up.
            if (now >= deadlineNs) break;
            // Log the hold at most once a minute.
            if (lastLogNs == 0L || now - lastLogNs >= 60_000_000_000L) {
                // Remaining minutes are truncated, so 90.5 minutes left prints as 90.
                agent.log.warn("Job " + job.id + " held: " + printerKey
                        + " is not printing (" + lastError + ") — retrying every "
                        + (PrintAgent.PRINT_RETRY_INTERVAL_MS / 1000) + "s for up to "
                        + (deadlineNs - now) / 60_000_000_000L + " more min");
                lastLogNs = now;
            }
            // Re-send the PRINTING state once a minute while the job is held.
            if (now - lastProgressAckNs >= 60_000_000_000L) {
                agent.acknowledge(job.id, job.address, "PRINTING", null);
                lastProgressAckNs = now;
            }
            // Waits 5,000 ms between attempts through stopGate.
            agent.stopGate.await(PrintAgent.PRINT_RETRY_INTERVAL_MS);
        }

        if (printed) {
            // Counts whole seconds held. The attempts part is added only after a retry, for
            // example ' after 3 attempts / 12s held'.
            long heldTimeS = (System.nanoTime() - heldSinceNs) / 1_000_000_000L;
            agent.log.info("Printed job " + job.id + " ('" + job.model + "') to " + printerKey
                    + (attempts > 1 ? " after " + attempts + " attempts / " + heldTimeS + "s held" : ""));
            agent.acknowledge(job.id, job.address, "COMPLETE", null);
            PrintHistory.INSTANCE.record(job.id, job.model, printerKey, JobState.PRINTED, null);
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
            PrinterTarget printer = (PrinterTarget) ((Map) AgentState.printers).get(printerKey);
            if (printer != null) {
                String name = printer.name;
            }
            AgentState.notifyListeners();
        } else {
            // When the loop ended because of a stop, no failure is reported or acknowledged.
            if (agent.stopGate.isStopped()) return; // shutting down
            String reason = printerKey + " did not print for "
                    + PrintAgent.PRINT_RETRY_TIMEOUT_MS / 60_000 + " min (" + attempts + " attempts): " + lastError;
            agent.log.error("Job " + job.id + " failed: " + reason);
            UpdateManager.reportPrintFailed(job.id, printerKey, reason, job.model);
            agent.acknowledge(job.id, job.address, "ERROR", reason);
        }
    }

    @Override
    public final void run() {
        String printerKey = this.printerKey;
        ConcurrentHashMap<String, String> printerErrors = agent.printerErrors;
        ConcurrentHashMap<String, PrinterCredentials> heldJobs = agent.heldJobs;

        while (!agent.stopGate.isStopped()) {
            PrinterCredentials job;
            try {
                // The one-second poll lets an idle loop see a stop within about a second; an
                // interrupt ends the thread.
                job = jobQueue.poll(1, TimeUnit.SECONDS);
            } catch (InterruptedException exc) {
                return;
            }
            if (job == null) continue;
            try {
                printJob(job);
            } catch (Exception exc) {
                agent.log.error("Printer " + printerKey + " worker: unexpected error on job " + job.id + ": " + exc);
            } finally {
                // Runs on success, failure or exception, so the job is no longer held and a later
                // re-delivery is handled as new.
                heldJobs.remove(job.id);
                printerErrors.remove(printerKey);
                UpdateManager.removeActiveJob(job.id);
            }
        }
    }
}
