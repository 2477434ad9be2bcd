// Stands in for androidx.compose.foundation.layout.Arrangement (obfuscated r.i_2): Start and Top,
// children packed at the start with no space between.
package r;

public class i_2 {
    /** Start. */
    public static final I_2 a = new f_2(0.0F);
    /** Top. */
    public static final c_2 c = new f_2(0.0F);
}
