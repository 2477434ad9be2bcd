/*
 * Handles the result of a login attempt. The loading state is set to false for every result. When
 * y1.i_2.a finds a throwable in the result's d value, errorMessage receives the text that
 * MainActivity.errorMessage gives for it.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import com.gartalin.print.MainActivity;

import java.time.format.DateTimeFormatter;

public final class LoginErrorHandler implements Function1 {
    public final MainActivity activity;
    public final J.a0_2 errorMessage;
    public final J.a0_2 loading;

    /**
     * The first argument is the loading state and the third is the error state; swapping them
     * would write the boolean and the text into the wrong states.
     */
    public LoginErrorHandler(J.a0_2 mutableValue, MainActivity mainActivity, J.a0_2 mutableValue2) {
        this.loading = mutableValue;
        this.activity = mainActivity;
        this.errorMessage = mutableValue2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = ((y1.i_2) obj).d;
        DateTimeFormatter timeFormatter = ScreenComposables.TIME_FORMAT;
        this.loading.setValue(Boolean.FALSE);
        Throwable failure = y1.i_2.a(obj2);
        if (failure != null) {
            // A success leaves errorMessage untouched, so any earlier message stays.
            this.errorMessage.setValue(this.activity.errorMessage(failure));
        }
        return y1.m_2.a;
    }
}
