// Stands in for androidx.compose.material3.Typography (obfuscated G.k1_2): the Material 3
// baseline text styles the files read.
package G;

public class k1_2 {
    public final F0.N_2 e = style(24, 32, 400); // headlineSmall
    public final F0.N_2 h = style(16, 24, 500); // titleMedium
    public final F0.N_2 j = style(16, 24, 400); // bodyLarge
    public final F0.N_2 k = style(14, 20, 400); // bodyMedium
    public final F0.N_2 l = style(12, 16, 400); // bodySmall
    public final F0.N_2 n = style(12, 16, 500); // labelMedium
    public final F0.N_2 o = style(11, 16, 500); // labelSmall

    private static F0.N_2 style(int size, int lineHeight, int weight) {
        return new F0.N_2(c0.q_2.g, a.a_2.L(size), new J0.k_2(weight), null, a.a_2.L(lineHeight));
    }
}
