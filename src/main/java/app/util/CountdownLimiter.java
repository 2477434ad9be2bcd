package app.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.gartalin.print.PrintAgentService;

import app.agent.PrintAgent;

/**
 * A stop latch: once stopped it stays stopped, and await returns at once. The one the service
 * hands the updater also counts the prints in progress (the running agent's held jobs), with the
 * service as supervisor, so an install can pause the agent and wait for them.
 */
public final class CountdownLimiter {
    public final int kind;
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile PrintAgentService supervisor;

    public CountdownLimiter(int kind) {
        this.kind = kind;
    }

    public boolean isStopped() {
        return latch.getCount() == 0;
    }

    public void stop() {
        latch.countDown();
    }

    /** Waits up to ms, returning early on stop. An interrupt ends the wait and stays set. */
    public void await(long ms) {
        try {
            latch.await(ms, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Jobs the supervisor's running agent holds: queued for, or being sent to, a printer. */
    public int count() {
        PrintAgentService s = supervisor;
        PrintAgent agent = s != null ? s.connection : null;
        return agent != null ? agent.heldJobs.size() : 0;
    }
}
