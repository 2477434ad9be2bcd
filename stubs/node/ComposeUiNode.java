// Stands in for ComposeUiNode.Companion under a readable name: u0.j_2, its constructor and
// setters under their Compose names.
package node;

public class ComposeUiNode extends u0.j_2 {
    public static final NodeFactory Constructor = b;
    public static final CompositeKeyHashSetter SetMeasurePolicy = f;
    public static final CompositeKeyHashSetter SetLocalMap = e;
    public static final CompositeKeyHashSetter SetCompositeKeyHash = g;
    public static final CompositeKeyHashSetter SetModifier = d;
}
