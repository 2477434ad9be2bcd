/*
 * Stores one row's arguments and, on invoke, calls NavItem or CollapsibleHeader again with them,
 * choosing by the runtime type of first.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Reruns a header row (CollapsibleHeader: title, subtitle, toggle) or a navigation item (NavItem:
 * icon, label, selected) with the arguments it was first called with.
 */
public final class RowItemRestart implements Function2 {
    public final Object first;
    public final String label;
    public final boolean flag;
    public final Function0 onClick;
    public final int changed;

    public RowItemRestart(String title, String subtitle, boolean showToggle, Function0 onToggle, int changed) {
        // The cast to Object routes this call to the private constructor; without it the call
        // would resolve to this same constructor.
        this((Object) title, subtitle, showToggle, onToggle, changed);
    }

    public RowItemRestart(i0.f_2 icon, String label, boolean selected, Function0 onNavigate, int changed) {
        this((Object) icon, label, selected, onNavigate, changed);
    }

    private RowItemRestart(Object first, String label, boolean flag, Function0 onClick, int changed) {
        this.first = first;
        this.label = label;
        this.flag = flag;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        J.p_2 composer = (J.p_2) p0;
        // A null first takes the NavItem path, so a header built with a null title is rerun as
        // NavItem.
        if (first instanceof i0.f_2 || first == null) {
            // The stored mask gets its lowest bit set before J.b_2.u; for example 0x30 becomes
            // 0x31.
            ScreenComposables.NavItem((i0.f_2) first, label, flag, onClick, composer, J.b_2.u(changed | 1));
        } else {
            ScreenComposables.CollapsibleHeader((String) first, label, flag, onClick, composer, J.b_2.u(changed | 1));
        }
        return y1.m_2.a;
    }
}
