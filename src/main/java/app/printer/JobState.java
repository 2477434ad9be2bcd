package app.printer;

/** Where a print job stands in the history; the job card's style follows this order. */
public enum JobState {
    WAITING,
    PRINTING,
    PRINTED,
    FAILED
}
