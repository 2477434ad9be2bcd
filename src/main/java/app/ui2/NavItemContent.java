/*
 * Fills a nav item with up to three parts in order: the icon when it is not null, the label text,
 * then "●" in the warning colour when badge is true.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

/** A nav item's look: its icon (when it has one), its label and a dot while it needs a look. */
public final class NavItemContent implements Function2 {
    public final i0.f_2 icon;
    public final String label;
    public final boolean badge;

    public NavItemContent(i0.f_2 icon, String label, boolean badge) {
        this.icon = icon;
        this.label = label;
        this.badge = badge;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        J.p_2 composer = (J.p_2) composerObj;
        // When changed masked with 3 equals 2 and composer.x() holds, the branch taken emits none
        // of the three parts.
        if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            if (icon != null) {
                G.i0_2.b(icon, null, null, 0L, composer, 48, 12);
            }
            G.c1_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            if (badge) {
                G.c1_2.b("\u25cf", null, AppColors.warning, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        384, 0, 131066);
            }
        }
        return y1.m_2.a;
    }
}
