/*
 * Draws an element whose click action is a SavePrinterAction built from the printer fields, the
 * activity and six state holders. The action is cached through composer.H() and composer.c0(). It
 * is rebuilt only when a compared input changes or nothing is stored yet. The action is then
 * passed to H0_2.h with textStyle75.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import G.H0_2;

import app.agent.PrinterTarget;
import app.printer.PrinterForm;

import com.gartalin.print.MainActivity;

public final class PrintSettingsLambda implements Function2 {
    public final String name;
    public final String connectionType;
    public final PrinterTarget target;
    public final String label;
    public final String host;
    public final String port;
    public final String details;
    public final PrinterForm form;
    public final MainActivity activity;
    public final J.a0_2 nameState;
    public final J.a0_2 labelState;
    public final J.a0_2 hostState;
    public final J.a0_2 portState;
    public final J.a0_2 checkedState;
    public final J.a0_2 messageState;

    public PrintSettingsLambda(String name, String connectionType, PrinterTarget target, String label, String host, String port, String details, PrinterForm form, MainActivity activity, J.a0_2 nameState, J.a0_2 labelState, J.a0_2 hostState, J.a0_2 portState, J.a0_2 checkedState, J.a0_2 messageState) {
        this.name = name;
        this.connectionType = connectionType;
        this.target = target;
        this.label = label;
        this.host = host;
        this.port = port;
        this.details = details;
        this.form = form;
        this.activity = activity;
        this.nameState = nameState;
        this.labelState = labelState;
        this.hostState = hostState;
        this.portState = portState;
        this.checkedState = checkedState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        J.p_2 composer = (J.p_2) o;
        // With the flags masked by 3 equal to 2 and composer.x() true, composer.N() runs and
        // nothing is drawn. For example, 2 skips, while 0, 1 or 3 go on to draw.
        if ((((Number) o1).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            // The group key -1224400529 opened here is closed by composer.p(false) before the
            // element is emitted, so the cached value sits inside that group.
            composer.S(-1224400529);
            // every input is compared before the remembered click action is read
            boolean changed = composer.g(this.name) | composer.g(this.connectionType) | composer.g(this.target) | composer.g(this.label) | composer.g(this.host) | composer.g(this.port) | composer.g(this.details) | composer.g(this.form) | composer.i(this.activity);
            Object remembered = composer.H();
            // The six state holders are not compared, so a new state holder alone does not replace
            // the cached action. The comparison with J.k_2.a covers the first call, when nothing
            // has been stored.
            if (changed || remembered == J.k_2.a) {
                remembered = new SavePrinterAction(this.name, this.connectionType, this.target, this.label, this.host, this.port, this.details, this.form, this.activity, this.nameState, this.labelState, this.hostState, this.portState, this.checkedState, this.messageState);
                composer.c0(remembered);
            }
            composer.p(false);
            // The remembered action becomes the click handler passed to H0_2.h, with textStyle75
            // and the flag arguments 805306368 and 510.
            H0_2.h((Function0) remembered, null, false, null, null, null, ThemeTextStyles.textStyle75, composer, 805306368, 510);
        }
        return y1.m_2.a;
    }
}
