// Stands in for androidx.compose.ui.BiasAlignment.Horizontal (obfuscated V.f_2): -1 start, 0
// centre, 1 end.
package V;

public final class f_2 {
    public final float bias;

    public f_2(float bias) {
        this.bias = bias;
    }
}
