// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl (obfuscated R.d_2): a
// composable lambda under its group key, invoked as Function2 (composer, changed) or Function3
// (scope, composer, changed).
package R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class d_2 implements Function2, Function3 {
    public final int key;
    public final boolean tracked;
    /** The lambda: an Function2 or an Function3. */
    public final Object block;

    public d_2(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        J.p_2 c = (J.p_2) composer;
        c.T(key);
        Object result = block instanceof Function2 ? ((Function2) block).invoke(c, changed) : ((Function3) block).invoke(null, c, changed);
        c.r();
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        J.p_2 c = (J.p_2) composer;
        c.T(key);
        Object result = block instanceof Function3 ? ((Function3) block).invoke(scope, c, changed) : ((Function2) block).invoke(c, changed);
        c.r();
        return result;
    }

    /** A lazy list item (scope, index, composer, changed): the lambda is a Function4. */
    public Object item(Object scope, int index, Object composer, Object changed) {
        J.p_2 c = (J.p_2) composer;
        c.T(key);
        Object result = ((kotlin.jvm.functions.Function4) block).invoke(scope, index, c, changed);
        c.r();
        return result;
    }
}
