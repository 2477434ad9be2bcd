// Stands in for androidx.compose.foundation.layout.ColumnKt (obfuscated r.p_2):
// columnMeasurePolicy.
package r;

public class p_2 {
    public static q_2 a(c_2 verticalArrangement, V.f_2 horizontalAlignment, J.p_2 composer, int changed) {
        return new q_2(verticalArrangement, horizontalAlignment);
    }
}
