// Stands in for androidx.compose.foundation.layout.RowKt (obfuscated r.c0_2): rowMeasurePolicy.
package r;

public class c0_2 {
    public static d0_2 a(I_2 horizontalArrangement, V.g_2 verticalAlignment, J.p_2 composer, int changed) {
        return new d0_2(horizontalArrangement, verticalAlignment);
    }
}
