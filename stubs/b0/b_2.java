// Stands in for androidx.compose.foundation's rememberScrollState (o) and verticalScroll (w) and
// androidx.activity.compose's BackHandler (a), under the obfuscated class b0.b_2.
package b0;

import kotlin.jvm.functions.Function0;

public final class b_2 {
    /** rememberScrollState: a ScrollState at 0, kept in its slot. */
    public static m.s0_2 o(J.p_2 composer) {
        Object held = composer.H();
        if (held == J.k_2.a) {
            held = new m.s0_2(0);
            composer.c0(held);
        }
        return (m.s0_2) held;
    }

    /** Modifier.verticalScroll: the tree shows all content, so the modifier is unchanged. */
    public static V.p_2 w(V.p_2 modifier, m.s0_2 state) {
        return modifier;
    }

    /** BackHandler: while enabled, back runs onBack (the last one composed wins). */
    public static void a(boolean enabled, Function0 onBack, J.p_2 composer, int changed) {
        if (enabled) {
            composer.backHandlers.add(onBack);
        }
    }
}
