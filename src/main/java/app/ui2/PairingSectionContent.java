package app.ui2;

import kotlin.jvm.functions.Function3;
import java.util.List;

/**
 * The header item above the jobs in the one-column home list (kind 1): the jobs title and
 * today's summary.
 */
public final class PairingSectionContent implements Function3 {
    public final int kind;
    public final List jobs;

    public PairingSectionContent(int kind, List jobs) {
        this.kind = kind;
        this.jobs = jobs;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        J.p_2 composer = (J.p_2) composerObj;
        if ((((Number) changed).intValue() & 0x11) == 16 && composer.x()) {
            composer.N();
        } else {
            String title = m0.c_2.Y(2131296472, composer);
            ScreenComposables.CollapsibleHeader(title, ScreenComposables.todaySummary(jobs, composer), false, null,
                    composer, 0xc00);
        }
        return y1.m_2.a;
    }
}
