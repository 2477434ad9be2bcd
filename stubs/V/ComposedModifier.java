// Stands in for androidx.compose.ui.ComposedModifier: a modifier made by its factory
// (modifier, composer, changed) when the node that carries it is materialized.
package V;

import kotlin.jvm.functions.Function3;

public final class ComposedModifier implements p_2 {
    public final Function3 factory;

    public ComposedModifier(Function3 factory) {
        this.factory = factory;
    }
}
