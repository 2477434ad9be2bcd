// Stands in for Arrangement.spacedBy(dp) (obfuscated r.f_2): children packed at the start with
// `space` dp between them, in a row or a column.
package r;

public class f_2 implements I_2, c_2 {
    public final float space;

    public f_2(float space) {
        this.space = space;
    }
}
