// Stands in for androidx.compose.material3.ColorSchemeKt (obfuscated G.S_2): a is
// LocalColorScheme, a(scheme, color) contentColorFor, b(color) the same for the scheme in force,
// c(scheme, token) a colour token, e lightColorScheme.
package G;

public class S_2 {
    /** The Material 3 baseline light roles this stand-in keeps. */
    static final P_2 BASELINE = new P_2(c0.D.d(0xFF6750A4L), c0.D.d(0xFFFFFFFFL), c0.D.d(0xFFEADDFFL),
            c0.D.d(0xFF21005DL), c0.D.d(0xFF625B71L), c0.D.d(0xFFFEF7FFL), c0.D.d(0xFFFEF7FFL), c0.D.d(0xFFE7E0ECL),
            c0.D.d(0xFFB3261EL), c0.D.d(0xFFE6E0E9L));
    static final long ON_SURFACE = c0.D.d(0xFF1D1B20L);

    public static final J.R0_2 a = new J.R0_2(() -> BASELINE);

    /** contentColorFor: the "on" role of a role colour, else Color.Unspecified. */
    public static long a(P_2 scheme, long color) {
        if (color == scheme.a) {
            return scheme.b;
        }
        if (color == scheme.c) {
            return scheme.d;
        }
        if (color == scheme.w) {
            return scheme.b;
        }
        if (color == scheme.n || color == scheme.p || color == scheme.r || color == scheme.surfaceContainerHighest) {
            return ON_SURFACE;
        }
        return c0.q_2.g;
    }

    public static long b(long color, J.p_2 composer) {
        return a((P_2) composer.k(a), color);
    }

    /** A colour token: 35 is SurfaceContainerHighest, the card container, the one the files use. */
    public static long c(P_2 scheme, int token) {
        if (token == 35) {
            return scheme.surfaceContainerHighest;
        }
        throw new IllegalArgumentException("colour token " + token);
    }

    /**
     * lightColorScheme with primary, onPrimary, primaryContainer, onPrimaryContainer, secondary,
     * background, surface, surfaceVariant and error given; the rest keep their baseline.
     */
    public static P_2 e(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary,
            long background, long surface, long surfaceVariant, long error, int defaults) {
        return new P_2(primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, background, surface,
                surfaceVariant, error, BASELINE.surfaceContainerHighest);
    }
}
