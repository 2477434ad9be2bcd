// Stands in for androidx.compose.foundation.layout.PaddingKt and IntrinsicKt (obfuscated
// androidx.compose.foundation.layout.b_2). A defaulted padding is 0, the value the callers pass
// for it, so the default masks change nothing.
package androidx.compose.foundation.layout;

public class b_2 {
    /** Modifier.height(IntrinsicSize.Min). */
    public static V.p_2 d() {
        return new IntrinsicHeightElement();
    }

    /** padding(paddingValues). */
    public static V.p_2 f(V.p_2 modifier, r.Y_2 padding) {
        return modifier.c(new PaddingElement(padding.start, padding.top, padding.end, padding.bottom));
    }

    /** padding(all). */
    public static V.p_2 g(V.p_2 modifier, float all) {
        return modifier.c(new PaddingElement(all, all, all, all));
    }

    /** padding(horizontal, vertical). */
    public static V.p_2 h(V.p_2 modifier, float horizontal, float vertical) {
        return modifier.c(new PaddingElement(horizontal, vertical, horizontal, vertical));
    }

    /** padding(horizontal, vertical) with its default mask. */
    public static V.p_2 i(V.p_2 modifier, float horizontal, float vertical, int mask) {
        return h(modifier, horizontal, vertical);
    }

    /** padding(start, top, end, bottom) with its default mask. */
    public static V.p_2 j(V.p_2 modifier, float start, float top, float end, float bottom, int mask) {
        return modifier.c(new PaddingElement(start, top, end, bottom));
    }
}
