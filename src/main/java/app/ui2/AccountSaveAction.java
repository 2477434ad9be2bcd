/*
 * Handles a login result, clearing the busy flag first. On success the result carries a user name
 * and a device list. When save is set, the password is encrypted with AES/GCM and the account
 * entry is rewritten into shared preferences, before the state holders for user name, printers and
 * step are updated. On failure the activity turns the throwable into a message that is stored in
 * errorMessage.
 */
package app.ui2;

import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import com.gartalin.print.MainActivity;

import app.printer.AccountStore;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountSaveAction implements Function1 {
    public final AccountStore store;
    public final String email;
    public final J.a0_2 busy;
    public final J.a0_2 loginError;
    public final J.a0_2 errorMessage;
    public final boolean save;
    public final J.a0_2 step;
    public final J.a0_2 accountList;
    public final J.a0_2 userName;
    public final MainActivity activity;
    public final J.a0_2 printers;
    public final String password;

    public AccountSaveAction(J.a0_2 busy, boolean save, AccountStore store, String email, String password, J.a0_2 accountList, J.a0_2 loginError, J.a0_2 userName, J.a0_2 printers, J.a0_2 step, MainActivity activity, J.a0_2 errorMessage) {
        this.busy = busy;
        this.save = save;
        this.store = store;
        this.email = email;
        this.password = password;
        this.accountList = accountList;
        this.loginError = loginError;
        this.userName = userName;
        this.printers = printers;
        this.step = step;
        this.activity = activity;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            y1.i_2 result = (y1.i_2) obj;
            // busy is cleared before anything here can throw, so a failing cipher or JSON step
            // still leaves busy false.
            this.busy.setValue(Boolean.FALSE);
            Object value = result.d;
            // Any value other than a y1.h_2 is cast to a Pair of user name and device list.
            if (!(value instanceof y1.h_2)) {
                Pair deviceEntry = (Pair) value;
                String name = (String) deviceEntry.getFirst();
                List deviceList = (List) deviceEntry.getSecond();
                if (this.save) {
                    AccountStore accountStore = this.store;
                    accountStore.getClass();
                    String accountEmail = this.email;
                    M1.k_2.e(accountEmail, "email");
                    String accountPassword = this.password;
                    M1.k_2.e(accountPassword, "password");
                    // Init mode 1 is ENCRYPT_MODE. With no IV supplied, GCM picks one, which is
                    // read back after doFinal and stored Base64-encoded next to the ciphertext,
                    // because decryption needs both.
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    cipher.init(1, AccountStore.getOrCreateKey());
                    byte[] bytes = accountPassword.getBytes(Charsets.UTF_8);
                    M1.k_2.d(bytes, "getBytes(...)");
                    byte[] encrypted = cipher.doFinal(bytes);
                    byte[] iv = cipher.getIV();
                    M1.k_2.d(iv, "getIV(...)");
                    String ivText = Base64.getEncoder().encodeToString(iv);
                    M1.k_2.b(encrypted);
                    String dataText = Base64.getEncoder().encodeToString(encrypted);
                    Iterable storedAccounts = accountStore.readAccountsJson();
                    ArrayList arrayList = new ArrayList();
                    // Entries with the same email are dropped and the new one is put first, so
                    // each email appears once; e.g. stored [a, b] and saving b gives [b(new), a].
                    for (Object account : storedAccounts) {
                        if (!M1.k_2.a(((JSONObject) account).getString("email"), accountEmail)) {
                            arrayList.add(account);
                        }
                    }
                    List newAccounts = CollectionsKt.plus(CollectionsKt.listOf(new JSONObject().put("email", accountEmail).put("iv", ivText).put("data", dataText)), arrayList);
                    // The whole array replaces the "accounts" preference, and accountList is then
                    // refilled from loadAccounts.
                    accountStore.prefs.edit().putString("accounts", new JSONArray(newAccounts).toString()).apply();
                    ArrayList accounts = accountStore.loadAccounts();
                    this.accountList.setValue(accounts);
                }
                this.loginError.setValue("");
                this.userName.setValue(name);
                this.printers.setValue(deviceList);
                // step moves to OUTLETS last, after user name and printers are set, whether or not
                // the account was saved.
                this.step.setValue(LoginStep.OUTLETS);
            }
            Throwable error = y1.i_2.a(value);
            if (error != null) {
                // errorMessage gets the activity's text for the failure and is left untouched on
                // success.
                this.errorMessage.setValue(this.activity.errorMessage(error));
            }
            return y1.m_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the cipher unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
