/*
 * Holds only a changed mask; invoke sets its lowest bit, passes it through J.b_2.u and hands it to
 * SpacerTwentyDp before the composer.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

/** Reruns SpacerTwentyDp. */
public final class SpacerRestart implements Function2 {
    public final int changed;

    public SpacerRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        app.ui2.ScreenComposables.SpacerTwentyDp(J.b_2.u(changed | 1), (J.p_2) p0);
        return y1.m_2.a;
    }
}
