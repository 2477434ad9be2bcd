// Stands in for androidx.compose.ui.graphics.ColorKt and RectangleShapeKt (obfuscated c0.D):
// Color(argb) and RectangleShape.
package c0;

public class D {
    /** RectangleShape. */
    public static final G0.i_2 a = new G0.i_2() {
    };

    /** Color(argb): the packed sRGB colour, the argb bits in the high word. */
    public static long d(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
