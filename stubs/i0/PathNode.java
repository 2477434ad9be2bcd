// Stands in for androidx.compose.ui.graphics.vector.PathNode: one path command, by its SVG
// letter (upper case absolute, lower case relative) and its numbers.
package i0;

public class PathNode {
    public final char command;
    public final float[] values;

    public PathNode(char command, float... values) {
        this.command = command;
        this.values = values;
    }
}
