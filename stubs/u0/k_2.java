// Stands in for androidx.compose.ui.node.ComposeUiNode (obfuscated u0.k_2); `c` is its Companion.
package u0;

public interface k_2 {
    j_2 c = new j_2();
}
