// Stands in for androidx.compose.material3.Typography under a readable name: a G.k1_2 whose
// textStyle is bodySmall (l), the style the files read through it.
package material;

public final class TextColors extends G.k1_2 {
    public final F0.N_2 textStyle = l;
}
