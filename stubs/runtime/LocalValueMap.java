// Stands in for androidx.compose.runtime.PersistentCompositionLocalMap under a readable name: the
// composer's local maps are of this class, a J.n0_2.
package runtime;

public final class LocalValueMap extends J.n0_2 {
    public LocalValueMap(J.n0_2 parent, J.R0_2 local, Object value) {
        super(parent, local, value);
    }
}
