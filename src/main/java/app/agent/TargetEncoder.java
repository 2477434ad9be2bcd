package app.agent;

/**
 * Turns a target into its printer's format and delivers the bytes; write reports failure as
 * PrinterException.
 */
public interface TargetEncoder {
    String encode(PrinterTarget target);

    void write(PrinterTarget target, byte[] data) throws PrinterException;
}
