// Stands in for androidx.compose.ui.layout.MeasurePolicy under a readable name: s0.H_2 is one.
package layout;

public interface MeasurePolicy {
}
