/*
 * Fills a top bar. A TopBarContent built from the same expanded flag, activity, index and pane
 * states is wrapped by R.j_2.d under a fixed key and passed to G.t_2.b, with textStyle15 as the
 * title.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import G.j1_2;

import com.gartalin.print.MainActivity;

public final class HomeScaffoldContent implements Function2 {
    public final boolean expanded;
    public final MainActivity activity;
    public final J.a0_2 leftPane;
    public final J.a0_2 rightPane;
    public final int index;

    public HomeScaffoldContent(boolean z, MainActivity mainActivity, int i, J.a0_2 mutableValue, J.a0_2 mutableValue2) {
        this.expanded = z;
        this.activity = mainActivity;
        this.index = i;
        this.leftPane = mutableValue;
        this.rightPane = mutableValue2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        // When the low two flag bits equal 2 and composer.x() is true, only composer.N() runs and
        // nothing is built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            R.d_2 title = ThemeTextStyles.textStyle15;
            J.a0_2 mutableValue = this.leftPane;
            J.a0_2 mutableValue2 = this.rightPane;
            boolean z = this.expanded;
            MainActivity mainActivity = this.activity;
            int i2 = this.index;
            // A new TopBarContent is made each time this branch runs; the index is passed to it,
            // but TopBarContent keeps no field for it.
            R.d_2 actions = R.j_2.d(-828861619, new TopBarContent(z, mainActivity, i2, mutableValue, mutableValue2), composer);
            float defaultHeight = j1_2.a;
            G.t_2.b(title, null, null, actions, 0.0f, null, j1_2.a(c0.q_2.c, composer), composer, 3078, 182);
        }
        return y1.m_2.a;
    }
}
