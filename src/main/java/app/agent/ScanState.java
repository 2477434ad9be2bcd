package app.agent;

/**
 * Progress of a background network scan, shared between threads.
 */
public final class ScanState {

    public volatile boolean finished;

    public volatile String message;

    public volatile boolean cancelled;

}
