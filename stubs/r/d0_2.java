// Stands in for the Row measure policy (obfuscated r.d0_2): inert, keeps what it was made from.
package r;

public final class d0_2 implements s0.H_2, layout.MeasureResult {
    public final I_2 horizontalArrangement;
    public final V.g_2 verticalAlignment;

    public d0_2(I_2 horizontalArrangement, V.g_2 verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }
}
