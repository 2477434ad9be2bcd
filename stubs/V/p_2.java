// Stands in for androidx.compose.ui.Modifier (obfuscated V.p_2): an inert chain of elements.
package V;

public interface p_2 extends ui.ModifierChain {
    /** then: this modifier followed by other; the empty modifier drops out of the chain. */
    default p_2 c(p_2 other) {
        return other == m_2.a ? this : new CombinedModifier(this, other);
    }
}
