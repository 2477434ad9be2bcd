package app.ui2;

import kotlin.jvm.functions.Function0;

/** Flips a Boolean state (kind 0, the about section) or clears it (kind 1, closing a dialog). */
public final class FlagToggle implements Function0 {
    public final J.a0_2 flag;
    public final int kind;

    public FlagToggle(J.a0_2 flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        flag.setValue(kind == 0 ? !(Boolean) flag.getValue() : Boolean.FALSE);
        return y1.m_2.a;
    }
}
