/*
 * Adapts ScreenComposables.NoticeCard to a two-argument call, passing the stored title, printer
 * and both timestamps with the composer cast from the first argument. The second argument must be
 * an Integer, but the changed flags come from J.b_2.u(3457) rather than from it.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

public final class JobDetailsLambda implements Function2 {
    public final String title;
    public final String printer;
    public final long submittedAt;
    public final long finishedAt;

    public JobDetailsLambda(String title, String printer, long submittedAt, long finishedAt, int changedFlags) {
        this.title = title;
        this.printer = printer;
        this.submittedAt = submittedAt;
        this.finishedAt = finishedAt;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        J.p_2 composer = (J.p_2) o;
        ((Integer) o1).getClass();
        int changed = J.b_2.u(3457);
        ScreenComposables.NoticeCard(this.title, this.printer, this.submittedAt, this.finishedAt, composer, changed);
        return y1.m_2.a;
    }
}
