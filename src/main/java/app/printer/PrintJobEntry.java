package app.printer;

/**
 * One job in the print history. createdAt is when it was first recorded, updatedAt when its
 * state or reason last changed (epoch ms).
 */
public final class PrintJobEntry {
    public final String id;
    public final String title;
    public final String printerKey;
    public final JobState state;
    public final String reason;
    public final long createdAt;
    public final long updatedAt;

    public PrintJobEntry(String id, String title, String printerKey, JobState state, String reason,
                         long createdAt, long updatedAt) {
        this.id = id;
        this.title = title;
        this.printerKey = printerKey;
        this.state = state;
        this.reason = reason;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    // Copy with a new state, reason and update time; bit 8 of mask keeps the entry's state, 16 its
    // reason, 64 its updatedAt. Id, title, printer and createdAt are carried over.
    public static PrintJobEntry withState(PrintJobEntry entry, JobState state, String reason, long time, int mask) {
        if ((mask & 8) != 0) state = entry.state;
        if ((mask & 16) != 0) reason = entry.reason;
        if ((mask & 64) != 0) time = entry.updatedAt;
        return new PrintJobEntry(entry.id, entry.title, entry.printerKey, state, reason, entry.createdAt, time);
    }
}
