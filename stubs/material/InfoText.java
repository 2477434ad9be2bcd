// Stands in for androidx.compose.material3.TextKt under a readable name: Text is G.c1_2.b.
package material;

public final class InfoText extends G.c1_2 {
    /**
     * Unlike Material3 Text, takes no fontStyle, textAlign or onTextLayout parameters.
     */
    public static void Text(String text, Object modifier, long color, long fontSize, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, J.p_2 composer, int changed, int changed1,
            int defaults) {
        b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
