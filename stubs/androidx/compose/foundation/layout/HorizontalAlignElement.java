// Stands in for androidx.compose.foundation.layout.HorizontalAlignElement: a column child's
// align(horizontal), inert.
package androidx.compose.foundation.layout;

public final class HorizontalAlignElement implements V.p_2 {
    public final V.f_2 horizontal;

    public HorizontalAlignElement(V.f_2 horizontal) {
        this.horizontal = horizontal;
    }
}
