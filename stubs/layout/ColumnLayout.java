// Stands in for androidx.compose.foundation.layout.ColumnKt under a readable name: r.p_2, with
// measurePolicy for a.
package layout;

public class ColumnLayout extends r.p_2 {
    public static MeasurePolicy measurePolicy(r.c_2 verticalArrangement, V.f_2 horizontalAlignment, J.p_2 composer, int changed) {
        return a(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
