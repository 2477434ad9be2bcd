// Stands in for androidx.compose.foundation.layout.ColumnScope (obfuscated r.r_2): the scope a
// column-shaped container (a Card) gives its content.
package r;

public class r_2 {
}
