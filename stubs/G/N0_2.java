// Stands in for androidx.compose.material3.ScaffoldKt (obfuscated G.N0_2): a is Scaffold.
package G;

public class N0_2 {
    /** Scaffold: the top bar, the content (given zero padding), the bottom bar and the FAB. */
    public static void a(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab,
            int fabPosition, long containerColor, long contentColor, Object insets, Object content, J.p_2 composer,
            int changed) {
        composer.T(-1219521777);
        composer.inside(composer.newNode("scaffold"), 0, () -> {
            composer.slot(topBar, null);
            composer.slot(content, new r.Y_2(0F, 0F, 0F, 0F));
            composer.slot(bottomBar, null);
            composer.slot(fab, null);
            composer.slot(snackbarHost, null);
        });
        composer.r();
    }
}
