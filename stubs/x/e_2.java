// Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt (obfuscated x.e_2):
// CircleShape and RoundedCornerShape(dp).
package x;

public class e_2 {
    /** CircleShape: every corner 50 percent. */
    public static final d_2 a;

    static {
        c_2 half = new c_2(50);
        a = new d_2(half, half, half, half);
    }

    /** RoundedCornerShape(dp). */
    public static d_2 a(float size) {
        Float corner = Float.valueOf(size);
        return new d_2(corner, corner, corner, corner);
    }
}
