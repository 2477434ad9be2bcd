// Stands in for androidx.compose.foundation.layout.Arrangement under a readable name: r.i_2's
// Start (as Top, the row arrangement the callers give) and Top (as Default).
package layout;

public class Arrangements extends r.i_2 {
    public static final ArrangementSpec Top = r.i_2.a;
    public static final r.c_2 Default = r.i_2.c;
}
