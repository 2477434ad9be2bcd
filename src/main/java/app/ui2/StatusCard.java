/*
 * Fills a card body with an outer row. The row holds a box given color through a_2.a, then an
 * inner row with a G.i0_2.b icon tinted color, a spacer and a column of label over text. Each
 * layout node is opened, given its policy, locals, composite hash and modifier, and its contents
 * are emitted. The three closing calls at the end match the three nodes opened above.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;
import G.c1_2;
import G.k1_2;
import G.l1_2;

public final class StatusCard implements Function3 {
    public final long color;
    public final String label;
    public final String text;

    public StatusCard(long color, String label, String text) {
        this.color = color;
        this.label = label;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        r.r_2 scope = (r.r_2) scopeArg;
        J.p_2 composer = (J.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // scope is passed to M1.k_2.e under the receiver name $this$Card before anything is
        // emitted.
        M1.k_2.e(scope, "$this$Card");
        // With changed = 16, 16 & 17 gives 16 and composer.x() decides; changed = 17 gives 17 and
        // changed = 0 gives 0, so neither ever skips.
        if ((changed & 17) == 16 && composer.x()) {
            composer.N();
        } else {
            V.p_2 rowModifier = androidx.compose.foundation.layout.b_2.d();
            r.I_2 horizontalArrangement = r.i_2.a;
            V.g_2 verticalAlignment = V.c_2.m;
            r.d0_2 rowPolicy = r.c0_2.a(horizontalArrangement, verticalAlignment, composer, 0);
            // The hash is read before the node opens. At the hash step, the setter K0.n_2.l runs
            // only when composer.O is true or composer.H() no longer equals this value.
            int rowHash = composer.P;
            J.n0_2 rowLocals = composer.m();
            V.p_2 rowMaterialized = V.a_2.c(composer, rowModifier);
            u0.k_2.c.getClass();
            u0.i_2 nodeFactory = u0.j_2.b;
            composer.V();
            // composer.O chooses the path: true creates the node with nodeFactory, and false calls
            // composer.f0(). The inner row and the column make the same choice.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            J.b_2.s(composer, u0.j_2.f, rowPolicy);
            J.b_2.s(composer, u0.j_2.e, rowLocals);
            u0.h_2 setCompositeHash = u0.j_2.g;
            if (composer.O || !M1.k_2.a(composer.H(), Integer.valueOf(rowHash))) {
                K0.n_2.l(rowHash, composer, rowHash, setCompositeHash);
            }
            J.b_2.s(composer, u0.j_2.d, rowMaterialized);
            V.p_2 dotModifier = androidx.compose.foundation.layout.c_2.k(5).c(androidx.compose.foundation.layout.c_2.b);
            // One value tints the box, the icon and the label, so all three change together.
            long accent = this.color;
            r.m_2.a(androidx.compose.foundation.a_2.a(dotModifier, accent, c0.D.a), composer, 0);
            V.m_2 modifier = V.m_2.a;
            V.p_2 innerRowModifier = androidx.compose.foundation.layout.b_2.g(modifier, 14);
            r.d0_2 innerRowPolicy = r.c0_2.a(horizontalArrangement, verticalAlignment, composer, 0);
            int innerRowHash = composer.P;
            J.n0_2 innerRowLocals = composer.m();
            V.p_2 innerRowMaterialized = V.a_2.c(composer, innerRowModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            J.b_2.s(composer, u0.j_2.f, innerRowPolicy);
            J.b_2.s(composer, u0.j_2.e, innerRowLocals);
            if (composer.O || !M1.k_2.a(composer.H(), Integer.valueOf(innerRowHash))) {
                K0.n_2.l(innerRowHash, composer, innerRowHash, setCompositeHash);
            }
            J.b_2.s(composer, u0.j_2.d, innerRowMaterialized);
            G.i0_2.b(a.a_2.M(), null, androidx.compose.foundation.layout.c_2.h(modifier, 22), accent, composer, 432, 0);
            r.b_2.c(composer, androidx.compose.foundation.layout.c_2.k(12));
            r.q_2 columnPolicy = r.p_2.a(r.i_2.c, V.c_2.o, composer, 0);
            int columnHash = composer.P;
            J.n0_2 columnLocals = composer.m();
            V.p_2 columnMaterialized = V.a_2.c(composer, modifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            J.b_2.s(composer, u0.j_2.f, columnPolicy);
            J.b_2.s(composer, u0.j_2.e, columnLocals);
            if (composer.O || !M1.k_2.a(composer.H(), Integer.valueOf(columnHash))) {
                K0.n_2.l(columnHash, composer, columnHash, setCompositeHash);
            }
            J.b_2.s(composer, u0.j_2.d, columnMaterialized);
            J0.k_2 labelWeight = J0.k_2.h;
            c1_2.b(this.label, null, accent, 0L, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
            // The text line uses palette11 and the style from composer.k(l1_2.a).k, while the
            // label above uses color and weight J0.k_2.h.
            long textColor = ColorPalette.palette11;
            F0.N_2 textStyle = ((k1_2) composer.k(l1_2.a)).k;
            c1_2.b(this.text, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 384, 0, 65530);
            // Closes the column, then the inner row, then the outer row, one call for each
            // composer.V() above. A layout added or removed above needs a matching change here.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        }
        return y1.m_2.a;
    }
}
