// Stands in for androidx.compose.foundation.layout.LayoutWeightElement: a row or column child's
// weight, inert.
package androidx.compose.foundation.layout;

public final class LayoutWeightElement implements V.p_2 {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
