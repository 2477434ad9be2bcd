// Stands in for androidx.compose.material3.TopAppBarDefaults (obfuscated G.j1_2): the field a is
// TopAppBarExpandedHeight (dp), the method a topAppBarColors(containerColor).
package G;

public final class j1_2 {
    public static final float a = 64.0F;

    public final long containerColor;

    public j1_2(long containerColor) {
        this.containerColor = containerColor;
    }

    public static j1_2 a(long containerColor, J.p_2 composer) {
        return new j1_2(containerColor);
    }
}
