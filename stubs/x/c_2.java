// Stands in for androidx.compose.foundation.shape.CornerSize in percent (obfuscated x.c_2).
package x;

public final class c_2 {
    public final int percent;

    public c_2(int percent) {
        this.percent = percent;
    }
}
