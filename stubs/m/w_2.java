// Stands in for androidx.compose.foundation.BorderStroke (obfuscated m.w_2): width in dp and
// brush, inert.
package m;

public final class w_2 {
    public final float width;
    public final c0.I_2 brush;

    public w_2(float width, c0.I_2 brush) {
        this.width = width;
        this.brush = brush;
    }
}
