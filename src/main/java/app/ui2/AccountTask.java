/*
 * Runs one of two actions, chosen by the constructor that was used. Kind 0 checks a pairing URL
 * and key held in states and hands them to MainActivity.savePairing. Kind 1 removes the accounts
 * that match a Credentials email from the JSON list in AccountStore.prefs, then publishes the
 * reloaded accounts. The same fields serve both forms, so target, extra and the two states hold
 * different types for each kind. Any throwable raised in invoke leaves through rethrow unchanged.
 */
package app.ui2;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import app.printer.AccountStore;
import app.printer.Credentials;

import com.gartalin.print.MainActivity;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountTask implements Function0 {
    /**
     * Set to 0 by the pairing constructor and to 1 by the removal one; in invoke, any value other
     * than 0 takes the removal branch.
     */
    public final int kind;
    public final Object target;
    public final J.a0_2 firstState;
    public final J.a0_2 secondState;
    public final Object extra;

    /**
     * Pairing form: the activity is the target, the first two states hold the URL and the key, and
     * the third state, kept in extra, receives the error text.
     */
    public AccountTask(MainActivity activity, J.a0_2 mutableState, J.a0_2 mutableState2, J.a0_2 mutableState3) {
        this.kind = 0;
        this.target = activity;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.extra = mutableState3;
    }

    /**
     * Removal form: extra holds the Credentials whose email is removed, firstState receives the
     * reloaded list and secondState is cleared.
     */
    public AccountTask(AccountStore accountStore, Credentials cr, J.a0_2 accounts, J.a0_2 selectedAccount) {
        this.kind = 1;
        this.target = accountStore;
        this.extra = cr;
        this.firstState = accounts;
        this.secondState = selectedAccount;
    }

    @Override
    public final Object invoke() {
        try {
            MainActivity mainActivity;
            y1.m_2 emptyState = y1.m_2.a;
            switch (this.kind) {
                case 0:
                    mainActivity = (MainActivity) this.target;
                    J.a0_2 errorState = (J.a0_2) this.extra;
                    J.a0_2 urlState = this.firstState;
                    J.a0_2 keyState = this.secondState;
                    DateTimeFormatter timeFormatter = ScreenComposables.TIME_FORMAT;
                    String url = (String) urlState.getValue();
                    M1.k_2.e(url, "url");
                    String str = null;
                    if (!url.startsWith("https://")) {
                        str = mainActivity.getString(2131296270);
                    }
                    String error = str;
                    // The key test runs only when the URL passed, and it is case-sensitive: hs_abc
                    // passes while HS_abc fails.
                    if (error == null && !StringsKt.startsWith((String) keyState.getValue(), "hs_", false)) {
                        error = mainActivity.getString(2131296349);
                    }
                    errorState.setValue(error);
                    // Saving depends on the value read back from errorState, not on the local, so
                    // it runs only when both checks left the error null.
                    if (errorState.getValue() == null) {
                        mainActivity.savePairing((String) keyState.getValue(), (String) urlState.getValue());
                    }
                    return emptyState;
                default:
                    AccountStore accountStore = (AccountStore) this.target;
                    String email = ((Credentials) this.extra).email;
                    accountStore.getClass();
                    Iterable stored = accountStore.readAccountsJson();
                    ArrayList remaining = new ArrayList<>();
                    // Entries keep their stored order; every entry for which M1.k_2.a returns true
                    // is dropped, so several entries for one address all go.
                    for (Object account : stored) {
                        // getString throws JSONException for an entry without "email". rethrow
                        // lets it leave invoke() unwrapped.
                        if (!M1.k_2.a(((JSONObject) account).getString("email"), email)) {
                            remaining.add(account);
                        }
                    }
                    // The filtered array replaces the whole "accounts" value, and apply() commits
                    // the edit without waiting for the disk write.
                    accountStore.prefs.edit().putString("accounts", new JSONArray(remaining).toString()).apply();
                    ArrayList arrayList = accountStore.loadAccounts();
                    DateTimeFormatter formatter = ScreenComposables.TIME_FORMAT;
                    // The UI state receives the list returned by loadAccounts rather than the
                    // filtered local, and the selection is set to null whichever account was
                    // removed.
                    this.firstState.setValue(arrayList);
                    this.secondState.setValue(null);
                    return emptyState;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
