// Stands in for ComposeUiNode.Constructor's type under a readable name: a Function0 making a node;
// u0.i_2 is one.
package node;

public interface NodeFactory extends L1.a_2 {
}
