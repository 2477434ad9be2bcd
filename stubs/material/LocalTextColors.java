// Stands in for androidx.compose.material3.LocalTypography under a readable name: local is
// G.l1_2.a.
package material;

public final class LocalTextColors {
    public static final J.R0_2 local = G.l1_2.a;
}
