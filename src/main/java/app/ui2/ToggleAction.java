package app.ui2;

/** Kind 4 shows or hides the saved accounts (flips the flag); kind 5 closes the pairing dialog. */
public final class ToggleAction implements L1.a_2 {
    public final J.a0_2 state;
    public final int kind;

    public ToggleAction(J.a0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        state.setValue(kind == 4 ? !(Boolean) state.getValue() : Boolean.FALSE);
        return y1.m_2.a;
    }
}
