// Stands in for androidx.compose.material3.AppBarKt (obfuscated G.t_2): b is TopAppBar.
package G;

public class t_2 {
    /** TopAppBar: the navigation icon, the title, then the actions (in a Row scope). */
    public static void b(Object title, Object modifier, Object navigationIcon, Object actions, float expandedHeight,
            Object insets, Object colors, J.p_2 composer, int changed, int defaults) {
        composer.T(1906353009);
        composer.inside(composer.newNode("topbar"), 0, () -> {
            composer.slot(navigationIcon, null);
            composer.slot(title, null);
            composer.slot(actions, H0_2.ROW);
        });
        composer.r();
    }
}
