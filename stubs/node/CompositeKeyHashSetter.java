// Stands in for the ComposeUiNode setters' type under a readable name: a Function2 (node, value);
// u0.h_2 is one.
package node;

public interface CompositeKeyHashSetter extends L1.e_2 {
}
