// Stands in for androidx.compose.foundation.layout.FillElement: fillMaxWidth/Height/Size, inert.
package androidx.compose.foundation.layout;

public final class FillElement implements V.p_2 {
    /** 0 vertical (height), 1 horizontal (width), 2 both. */
    public final int direction;
    public final float fraction;

    public FillElement(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }
}
