/*
 * Runs the network half of the account-login flow and hands each outcome to a Runnable posted on
 * activity.mainHandler. The first constructor fills the generic slots for kinds 0 to 2, and the
 * second fills them for the default kind. invoke() casts the slots back per kind, so a slot
 * holding the wrong type fails with a ClassCastException before any try block. Kinds 0 and 2 use
 * the outlet saved in AgentState preferences. Kind 1 leaves the account's language in
 * activity.pendingKey for PairResultRunnable, and kind 2 passes its pairing result to
 * PairResultRunnable.
 */
package app.printer;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import J.a0_2;

import api.ApiClient;

import app.auth.LoginResult;

import app.ui.PrintTask;

import app.ui2.AccountSaveAction;
import app.ui2.DashboardLoginHandler;
import app.ui2.LoginErrorHandler;
import app.ui2.ScreenComposables;

import app.util.ErrorReporter;

import com.gartalin.print.MainActivity;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

// Background work of the account-login screens, selected by kind: 0 signs in
// and opens the dashboard, 1 signs in and lists the outlets, 2 pairs with an
// outlet, any other kind signs in with the given credentials. Each result is
// posted back to the main thread.
public final class ActionTask2 implements Function0 {
    /**
     * Selects the branch of invoke(); the first constructor takes it from the caller, and the
     * second always sets 3.
     */
    public final int kind;
    public final MainActivity activity;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Cast in invoke() to DashboardLoginHandler for kind 0, AccountSaveAction for kind 1,
     * LoginErrorHandler for kind 2 and Function0 otherwise.
     */
    public final kotlin.Function callback;

    /**
     * The arguments land in generic slots; what each slot holds depends on the kind, as read in
     * invoke().
     */
    public ActionTask2(MainActivity activity, String baseUrl, String email, Object password, Function1 onResult, int kind) {
        // For kind 2 the email slot must carry the session token and the password slot the chosen
        // Outlet, as case 2 casts them.
        this.kind = kind;
        this.activity = activity;
        this.arg1 = baseUrl;
        this.arg2 = email;
        this.arg3 = password;
        this.callback = onResult;
    }

