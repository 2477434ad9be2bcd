package app.agent;

/** What a printer answered to the ESC/POS status queries: a ReadyStatus or a NotReady. */
public abstract class PrinterStatus {
}
