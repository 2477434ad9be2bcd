// Stands in for ComposeUiNode.Constructor (obfuscated u0.i_2). The stand-in composer makes the
// screen-tree node itself when a node starts (J.p_2.V), so the constructor is only handed over.
package u0;

public final class i_2 implements node.NodeFactory {
}
