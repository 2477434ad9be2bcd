package app.printer;

import kotlin.jvm.functions.Function1;
import com.gartalin.print.MainActivity;

import java.util.List;

/** The jobs column of the two-column home screen (kind 3): one card per job. */
public final class ActivityListContent implements Function1 {
    public final int kind;
    public final MainActivity activity;
    public final List jobs;

    public ActivityListContent(int kind, MainActivity activity, List jobs) {
        this.kind = kind;
        this.activity = activity;
        this.jobs = jobs;
    }

    @Override
    public final Object invoke(Object scope) {
        app.ui2.ScreenComposables.jobListItems((t.f_2) scope, activity, jobs);
        return y1.m_2.a;
    }
}
