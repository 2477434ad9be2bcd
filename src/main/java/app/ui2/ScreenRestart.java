/*
 * Stores the activity, a changed mask and a kind, and on invoke reruns the screen the switch picks
 * for that kind, passing every screen the same flags.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import com.gartalin.print.MainActivity;

/**
 * Reruns one of the screens that take only the activity, chosen by kind: 0 SignInScreen, 1
 * AppRoot, 2 ConnectionSection, 3 AboutCard, 4 SupportCard, 5 BorderedCard, 6 PrintersSection, 7
 * PrinterStatusCard, any other LanguageCard.
 */
public final class ScreenRestart implements Function2 {
    public final MainActivity activity;
    public final int changed;
    public final int kind;

    public ScreenRestart(MainActivity activity, int changed, int kind) {
        this.activity = activity;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        J.p_2 composer = (J.p_2) p0;
        // Computed once before the switch: the stored mask with its lowest bit set, passed through
        // J.b_2.u; a stored 0 becomes J.b_2.u(1).
        int flags = J.b_2.u(changed | 1);
        switch (kind) {
            case 0 -> ScreenComposables.SignInScreen(activity, composer, flags);
            case 1 -> ScreenComposables.AppRoot(activity, composer, flags);
            case 2 -> ScreenComposables.ConnectionSection(activity, composer, flags);
            case 3 -> ScreenComposables.AboutCard(activity, composer, flags);
            case 4 -> ScreenComposables.SupportCard(activity, composer, flags);
            case 5 -> ScreenComposables.BorderedCard(activity, composer, flags);
            case 6 -> ScreenComposables.PrintersSection(activity, composer, flags);
            case 7 -> ScreenComposables.PrinterStatusCard(activity, composer, flags);
            // Any kind outside 0 to 7, negatives included, reaches LanguageCard rather than
            // failing.
            default -> ScreenComposables.LanguageCard(activity, composer, flags);
        }
        return y1.m_2.a;
    }
}
