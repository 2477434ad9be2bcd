/*
 * A daemon thread that runs update checks. It waits on wakeQueue for at most a minute at a time
 * and checks for an update when checkRequested is set or the due time has passed. After a check,
 * the next one is scheduled an hour later, and each pass then calls installIfReady. The first
 * check is due five minutes after start. The thread publishes itself in UpdateManager.updateState,
 * records refusals and failures in UpdateManager.updateStatus, and notifies AgentState listeners
 * after each completed pass; it stops on interrupt or once failureLimiter reports stopped.
 */
package app.printer;

import kotlin.ranges.RangesKt;
import com.gartalin.print.PrintAgentService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.util.CountdownLimiter;

public final class UpdateThread extends Thread {

    public final PrintAgentService service;
    public final CountdownLimiter retryGate;
    public final CountdownLimiter failureLimiter = new CountdownLimiter(5);
    public final LinkedBlockingQueue wakeQueue = new LinkedBlockingQueue<>();

    public volatile boolean checkRequested;

    public UpdateThread(PrintAgentService s, CountdownLimiter retry) {
        super("updater");
        service = s;
        retryGate = retry;
        setDaemon(true);
    }

    @Override
    public final void run() {
        UpdateManager.updateState = this;
        long nextCheck = System.currentTimeMillis() + 5 * 60_000;
        while (!failureLimiter.isStopped()) {
            try {
                if (!checkRequested) {
                    // Any item put into wakeQueue ends the wait early. The timeout is clamped to
                    // 0..60000 ms; for example, with four minutes left it waits 60 s and loops, so
                    // failureLimiter is rechecked at least once a minute.
                    wakeQueue.poll(
                        RangesKt.coerceIn(nextCheck - System.currentTimeMillis(), 0L, 60_000L),
                        TimeUnit.MILLISECONDS
                    );
                }
                // Clearing drops extra wake items, so several wakes in a row cause only one pass.
                wakeQueue.clear();
            }
            catch (InterruptedException e) { break; }
            if (failureLimiter.isStopped()) break;
            try {
                if (checkRequested || System.currentTimeMillis() >= nextCheck) {
                    // The flag is reset before the check runs, so a request made during the check
                    // skips the next wait and causes another pass.
                    checkRequested = false;
                    nextCheck = System.currentTimeMillis() + 3_600_000L;
                    UpdateManager.checkForUpdate(service);
                }
                UpdateManager.installIfReady(service, retryGate);
            }
            catch (UpdateRefusedException e) {
                AgentState.logger().error("Update REFUSED: " + e.getMessage());
                UpdateManager.updateStatus = "refused: " + e.getMessage();
            }
            catch (Exception e) {
                AgentState.logger().warn("Update check failed: " + e);
                UpdateManager.updateStatus = "check failed: " + e.getMessage();
            }
            AgentState.notifyListeners();
        }
    }
}
