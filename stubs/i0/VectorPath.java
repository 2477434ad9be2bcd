// Stands in for androidx.compose.ui.graphics.vector.VectorPath: one path of an icon and its fill.
package i0;

import java.util.List;

public final class VectorPath {
    public final List nodes;
    public final c0.I_2 fill;

    public VectorPath(List nodes, c0.I_2 fill) {
        this.nodes = nodes;
        this.fill = fill;
    }
}