    /**
     * This constructor always selects the default branch of invoke().
     */
    public ActionTask2(Credentials cr, MainActivity activity, a0_2 loading, a0_2 errorValue, Function0 afterSignIn) {
        this.kind = 3;
        this.arg1 = cr;
        this.activity = activity;
        this.arg2 = loading;
        this.arg3 = errorValue;
        this.callback = afterSignIn;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MainActivity activity = this.activity;
                String baseUrl = (String) this.arg1;
                String email = (String) this.arg2;
                String password = (String) this.arg3;
                DashboardLoginHandler onResult = (DashboardLoginHandler) this.callback;
                boolean reopenSettings = MainActivity.reopenSettings;
                Serializable result;
                // Any Throwable from the network calls or the outlet choice becomes a failure
                // value, so the main-thread handler still runs and can show the error.
                try {
                    ApiClient client = new ApiClient(baseUrl);
                    LoginResult login = client.login(email, password);
                    String token = (String) login.token;
                    List outlets = client.listOutlets(token);
                    Outlet chosen = null;
                    // First choice is the outlet whose id equals the saved outletId; with no saved
                    // id the comparison against null never matches.
                    for (Object o : outlets) { Outlet outlet = (Outlet) o; AgentState agent = AgentState.instance; if (outlet.id.equals(AgentState.prefs().getString("outletId", null))) {
                            chosen = outlet;
                            break;
                        }
                    }
                    // Second choice: an account with exactly one outlet gets it even if it differs
                    // from the saved one; with two or more outlets the name fallback below runs.
                    if (chosen == null) chosen = (Outlet) (outlets.size() == 1 ? outlets.get(0) : null);
                    if (chosen == null) {
                        // Last choice is a match on the saved outletName, which PairResultRunnable
                        // stores after pairing.
                        for (Object o : outlets) { Outlet outlet = (Outlet) o; AgentState agent = AgentState.instance; if (outlet.name.equals(AgentState.prefs().getString("outletName", null))) {
                                chosen = outlet;
                                break;
                            }
                        }
                        if (chosen == null) {
                            // Caught below and delivered as a failure, so no dashboard URL is
                            // built when nothing matches.
                            throw new PrintException(ErrorKind.NOT_ALLOWED, "this account has no access to the tablet's outlet");
                        }
                    }
                    String outletId = chosen.id;
                    AgentState agent = AgentState.instance;
                    String outletIdPref = AgentState.prefs().getString("outletId", null);
                    // An existing outletId is kept, and the chosen id is stored only when none is
                    // saved yet, e.g. a sole-outlet account on a fresh install.
                    if (outletIdPref == null) AgentState.prefs().edit().putString("outletId", outletId).apply();
                    // The login token is exchanged for one scoped to the chosen outlet. That
                    // scoped token, not the login token, goes into the URL fragment, URL-encoded
                    // as UTF-8 together with the outlet id.
                    String scoped = client.switchOutlet(token, outletId);
                    result = "https://dashboard.company.example/outlet/printers"
                            + "#hsPrint=1&token=" + URLEncoder.encode(scoped, "UTF-8")
                            + "&outlet=" + URLEncoder.encode(outletId, "UTF-8");
                } catch (Throwable ex) {
                    result = ErrorReporter.createFailure(ex);
                }
                // The login email is passed where DashboardOpenedRunnable takes an outlet name, so
                // its log line names the account.
                activity.mainHandler.post(new DashboardOpenedRunnable(result, onResult, email, activity));
                return y1.m_2.a;
            }
            case 1: {
                MainActivity activity = this.activity;
                String baseUrl = (String) this.arg1;
                String email = (String) this.arg2;
                String password = (String) this.arg3;
                AccountSaveAction onResult = (AccountSaveAction) this.callback;
                boolean reopenSettings = MainActivity.reopenSettings;
                Object result;
                try {
                    ApiClient client = new ApiClient(baseUrl);
                    LoginResult login = client.login(email, password);
                    String lang = null;
                    String loginLang = (String) login.language;
                    // Turns the account language into a two-letter code: " EN-us " trims to
                    // "EN-us", lowercases to "en-us" and keeps "en". That code is used only if
                    // LanguageHelper lists it; otherwise lang stays null.
                    if (loginLang != null) {
                        String trimmed = StringsKt.trim(loginLang).toString();
                        if (trimmed != null) {
                            String lower = trimmed.toLowerCase(Locale.ROOT);
                            String loginLangToPush = StringsKt.take(lower, 2);
                            if (LanguageHelper.supportedLanguages.contains(loginLangToPush)) lang = loginLangToPush;
                        }
                    }
                    // Set even when null, replacing any earlier value; PairResultRunnable compares
                    // it with the current language after pairing.
                    activity.pendingKey = lang;
                    String token = (String) login.token;
                    List outlets = client.listOutlets(token);
                    // On success the login token and the outlet list travel together to the
                    // AccountSaveAction, posted inside a PrintTask built with kind 2.
                    result = new Pair(token, outlets);
                } catch (Throwable ex) {
                    result = ErrorReporter.createFailure(ex);
                }
                final Object r = result;
                activity.mainHandler.post(new PrintTask(2, onResult, r));
                return y1.m_2.a;
            }
            case 2: {
                MainActivity activity = this.activity;
                String baseUrl = (String) this.arg1;
                String token = (String) this.arg2;
                Outlet chosen = (Outlet) this.arg3;
                LoginErrorHandler onResult = (LoginErrorHandler) this.callback;
                boolean reopenSettings = MainActivity.reopenSettings;
                Serializable result;
                try {
                    ApiClient client = new ApiClient(baseUrl);
                    // A null chosen outlet throws here and is reported through the failure path
                    // like a network error.
                    String outletId = chosen.id;
                    AgentState agent = AgentState.instance;
                    // The device's hostname is sent with the pairing request, and the returned
                    // value is the device key that PairResultRunnable stores.
                    result = client.pairDevice(token, outletId, AgentState.deviceInfo().hostname);
                } catch (Throwable ex) {
                    result = ErrorReporter.createFailure(ex);
                }
                activity.mainHandler.post(new PairResultRunnable(result, onResult, chosen, activity, baseUrl));
                return y1.m_2.a;
            }
            default: {
                Credentials cr = (Credentials) this.arg1;
                MainActivity activity = this.activity;
                a0_2 loading = (a0_2) this.arg2;
                a0_2 errorValue = (a0_2) this.arg3;
                Function0 afterSignIn = (Function0) this.callback;
                // Unlike the other kinds this posts nothing itself; signInToDashboard receives the
                // state holders and the follow-up action directly.
                ScreenComposables.signInToDashboard(activity, loading, errorValue, afterSignIn, cr.email, cr.password);
                return y1.m_2.a;
            }
        }
    }
}
