// Stands in for androidx.compose.ui.BiasAlignment and Alignment.Companion (obfuscated V.c_2):
// the alignments the screens use.
package V;

public class c_2 {
    /** TopStart. */
    public static final c_2 d = new c_2(-1.0F, -1.0F);
    /** Center. */
    public static final c_2 h = new c_2(0.0F, 0.0F);
    /** Top. */
    public static final g_2 m = new g_2(-1.0F);
    /** CenterVertically. */
    public static final g_2 n = new g_2(0.0F);
    /** Start. */
    public static final f_2 o = new f_2(-1.0F);
    /** CenterHorizontally. */
    public static final f_2 p = new f_2(0.0F);

    public final float horizontalBias;
    public final float verticalBias;

    public c_2(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
