/*
 * Keeps saved accounts in a private SharedPreferences file as a JSON array, and seals each entry's
 * secret text with AES-GCM under a key held in the Android Keystore. loadAccounts reads the array
 * through readAccountsJson and decrypts each entry with decrypt, which fetches or creates the key
 * through getOrCreateKey. It then builds Credentials from the email and the decrypted text. An
 * entry that fails at any step is dropped, so a missing or corrupt store gives an empty list
 * instead of an exception.
 */
package app.printer;

import kotlin.text.Charsets;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.gartalin.print.MainActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountStore {
    /**
     * The same alias both finds an existing key and names a newly generated one, so changing it
     * would leave entries sealed under the old key unreadable.
     */
    private static final String KEY_ALIAS = "hs_print_saved_accounts";
    public final SharedPreferences prefs;

    public AccountStore(MainActivity activity) {
        prefs = activity.getApplicationContext().getSharedPreferences("saved_accounts", Context.MODE_PRIVATE);
    }

    public static SecretKey getOrCreateKey() throws
        IOException,
        InvalidAlgorithmParameterException,
        KeyStoreException,
        NoSuchAlgorithmException,
        NoSuchProviderException,
        UnrecoverableKeyException,
        CertificateException
    {

        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore must be loaded before any lookup, and it takes no stream or
        // password, hence null.
        ks.load(null);
        Key k = ks.getKey(KEY_ALIAS, null);
        // Only a SecretKey is returned as is; null or any other entry type falls through and a new
        // key is generated and stored under the same alias.
        if (k instanceof SecretKey) return (SecretKey) k;
        KeyGenerator kg = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The key allows only GCM with no padding, which matches the AES/GCM/NoPadding cipher that
        // decrypt asks for.
        kg.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE).build());
        return kg.generateKey();
    }

    public static String decrypt(String ivB64, String dataB64) throws
        IOException,
        InvalidAlgorithmParameterException,
        InvalidKeyException,
        KeyStoreException,
        NoSuchAlgorithmException,
        NoSuchProviderException,
        UnrecoverableKeyException,
        CertificateException,
        BadPaddingException,
        IllegalBlockSizeException,
        NoSuchPaddingException
    {

        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV comes from the entry's iv field and the tag is 128 bits. If getOrCreateKey had to
        // create a fresh key, the tag check in doFinal fails with an exception, because the data
        // was sealed under a different key.
        c.init(Cipher.DECRYPT_MODE, getOrCreateKey(),
            new GCMParameterSpec(128, Base64.getDecoder().decode(ivB64)));
        byte[] plain = c.doFinal(Base64.getDecoder().decode(dataB64));
        // The decrypted bytes are read as UTF-8.
        return new String(plain, Charsets.UTF_8);
    }

    public final List readAccountsJson() {
        try {
            // A missing accounts value defaults to an empty array. Malformed text, or an element
            // that is not an object, throws, and then the whole result is an empty list.
            JSONArray a = new JSONArray(prefs.getString("accounts", "[]"));
            List<JSONObject> list = new ArrayList<>(a.length());
            for (int i = 0; i < a.length(); i++) {
                list.add(a.getJSONObject(i));
            }
            return list;
        } catch (Throwable e) {
            return Collections.emptyList();
        }
    }

    public final ArrayList loadAccounts() {
        ArrayList list = new ArrayList<>();
        // Each entry needs email, iv and data strings. getString throws on a missing one, and the
        // catch below turns that into a skip.
        for (JSONObject o : (List<JSONObject>) readAccountsJson()) {
            Credentials account;
            try {
                account = new Credentials(
                    o.getString("email"),
                    decrypt(o.getString("iv"), o.getString("data"))
                );
            } catch (Throwable e) {
                // Entries that cannot be read or decrypted are skipped.
                account = null;
            }
            if (account != null) {
                list.add(account);
            }
        }
        return list;
    }
}
