// Stands in for androidx.compose.runtime.MutableState (obfuscated J.a0_2).
package J;

public interface a0_2 extends Q0_2 {
    void setValue(Object value);
}
