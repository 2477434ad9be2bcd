/*
 * Calls ScreenComposables.InfoRow again with the stored label and value, passing the composer and
 * changed with its lowest bit set, through J.b_2.u.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

/** Reruns InfoRow with its label and value. */
public final class InfoRowRestart implements Function2 {
    public final int changed;
    public final String label;
    public final String value;

    public InfoRowRestart(int changed, String label, String value) {
        this.changed = changed;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ScreenComposables.InfoRow(label, value, (J.p_2) p0, J.b_2.u(changed | 1));
        return y1.m_2.a;
    }
}
