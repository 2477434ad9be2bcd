// Stands in for androidx.compose.ui.graphics.PathFillType (obfuscated i0.G_2).
package i0;

public class G_2 {
    /** NonZero. */
    public static final int a = 0;
}
