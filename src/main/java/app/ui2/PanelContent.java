/*
 * Serves three unrelated slots from one two-argument function, with kind choosing the branch each
 * time invoke runs. Kind 0 and the default branch cast owner to MainActivity, while kind 1 casts
 * it to Function0 and reads busy, so the constructor used must match the kind. The second
 * constructor leaves busy null and fits only the language branch. DashboardClose and
 * LanguageChoice are the click targets that the kind 0 and default branches build.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import G.H0_2;

import com.gartalin.print.MainActivity;

/**
 * Three small slots, by kind: 0 the dashboard's top bar (title and close), 1 the account form's
 * cancel button (idle while a sign-in runs), 2 the language card's choices (the current one
 * marked).
 */
public final class PanelContent implements Function2 {
    public final int kind;
    public final Object owner;
    /**
     * Unboxed as a Boolean by kind 1 only; the cancel button is enabled just while it holds false.
     */
    public final J.a0_2 busy;
    /**
     * Compared with each supported code; when null, as from the first constructor, no entry gets
     * the check mark.
     */
    public final String language;

    public PanelContent(Object owner, J.a0_2 busy, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.busy = busy;
        this.language = null;
    }

    public PanelContent(int kind, String language, MainActivity activity) {
        this.kind = kind;
        this.owner = activity;
        this.busy = null;
        this.language = language;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        J.p_2 composer = (J.p_2) composerObj;
        // If changed masked with 3 equals 2 and composer.x() returns true, only composer.N() runs
        // and no branch draws.
        if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
            composer.N();
            return y1.m_2.a;
        }
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) owner;
                R.d_2 actions = new R.d_2(-1309214420, false, new DashboardClose(activity));
                G.t_2.b(new R.d_2(-1309214421, false, new TextLabel(com.gartalin.print.R.string.dashboard, 0)), null,
                        null, actions, 0.0F, null, null, composer, 6, 186);
                break;
            }
            case 1:
                H0_2.h((Function0) owner, null, !(Boolean) busy.getValue(), null, null, null,
                        new R.d_2(-1309214422, false, new TextLabel(com.gartalin.print.R.string.cancel, 0)), composer,
                        805306368, 506);
                break;
            default: {
                MainActivity activity = (MainActivity) owner;
                for (String code : app.printer.LanguageHelper.supportedLanguages) {
                    // Each pass sits between composer.S, keyed by the code's hash, and
                    // composer.p(false); keep the two calls paired.
                    composer.S(code.hashCode());
                    // Only "el" picks the Greek name; every other supported code is labelled with
                    // the English name.
                    int name = code.equals("el") ? com.gartalin.print.R.string.language_greek
                            : com.gartalin.print.R.string.language_english;
                    // With language "el", the "el" entry reads as a check mark, a space and the
                    // Greek name, while any other code shows only its name.
                    String label = (code.equals(language) ? "\u2713 " : "") + m0.c_2.Y(name, composer);
                    H0_2.h(new LanguageChoice(activity, code), null, true, null, null, null,
                            new R.d_2(-1309214423, false, new ButtonLabelContent(label, 0)), composer, 805306368, 506);
                    composer.p(false);
                }
                break;
            }
        }
        return y1.m_2.a;
    }

    /** The dashboard bar's close button: leaves the dashboard as Back does. */
    static final class DashboardClose implements Function3 {
        final MainActivity activity;

        DashboardClose(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            // Ignores scope and changed and always draws the button; the click runs MainActions
            // with kind 9.
            H0_2.h(new app.printer.MainActions(activity, 9), null, true, null, null, null,
                    new R.d_2(-1309214424, false, new TextLabel(com.gartalin.print.R.string.close, 0)), (J.p_2) composer,
                    805306368, 506);
            return y1.m_2.a;
        }
    }

    /** Sets the app's language; the activity restarts in it. */
    static final class LanguageChoice implements Function0 {
        final MainActivity activity;
        final String code;

        LanguageChoice(MainActivity activity, String code) {
            this.activity = activity;
            this.code = code;
        }

        @Override
        public Object invoke() {
            activity.setLanguage(code);
            return y1.m_2.a;
        }
    }
}
