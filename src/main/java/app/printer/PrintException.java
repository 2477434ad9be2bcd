/*
 * A checked exception carrying a message and an ErrorKind category.
 */
package app.printer;

public final class PrintException extends Exception {
    public final ErrorKind kind;

    public PrintException(ErrorKind kind, String msg) {
        super(msg);
        this.kind = kind;
    }
}
