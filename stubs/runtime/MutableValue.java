// Stands in for androidx.compose.runtime.MutableState under a readable name: a J.a0_2; the states
// J.b_2.o makes (J.j0_2) are of this type.
package runtime;

public interface MutableValue extends J.a0_2, ReadOnlyValue {
}
