// Stands in for androidx.compose.ui.graphics.vector.ImageVector.Builder (obfuscated i0.e_2).
package i0;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final ArrayList<VectorPath> paths = new ArrayList<>();

    /** Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, tintBlendMode, autoMirror) with its default mask. */
    public e_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
    }

    /** addPath(nodes, fill = fill). */
    public static void a(e_2 builder, List nodes, c0.I_2 fill) {
        builder.paths.add(new VectorPath(nodes, fill));
    }

    /** build(). */
    public f_2 b() {
        return new f_2(this.name, this.defaultWidth, this.defaultHeight, this.paths);
    }
}
