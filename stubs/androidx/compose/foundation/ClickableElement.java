// Stands in for androidx.compose.foundation.ClickableElement: the one interactive modifier. A
// tap on the node or text that carries it runs onClick (only when enabled).
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class ClickableElement implements V.p_2 {
    public final boolean enabled;
    public final Function0 onClick;

    public ClickableElement(boolean enabled, Function0 onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    /** The first clickable in a modifier chain, or null: how a node's tap callback is found. */
    public static ClickableElement of(V.p_2 modifier) {
        if (modifier instanceof V.CombinedModifier) {
            ClickableElement outer = of(((V.CombinedModifier) modifier).outer);
            return outer != null ? outer : of(((V.CombinedModifier) modifier).inner);
        }
        return modifier instanceof ClickableElement ? (ClickableElement) modifier : null;
    }
}
