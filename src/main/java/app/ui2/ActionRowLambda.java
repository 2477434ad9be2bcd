/*
 * Renders one of six screens for a stored activity and index when called with a composer and an
 * Integer. The kind fixed at construction picks the ScreenComposables function: 0 HomeScreen, 1
 * PrinterScaffold, 2 JobList, 3 InfoRowsCard, 4 ManageAccountCard, and any other value
 * PrinterNotices. Each call returns y1.m_2.a.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import com.gartalin.print.MainActivity;

public final class ActionRowLambda implements Function2 {
    public final int kind;
    public final MainActivity activity;
    public final int index;

    /**
     * The third argument is accepted but not stored; only activity, index and kind reach invoke.
     */
    public ActionRowLambda(MainActivity activity, int index, int unused, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        J.p_2 composer = (J.p_2) p0;
        ((Integer) p1).intValue();
        int flagBits;
        switch (kind) {
            case 0 -> {
                flagBits = J.b_2.u(1);
                ScreenComposables.HomeScreen(activity, index, composer, flagBits);
            }

            case 1 -> {
                flagBits = J.b_2.u(1);
                ScreenComposables.PrinterScaffold(activity, index, composer, flagBits);
            }

            case 2 -> {
                flagBits = J.b_2.u(1);
                ScreenComposables.JobList(activity, index, composer, flagBits);
            }

            case 3 -> {
                flagBits = J.b_2.u(1);
                ScreenComposables.InfoRowsCard(activity, index, composer, flagBits);
            }

            case 4 -> {
                flagBits = J.b_2.u(1);
                ScreenComposables.ManageAccountCard(activity, index, composer, flagBits);
            }

            default -> {
                flagBits = J.b_2.u(1);
                ScreenComposables.PrinterNotices(activity, index, composer, flagBits);
            }
        }
        return y1.m_2.a;
    }
}
