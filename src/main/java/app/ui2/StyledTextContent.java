/*
 * Captures a status chip's title, two colours, ok flag, text style and two ints. On invoke it
 * redraws the chip by passing them to ScreenComposables.StatusChip together with the composer.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

public final class StyledTextContent implements Function2 {
    public final String title;
    public final long color;
    public final long containerColor;
    public final boolean ok;
    public final i0.f_2 textStyle;
    public final int flags;
    public final int changed;

    public StyledTextContent(String title, long color, long containerColor, boolean ok, i0.f_2 textStyle, int flags, int changed) {
        this.title = title;
        this.color = color;
        this.containerColor = containerColor;
        this.ok = ok;
        this.textStyle = textStyle;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of flags: flags 6 gives 7, and flags 7 stays 7. The result goes
        // through J.b_2.u, while changed is passed on unaltered.
        int i = J.b_2.u(this.flags | 1);
        ScreenComposables.StatusChip(this.title, this.color, this.containerColor, this.ok, this.textStyle, composer, i, this.changed);
        return y1.m_2.a;
    }
}
