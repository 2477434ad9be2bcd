/*
 * Completes kind 2 of ActionTask2 on the main thread. A non-failure result is the device key: it
 * is logged in shortened form, the outlet's name and id are saved so the next dashboard login
 * picks the same outlet, and the key and base URL are saved on the activity. Then either the
 * language from the account login is applied or a confirmation toast is shown. In every case the
 * loading flag is cleared, and any failure is shown as the handler's error message.
 */
package app.printer;

import kotlin.text.StringsKt;
import android.widget.Toast;

import com.gartalin.print.MainActivity;
import com.gartalin.print.R;

import java.io.Serializable;
import java.time.format.DateTimeFormatter;

import J.a0_2;

import app.ui2.LoginErrorHandler;
import app.ui2.ScreenComposables;

// Runs on the main thread with the result of pairing through account login:
// on success the new key and the outlet are stored, otherwise the error is
// shown.
public final class PairResultRunnable implements Runnable {

    public final Serializable result;
    public final LoginErrorHandler callback;
    public final Outlet chosen;
    public final MainActivity activity;
    public final String baseUrl;

    public PairResultRunnable(Serializable result, LoginErrorHandler callback, Outlet chosen, MainActivity activity, String baseUrl) {
        this.result = result;
        this.callback = callback;
        this.chosen = chosen;
        this.activity = activity;
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        Object result = this.result;
        LoginErrorHandler onResult = this.callback;
        Outlet chosen = this.chosen;
        MainActivity activity = this.activity;
        String baseUrl = this.baseUrl;
        boolean reopenSettings = MainActivity.reopenSettings;
        boolean failed = result instanceof y1.h_2;
        if (!failed) {
            String deviceKey = (String) result;
            AgentState agent = AgentState.instance;
            // Only the first 12 characters of the key reach the log; a 40-character key appears as
            // its first 12 followed by an ellipsis.
            AgentState.logger().info("Paired by account login with outlet '" + chosen.name
                    + "' (key " + StringsKt.take(deviceKey, 12) + "\u2026)");
            // Remember the outlet so later logins pick it again.
            AgentState.prefs().edit().putString("outletName", chosen.name).apply();
            // Unlike ActionTask2 kind 0, which writes outletId only when it is absent, this
            // overwrites it.
            AgentState.prefs().edit().putString("outletId", chosen.id).apply();
            activity.savePairing(deviceKey, baseUrl);
            // Switch to the account's language if it differs from the current one.
            String refreshed = activity.pendingKey;
            String current = LanguageHelper.languageOf(activity);
            // Objects.equals accepts nulls, and a null pendingKey against a set language counts as
            // different, so setLanguage then receives null. The toast appears only when no
            // language change is made.
            if (!java.util.Objects.equals(refreshed, current)) {
                activity.setLanguage(refreshed);
            } else {
                Toast.makeText(activity, activity.getString(R.string.paired_saved, chosen.name), Toast.LENGTH_SHORT).show();
            }
        }
        if (!failed) {
            result = y1.m_2.a;
        }
        DateTimeFormatter timeFormat = ScreenComposables.TIME_FORMAT;
        a0_2 loading = onResult.loading;
        MainActivity activity0 = onResult.activity;
        a0_2 errorValue = onResult.errorMessage;
        // Cleared on success and failure alike, after the pairing data has been saved.
        loading.setValue(Boolean.FALSE);
        Throwable ex = y1.i_2.a(result);
        if (ex != null) errorValue.setValue(activity0.errorMessage(ex));
    }
}
