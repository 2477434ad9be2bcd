/*
 * Wraps a two-argument callback as a no-argument action that passes a fixed pair of opposite
 * booleans, chosen by variant, and returns the shared value y1.m_2.a.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanPairAction implements Function0 {
    public final int variant;
    public final Function2 callback;

    public BooleanPairAction(Function2 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends (false, true). Every other variant, not only 1, sends (true, false).
        switch (this.variant) {
            case 0:
                {
                    this.callback.invoke(Boolean.FALSE, Boolean.TRUE);
                    break;
                }
            default:
                {
                    this.callback.invoke(Boolean.TRUE, Boolean.FALSE);
                    break;
                }
        }
        return y1.m_2.a;
    }
}
