/*
 * Adapts ScreenComposables.AppIcon to a two-argument call: the first argument is cast to the
 * composer, the second must be an Integer, and the changed flags come from J.b_2.u(7).
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

public final class CounterLambda implements Function2 {
    public final int value;

    public CounterLambda(int value, int changedFlags) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        J.p_2 composer = (J.p_2) o;
        ((Integer) o1).getClass();
        int changed = J.b_2.u(7);
        ScreenComposables.AppIcon(this.value, composer, changed);
        return y1.m_2.a;
    }
}
