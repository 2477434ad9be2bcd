package app.compose;

/**
 * Runs screen work off the main thread, so that a network or printer call doesn't block the UI.
 */
public final class ComposeUtil {
    /** Starts block on a new thread named name. */
    public static Thread runInBackground(String name, L1.a_2 block) {
        return O1.a_2.M(name, block);
    }
}
