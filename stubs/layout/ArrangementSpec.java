// Stands in for androidx.compose.foundation.layout.Arrangement.Horizontal under a readable name:
// r.I_2 is one.
package layout;

public interface ArrangementSpec {
}
