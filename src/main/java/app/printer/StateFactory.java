package app.printer;

import kotlin.jvm.functions.Function0;
import app.ui2.LoginStep;

/**
 * First values of the screens' saved states, by kind: 2 the server address (the saved API URL),
 * 3 and 7 a closed section, 4 the sign-in step (LOGIN), 5 and 6 empty email and password.
 */
public final class StateFactory implements Function0 {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                return J.b_2.o(AgentState.apiUrl());
            case 4:
                return J.b_2.o(LoginStep.LOGIN);
            case 5:
            case 6:
                return J.b_2.o("");
            default:
                return J.b_2.o(Boolean.FALSE);
        }
    }
}
