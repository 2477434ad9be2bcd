package app.printer;

/**
 * Why a job is held: the printer it waits for and the last failure. One record per job id in
 * AgentState.holdReasons; later failures only overwrite the reason.
 */
public final class PrinterRecord {
    public final String printerKey;
    public volatile String reason;

    public PrinterRecord(String printerKey, String reason) {
        this.printerKey = printerKey;
        this.reason = reason;
    }
}
