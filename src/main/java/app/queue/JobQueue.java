package app.queue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONObject;

import app.agent.RecentLineParser;
import app.logging.LogController;
import app.util.FileUtil;

/**
 * A JSON-lines file and its view in memory. Kind 6 is the completed store: job id -> last print
 * phase, loaded over the 7-day retention window (older lines are dropped from the file). Kind 7
 * is the ack store: acks not yet sent, queued in pending again on start.
 */
public final class JobQueue {
    public final Object lock = new Object();
    public final File file;
    public final LogController log;
    public final int kind;
    public final LinkedBlockingDeque<JSONObject> pending = new LinkedBlockingDeque<>();
    public final ConcurrentHashMap<String, String> phases = new ConcurrentHashMap<>();

    public JobQueue(File file, LogController log, int kind) {
        this.file = file;
        this.log = log;
        this.kind = kind;
        if (!file.exists()) return;
        try {
            List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            if (kind == 6) {
                ArrayList kept = new ArrayList<>();
                RecentLineParser parser = new RecentLineParser(System.currentTimeMillis() - 7 * 86_400_000L, this, kept);
                for (String line : lines) parser.invoke(line);
                Files.write(file.toPath(), kept, StandardCharsets.UTF_8);
            } else {
                for (String line : lines) {
                    if (!line.isBlank()) pending.add(new JSONObject(line));
                }
            }
        } catch (Exception e) {
            log.error("Failed to load " + file.getName() + ": " + e);
        }
    }

    /**
     * A phase is recorded before each write, so a job counts as printed unless its last write is
     * recorded as failed: a write that never returned is not repeated.
     */
    public boolean isPrinted(String id) {
        String phase = phases.get(id);
        return phase != null && !phase.equals("failed");
    }

    public void record(String id, String phase) {
        synchronized (lock) {
            phases.put(id, phase);
            try {
                FileUtil.write(file, new JSONObject().put("id", id).put("phase", phase)
                        .put("ts", System.currentTimeMillis()).toString());
            } catch (Exception e) {
                log.error("Failed to record job " + id + ": " + e);
            }
        }
    }

    /** Drops every line with this id from the file (an ack that was sent or refused for good). */
    public void remove(String id) {
        synchronized (lock) {
            try {
                ArrayList<String> kept = new ArrayList<>();
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    if (!line.isBlank() && !id.equals(new JSONObject(line).optString("id"))) kept.add(line);
                }
                Files.write(file.toPath(), kept, StandardCharsets.UTF_8);
            } catch (Exception e) {
                log.error("Failed to drop " + id + " from " + file.getName() + ": " + e);
            }
        }
    }
}
