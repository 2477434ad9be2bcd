// Stands in for androidx.compose.ui.ComposedModifier: a modifier made by its factory
// (modifier, composer, changed) when the node that carries it is materialized.
package V;

public final class ComposedModifier implements p_2 {
    public final L1.f_2 factory;

    public ComposedModifier(L1.f_2 factory) {
        this.factory = factory;
    }
}
