/*
 * Emits one of three pieces of section chrome depending on kind, all reading the same list state.
 * Kind 0 draws an icon and a label whose colour shows whether the list is empty. Kinds 1 and 2
 * draw a clickable through H0_2.h that runs a ToggleAction over the state. The click action is
 * created once per call site and then reused.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import G.H0_2;

import java.time.format.DateTimeFormatter;
import java.util.List;

public final class SectionContent implements Function2 {
    public final int kind;
    public final J.a0_2 items;

    /**
     * The state comes first, then kind; every kind other than 0 and 1 takes the third branch.
     */
    public SectionContent(J.a0_2 mutableValue, int i) {
        this.kind = i;
        this.items = mutableValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.V_2 empty = J.k_2.a;
        y1.m_2 emptyState = y1.m_2.a;
        J.a0_2 mutableValue = this.items;
        switch (this.kind) {
            case 0:
                J.p_2 composer = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                    break;
                } else {
                    i0.f_2 icon = a.a_2.H();
                    String label = m0.c_2.Y(2131296495, composer);
                    composer.S(541343541);
                    DateTimeFormatter timeFormatter = ScreenComposables.TIME_FORMAT;
                    // A non-empty list uses field a of the value that composer.k(G.S_2.a) returns,
                    // and an empty list falls back to ColorPalette.palette11.
                    long color = !((List) mutableValue.getValue()).isEmpty() ? ((G.P_2) composer.k(G.S_2.a)).a : ColorPalette.palette11;
                    composer.p(false);
                    G.i0_2.b(icon, label, null, color, composer, 0, 4);
                    break;
                }
            case 1:
                J.p_2 composer2 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.N();
                    break;
                } else {
                    composer2.S(5004770);
                    Object remembered = composer2.H();
                    // The ToggleAction is built only when composer.H() yields J.k_2.a, then stored
                    // with composer.c0, so the same object serves later calls. The argument 4
                    // here, versus 5 in the last branch, is the only difference between the two
                    // actions.
                    if (remembered == empty) {
                        remembered = new ToggleAction(mutableValue, 4);
                        composer2.c0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer2.p(false);
                    // The content lambda is an AppBarActionContent over the same list state,
                    // wrapped by R.j_2.d under a fixed key.
                    H0_2.h(onClick, null, false, null, null, null, R.j_2.d(-1846664160, new AppBarActionContent(mutableValue, 1), composer2), composer2, 805306374, 510);
                    break;
                }
            default:
                J.p_2 composer3 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.x()) {
                    composer3.N();
                    break;
                } else {
                    composer3.S(5004770);
                    Object remembered2 = composer3.H();
                    if (remembered2 == empty) {
                        remembered2 = new ToggleAction(mutableValue, 5);
                        composer3.c0(remembered2);
                    }
                    Function0 onClick2 = (Function0) remembered2;
                    composer3.p(false);
                    // Same shape as kind 1, but the content is the fixed textStyle11 instead of a
                    // lambda built around the list state.
                    H0_2.h(onClick2, null, false, null, null, null, ThemeTextStyles.textStyle11, composer3, 805306374, 510);
                    break;
                }
        }
        return emptyState;
    }
}
