package app.agent;

/**
 * Turns a target into its printer's format and delivers the bytes; send reports failure as
 * PrintException.
 */
public interface TargetEncoder {
    String encode(PrinterTarget target);

    void send(PrinterTarget target, byte[] data) throws PrintException;
}
