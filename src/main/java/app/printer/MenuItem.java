package app.printer;

import kotlin.jvm.functions.Function0;

// A menu entry: an enabled flag, two resource ids and the action run when it
// is chosen.
public final class MenuItem {
    public final boolean enabled;
    public final int titleRes;
    public final int messageRes;
    public final Function0 action;

    /**
     * The action is stored unrun; it is invoked only when the entry is chosen.
     */
    public MenuItem(boolean enabled, int titleRes, int messageRes, Function0 action) {
        this.enabled = enabled;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.action = action;
    }
}
