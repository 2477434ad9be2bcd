package app.ui2;

import kotlin.jvm.functions.Function0;

/**
 * A click that hands on to the action it wraps: the guide dialog's close (kind 0), which also
 * clears connectionGuidePending so that the next start shows no guide, and a row of the
 * add-printer chooser (kind 1).
 */
public final class DismissAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public DismissAction(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        if (kind == 0) {
            app.printer.AgentState.prefs().edit().putBoolean("connectionGuidePending", false).apply();
        }
        return y1.m_2.a;
    }
}
