// Stands in for androidx.compose.runtime.PersistentCompositionLocalMap (obfuscated J.n0_2): the
// composition locals in force at a point of the pass.
package J;

/** One provided value over the map in force before it; runtime.LocalValueMap is the instance. */
public class n0_2 {
    public final n0_2 parent;
    public final R0_2 local;
    public final Object value;

    public n0_2(n0_2 parent, R0_2 local, Object value) {
        this.parent = parent;
        this.local = local;
        this.value = value;
    }

    /** The innermost provided value of local, else its default. */
    public Object get(R0_2 local) {
        for (n0_2 map = this; map != null; map = map.parent) {
            if (map.local == local) {
                return map.value;
            }
        }
        return local.defaultValue();
    }
}
