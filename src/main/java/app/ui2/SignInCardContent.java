/*
 * Renders the sign-in card's body from fourteen state holders plus the activity and an
 * AccountStore, all handed in by the caller. Every invoke reads loading, step, outlets, error and
 * aboutOpen afresh through getValue. It then draws the branch for the current LoginStep and the
 * shared lines under it. The click targets it builds, PairOutlet, AccountTask and SubmitAction,
 * get the same state objects to write into, and the loading value read here disables each of their
 * buttons.
 */
package app.ui2;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import G.H0_2;
import G.c1_2;
import G.y0_2;

import app.printer.AccountStore;
import app.printer.ActionTask2;
import app.printer.Outlet;

import com.gartalin.print.MainActivity;

import java.util.List;

/**
 * The sign-in card, by step: LOGIN asks for the server, email and password (SubmitAction signs in
 * and lists the outlets), OUTLETS lists the account's outlets (a tap pairs with one), KEY takes a
 * server and an API key (AccountTask saves them). The error, the progress line and, while aboutOpen
 * is set, the text on what the app is come last.
 */
public final class SignInCardContent implements Function3 {
    public final J.a0_2 email;
    public final MainActivity activity;
    public final J.a0_2 password;
    public final AccountStore store;
    public final J.a0_2 step;
    public final J.a0_2 serverUrl;
    public final J.a0_2 accountsOpen;
    public final J.a0_2 accounts;
    public final J.a0_2 pairingUrl;
    public final J.a0_2 remember;
    public final J.a0_2 error;
    public final J.a0_2 loading;
    public final J.a0_2 token;
    public final J.a0_2 outlets;
    public final J.a0_2 key;
    public final J.a0_2 aboutOpen;

