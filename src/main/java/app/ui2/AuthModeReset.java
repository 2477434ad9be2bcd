package app.ui2;

import kotlin.jvm.functions.Function0;

/**
 * The sign-in screen's mode switch: from the LOGIN step to pairing with a key (KEY), clearing the
 * last error.
 */
public final class AuthModeReset implements Function0 {
    public final J.a0_2 mode;
    public final J.a0_2 error;
    public final int kind;

    public AuthModeReset(J.a0_2 mode, J.a0_2 error, int kind) {
        this.mode = mode;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        mode.setValue(LoginStep.KEY);
        error.setValue(null);
        return y1.m_2.a;
    }
}
