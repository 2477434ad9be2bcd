package b0;

/**
 * The app's hand-off that starts the agent service with an action (q). It extends the stand-in of
 * the Compose statics that share this obfuscated class (stubs/b0/b_2Library.java), so b0.b_2.o,
 * w and a still reach them.
 */
public class b_2 extends b_2Library {
    /** Starts the agent service with an action. */
    public static void q(android.content.Context context, String action) {
        app.util.ServiceStarter.startService(context, action);
    }
}
