// Stands in for androidx.compose.ui.BiasAlignment.Vertical (obfuscated V.g_2): -1 top, 0 centre,
// 1 bottom.
package V;

public final class g_2 implements ui.VerticalAlignment {
    public final float bias;

    public g_2(float bias) {
        this.bias = bias;
    }
}
