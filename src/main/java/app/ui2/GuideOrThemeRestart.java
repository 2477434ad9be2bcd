package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas over one argument: kind 2 reruns the guide dialog (its onDismiss), kind 3 the
 * app theme (its content).
 */
public final class GuideOrThemeRestart implements Function2 {
    public final Object arg;
    public final int changed;
    public final int kind;

    public GuideOrThemeRestart(Object arg, int changed, int kind) {
        this.arg = arg;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        J.p_2 composer = (J.p_2) p0;
        if (kind == 2) {
            app.ui2.ScreenComposables.InfoListDialog((Function0) arg, composer, J.b_2.u(changed | 1));
        } else {
            app.ui2.AppColors.ThemedContent((R.d_2) arg, composer, J.b_2.u(changed | 1));
        }
        return y1.m_2.a;
    }
}
