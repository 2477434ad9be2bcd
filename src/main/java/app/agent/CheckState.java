/*
 * Per-printer backoff record: checks made so far and the earliest time of the next check.
 */
package app.agent;

public final class CheckState {
    public int attempts;
    public long nextCheckMillis;
}
