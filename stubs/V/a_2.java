// Stands in for androidx.compose.ui.ComposedModifierKt (obfuscated V.a_2): composed and
// materialize.
package V;

import kotlin.jvm.functions.Function3;

public class a_2 {
    /** composed: modifier followed by one whose elements the factory makes at materialize time. */
    public static p_2 a(p_2 modifier, Function3 factory) {
        return modifier.c(new ComposedModifier(factory));
    }

    /**
     * materialize: the chain with every composed element replaced by what its factory makes in
     * this composition; a chain without one comes back as it is.
     */
    public static p_2 c(J.p_2 composer, p_2 modifier) {
        if (modifier instanceof CombinedModifier) {
            CombinedModifier combined = (CombinedModifier) modifier;
            p_2 outer = c(composer, combined.outer);
            p_2 inner = c(composer, combined.inner);
            return outer == combined.outer && inner == combined.inner ? modifier : outer.c(inner);
        }
        if (modifier instanceof ComposedModifier) {
            return c(composer, (p_2) ((ComposedModifier) modifier).factory.invoke(m_2.a, composer, 0));
        }
        return modifier;
    }
}
