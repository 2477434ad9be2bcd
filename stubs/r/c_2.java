// Stands in for androidx.compose.foundation.layout.Arrangement.Vertical (obfuscated r.c_2).
package r;

public interface c_2 {
}
