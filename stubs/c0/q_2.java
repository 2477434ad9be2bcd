// Stands in for androidx.compose.ui.graphics.Color (obfuscated c0.q_2): the packed colour as a
// long (sRGB argb in the high word, as c0.D.d packs it), boxed in `a` where a value is needed.
package c0;

public final class q_2 {
    /** Black. */
    public static final long b = D.d(0xFF000000L);
    /** White. */
    public static final long c = D.d(0xFFFFFFFFL);
    /** Unspecified. */
    public static final long g = 16L;
    /** The compiler's stability flag. */
    public static final int h = 0;

    public final long a;

    public q_2(long value) {
        this.a = value;
    }

    /** copy(alpha = alpha). */
    public static long b(float alpha, long color) {
        long alphaBits = Math.round(alpha * 255.0F) & 0xFFL;
        return D.d(((color >>> 32) & 0xFFFFFFL) | (alphaBits << 24));
    }

    /** equals of two packed colours. */
    public static boolean c(long first, long second) {
        return first == second;
    }

    /** toString, as Color prints itself. */
    public static String i(long color) {
        long argb = color >>> 32;
        return "Color(" + ((argb >> 16) & 0xFF) / 255.0F + ", " + ((argb >> 8) & 0xFF) / 255.0F + ", "
                + (argb & 0xFF) / 255.0F + ", " + ((argb >> 24) & 0xFF) / 255.0F + ", sRGB IEC61966-2.1)";
    }
}
