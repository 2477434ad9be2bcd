package app.ui2;

/** Expands or collapses a card (kind 2): flips its Boolean state. */
public final class StateAction implements L1.a_2 {
    public final J.a0_2 state;
    public final int kind;

    public StateAction(J.a0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        state.setValue(!(Boolean) state.getValue());
        return y1.m_2.a;
    }
}
