/*
 * Renders one screen or dialog when called with a composer, choosing the ScreenComposables
 * function by the kind fixed at construction and passing along the one payload it stores. Kinds 0
 * to 3 pair the activity with a status string, a close callback, a PrinterForm or a PrintJobEntry.
 * Kind 4 passes a title and R.d_2 content to SettingsItem, and any other kind treats the payload
 * as an AgentEvent for AppDialogHost. The payload must match the kind, since each branch casts it.
 * Every call returns y1.m_2.a.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.printer.AgentEvent;
import app.printer.PrintJobEntry;
import app.printer.PrinterForm;

import com.gartalin.print.MainActivity;

public final class PrinterActionLambda implements Function2 {
    public final int kind;
    public final Object activity;
    public final Object payload;

    public PrinterActionLambda(MainActivity activity, Object payload, int unused, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    /**
     * Always builds kind 4 and reuses the two Object fields: the status string goes into payload
     * and the content into the field named activity, which is the order the kind 4 branch casts
     * them back in.
     */
    public PrinterActionLambda(String status, R.d_2 content, int unused) {
        this.kind = 4;
        this.payload = status;
        this.activity = content;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        switch (kind) {
            case 0 -> {
                MainActivity activity = (MainActivity) this.activity;
                String status = (String) this.payload;
                J.p_2 c = (J.p_2) composer;
                ((Integer) changedObj).intValue();
                int changed = J.b_2.u(1);
                ScreenComposables.DashboardScreen(activity, status, c, changed);
            }
            case 1 -> {
                MainActivity activity = (MainActivity) this.activity;
                Function0 onClose = (Function0) this.payload;
                J.p_2 c = (J.p_2) composer;
                ((Integer) changedObj).intValue();
                int changed = J.b_2.u(1);
                ScreenComposables.AccountFormDialog(activity, onClose, c, changed);
            }
            case 2 -> {
                MainActivity activity = (MainActivity) this.activity;
                PrinterForm form = (PrinterForm) this.payload;
                J.p_2 c = (J.p_2) composer;
                ((Integer) changedObj).intValue();
                int changed = J.b_2.u(1);
                ScreenComposables.PrinterEditor(activity, form, c, changed);
            }
            case 3 -> {
                MainActivity activity = (MainActivity) this.activity;
                PrintJobEntry job = (PrintJobEntry) this.payload;
                J.p_2 c = (J.p_2) composer;
                ((Integer) changedObj).intValue();
                int changed = J.b_2.u(1);
                ScreenComposables.JobCard(activity, job, c, changed);
            }
            case 4 -> {
                String title = (String) this.payload;
                R.d_2 description = (R.d_2) this.activity;
                J.p_2 c = (J.p_2) composer;
                ((Integer) changedObj).intValue();
                // Only this branch passes 49 to J.b_2.u; every other branch passes 1.
                int changed = J.b_2.u(49);
                ScreenComposables.SettingsItem(title, description, c, changed);
            }
            // Kind 5 and every value outside 0 to 4 land here, so a kind of 9 also casts the
            // payload to AgentEvent.
            default -> {
                MainActivity activity = (MainActivity) this.activity;
                AgentEvent event = (AgentEvent) this.payload;
                J.p_2 c = (J.p_2) composer;
                ((Integer) changedObj).intValue();
                int changed = J.b_2.u(1);
                ScreenComposables.AppDialogHost(activity, event, c, changed);
            }
        }
        return y1.m_2.a;
    }
}
