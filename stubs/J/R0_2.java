// Stands in for androidx.compose.runtime.CompositionLocal (obfuscated J.R0_2): read with
// composer.k(local); the pass provides a value (J.p_2.provide), else the default is used.
package J;

import kotlin.jvm.functions.Function0;

public class R0_2 {
    /** Makes the value used where none is provided; null when one must be provided. */
    public final Function0 defaultFactory;

    public R0_2(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public Object defaultValue() {
        if (defaultFactory == null) {
            throw new IllegalStateException("CompositionLocal not present");
        }
        return defaultFactory.invoke();
    }
}
