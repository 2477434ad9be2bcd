// Stands in for androidx.compose.ui.CombinedModifier: outer followed by inner, as Modifier.then
// makes it.
package V;

public final class CombinedModifier implements p_2 {
    public final p_2 outer;
    public final p_2 inner;

    public CombinedModifier(p_2 outer, p_2 inner) {
        this.outer = outer;
        this.inner = inner;
    }
}
