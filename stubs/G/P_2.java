// Stands in for androidx.compose.material3.ColorScheme (obfuscated G.P_2): the colour roles the
// files read, and O, the card colours cached on first use.
package G;

public final class P_2 {
    public final long a; // primary
    public final long b; // onPrimary
    public final long c; // primaryContainer
    public final long d; // onPrimaryContainer
    public final long f; // secondary
    public final long n; // background
    public final long p; // surface
    public final long r; // surfaceVariant
    public final long w; // error
    /** surfaceContainerHighest, which lightColorScheme leaves at its baseline value. */
    public final long surfaceContainerHighest;
    /** The default card colours, built once per scheme by its first reader. */
    public E O;

    public P_2(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary,
            long background, long surface, long surfaceVariant, long error, long surfaceContainerHighest) {
        this.a = primary;
        this.b = onPrimary;
        this.c = primaryContainer;
        this.d = onPrimaryContainer;
        this.f = secondary;
        this.n = background;
        this.p = surface;
        this.r = surfaceVariant;
        this.w = error;
        this.surfaceContainerHighest = surfaceContainerHighest;
    }
}
