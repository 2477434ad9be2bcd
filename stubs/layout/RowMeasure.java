// Stands in for androidx.compose.foundation.layout.RowKt under a readable name: r.c0_2, with
// rowPolicy for a.
package layout;

public class RowMeasure extends r.c0_2 {
    public static MeasureResult rowPolicy(ArrangementSpec horizontalArrangement, ui.VerticalAlignment verticalAlignment, J.p_2 composer, int changed) {
        return a((r.I_2) horizontalArrangement, (V.g_2) verticalAlignment, composer, changed);
    }
}
