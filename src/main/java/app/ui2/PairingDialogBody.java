/*
 * Lists the accounts held in the accounts state, with two buttons per account. The first is
 * disabled while loading is true and runs SignInWith. SignInWith closes the dialog, copies the
 * account's email into the email field and hands the shared states to
 * ScreenComposables.pairAccount. The second runs an AccountTask over the store, the list and
 * selected. Most fields are the sign-in screen's states, kept so that SignInWith can pass them on.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import G.H0_2;

import app.printer.AccountStore;
import app.printer.Credentials;

import com.gartalin.print.MainActivity;

import java.util.List;

/**
 * The saved-accounts dialog of the sign-in screen: one row per saved account; its email signs in
 * with the saved password (and closes the dialog), its delete button forgets it.
 */
public final class PairingDialogBody implements Function2 {
    public final J.a0_2 accounts;
    public final J.a0_2 email;
    public final J.a0_2 serverUrl;
    public final MainActivity activity;
    public final J.a0_2 password;
    public final AccountStore store;
    public final J.a0_2 step;
    public final J.a0_2 open;
    public final J.a0_2 pairingUrl;
    public final J.a0_2 loading;
    public final J.a0_2 error;
    public final J.a0_2 token;
    public final J.a0_2 outlets;
    public final J.a0_2 selected;

    public PairingDialogBody(J.a0_2 accounts, J.a0_2 email, J.a0_2 serverUrl, MainActivity activity, J.a0_2 password,
            AccountStore store, J.a0_2 step, J.a0_2 open, J.a0_2 pairingUrl, J.a0_2 loading, J.a0_2 error,
            J.a0_2 token, J.a0_2 outlets, J.a0_2 selected) {
        this.accounts = accounts;
        this.email = email;
        this.serverUrl = serverUrl;
        this.activity = activity;
        this.password = password;
        this.store = store;
        this.step = step;
        this.open = open;
        this.pairingUrl = pairingUrl;
        this.loading = loading;
        this.error = error;
        this.token = token;
        this.outlets = outlets;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        J.p_2 composer = (J.p_2) composerObj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
            composer.N();
            return y1.m_2.a;
        }
        // The list is read on each pass, so an account dropped from accounts is gone from the
        // dialog the next time it is drawn.
        for (Object item : (List) accounts.getValue()) {
            Credentials account = (Credentials) item;
            // The email's hashCode goes to composer.S before the row, and composer.p(false)
            // follows the row, once per account; two accounts with the same email give the same
            // value.
            composer.S(account.email.hashCode());
            Function0 onSignIn = new SignInWith(this, account);
            H0_2.h(onSignIn, null, !(Boolean) loading.getValue(), null, null, null,
                    new R.d_2(1870390449, false, new ButtonLabelContent(account.email, 0)), composer, 805306368, 506);
            // The delete button is always enabled, even while a sign-in is loading.
            H0_2.h(new AccountTask(store, account, accounts, selected), null, true, null, null, null,
                    new R.d_2(1870390450, false, new TextLabel(com.gartalin.print.R.string.delete, 0)), composer,
                    805306368, 506);
            composer.p(false);
        }
        return y1.m_2.a;
    }

    /** Signs in with a saved account, as the sign-in button does with typed fields. */
    static final class SignInWith implements Function0 {
        final PairingDialogBody body;
        final Credentials account;

        SignInWith(PairingDialogBody body, Credentials account) {
            this.body = body;
            this.account = account;
        }

        @Override
        public Object invoke() {
            PairingDialogBody d = body;
            // The dialog is closed and the email field is set before pairAccount runs, so the form
            // shows the chosen account while the sign-in is under way.
            d.open.setValue(Boolean.FALSE);
            d.email.setValue(account.email);
            // The account's stored email and password go in as the credentials, not the typed
            // fields' values.
            ScreenComposables.pairAccount(d.activity, d.loading, d.error, d.serverUrl, d.store, d.accounts, d.password,
                    d.token, d.outlets, d.step, account.email, account.password, true);
            return y1.m_2.a;
        }
    }
}
