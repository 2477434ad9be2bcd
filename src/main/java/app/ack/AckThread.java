package app.ack;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.agent.PrintAgent;
import app.net.HttpResponse;
import app.queue.JobQueue;
import app.util.CountdownLimiter;
import app.util.ErrorReporter;

/**
 * Sends the queued acks in order. A sent ack, or one the server refuses for good (400, 404, 409),
 * is dropped from the ack file; any other failure is retried after a wait that doubles from 2 s
 * up to 60 s, and logged as an error from the 5th failure in a row.
 */
public final class AckThread extends Thread {
    public final PrintAgent agent;

    public AckThread(PrintAgent agent) {
        super("ack-sender");
        this.agent = agent;
        setDaemon(true);
    }

    @Override
    public void run() {
        JobQueue queue = agent.ackQueue;
        CountdownLimiter gate = agent.stopGate;
        int failures = 0;
        while (!gate.isStopped()) {
            JSONObject ack;
            try {
                ack = queue.pending.poll(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return;
            }
            if (ack == null) continue;
            String id = ack.optString("id");
            String error;
            try {
                HttpResponse r = agent.http.request("POST",
                        agent.config.ackPathTemplate.replace("{job_id}", ack.optString("jobId")), ack.toString());
                boolean permanent = PrintAgent.permanentErrorCodes.contains(r.status);
                if (r.status / 100 == 2 || permanent) {
                    if (permanent) {
                        agent.log.error("Ack " + id + " refused (HTTP " + r.status + ": " + ErrorReporter.truncate(r.body) + ") — dropped");
                    }
                    queue.remove(id);
                    failures = 0;
                    continue;
                }
                error = "HTTP " + r.status + ": " + ErrorReporter.truncate(r.body);
            } catch (IOException e) {
                error = e.toString();
            }
            // Back at the head, so acks keep their order; it stays in the file until sent.
            queue.pending.offerFirst(ack);
            failures++;
            String msg = "Ack " + id + " not sent (" + failures + " in a row): " + error;
            if (failures >= 5) {
                agent.log.error(msg);
            } else {
                agent.log.warn(msg);
            }
            gate.await(Math.min(60_000L, 2_000L << Math.min(failures - 1, 5)));
        }
    }
}
