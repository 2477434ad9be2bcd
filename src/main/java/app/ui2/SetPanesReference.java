/*
 * Turns two Boolean arguments into a call to ScreenComposables.toggleHomeSections on the two pane
 * states it holds. Through FunctionReferenceImpl it carries reference metadata: arity 2, owner
 * ScreenComposables and name setPanes.
 */
package app.ui2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;

public final class SetPanesReference extends FunctionReferenceImpl implements Function2 {
    public final J.a0_2 leftPane;
    public final J.a0_2 rightPane;

    public SetPanesReference(J.a0_2 mutableValue, J.a0_2 mutableValue2) {
        super(2, ScreenComposables.class, "setPanes", "HomeScreen$setPanes(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;ZZ)V", 0);
        this.leftPane = mutableValue;
        this.rightPane = mutableValue2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are unboxed directly, so a null or non-Boolean argument throws before
        // toggleHomeSections runs.
        boolean z = ((Boolean) obj).booleanValue();
        boolean z2 = ((Boolean) obj2).booleanValue();
        ScreenComposables.toggleHomeSections(this.leftPane, this.rightPane, z, z2);
        return y1.m_2.a;
    }
}
