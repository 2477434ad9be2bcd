// Stands in for androidx.compose.foundation.layout.FlowRowScope (obfuscated r.J_2): the scope
// FlowRow gives its content.
package r;

public class J_2 {
}
