// Stands in for androidx.compose.foundation.layout.SizeElement: size bounds in dp (NaN where
// unspecified), inert.
package androidx.compose.foundation.layout;

public final class SizeElement implements V.p_2 {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
