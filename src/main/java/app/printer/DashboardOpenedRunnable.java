/*
 * Completes kind 0 of ActionTask2 on the main thread. A non-failure result is the dashboard URL:
 * it is logged, the session flag is saved, and the activity switches to the dashboard screen with
 * that route. Afterwards the handler's loading state is cleared whatever the outcome. Its success
 * action runs only when there was no failure, and a failure's Throwable becomes the handler's
 * error message.
 */
package app.printer;

import kotlin.jvm.functions.Function0;
import J.a0_2;

import app.ui2.DashboardLoginHandler;
import app.ui2.ScreenComposables;

import com.gartalin.print.MainActivity;

import java.io.Serializable;

// Runs on the main thread with the result of the dashboard login: on success
// it opens the dashboard screen with the session URL and runs the handler's
// success action, otherwise it shows the error.
public final class DashboardOpenedRunnable implements Runnable {
    public final Object result;
    public final DashboardLoginHandler callback;
    public final String outletName;
    public final MainActivity activity;

    public DashboardOpenedRunnable(Serializable result, DashboardLoginHandler callback, String outletName, MainActivity activity) {
        this.result = result;
        this.callback = callback;
        this.outletName = outletName;
        this.activity = activity;
    }

    @Override
    public void run() {
        Object result = this.result;
        DashboardLoginHandler callback = this.callback;
        String outletName = this.outletName;
        MainActivity activity = this.activity;
        boolean reopenSettings = MainActivity.reopenSettings;
        boolean failed = result instanceof y1.h_2;
        if (!failed) {
            String url = (String) result;
            AgentState agent = AgentState.instance;
            AgentState.logger().info("Dashboard opened in the app for " + outletName);
            // commit() writes the dashboardSessionOpen flag synchronously, so it is stored before
            // the screen changes.
            AgentState.prefs().edit().putBoolean("dashboardSessionOpen", true).commit();
            activity.dashboardRoute.setValue(url);
            activity.screenState.setValue(Screen.DASHBOARD);
        }
        if (!failed) {
            // The URL is swapped for the plain success value before the handler part, which only
            // checks for failure.
            result = y1.m_2.a;
        }
        a0_2 loading = callback.loading;
        Function0 onSuccess = (Function0) callback.onSuccess;
        MainActivity activity0 = callback.activity;
        a0_2 errorValue = callback.errorMessage;
        // Loading is cleared on both paths, so the form does not stay busy after an error.
        ScreenComposables.setBooleanState(loading, false);
        if (!(result instanceof y1.h_2)) {
            onSuccess.invoke();
        }
        Throwable ex = y1.i_2.a(result);
        if (ex != null) errorValue.setValue(activity0.errorMessage(ex));
    }
}
