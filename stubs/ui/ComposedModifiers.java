// Stands in for androidx.compose.ui.ComposedModifierKt under a readable name: V.a_2, with
// materialize for c.
package ui;

public class ComposedModifiers extends V.a_2 {
    public static V.p_2 materialize(J.p_2 composer, V.p_2 modifier) {
        return c(composer, modifier);
    }
}
