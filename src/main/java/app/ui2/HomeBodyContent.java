/*
 * Draws the home screen body inside the padding a parent passes in. It builds a modifier from that
 * padding and emits it through a fixed sequence of composer calls. It then shows either
 * PrinterCardLayout or JobList, depending on expanded. In the two-pane case, the open state of
 * each pane is read from leftPane and rightPane. A SetPanesReference over those same states is
 * kept across calls so the layout can change them.
 */
package app.ui2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import com.gartalin.print.MainActivity;

public final class HomeBodyContent implements Function3 {
    public final boolean expanded;
    public final MainActivity activity;
    public final int index;
    public final J.a0_2 leftPane;
    public final J.a0_2 rightPane;

    public HomeBodyContent(boolean z, MainActivity mainActivity, int i, J.a0_2 mutableValue, J.a0_2 mutableValue2) {
        this.expanded = z;
        this.activity = mainActivity;
        this.index = i;
        this.leftPane = mutableValue;
        this.rightPane = mutableValue2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        r.Y_2 padding = (r.Y_2) obj;
        J.p_2 composer = (J.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        M1.k_2.e(padding, "pad");
        // When neither 4 nor 2 is set in the flags, 4 or 2 is ORed in according to
        // composer.g(padding). If the result masked by 19 equals 18 and composer.x() is true, only
        // composer.N() runs. For example, flags 16 with g false give 18.
        if ((((intValue & 6) == 0 ? (composer.g(padding) ? 4 : 2) | intValue : intValue) & 19) == 18 && composer.x()) {
            composer.N();
        } else {
            V.p_2 modifier = androidx.compose.foundation.layout.b_2.f(V.m_2.a, padding)
                    .c(androidx.compose.foundation.layout.c_2.c);
            s0.H_2 measurePolicy = r.m_2.d(V.c_2.d, false);
            int hash = composer.P;
            J.n0_2 locals = composer.m();
            V.p_2 materialized = V.a_2.c(composer, modifier);
            u0.k_2.c.getClass();
            u0.i_2 factory = u0.j_2.b;
            composer.V();
            // composer.O decides between passing the factory to composer.l and calling
            // composer.f0().
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            J.b_2.s(composer, u0.j_2.f, measurePolicy);
            J.b_2.s(composer, u0.j_2.e, locals);
            u0.h_2 setHash = u0.j_2.g;
            // The hash goes through K0.n_2.l when composer.O is true or when the value from
            // composer.H() differs from it; an unchanged hash skips the call.
            if (composer.O || !M1.k_2.a(composer.H(), Integer.valueOf(hash))) {
                K0.n_2.l(hash, composer, hash, setHash);
            }
            J.b_2.s(composer, u0.j_2.d, materialized);
            boolean expanded = this.expanded;
            MainActivity mainActivity = this.activity;
            int i2 = this.index;
            if (expanded) {
                composer.S(1549389592);
                J.a0_2 mutableValue = this.leftPane;
                boolean leftOpen = ((Boolean) mutableValue.getValue()).booleanValue();
                J.a0_2 mutableValue2 = this.rightPane;
                boolean booleanValue = ((Boolean) mutableValue2.getValue()).booleanValue();
                composer.S(-1633490746);
                Object remembered = composer.H();
                // The SetPanesReference is created only when composer.H() yields J.k_2.a, and it
                // is then stored with composer.c0. Later calls reuse that object, so it keeps the
                // pane states it was first built with.
                if (remembered == J.k_2.a) {
                    remembered = new SetPanesReference(mutableValue, mutableValue2);
                    composer.c0(remembered);
                }
                FunctionReferenceImpl setPanes = (FunctionReferenceImpl) remembered;
                composer.p(false);
                ScreenComposables.PrinterCardLayout(mainActivity, i2, leftOpen, booleanValue, (Function2) setPanes, composer, 24576);
            } else {
                composer.S(1549391508);
                ScreenComposables.JobList(mainActivity, i2, composer, 0);
            }
            composer.p(false);
            composer.p(true);
        }
        return y1.m_2.a;
    }
}
