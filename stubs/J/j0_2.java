// Stands in for the snapshot state class behind mutableStateOf (obfuscated J.j0_2): it holds a
// real androidx.compose.runtime MutableState, so a write reaches the snapshot system's observers
// and the screen recomposes, as it does for MainActivity's own states.
package J;

/** A J.a0_2 (and runtime.MutableValue) over a state of the real Compose runtime. */
public final class j0_2 implements runtime.MutableValue {
    public final androidx.compose.runtime.MutableState state;

    public j0_2(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + getValue() + ")";
    }
}
