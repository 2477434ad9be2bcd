// Stands in for androidx.compose.ui.graphics.Shape (obfuscated G0.i_2): inert.
package G0;

public interface i_2 {
}
