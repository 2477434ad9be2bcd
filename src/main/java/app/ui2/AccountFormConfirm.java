/*
 * Serves as both the content and the click of the form's confirm button. The two-argument invoke
 * draws the button and passes itself as its first argument. The no-argument invoke runs the
 * sign-in with the current email and password states. The states are shared with the form, so each
 * drawing reads them afresh.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.gartalin.print.MainActivity;

/**
 * The dashboard account form's confirm button: signs in with the typed email and password and
 * opens the dashboard; the form closes once that succeeds.
 */
public final class AccountFormConfirm implements Function2, Function0 {
    public final J.a0_2 email;
    public final J.a0_2 password;
    public final J.a0_2 loading;
    public final J.a0_2 error;
    public final Function0 onDismiss;
    public final MainActivity activity;

    public AccountFormConfirm(J.a0_2 email, J.a0_2 password, J.a0_2 loading, J.a0_2 error, Function0 onDismiss,
            MainActivity activity) {
        this.email = email;
        this.password = password;
        this.loading = loading;
        this.error = error;
        this.onDismiss = onDismiss;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        J.p_2 composer = (J.p_2) composerObj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            // The button is enabled only when both fields are non-empty and loading is false; for
            // example, email "a@b" with an empty password leaves it disabled.
            boolean filled = !((String) email.getValue()).isEmpty() && !((String) password.getValue()).isEmpty();
            G.H0_2.b(this, null, filled && !(Boolean) loading.getValue(), null, null, null, null, null,
                    new R.d_2(-1863251057, false, new TextLabel(2131296357, 0)), composer, 805306368, 506);
        }
        return y1.m_2.a;
    }

    @Override
    public final Object invoke() {
        // The values are read when this runs, not when the button was drawn, so the last typed
        // text is the text that gets sent.
        ScreenComposables.signInToDashboard(activity, loading, error, onDismiss, (String) email.getValue(),
                (String) password.getValue());
        return y1.m_2.a;
    }
}
