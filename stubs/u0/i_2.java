// Stands in for ComposeUiNode.Constructor (obfuscated u0.i_2): makes a new layout node.
package u0;

public final class i_2 implements node.NodeFactory {
    @Override
    public Object b() {
        return new LayoutNode();
    }
}
