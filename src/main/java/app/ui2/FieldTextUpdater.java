package app.ui2;

import kotlin.jvm.functions.Function1;

/**
 * A text field's onValueChange: puts what the user typed (or the checkbox's new value) into the
 * field's state. The kind only tells the fields apart.
 */
public final class FieldTextUpdater implements Function1 {
    public final J.a0_2 state;
    public final int kind;

    public FieldTextUpdater(J.a0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return y1.m_2.a;
    }
}
