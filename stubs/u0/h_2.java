// Stands in for the ComposeUiNode setters (obfuscated u0.h_2): g(node, value) stores value in the
// node's field for this kind (0 measure policy, 1 composition locals, 2 key hash, 3 modifier).
package u0;

public final class h_2 implements node.CompositeKeyHashSetter {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object g(Object node, Object value) {
        LayoutNode layoutNode = (LayoutNode) node;
        switch (this.kind) {
            case 0:
                layoutNode.measurePolicy = (s0.H_2) value;
                break;
            case 1:
                layoutNode.locals = value;
                break;
            case 2:
                layoutNode.compositeKeyHash = ((Number) value).intValue();
                break;
            default:
                layoutNode.modifier = (V.p_2) value;
                break;
        }
        return y1.m_2.a;
    }
}
