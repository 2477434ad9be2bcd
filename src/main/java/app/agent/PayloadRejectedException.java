package app.agent;

/**
 * Thrown by {@link PrintControlGuard} when a print payload fails validation — unknown or
 * unsupported {@code contentType}, empty payload, or forbidden printer-control escapes/commands.
 */
public final class PayloadRejectedException extends Exception {

    public PayloadRejectedException(String message) {
        super(message);
    }

    public PayloadRejectedException(String message, int flags) {
        super(message);
    }
}
