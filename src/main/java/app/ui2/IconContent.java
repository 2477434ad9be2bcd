/*
 * Stores a row's title, subtitle, label, enabled flag, icon callback and flags. On invoke it
 * passes them unchanged to ScreenComposables.ActionSettingRow with the composer and J.b_2.u(1),
 * then returns y1.m_2.a.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final boolean enabled;
    public final Function0 icon;
    public final int flags;

    public IconContent(String title, String subtitle, String label, boolean enabled, Function0 icon, int changed, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.enabled = enabled;
        this.icon = icon;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).getClass();
        ScreenComposables.ActionSettingRow(this.title, this.subtitle, this.label, this.enabled, this.icon, composer, J.b_2.u(1), this.flags);
        return y1.m_2.a;
    }
}
