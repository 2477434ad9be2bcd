// Stands in for androidx.compose.ui.node.ComposeUiNode under a readable name: u0.k_2, with
// Companion for c.
package node;

public interface ComposeUiNodes extends u0.k_2 {
    u0.j_2 Companion = c;
}
