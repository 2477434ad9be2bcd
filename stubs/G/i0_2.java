// Stands in for androidx.compose.material3.IconKt (obfuscated G.i0_2): a is Icon(painter), b is
// Icon(imageVector).
package G;

public class i0_2 {
    /** Icon from a painter: its content description is what the tree shows. */
    public static void a(Object painter, String contentDescription, Object modifier, long tint, J.p_2 composer,
            int changed, int defaults) {
        composer.leaf("icon", contentDescription);
    }

    /** Icon from an image vector. */
    public static void b(Object imageVector, String contentDescription, Object modifier, long tint, J.p_2 composer,
            int changed, int defaults) {
        composer.leaf("icon", contentDescription);
    }
}
