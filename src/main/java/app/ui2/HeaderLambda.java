/*
 * Holds three composable bodies, chosen by variant, that draw parts of a screen for the given
 * activity and index. Variant 0 builds a padded, scrollable column that stacks seven section cards
 * and then a footer line. Variant 1 draws InfoRowsCard as a list item, and every other variant
 * draws PrinterNotices. Each body first tests the changed flags and composer.x(). When that test
 * holds it calls composer.N() instead of drawing. Every body returns y1.m_2.a.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;
import G.c1_2;
import G.k1_2;
import G.l1_2;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import app.printer.AgentState;

import com.gartalin.print.MainActivity;

public final class HeaderLambda implements Function3 {
    public final int variant;
    public final MainActivity activity;
    public final int index;

    public HeaderLambda(MainActivity activity, int index, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int variant = this.variant;
        y1.m_2 unit = y1.m_2.a;
        int index = this.index;
        MainActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    r.Y_2 pad = (r.Y_2) o;
                    J.p_2 composer = (J.p_2) o1;
                    int changed = ((Number) o2).intValue();
                    M1.k_2.e(pad, "pad");
                    // compare the padding only when the caller has not already done so
                    if ((((changed & 6) == 0 ? changed | (composer.g(pad) ? 4 : 2) : changed) & 0x13) == 18 && composer.x()) {
                        // Example: changed 16 with composer.g(pad) false gives 16|2 = 18, so this
                        // branch runs if composer.x() is also true. If g returns true the value is
                        // 20, which masks to 16, and the column is built.
                        composer.N();
                    } else {
                        // The modifier chain starts from V.m_2.a, applies pad through b_2.f, then
                        // c_2.c, and is wrapped by b0.b_2.w using the value from
                        // b0.b_2.o(composer). b_2.g with the spacing value is applied on top of
                        // this afterwards.
                        V.p_2 scrollModifier = b0.b_2.w(androidx.compose.foundation.layout.b_2.f(V.m_2.a, pad)
                                .c(androidx.compose.foundation.layout.c_2.c), b0.b_2.o(composer));
                        float spacing = 16;
                        V.p_2 paddedModifier = androidx.compose.foundation.layout.b_2.g(scrollModifier, spacing);
                        r.I_2 topArrangement = r.i_2.a;
                        // The column policy reuses spacing as its r.f_2 gap, so editing spacing
                        // changes both the gap between cards and the value passed to b_2.g.
                        r.q_2 columnPolicy = r.p_2.a(new r.f_2(spacing), V.c_2.o, composer, 6);
                        // keyHash and locals are read before composer.V() and are written onto the
                        // node after it.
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
                        // The key hash is written only on a new node or when the value from
                        // composer.H() differs, so an unchanged hash causes no write.
                        if (composer.O || !M1.k_2.a(composer.H(), keyHash)) {
                            K0.n_2.l(keyHash, composer, keyHash, setKeyHash);
                        }
                        J.b_2.s(composer, u0.j_2.d, columnModifier);
                        // The sections are emitted in this order, which is their order in the
                        // column. Each call passes 0 as its flags, and only ManageAccountCard
                        // receives index.
                        ScreenComposables.ConnectionSection(activity, composer, 0);
                        ScreenComposables.ManageAccountCard(activity, index, composer, 0);
                        ScreenComposables.SupportCard(activity, composer, 0);
                        ScreenComposables.AboutCard(activity, composer, 0);
                        ScreenComposables.LanguageCard(activity, composer, 0);
                        ScreenComposables.PrintersSection(activity, composer, 0);
                        ScreenComposables.BorderedCard(activity, composer, 0);
                        AgentState agentState = AgentState.instance;
                        long footerColor = ColorPalette.palette11;
                        F0.N_2 footerStyle = ((k1_2) composer.k(l1_2.a)).o;
                        V.f_2 footerAlignment = V.c_2.p;
                        // The footer is a fixed string aligned through HorizontalAlignElement with
                        // V.c_2.p. It is coloured palette11 and styled from the value read with
                        // composer.k(l1_2.a).
                        c1_2.b("Example App \u00b7 android-1.2.1", new HorizontalAlignElement(footerAlignment), footerColor, 0L, null,
                                null, 0L, null, 0L, 0, false, 0, 0, footerStyle, composer, 384, 0, 65528);
                        // This pairs with the composer.V() call above. Both sit only on the
                        // drawing path, so the skip path calls neither.
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    t.c_2 itemScope = (t.c_2) o;
                    J.p_2 composer = (J.p_2) o1;
                    int changed = ((Number) o2).intValue();
                    M1.k_2.e(itemScope, "$this$item");
                    // Item bodies test only the bits in 0x11. With changed 16 and composer.x()
                    // true the card is skipped, while 17 or 0 lead to drawing.
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.N();
                    } else {
                        ScreenComposables.InfoRowsCard(activity, index, composer, 0);
                    }
                    return unit;
                }
            // Any variant other than 0 and 1 lands here and uses the same skip test as variant 1.
            default:
                {
                    t.c_2 itemScope = (t.c_2) o;
                    J.p_2 composer = (J.p_2) o1;
                    int changed = ((Number) o2).intValue();
                    M1.k_2.e(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.N();
                    } else {
                        ScreenComposables.PrinterNotices(activity, index, composer, 0);
                    }
                    return unit;
                }
        }
    }
}
