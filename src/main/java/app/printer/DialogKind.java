package app.printer;

// States that carry no data of their own.
public final class DialogKind extends AgentEvent {
    /**
     * These states have no equals override, so they compare by identity; each is a single shared
     * instance. Their dialogs: NONE the add-printer type chooser, SAVING the connection guide,
     * ERROR no Bluetooth printers (its confirm opens Bluetooth settings), LOADING stop the agent,
     * DONE unpair, READY the dashboard account form.
     */
    public static final DialogKind DONE;
    public static final DialogKind ERROR;
    public static final DialogKind LOADING;
    public static final DialogKind NONE;
    public static final DialogKind READY;
    public static final DialogKind SAVING;

    public DialogKind() {
    }

    static {
        // Each is created exactly once when the class loads.
        NONE = new DialogKind();
        LOADING = new DialogKind();
        READY = new DialogKind();
        SAVING = new DialogKind();
        ERROR = new DialogKind();
        DONE = new DialogKind();
    }
}
