/*
 * Holds four composable bodies chosen by variant. Variant 0 fills an outlined button with
 * SpacerTwentyDp while activity.scanning is true, and with a string resource otherwise. Variant 1
 * draws PrinterStatusCard as a list item. Variant 2 fills a card with a padded column of two
 * texts, an element sized 8 and a button. Any other variant draws a list item through H0_2.c,
 * whose content is a new ScreenSectionLambda of variant 2, so the default branch is where variant
 * 2 is reached.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import G.H0_2;
import G.c1_2;
import G.k1_2;
import G.l1_2;

import com.gartalin.print.MainActivity;

public final class ScreenSectionLambda implements Function3 {
    public final int variant;
    public final MainActivity activity;

    public ScreenSectionLambda(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.variant) {
            case 0:
                {
                    r.e0_2 rowScope = (r.e0_2) o;
                    J.p_2 composer = (J.p_2) o1;
                    int changed = ((Number) o2).intValue();
                    M1.k_2.e(rowScope, "$this$OutlinedButton");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.N();
                    } else if ((Boolean) this.activity.scanning.getValue()) {
                        // Each branch uses its own group key, -991715622 or -991715085, and closes
                        // that group with composer.p(false) before returning.
                        composer.S(-991715622);
                        ScreenComposables.SpacerTwentyDp(0, composer);
                        composer.p(false);
                    } else {
                        composer.S(-991715085);
                        c1_2.b(m0.c_2.Y(2131296497, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 131070);
                        composer.p(false);
                    }
                    return y1.m_2.a;
                }
            case 1:
                {
                    t.c_2 itemScope = (t.c_2) o;
                    J.p_2 composer = (J.p_2) o1;
                    int changed = ((Number) o2).intValue();
                    M1.k_2.e(itemScope, "$this$item");
                    // With changed 16 and composer.x() true the status card is skipped. Any other
                    // result of the 0x11 mask draws it.
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.N();
                    } else {
                        ScreenComposables.PrinterStatusCard(this.activity, composer, 0);
                    }
                    return y1.m_2.a;
                }
            case 2:
                {
                    r.r_2 cardScope = (r.r_2) o;
                    J.p_2 composer = (J.p_2) o1;
                    int changed = ((Number) o2).intValue();
                    M1.k_2.e(cardScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.N();
                    } else {
                        // The card's column applies b_2.g with 16 to the bare modifier and uses
                        // the r.i_2.c arrangement with flag 0.
                        float padding = 16;
                        V.m_2 modifier = V.m_2.a;
                        V.p_2 paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, padding);
                        r.q_2 columnPolicy = r.p_2.a(r.i_2.c, V.c_2.o, composer, 0);
                        int keyHash = composer.P;
                        J.n0_2 locals = composer.m();
                        V.p_2 columnModifier = V.a_2.c(composer, paddedModifier);
                        u0.k_2.c.getClass();
                        u0.i_2 nodeFactory = u0.j_2.b;
                        composer.V();
                        // a new node is created on first composition, the existing one is reused afterwards
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        J.b_2.s(composer, u0.j_2.f, columnPolicy);
                        J.b_2.s(composer, u0.j_2.e, locals);
                        u0.h_2 setKeyHash = u0.j_2.g;
                        // The key hash is written only on a new node or when the stored value from
                        // composer.H() differs.
                        if (composer.O || !M1.k_2.a(composer.H(), keyHash)) {
                            K0.n_2.l(keyHash, composer, keyHash, setKeyHash);
                        }
                        J.b_2.s(composer, u0.j_2.d, columnModifier);
                        // The first text uses resource 2131296435 with J0.k_2.h and flag 196608.
                        // The second uses resource 2131296434 styled from the typography value
                        // read with composer.k(l1_2.a).
                        c1_2.b(m0.c_2.Y(2131296435, composer), null, 0L, 0L, J0.k_2.h, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 196608, 0, 131038);
                        c1_2.b(m0.c_2.Y(2131296434, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((k1_2) composer.k(l1_2.a)).l, composer, 0, 0, 65534);
                        // r.b_2.c is emitted with a modifier from c_2.b(modifier, 8), placed
                        // between the two texts and the button.
                        r.b_2.c(composer, androidx.compose.foundation.layout.c_2.b(modifier, 8));
                        composer.S(5004770);
                        MainActivity activity = this.activity;
                        boolean activityChanged = composer.i(activity);
                        Object remembered = composer.H();
                        // A ToolbarAction with variant 1 is cached here. It is rebuilt only when
                        // composer.i(activity) reports a change or the slot holds J.k_2.a.
                        if (activityChanged || remembered == J.k_2.a) {
                            remembered = new ToolbarAction(activity, 1);
                            composer.c0(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.p(false);
                        // The cached action becomes the click handler of H0_2.b, with textStyle18
                        // as the style argument.
                        H0_2.b(onClick, null, false, null, null, null, null, null, ThemeTextStyles.textStyle18, composer, 805306368, 510);
                        // This closes after the button, so the button is emitted before the node
                        // opened by composer.V() is ended.
                        composer.p(true);
                    }
                    return y1.m_2.a;
                }
            // Any variant other than 0, 1 and 2 lands here, with the same 0x11 skip test as
            // variant 1.
            default:
                {
                    t.c_2 itemScope = (t.c_2) o;
                    J.p_2 composer = (J.p_2) o1;
                    int changed = ((Number) o2).intValue();
                    M1.k_2.e(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.N();
                    } else {
                        // H0_2.c gets a value from H0_2.i over field c of what composer.k(G.S_2.a)
                        // returns. Its content comes from R.j_2.d under key -2056121066, wrapping
                        // a fresh ScreenSectionLambda of variant 2, so the body drawn inside is
                        // the variant 2 branch above.
                        H0_2.c(null, null, H0_2.i(((G.P_2) composer.k(G.S_2.a)).c, composer, 0), null, null,
                                R.j_2.d(-2056121066, new ScreenSectionLambda(this.activity, 2), composer), composer, 196608, 27);
                    }
                    return y1.m_2.a;
                }
        }
    }
}
