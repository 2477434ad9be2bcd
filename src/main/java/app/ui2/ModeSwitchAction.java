package app.ui2;

import kotlin.jvm.functions.Function0;

/**
 * A wide home screen's nav item: opens the closed section and keeps the other as it is. Kind 1
 * gets (printers, overview) and opens the overview, kind 2 gets (overview, printers) and opens
 * the jobs.
 */
public final class ModeSwitchAction implements Function0 {
    public final J.a0_2 other;
    public final J.a0_2 target;
    public final int kind;

    public ModeSwitchAction(J.a0_2 other, J.a0_2 target, int kind) {
        this.other = other;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        boolean keep = (Boolean) other.getValue();
        if (kind == 1) {
            ScreenComposables.toggleHomeSections(target, other, true, keep);
        } else {
            ScreenComposables.toggleHomeSections(other, target, keep, true);
        }
        return y1.m_2.a;
    }
}
