/*
 * A checked exception with a message; UpdateThread logs it as a refused update.
 */
package app.printer;

public final class UpdateRefusedException extends Exception {
    public UpdateRefusedException(String msg) {
        super(msg);
    }

    public UpdateRefusedException(String msg, int flags) {
        super(msg);
    }
}
