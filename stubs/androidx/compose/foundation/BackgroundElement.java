// Stands in for androidx.compose.foundation.BackgroundElement: inert, keeps its colour and shape.
package androidx.compose.foundation;

public final class BackgroundElement implements V.p_2 {
    public final long color;
    public final G0.i_2 shape;

    public BackgroundElement(long color, G0.i_2 shape) {
        this.color = color;
        this.shape = shape;
    }
}
