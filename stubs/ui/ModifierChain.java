// Stands in for androidx.compose.ui.Modifier under a readable name: V.p_2 is one.
package ui;

public interface ModifierChain {
}
