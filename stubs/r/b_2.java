// Stands in for androidx.compose.foundation.layout.SpacerKt and FlowLayoutKt (obfuscated r.b_2):
// Spacer and FlowRow, emitting their layout node the way the screens' compiled code does.
package r;

import kotlin.jvm.functions.Function3;

public class b_2 {
    /** The Spacer's measure policy: it has no content. */
    static final s0.H_2 SPACER = new s0.H_2() {
    };

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, ...). */
    public static void a(V.p_2 modifier, I_2 horizontalArrangement, c_2 verticalArrangement, V.g_2 itemVerticalAlignment, int maxItemsInEachRow, int maxLines, Function3 content, J.p_2 composer, int changed) {
        layout(composer, new d0_2(horizontalArrangement, itemVerticalAlignment), modifier, content, new J_2());
    }

    /** Spacer(modifier). */
    public static void c(J.p_2 composer, V.p_2 modifier) {
        layout(composer, SPACER, modifier, null, null);
    }

    /**
     * Layout(content, modifier, policy): a node made or reused as the screens do it, with policy,
     * locals, key hash and materialized modifier set, then the content run inside it with scope.
     */
    static void layout(J.p_2 composer, s0.H_2 policy, V.p_2 modifier, Function3 content, Object scope) {
        int hash = composer.P;
        Object locals = composer.m();
        V.p_2 materialized = V.a_2.c(composer, modifier == null ? V.m_2.a : modifier);
        composer.V();
        if (composer.O) {
            composer.l(u0.j_2.b);
        } else {
            composer.f0();
        }
        J.b_2.s(composer, u0.j_2.f, policy);
        J.b_2.s(composer, u0.j_2.e, locals);
        if (composer.O || !java.util.Objects.equals(composer.H(), Integer.valueOf(hash))) {
            K0.n_2.l(hash, composer, hash, u0.j_2.g);
        }
        J.b_2.s(composer, u0.j_2.d, materialized);
        if (content != null) {
            content.invoke(scope, composer, 6);
        }
        composer.p(true);
    }
}
