package app.compose;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/**
 * Runs screen work off the main thread, so that a network or printer call doesn't block the UI.
 */
public final class ComposeUtil {
    /** Starts block on a new thread named name. */
    public static Thread runInBackground(String name, Function0 block) {
        return ThreadsKt.thread(true, false, null, name, -1, block);
    }
}
