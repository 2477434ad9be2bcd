/*
 * Applies a language saved under "language" in the device-protected "agent" preferences to a
 * Context, when the saved code is one of the supported ones. wrap checks the saved language,
 * reuses the last localized context when the language and base match, and otherwise builds a new
 * one through localizedContext, which reads the preference a second time. Only one entry is
 * cached, so alternating between two bases rebuilds the context each time.
 */
package app.printer;

import kotlin.Pair;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class LanguageHelper {

    /**
     * Any other saved code, or no code at all, leaves contexts unchanged.
     */
    public static final List<String> supportedLanguages = Arrays.asList("el", "en");
    public static volatile Pair cachedContext;

    /**
     * Returns base when no supported language is saved. The cache is keyed by language and base,
     * so only the same base with the same language gets the cached context.
     */
    public static Context wrap(Context base) {
        String lang = languageOf(base);
        if (lang == null) {
            return base;
        }
        Pair key = new Pair(lang, base);
        Pair cached = cachedContext;
        if (cached != null) {
            Pair cachedKey = (Pair)cached.getFirst();
            Context cachedCtx = (Context)cached.getSecond();
            if (Objects.equals(cachedKey, key)) return cachedCtx;
        }
        Context ctx = localizedContext(base);
        // The single slot is replaced by one volatile write, so a reader always sees a key
        // together with its own context.
        cachedContext = new Pair(key, ctx);
        return ctx;
    }

    public static String languageOf(Context ctx) {
        return (Object) ctx.getApplicationContext()
            .createDeviceProtectedStorageContext()
            .getSharedPreferences("agent", Context.MODE_PRIVATE)
            .getString("language", null)
        instanceof String lang && supportedLanguages.contains(lang)
            ? lang : null;
    }

    public static Context localizedContext(Context base) {
        String lang = languageOf(base);
        if (lang == null) return base;
        // Copies the base configuration, so only the locale changes and the base's own
        // configuration object is left untouched.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(Locale.forLanguageTag(lang));
        return base.createConfigurationContext(config);
    }
}
