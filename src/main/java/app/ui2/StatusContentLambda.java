/*
 * Lays out a scrollable column for a printer edit form. It starts with name and label fields. Next
 * come host and port fields when connectionType equals NETWORK, or else a line naming the form's
 * template target. A row then holds a boolean toggle drawn by G.O_2.a and its caption, followed by
 * a hint and an optional message. Each field reads its current value from its state holder and
 * passes edits to a FieldTextUpdater cached once per slot. The column node opened by the first
 * composer.V() is closed by the final composer.p(true), and the row is opened and closed inside
 * it, so these calls must stay paired in this order.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import G.c1_2;
import G.k1_2;
import G.l1_2;
import G.y0_2;

import J.R0_2;

import app.agent.PrinterTarget;
import app.printer.PrinterForm;

public final class StatusContentLambda implements Function2 {
    public final PrinterTarget target;
    public final String connectionType;
    public final PrinterForm form;
    public final J.a0_2 nameState;
    public final J.a0_2 labelState;
    public final J.a0_2 hostState;
    public final J.a0_2 portState;
    public final J.a0_2 checkedState;
    public final J.a0_2 messageState;

    public StatusContentLambda(PrinterTarget target, String connectionType, PrinterForm form, J.a0_2 nameState, J.a0_2 labelState, J.a0_2 hostState, J.a0_2 portState, J.a0_2 checkedState, J.a0_2 messageState) {
        this.target = target;
        this.connectionType = connectionType;
        this.form = form;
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
        // As in the other two-argument bodies, low bits masked by 3 equal to 2 with composer.x()
        // true skip the whole form.
        if ((((Number) o1).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            // The scroll value from b0.b_2.o and the modifier built from it apply only to the
            // column. The row further down starts again from the bare V.m_2.a.
            m.s0_2 scrollState = b0.b_2.o(composer);
            V.m_2 modifier = V.m_2.a;
            V.p_2 scrollModifier = b0.b_2.w(modifier, scrollState);
            r.I_2 topArrangement = r.i_2.a;
            // The column gap is 8, passed through r.f_2, with flag 6.
            r.q_2 columnPolicy = r.p_2.a(new r.f_2(8), V.c_2.o, composer, 6);
            int columnKeyHash = composer.P;
            J.n0_2 columnLocals = composer.m();
            V.p_2 columnModifier = V.a_2.c(composer, scrollModifier);
            u0.k_2.c.getClass();
            u0.i_2 nodeFactory = u0.j_2.b;
            composer.V();
            // a new node is created on first composition, the existing one is reused afterwards
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            // The four setter keys and nodeFactory are held in locals because the row below reuses
            // them.
            u0.h_2 setMeasurePolicy = u0.j_2.f;
            J.b_2.s(composer, setMeasurePolicy, columnPolicy);
            u0.h_2 setLocals = u0.j_2.e;
            J.b_2.s(composer, setLocals, columnLocals);
            u0.h_2 setKeyHash = u0.j_2.g;
            if (composer.O || !M1.k_2.a(composer.H(), columnKeyHash)) {
                K0.n_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            u0.h_2 setModifier = u0.j_2.d;
            J.b_2.s(composer, setModifier, columnModifier);
            String name = (String) this.nameState.getValue();
            composer.S(5004770);
            Object nameUpdater = composer.H();
            J.V_2 empty = J.k_2.a;
            // Updaters are never compared against any input: each is built only while its slot
            // holds J.k_2.a. As a result, the state holder captured on first use is the one later
            // edits keep going to.
            if (nameUpdater == empty) {
                // The second FieldTextUpdater argument picks its case: 7 for name, 8 for label, 9
                // for host, 10 for port and 11 for the boolean checkedState.
                nameUpdater = new FieldTextUpdater(this.nameState, 7);
                composer.c0(nameUpdater);
            }
            Function1 onNameChange = (Function1) nameUpdater;
            composer.p(false);
            y0_2.a(name, onNameChange, null, false, null, ThemeTextStyles.textStyle77, ThemeTextStyles.textStyle78, null, null, null, null, true, 0, 0, null, null, composer, 14155824, 12582912, 8257340);
            String labelText = (String) this.labelState.getValue();
            // missingTarget is true when no target was given. It goes to the label field as the
            // fourth argument, where the name field passes false.
            boolean missingTarget = this.target == null;
            composer.S(5004770);
            Object labelUpdater = composer.H();
            if (labelUpdater == empty) {
                labelUpdater = new FieldTextUpdater(this.labelState, 8);
                composer.c0(labelUpdater);
            }
            Function1 onLabelChange = (Function1) labelUpdater;
            composer.p(false);
            y0_2.a(labelText, onLabelChange, null, missingTarget, null, ThemeTextStyles.textStyle79, null, null, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257460);
            // equals is called on connectionType, so it must be non-null. Any value other than
            // exactly NETWORK, case included, takes the template branch.
            if (this.connectionType.equals("NETWORK")) {
                composer.S(-1199630058);
                String hostText = (String) this.hostState.getValue();
                // The host and port fields each get a y.S_2 built with 5 or 3 respectively, both
                // paired with 123, passed in the same argument position.
                y.S_2 hostKeyboard = new y.S_2(5, 123);
                composer.S(5004770);
                Object hostUpdater = composer.H();
                if (hostUpdater == empty) {
                    hostUpdater = new FieldTextUpdater(this.hostState, 9);
                    composer.c0(hostUpdater);
                }
                Function1 onHostChange = (Function1) hostUpdater;
                composer.p(false);
                y0_2.a(hostText, onHostChange, null, false, null, ThemeTextStyles.textStyle80, ThemeTextStyles.textStyle81, null, null, hostKeyboard, null, true, 0, 0, null, null, composer, 14155824, 12779520, 8224572);
                String portText = (String) this.portState.getValue();
                y.S_2 portKeyboard = new y.S_2(3, 123);
                composer.S(5004770);
                Object portUpdater = composer.H();
                if (portUpdater == empty) {
                    portUpdater = new FieldTextUpdater(this.portState, 10);
                    composer.c0(portUpdater);
                }
                Function1 onPortChange = (Function1) portUpdater;
                composer.p(false);
                y0_2.a(portText, onPortChange, null, false, null, ThemeTextStyles.textStyle82, null, null, null, portKeyboard, null, true, 0, 0, null, null, composer, 1572912, 12779520, 8224700);
                // Each branch opens its own group, -1199630058 or -1199095680, and closes it with
                // composer.p(false) before the shared row.
                composer.p(false);
            } else {
                composer.S(-1199095680);
                String targetTitle = m0.c_2.Y(2131296457, composer);
                PrinterTarget formTarget = this.form.template;
                M1.k_2.b(formTarget);
                // The line joins resource 2131296457, a colon and a space, and the text from
                // printerTargetLabel for form.template, drawn in palette11.
                c1_2.b(targetTitle + ": " + ScreenComposables.printerTargetLabel(formTarget, composer), null, ColorPalette.palette11, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                composer.p(false);
            }
            V.g_2 rowAlignment = V.c_2.n;
            // The row repeats the column's node steps with its own policy, key hash and locals,
            // using V.c_2.n alignment and the bare modifier.
            r.d0_2 rowPolicy = r.c0_2.a(r.i_2.a, rowAlignment, composer, 48);
            int rowKeyHash = composer.P;
            J.n0_2 rowLocals = composer.m();
            V.p_2 rowModifier = V.a_2.c(composer, modifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            J.b_2.s(composer, setMeasurePolicy, rowPolicy);
            J.b_2.s(composer, setLocals, rowLocals);
            if (composer.O || !M1.k_2.a(composer.H(), rowKeyHash)) {
                K0.n_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            J.b_2.s(composer, setModifier, rowModifier);
            // checkedState holds a Boolean that is unboxed here. The toggle and its caption,
            // resource 2131296455, are both emitted inside the row.
            boolean checked = (Boolean) this.checkedState.getValue();
            composer.S(5004770);
            Object checkedUpdater = composer.H();
            if (checkedUpdater == empty) {
                checkedUpdater = new FieldTextUpdater(this.checkedState, 11);
                composer.c0(checkedUpdater);
            }
            Function1 onCheckedChange = (Function1) checkedUpdater;
            composer.p(false);
            G.O_2.a(checked, onCheckedChange, null, false, null, composer, 48);
            c1_2.b(m0.c_2.Y(2131296455, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            // This ends the row. The column is still open for the hint and the message.
            composer.p(true);
            String hint = m0.c_2.Y(2131296456, composer);
            long hintColor = ColorPalette.palette11;
            // The typography local is read into one variable and used for both the hint and the
            // message style.
            R0_2 typographyLocal = l1_2.a;
            c1_2.b(hint, null, hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((k1_2) composer.k(typographyLocal)).l, composer, 384, 0, 65530);
            String message = (String) this.messageState.getValue();
            // Group -177210659 is opened and closed whether or not a message exists. Only the
            // drawing inside it depends on the null check.
            composer.S(-177210659);
            if (message != null) {
                // A non-null message, including an empty one, is drawn in palette9 with the same
                // style as the hint.
                c1_2.b(message, null, ColorPalette.palette9, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((k1_2) composer.k(typographyLocal)).l, composer, 384, 0, 65530);
            }
            composer.p(false);
            // Closes the column node opened before the name field.
            composer.p(true);
        }
        return y1.m_2.a;
    }
}
