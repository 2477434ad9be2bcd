package app.ui2;

import kotlin.jvm.functions.Function0;

/** Expands or collapses a card (kind 2): flips its Boolean state. */
public final class StateAction implements Function0 {
    public final J.a0_2 state;
    public final int kind;

    public StateAction(J.a0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(!(Boolean) state.getValue());
        return y1.m_2.a;
    }
}
