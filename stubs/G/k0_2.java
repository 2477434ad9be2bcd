// Stands in for androidx.compose.material3.MaterialThemeKt (obfuscated G.k0_2): a is
// MaterialTheme.
package G;

public class k0_2 {
    /** MaterialTheme: provides the colour scheme and typography to its content. */
    public static void a(P_2 colorScheme, Object shapes, k1_2 typography, Object content, J.p_2 composer,
            int changed) {
        composer.T(-2127166334);
        if (colorScheme != null) {
            composer.provide(S_2.a, colorScheme);
        }
        if (typography != null) {
            composer.provide(l1_2.a, typography);
        }
        composer.slot(content, null);
        composer.r();
    }
}
