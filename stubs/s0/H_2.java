// Stands in for androidx.compose.ui.layout.MeasurePolicy (obfuscated s0.H_2): inert here, the
// stand-in lays nothing out.
package s0;

public interface H_2 extends layout.MeasurePolicy {
}
