/*
 * Wraps ScreenComposables.PrinterCardLayout as a two-argument composable lambda, passing on the
 * stored activity, index, expanded and selected flags and the content lambda.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import com.gartalin.print.MainActivity;

public final class ScreenContent implements Function2 {
    public final int index;
    public final Function2 content;
    public final boolean selected;
    public final boolean expanded;
    public final MainActivity activity;

    public ScreenContent(MainActivity activity, int index, boolean expanded, boolean selected, Function2 lambda, int i) {
        this.activity = activity;
        this.index = index;
        this.expanded = expanded;
        this.selected = selected;
        this.content = lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 $composer = (J.p_2) obj;
        ((Integer) obj2).getClass();
        // The flags passed on come from J.b_2.u applied to 24577, not from obj2, which is only
        // cast to Integer.
        int $changed1 = J.b_2.u(24577);
        ScreenComposables.PrinterCardLayout(this.activity, this.index, this.expanded, this.selected, this.content, $composer, $changed1);
        return y1.m_2.a;
    }
}
