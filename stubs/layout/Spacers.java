// Stands in for androidx.compose.foundation.layout.SpacerKt under a readable name: r.b_2, with
// spacer for c.
package layout;

public class Spacers extends r.b_2 {
    public static void spacer(J.p_2 composer, V.p_2 modifier) {
        c(composer, modifier);
    }
}
