// Stands in for the ComposeUiNode setters' type under a readable name: u0.h_2 is one.
package node;

public interface CompositeKeyHashSetter {
}
