// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl (obfuscated R.d_2): a
// composable lambda under its group key, invoked as Function2 (composer, changed) or Function3
// (scope, composer, changed).
package R;

public final class d_2 implements L1.e_2, L1.f_2 {
    public final int key;
    public final boolean tracked;
    /** The lambda: an L1.e_2 or an L1.f_2. */
    public final Object block;

    public d_2(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object g(Object composer, Object changed) {
        J.p_2 c = (J.p_2) composer;
        c.T(key);
        Object result = block instanceof L1.e_2 ? ((L1.e_2) block).g(c, changed) : ((L1.f_2) block).d(null, c, changed);
        c.r();
        return result;
    }

    @Override
    public Object d(Object scope, Object composer, Object changed) {
        J.p_2 c = (J.p_2) composer;
        c.T(key);
        Object result = block instanceof L1.f_2 ? ((L1.f_2) block).d(scope, c, changed) : ((L1.e_2) block).g(c, changed);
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
