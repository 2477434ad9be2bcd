// Stands in for androidx.compose.runtime.State (obfuscated J.Q0_2).
package J;

public interface Q0_2 {
    Object getValue();
}