    public SignInCardContent(J.a0_2 email, MainActivity activity, J.a0_2 password, AccountStore store, J.a0_2 step,
            J.a0_2 serverUrl, J.a0_2 accountsOpen, J.a0_2 accounts, J.a0_2 pairingUrl, J.a0_2 remember,
            J.a0_2 error, J.a0_2 loading, J.a0_2 token, J.a0_2 outlets, J.a0_2 key, J.a0_2 aboutOpen) {
        this.email = email;
        this.activity = activity;
        this.password = password;
        this.store = store;
        this.step = step;
        this.serverUrl = serverUrl;
        this.accountsOpen = accountsOpen;
        this.accounts = accounts;
        this.pairingUrl = pairingUrl;
        this.remember = remember;
        this.error = error;
        this.loading = loading;
        this.token = token;
        this.outlets = outlets;
        this.key = key;
        this.aboutOpen = aboutOpen;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        J.p_2 composer = (J.p_2) composerObj;
        // When changed masked with 0x11 equals 16 and composer.x() returns true, only composer.N()
        // runs and none of the state is read.
        if ((((Number) changed).intValue() & 0x11) == 16 && composer.x()) {
            composer.N();
            return y1.m_2.a;
        }
        // Unboxed, so loading must always hold a Boolean, never null.
        boolean busy = (Boolean) loading.getValue();
        // Compared against OUTLETS and KEY; any other value, null included, falls to the login
        // form.
        LoginStep current = (LoginStep) step.getValue();
        // Opened before the branches and closed by composer.p(false) after them; every branch runs
        // between the two.
        composer.S(-1020544339);
        if (current == LoginStep.OUTLETS) {
            // One button per outlet of the account; the pairing runs on its own thread.
            c1_2.b(m0.c_2.Y(2131296334, composer), null, 0L, 0L, J0.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 196608, 0, 131038);
            // outlets must hold a List of Outlet; an empty list leaves only the heading, with no
            // buttons.
            for (Object item : (List) outlets.getValue()) {
                Outlet outlet = (Outlet) item;
                // Each PairOutlet holds this card and its own outlet, so a tap pairs with exactly
                // the outlet on that button.
                Function0 onPair = new PairOutlet(this, outlet);
                H0_2.f(onPair, null, !busy, null, null, null, null,
                        new R.d_2(-1577203361, false, new ButtonLabelContent(outlet.name, 0)), composer, 805306368, 506);
            }
        } else if (current == LoginStep.KEY) {
            // Field keys 0 to 4 are unique across both branches; field turns each into a distinct
            // group key and label integer.
            field(serverUrl, com.gartalin.print.R.string.server_address, 0, composer);
            field(key, com.gartalin.print.R.string.api_key, 1, composer);
            // AccountTask gets the server and key states plus error; the button's enabled flag
            // still comes from loading.
            H0_2.b(new AccountTask(activity, serverUrl, key, error), null, !busy, null, null, null, null, null,
                    new R.d_2(-1145923455, false, new TextLabel(2131296357, 0)), composer, 805306368, 506);
        } else {
            field(serverUrl, com.gartalin.print.R.string.server_address, 2, composer);
            field(email, com.gartalin.print.R.string.email, 3, composer);
            field(password, com.gartalin.print.R.string.password, 4, composer);
            // The checkbox stays enabled while busy; its updater gets key 5, past the text fields'
            // keys.
            G.O_2.a((Boolean) remember.getValue(), new FieldTextUpdater(remember, 5), null, true, null, composer, 0);
            c1_2.b(m0.c_2.Y(com.gartalin.print.R.string.remember_account, composer), null, 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            // SubmitAction receives the input states together with loading, error, accounts,
            // token, outlets, step, accountsOpen and the store.
            Function0 onSubmit = new SubmitAction(activity, serverUrl, error, email, password, remember, loading, store,
                    accounts, token, outlets, step, accountsOpen);
            H0_2.b(onSubmit, null, !busy, null, null, null, null, null,
                    new R.d_2(-1145923455, false, new TextLabel(2131296357, 0)), composer, 805306368, 506);
        }
        composer.p(false);
        String message = (String) error.getValue();
        // Null and empty both mean no error line.
        if (message != null && !message.isEmpty()) {
            c1_2.b(message, null, ColorPalette.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    131066);
        }
        if (busy) {
            c1_2.b(m0.c_2.Y(2131296374, composer), null, AppColors.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 131066);
        }
        // "About this app" below the card shows and hides this text.
        if ((Boolean) aboutOpen.getValue()) {
            c1_2.b(m0.c_2.Y(com.gartalin.print.R.string.about_text, composer), null, AppColors.muted, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
        }
        return y1.m_2.a;
    }

    /** One labelled text field over a state; the key keeps each field's slots apart. */
    private static void field(J.a0_2 state, int label, int key, J.p_2 composer) {
        // For key 3 the group key is 1374929 and the label integer -208156, so two fields sharing
        // a key would share both.
        composer.S(1374926 + key);
        // state must hold a String; the FieldTextUpdater carries the same key.
        y0_2.a((String) state.getValue(), new FieldTextUpdater(state, key), null, true, null,
                new R.d_2(-208153 - key, false, new TextLabel(label, 0)), null, null, null, null, null, true, 0, 0, null,
                null, composer, 0, 12582912, 8257464);
        composer.p(false);
    }

    /** Pairs this device with the chosen outlet of the signed-in account. */
    static final class PairOutlet implements Function0 {
        final SignInCardContent card;
        final Outlet outlet;

        PairOutlet(SignInCardContent card, Outlet outlet) {
            this.card = card;
            this.outlet = outlet;
        }

        @Override
        public Object invoke() {
            // Set before the thread starts, so the next draw disables every action button, and any
            // earlier error is cleared.
            card.loading.setValue(Boolean.TRUE);
            card.error.setValue(null);
            // Kotlin's thread starts it at once as a non-daemon thread named outlet-pairing with
            // default priority; serverUrl and token are read now, at the tap, and
            // LoginErrorHandler gets loading, activity and error.
            ThreadsKt.thread(true, false, null, "outlet-pairing", -1, new ActionTask2(card.activity, (String) card.serverUrl.getValue(),
                    (String) card.token.getValue(), outlet, new LoginErrorHandler(card.loading, card.activity, card.error), 2));
            return y1.m_2.a;
        }
    }
}
