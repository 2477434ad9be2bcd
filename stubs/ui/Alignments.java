// Stands in for androidx.compose.ui.Alignment.Companion under a readable name: V.c_2's Start (as
// Top, the column alignment the callers give) and CenterVertically.
package ui;

public class Alignments extends V.c_2 {
    public static final V.f_2 Top = V.c_2.o;
    public static final VerticalAlignment CenterVertically = V.c_2.n;

    private Alignments() {
        super(0.0F, 0.0F);
    }
}
