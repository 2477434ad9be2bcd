// Stands in for androidx.compose.ui.Alignment.Vertical under a readable name: V.g_2 is one.
package ui;

public interface VerticalAlignment {
}
