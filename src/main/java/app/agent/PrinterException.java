package app.agent;

/**
 * Thrown when a print job cannot be delivered to a printer (not a network printer, socket
 * refused, write failed).
 */
public final class PrinterException extends Exception {

    public PrinterException(String message) {
        super(message);
    }
}
