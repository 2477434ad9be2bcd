package app.agent;

/**
 * Compared by identity (no equals override), which keeps ready and unanswered apart.
 */
public final class ReadyStatus extends PrinterStatus {
    public static final ReadyStatus ready = new ReadyStatus();

    /**
     * No readable status reply; printing goes ahead without the paper check.
     */
    public static final ReadyStatus unanswered = new ReadyStatus();
}
