package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.gartalin.print.MainActivity;

/**
 * Completion callback of the dashboard sign-in. It clears loading, runs onSuccess after a success
 * and shows a failure in errorMessage; DashboardOpenedRunnable reads its fields to do the same on
 * the main thread.
 */
public final class DashboardLoginHandler implements Function1 {
    public final J.a0_2 loading;
    public final Function0 onSuccess;
    public final MainActivity activity;
    public final J.a0_2 errorMessage;

    public DashboardLoginHandler(J.a0_2 loading, Function0 onSuccess, MainActivity activity, J.a0_2 errorMessage) {
        this.loading = loading;
        this.onSuccess = onSuccess;
        this.activity = activity;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        Object value = ((y1.i_2) obj).d;
        ScreenComposables.setBooleanState(this.loading, false);
        if (!(value instanceof y1.h_2)) {
            this.onSuccess.invoke();
        }
        Throwable failure = y1.i_2.a(value);
        if (failure != null) {
            this.errorMessage.setValue(this.activity.errorMessage(failure));
        }
        return y1.m_2.a;
    }
}
