// Stands in for androidx.compose.foundation.layout.Arrangement.Horizontal (obfuscated r.I_2).
package r;

public interface I_2 extends layout.ArrangementSpec {
}
