// Stands in for androidx.compose.foundation.BackgroundKt and ClickableKt (obfuscated
// androidx.compose.foundation.a_2): background and clickable.
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public class a_2 {
    /** background(color, shape). */
    public static V.p_2 a(V.p_2 modifier, long color, G0.i_2 shape) {
        return modifier.c(new BackgroundElement(color, shape));
    }

    /**
     * clickable(enabled, onClickLabel, role, onClick) with its default mask: bit 0 set means
     * enabled takes its default, true.
     */
    public static V.p_2 d(V.p_2 modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        return modifier.c(new ClickableElement((mask & 1) != 0 || enabled, onClick));
    }
}
