// Stands in for androidx.compose.material3.ProgressIndicatorKt (obfuscated G.F0_2): a is
// CircularProgressIndicator.
package G;

public class F0_2 {
    /** A progress indicator: an entry with no text. */
    public static void a(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            J.p_2 composer, int changed) {
        composer.newNode("progress");
    }
}
