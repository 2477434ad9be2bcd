package app.ui2;

import kotlin.jvm.functions.Function0;

/** Kind 4 shows or hides the saved accounts (flips the flag); kind 5 closes the pairing dialog. */
public final class ToggleAction implements Function0 {
    public final J.a0_2 state;
    public final int kind;

    public ToggleAction(J.a0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(kind == 4 ? !(Boolean) state.getValue() : Boolean.FALSE);
        return y1.m_2.a;
    }
}
