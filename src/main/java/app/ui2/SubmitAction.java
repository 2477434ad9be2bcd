/*
 * Validates and submits a login form. It checks the URL held in url, then decides from the
 * username, the password and the stored accounts. It either starts ScreenComposables.pairAccount
 * with the typed values, fills in the only stored account and pairs with it, sets the navigation
 * flag, or writes an error. The remaining states are passed through to pairAccount.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import app.printer.AccountStore;
import app.printer.Credentials;

import com.gartalin.print.MainActivity;

import java.time.format.DateTimeFormatter;
import java.util.List;

public final class SubmitAction implements Function0 {
    public final MainActivity activity;
    public final J.a0_2 busy;
    public final J.a0_2 dialog;
    public final J.a0_2 errorMessage;
    public final AccountStore store;
    public final J.a0_2 url;
    public final J.a0_2 password;
    public final J.a0_2 rememberMe;
    public final J.a0_2 loading;
    public final J.a0_2 navigation;
    public final J.a0_2 selectedAccount;
    public final J.a0_2 username;
    public final J.a0_2 accounts;

    /**
     * The arguments are matched to fields by position, in an order that differs from the field
     * declarations, so callers must follow this order.
     */
    public SubmitAction(MainActivity mainActivity, J.a0_2 mutableValue, J.a0_2 mutableValue2, J.a0_2 mutableValue3, J.a0_2 mutableValue4, J.a0_2 mutableValue5, J.a0_2 mutableValue6, AccountStore accountStore, J.a0_2 mutableValue7, J.a0_2 mutableValue8, J.a0_2 mutableValue9, J.a0_2 mutableValue10, J.a0_2 mutableValue11) {
        this.activity = mainActivity;
        this.url = mutableValue;
        this.errorMessage = mutableValue2;
        this.username = mutableValue3;
        this.password = mutableValue4;
        this.rememberMe = mutableValue5;
        this.loading = mutableValue6;
        this.store = accountStore;
        this.accounts = mutableValue7;
        this.selectedAccount = mutableValue8;
        this.busy = mutableValue9;
        this.dialog = mutableValue10;
        this.navigation = mutableValue11;
    }

    @Override
    public final Object invoke() {
        DateTimeFormatter timeFormatter = ScreenComposables.TIME_FORMAT;
        String str = (String) this.url.getValue();
        M1.k_2.e(str, "url");
        String str2 = null;
        if (!str.startsWith("https://")) {
            MainActivity mainActivity = this.activity;
            str2 = mainActivity.getString(2131296270);
        }
        // The error is always overwritten, so a valid URL clears an earlier message; nothing after
        // this runs unless the error ends up null.
        this.errorMessage.setValue(str2);
        if (((String) this.errorMessage.getValue()) == null) {
            // Both fields filled pairs with the typed values and rememberMe. Both empty with
            // exactly one stored account pairs with that account and forces rememberMe true. Both
            // empty with several accounts sets the navigation flag. Anything else, such as only
            // one field filled or both empty with no accounts, shows an error.
            if (((String) this.username.getValue()).length() > 0 && ((String) this.password.getValue()).length() > 0) {
                ScreenComposables.pairAccount(this.activity, this.loading, this.errorMessage, this.url, this.store, this.accounts, this.password, this.selectedAccount, this.busy, this.dialog, (String) this.username.getValue(), (String) this.password.getValue(), ((Boolean) this.rememberMe.getValue()).booleanValue());
            } else if (((String) this.username.getValue()).length() == 0 && ((String) this.password.getValue()).length() == 0 && ((List) this.accounts.getValue()).size() == 1) {
                // Only username is written back; the password state stays empty, and the stored
                // password goes straight to pairAccount.
                this.username.setValue(((Credentials) ((List) this.accounts.getValue()).get(0)).email);
                this.rememberMe.setValue(Boolean.TRUE);
                ScreenComposables.pairAccount(this.activity, this.loading, this.errorMessage, this.url, this.store, this.accounts, this.password, this.selectedAccount, this.busy, this.dialog, ((Credentials) ((List) this.accounts.getValue()).get(0)).email, ((Credentials) ((List) this.accounts.getValue()).get(0)).password, true);
            } else if (((String) this.username.getValue()).length() == 0 && ((String) this.password.getValue()).length() == 0 && ((List) this.accounts.getValue()).size() > 1) {
                ScreenComposables.setFlag(this.navigation, true);
            } else {
                this.errorMessage.setValue(this.activity.getString(2131296363));
            }
        }
        return y1.m_2.a;
    }
}
