// Stands in for androidx.compose.material3.TextKt (obfuscated G.c1_2): b is Text.
package G;

public class c1_2 {
    /**
     * Text: adds its string to the screen tree, tappable when its modifier is clickable; the
     * styling arguments have nothing to draw.
     */
    public static void b(String text, Object modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, J.p_2 composer, int changed, int changed1, int defaults) {
        J.p_2.modifier(composer.leaf("text", text), modifier);
    }
}
