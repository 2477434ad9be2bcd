// Stands in for ComposeUiNode.Constructor's type under a readable name: u0.i_2 is one.
package node;

public interface NodeFactory {
}
