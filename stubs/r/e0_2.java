// Stands in for androidx.compose.foundation.layout.RowScopeInstance (obfuscated r.e0_2): the
// scope a row-shaped container gives its content, and weight.
package r;

public class e0_2 {
    /** weight(weight): share of the row's remaining width, filling it. */
    public static V.p_2 a(float weight) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, true);
    }
}
