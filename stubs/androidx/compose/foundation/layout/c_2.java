// Stands in for androidx.compose.foundation.layout.SizeKt (obfuscated
// androidx.compose.foundation.layout.c_2): fill and size modifiers.
package androidx.compose.foundation.layout;

/**
 * The size elements made here carry no enforceIncoming flag, unlike Compose's, where these
 * functions set it true.
 */
public class c_2 {
    /** fillMaxWidth(). */
    public static final FillElement a = new FillElement(1, 1.0F);
    /** fillMaxHeight(). */
    public static final FillElement b = new FillElement(0, 1.0F);
    /** fillMaxSize(). */
    public static final FillElement c = new FillElement(2, 1.0F);

    /** height(dp). */
    public static V.p_2 b(V.p_2 modifier, float height) {
        return modifier.c(new SizeElement(Float.NaN, height, Float.NaN, height));
    }

    /** size(dp). */
    public static V.p_2 h(V.p_2 modifier, float size) {
        return modifier.c(new SizeElement(size, size, size, size));
    }

    /** Modifier.width(dp). */
    public static V.p_2 k(float width) {
        return new SizeElement(width, Float.NaN, width, Float.NaN);
    }

    /** Modifier.widthIn(max = dp). */
    public static V.p_2 l(float maxWidth) {
        return new SizeElement(Float.NaN, Float.NaN, maxWidth, Float.NaN);
    }
}
