package app.policy;

import app.agent.PrintAgent;
import app.agent.PrinterCredentials;

/** Kind 3: a printer is left alone (not identified) while the agent holds a job for it. */
public final class RetryPolicy {
    public final int kind;
    public final PrintAgent agent;

    public RetryPolicy(int kind, PrintAgent agent) {
        this.kind = kind;
        this.agent = agent;
    }

    public Boolean isExcluded(String key) {
        for (PrinterCredentials job : agent.heldJobs.values()) {
            if (job.key.equals(key)) return true;
        }
        return false;
    }
}
