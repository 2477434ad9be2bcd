package app.printer;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class LanguageHelper {

    public static final List<String> supportedLanguages = Arrays.asList("el", "en");
    public static volatile y1.f_2 cachedContext;

    /**
     * Returns base when no supported language is saved. The cache is keyed by language and base,
     * so only the same base with the same language gets the cached context.
     */
    public static Context wrap(Context base) {
        String lang = languageOf(base);
        if (lang == null) {
            return base;
        }
        y1.f_2 key = new y1.f_2(lang, base);
        y1.f_2 cached = cachedContext;
        if (cached != null) {
            y1.f_2 cachedKey = (y1.f_2)cached.d;
            Context cachedCtx = (Context)cached.e;
            if (Objects.equals(cachedKey, key)) return cachedCtx;
        }
        Context ctx = localizedContext(base);
        cachedContext = new y1.f_2(key, ctx);
        return ctx;
    }

    /**
     * Reads the device-protected "agent" prefs directly, so it works before AgentState.init. A
     * value outside supportedLanguages counts as unset.
     */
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
        // Copies the configuration so the base context's own configuration is left unchanged.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(Locale.forLanguageTag(lang));
        return base.createConfigurationContext(config);
    }
}
