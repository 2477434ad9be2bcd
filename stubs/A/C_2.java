// Stands in for androidx.compose.ui.graphics.vector.PathBuilder (obfuscated A.C_2): each call adds
// its command to the node list `e`.
package A;

import i0.PathNode;
import java.util.ArrayList;
import java.util.List;

public final class C_2 {
    public final List e;

    /** PathBuilder() with the initial capacity of its node list. */
    public C_2(int capacity) {
        this.e = new ArrayList(capacity);
    }

    private void add(char command, float... values) {
        this.e.add(new PathNode(command, values));
    }

    /** moveTo. */
    public void A(float x, float y) {
        add('M', x, y);
    }

    /** curveTo. */
    public void l(float x1, float y1, float x2, float y2, float x3, float y3) {
        add('C', x1, y1, x2, y2, x3, y3);
    }

    /** curveToRelative. */
    public void n(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /** reflectiveCurveToRelative. */
    public void G(float dx1, float dy1, float dx2, float dy2) {
        add('s', dx1, dy1, dx2, dy2);
    }

    /** horizontalLineToRelative. */
    public void w(float dx) {
        add('h', dx);
    }

    /** verticalLineToRelative. */
    public void L(float dy) {
        add('v', dy);
    }

    /** lineTo. */
    public void y(float x, float y) {
        add('L', x, y);
    }

    /** lineToRelative. */
    public void z(float dx, float dy) {
        add('l', dx, dy);
    }

    /** close. */
    public void i() {
        add('Z');
    }
}
