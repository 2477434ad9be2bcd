// Stands in for androidx.compose.runtime.State under a readable name: a J.Q0_2.
package runtime;

public interface ReadOnlyValue extends J.Q0_2 {
}
