/*
 * Renders one row of the job list: it takes the PrintJobEntry at the given index in jobs and
 * passes it, with the activity, to ScreenComposables.JobCard.
 */
package app.ui;

import java.util.List;

/** The job list's item content (kind 1): the card of the job at the item's index. */
public final class JobItemContent implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final List jobs;
    public final com.gartalin.print.MainActivity activity;

    public JobItemContent(int kind, List jobs, com.gartalin.print.MainActivity activity) {
        this.kind = kind;
        this.jobs = jobs;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        J.p_2 c = (J.p_2) composer;
        // When the changed bits masked with 0x91 equal 0x90 and c.x() holds, the card is not drawn
        // again; any other combination draws it.
        if ((((Number) changed).intValue() & 0x91) == 0x90 && c.x()) {
            c.N();
        } else {
            // The index arrives boxed as a Number; an index outside jobs throws from List.get.
            app.printer.PrintJobEntry job = (app.printer.PrintJobEntry) jobs.get(((Number) index).intValue());
            app.ui2.ScreenComposables.JobCard(activity, job, c, 0);
        }
        return y1.m_2.a;
    }
}
