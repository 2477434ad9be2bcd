/*
 * Supplies composable bodies used as slot content: kind 0 fills a card with one row per saved
 * printer, kind 1 fills a flow row with action buttons for a single PrinterTarget, and any other
 * kind fills a card with a padded column holding a title and caller content. The two constructor
 * objects are read differently per kind: activity and job map for kind 0, activity and target for
 * kind 1, title string and R.d_2 content otherwise. Every branch emits layout nodes through the
 * same composer sequence and returns y1.m_2.a.
 */
package app.ui2;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import G.H0_2;
import G.c1_2;
import G.k1_2;
import G.l1_2;

import J.R0_2;

import android.hardware.usb.UsbDevice;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.agent.PaperStatusRegistry;
import app.agent.PrinterTarget;
import app.agent.ScanState;
import app.printer.AgentState;
import app.printer.MainActions;
import app.printer.PrinterAction;
import app.printer.UsbPermissionAction;
import app.printer.UsbPrinter;

import com.gartalin.print.MainActivity;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PrinterListContent implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PrinterListContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
    case 0: {
                r.r_2 card = (r.r_2) p0;
                J.p_2 composer = (J.p_2) p1;
                int mask = ((Number) p2).intValue();
                M1.k_2.e(card, "$this$Card");
                // When bit 0 of mask is clear, bit 4 is set and composer.x() reports true, the
                // body is skipped and composer.N() is called instead. Example: mask 16 gives 16 &
                // 17 = 16, so skipping is possible; mask 17 gives 17, so the rows are always
                // emitted.
                if ((mask & 17) == 16 && composer.x()) {
                    composer.N();
                } else {
                    AgentState agentState = AgentState.instance;
                    // The rows follow the iteration order of the values in AgentState.printers,
                    // read fresh on every run of this body.
                    Iterable values = (Iterable) ((Map) AgentState.printers).values();
                    MainActivity activity = (MainActivity) first;
                    // second may be null; then the no-jobs line below is never shown for any
                    // printer.
                    Map map = (Map) second;
                    int ordinal = 0;
                    for (Object value : values) {
                        int index = ordinal++;
                        // The counter goes negative only after Integer.MAX_VALUE rows. That case
                        // ends in CollectionsKt.throwIndexOverflow() and a throw instead of a row with a bad index.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        PrinterTarget target = (PrinterTarget) value;
                        // The S call opens a group with a fixed key and p(false) closes it, so the
                        // group exists whether or not H0_2.d runs. H0_2.d runs only for rows after
                        // the first: with three printers it runs before rows 1 and 2, twice in
                        // all.
                        composer.S(-1616107064);
                        if (index > 0) {
                            H0_2.d(null, 0.0F, ColorPalette.palette12, composer, 384, 3);
                        }
                        composer.p(false);
                        // The status triple holds a string resource and two colors, chosen from
                        // the ScanState stored under the printer key. Cancelled and finished gives
                        // the first pair of palette entries, cancelled but not finished gives the
                        // second, and a missing state or one not cancelled gives the third. Each
                        // choice sits in its own keyed group.
                        ScanState state = (ScanState) AgentState.apiKeys.get(target.key);
                        Triple labelTriple;
                        if (state != null && state.cancelled) {
                            if (state.finished) {
                                composer.S(-2044685545);
                                labelTriple = new Triple(m0.c_2.Y(2131296451, composer), new c0.q_2(ColorPalette.palette4), new c0.q_2(ColorPalette.palette5));
                                composer.p(false);
                            } else {
                                composer.S(-2044682214);
                                labelTriple = new Triple(m0.c_2.Y(2131296450, composer), new c0.q_2(ColorPalette.palette9), new c0.q_2(ColorPalette.palette10));
                                composer.p(false);
                            }
                        } else {
                            composer.S(-2044689249);
                            labelTriple = new Triple(m0.c_2.Y(2131296468, composer), new c0.q_2(ColorPalette.palette11), new c0.q_2(ColorPalette.palette12));
                            composer.p(false);
                        }
                        String statusText = (String) labelTriple.getFirst();
                        // The .a field of each c0.q_2 holds the long color value that is passed on
                        // to StatusChip.
                        long statusColor = ((c0.q_2) labelTriple.getSecond()).a;
                        long statusTextColor = ((c0.q_2) labelTriple.getThird()).a;
                        V.m_2 companion = V.m_2.a;
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                        // The click handler is kept in the composer slot: a new
                        // MainActions(activity, 22) is built and stored with c0 only when
                        // composer.i(activity) reports a change or the slot still holds J.k_2.a.
                        // It depends only on activity, so every row gets the same handler
                        // whichever printer it shows.
                        composer.S(5004770);
                        boolean dirty = composer.i(activity);
                        Object next = composer.H();
                        if (dirty || next == J.k_2.a) {
                            next = new MainActions(activity, 22);
                            composer.c0(next);
                        }
                        Function0 onClick = (Function0) next;
                        composer.p(false);
                        V.p_2 clickable = androidx.compose.foundation.a_2.d(fillWidth, false, null, onClick, 7);
                        float padding = 12;
                        // The row padding uses 16 and 12, and the 12 is reused below as the gap
                        // after the icon box.
                        V.p_2 rowModifier = androidx.compose.foundation.layout.b_2.h(clickable, 16, padding);
                        V.g_2 verticalAlignment = V.c_2.n;
                        // The row node is emitted in a fixed order: V() starts it, and the node is
                        // created with l(nodeFactory) when composer.O is true or reused with f0()
                        // otherwise. Then the measure policy, local map, key hash and modifier are
                        // set, with the key hash written only on creation or when the slot value
                        // differs from hash. The box and column below repeat this sequence, and
                        // each node is closed later with p(true).
                        r.d0_2 rowMeasure = r.c0_2.a(r.i_2.a, verticalAlignment, composer, 0x30);
                        int hash = composer.P;
                        J.n0_2 localMap = composer.m();
                        V.p_2 rowModifierValue = V.a_2.c(composer, rowModifier);
                        u0.k_2.c.getClass();
                        u0.i_2 nodeFactory = u0.j_2.b;
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        u0.h_2 setMeasurePolicy = u0.j_2.f;
                        J.b_2.s(composer, setMeasurePolicy, rowMeasure);
                        u0.h_2 setLocalMap = u0.j_2.e;
                        J.b_2.s(composer, setLocalMap, localMap);
                        u0.h_2 setCompositeKeyHash = u0.j_2.g;
                        if (composer.O || !M1.k_2.a(composer.H(), hash)) {
                            K0.n_2.l(hash, composer, hash, setCompositeKeyHash);
                        }
                        u0.h_2 setModifier = u0.j_2.d;
                        J.b_2.s(composer, setModifier, rowModifierValue);
                        // The icon box is 40 units, shaped by x.e_2.a with palette3 behind it. It
                        // holds only the 22-unit icon and is closed right after it.
                        V.p_2 boxModifier = androidx.compose.foundation.a_2.a(m0.c_2.t(androidx.compose.foundation.layout.c_2.h(companion, 40), x.e_2.a), ColorPalette.palette3, c0.D.a);
                        s0.H_2 boxMeasure = r.m_2.d(V.c_2.h, false);
                        int boxHash = composer.P;
                        J.n0_2 boxLocalMap = composer.m();
                        V.p_2 boxModifierValue = V.a_2.c(composer, boxModifier);
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        J.b_2.s(composer, setMeasurePolicy, boxMeasure);
                        J.b_2.s(composer, setLocalMap, boxLocalMap);
                        if (composer.O || !M1.k_2.a(composer.H(), boxHash)) {
                            K0.n_2.l(boxHash, composer, boxHash, setCompositeKeyHash);
                        }
                        J.b_2.s(composer, setModifier, boxModifierValue);
                        h0.b_2 iconPainter = a.a_2.T(2130968583, composer);
                        long iconTint = ColorPalette.palette1;
                        G.i0_2.a(iconPainter, null, androidx.compose.foundation.layout.c_2.h(companion, 22), iconTint, composer, 0xdb0, 0);
                        composer.p(true);
                        r.b_2.c(composer, androidx.compose.foundation.layout.c_2.k(padding));
                        // The literal weight 1.0 always passes this check. The column then takes
                        // weight 1 with fill set to true, so it uses the row width left over
                        // beside the icon box and the status chip.
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                        r.q_2 columnMeasure = r.p_2.a(r.i_2.c, V.c_2.o, composer, 0);
                        int columnHash = composer.P;
                        J.n0_2 columnLocalMap = composer.m();
                        V.p_2 columnModifierValue = V.a_2.c(composer, weight);
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        J.b_2.s(composer, setMeasurePolicy, columnMeasure);
                        J.b_2.s(composer, setLocalMap, columnLocalMap);
                        if (composer.O || !M1.k_2.a(composer.H(), columnHash)) {
                            K0.n_2.l(columnHash, composer, columnHash, setCompositeKeyHash);
                        }
                        J.b_2.s(composer, setModifier, columnModifierValue);
                        c1_2.b(target.name, null, 0L, 0L, J0.k_2.h, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 196608, 3120, 120798);
                        String type = target.type;
                        // The type label resource is picked by exact string match: "USB" and
                        // "BLUETOOTH" each have their own, and every other type uses a third.
                        String typeLabel = m0.c_2.Y(M1.k_2.a(type, "USB") ? 2131296302 : M1.k_2.a(type, "BLUETOOTH") ? 2131296300 : 2131296301, composer);
                        R0_2 labelKey = l1_2.a;
                        F0.N_2 typeTextStyle = ((k1_2) composer.k(labelKey)).l;
                        c1_2.b(typeLabel, null, ColorPalette.palette11, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typeTextStyle, composer, 0x180, 0, 0xfffa);
                        composer.S(94573928);
                        ConcurrentHashMap.KeySetView paperWarned = PaperStatusRegistry.warnedPrinters;
                        // A paper line is added only when getPaperLow returns a value equal to
                        // Boolean.TRUE. False or any other result adds nothing inside its keyed
                        // group.
                        if (M1.k_2.a(PaperStatusRegistry.getPaperLow(target.key), Boolean.TRUE)) {
                            String paperLabel = "\ud83e\uddfb " + m0.c_2.Y(2131296449, composer);
                            F0.N_2 paperTextStyle = ((k1_2) composer.k(labelKey)).l;
                            c1_2.b(paperLabel, null, ColorPalette.palette6, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, paperTextStyle, composer, 0x180, 0, 0xfffa);
                        }
                        composer.p(false);
                        composer.S(94581576);
                        if (map != null) {
                            // The job map only decides whether a no-jobs line appears: a missing
                            // key or an empty collection shows it, and a non-empty collection
                            // shows nothing here.
                            Collection jobList = (Collection) map.get(target.key);
                            if (jobList == null || jobList.isEmpty()) {
                                String noJobsLabel = m0.c_2.Y(2131296463, composer);
                                F0.N_2 noJobsTextStyle = ((k1_2) composer.k(labelKey)).l;
                                c1_2.b(noJobsLabel, null, ColorPalette.palette6, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noJobsTextStyle, composer, 0x180, 0, 0xfffa);
                            }
                        }
                        composer.p(false);
                        // This p(true) closes the text column, so the StatusChip after it sits in
                        // the row beside the column, and the final p(true) closes the row.
                        composer.p(true);
                        ScreenComposables.StatusChip(statusText, statusColor, statusTextColor, true, null, composer, 3072, 0x10);
                        composer.p(true);
                    }
                }
                return y1.m_2.a;
            }
    case 1: {
                r.J_2 flowRow = (r.J_2) p0;
                J.p_2 composer = (J.p_2) p1;
                int mask = ((Number) p2).intValue();
                J.V_2 empty = J.k_2.a;
                PrinterTarget target = (PrinterTarget) second;
                MainActivity activity = (MainActivity) first;
                // The lazy USB helper is read only for targets whose type is "USB"; other types
                // never touch it below.
                kotlin.Lazy usbPrinterLazy = activity.deviceListLazy;
                M1.k_2.e(flowRow, "$this$FlowRow");
                if ((mask & 17) == 16 && composer.x()) {
                    composer.N();
                } else {
                    // Three buttons follow. Each has a PrinterAction cached in the composer slot
                    // and rebuilt when activity or target changes (composer.i and composer.g) or
                    // when the slot holds J.k_2.a. The three actions differ only in the third
                    // constructor argument, 2, 3 or 4, and each button gets a different
                    // ThemeTextStyles entry.
                    composer.S(-1633490746);
                    boolean changed = composer.i(activity) | composer.g(target);
                    Object empty2 = composer.H();
                    if (changed || empty2 == empty) {
                        empty2 = new PrinterAction(activity, target, 2);
                        composer.c0(empty2);
                    }
                    Function0 printAction = (Function0) empty2;
                    composer.p(false);
                    H0_2.h(printAction, null, false, null, null, null, ThemeTextStyles.textStyle25, composer, 0x30000000, 0x1fe);
                    composer.S(-1633490746);
                    boolean changedFeed = composer.i(activity) | composer.g(target);
                    Object feedAction = composer.H();
                    if (changedFeed || feedAction == empty) {
                        feedAction = new PrinterAction(activity, target, 3);
                        composer.c0(feedAction);
                    }
                    Function0 printFeedAction = (Function0) feedAction;
                    composer.p(false);
                    H0_2.h(printFeedAction, null, false, null, null, null, ThemeTextStyles.textStyle26, composer, 0x30000000, 0x1fe);
                    composer.S(-1633490746);
                    boolean changedCut = composer.i(activity) | composer.g(target);
                    Object cutAction = composer.H();
                    if (changedCut || cutAction == empty) {
                        cutAction = new PrinterAction(activity, target, 4);
                        composer.c0(cutAction);
                    }
                    Function0 printCutAction = (Function0) cutAction;
                    composer.p(false);
                    H0_2.h(printCutAction, null, false, null, null, null, ThemeTextStyles.textStyle27, composer, 0x30000000, 0x1fe);
                    // A permission button appears only for a USB target whose device findDevice
                    // locates and for which usbManager.hasPermission reports false. A device that
                    // already has permission is reset to null here, so no button is drawn for it.
                    UsbDevice usbDevice = M1.k_2.a(target.type, "USB") ? ((UsbPrinter) usbPrinterLazy.getValue()).findDevice(target) : null;
                    if (usbDevice == null || ((UsbPrinter) usbPrinterLazy.getValue()).usbManager.hasPermission(usbDevice)) {
                        usbDevice = null;
                    }
                    if (usbDevice != null) {
                        composer.S(-1633490746);
                        // The permission action is keyed on the device object as well as activity,
                        // so a different UsbDevice rebuilds UsbPermissionAction(activity, device,
                        // 2).
                        boolean permissionChanged = composer.i(activity) | composer.i(usbDevice);
                        Object permissionAction = composer.H();
                        if (permissionChanged || permissionAction == empty) {
                            permissionAction = new UsbPermissionAction(activity, usbDevice, 2);
                            composer.c0(permissionAction);
                        }
                        Function0 grantPermissionAction = (Function0) permissionAction;
                        composer.p(false);
                        H0_2.h(grantPermissionAction, null, false, null, null, null, ThemeTextStyles.textStyle28, composer, 0x30000000, 0x1fe);
                    }
                }
                return y1.m_2.a;
            }
    default: {
                r.r_2 card = (r.r_2) p0;
                J.p_2 composer = (J.p_2) p1;
                int mask = ((Number) p2).intValue();
                M1.k_2.e(card, "$this$Card");
                if ((mask & 17) == 16 && composer.x()) {
                    composer.N();
                } else {
                    // The column has padding 16 and children spaced 8 apart, with the title text
                    // first and the caller content second.
                    V.p_2 columnModifier = androidx.compose.foundation.layout.b_2.g(V.m_2.a, 16);
                    r.I_2 start = r.i_2.a;
                    r.f_2 spaced = new r.f_2(8);
                    String title = (String) first;
                    R.d_2 content = (R.d_2) second;
                    r.q_2 columnMeasure = r.p_2.a(spaced, V.c_2.o, composer, 6);
                    int hash = composer.P;
                    J.n0_2 localMap = composer.m();
                    V.p_2 modifierValue = V.a_2.c(composer, columnModifier);
                    u0.k_2.c.getClass();
                    u0.i_2 nodeFactory = u0.j_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    J.b_2.s(composer, u0.j_2.f, columnMeasure);
                    J.b_2.s(composer, u0.j_2.e, localMap);
                    u0.h_2 updateNodeIndex = u0.j_2.g;
                    if (composer.O || !M1.k_2.a(composer.H(), hash)) {
                        K0.n_2.l(hash, composer, hash, updateNodeIndex);
                    }
                    J.b_2.s(composer, u0.j_2.d, modifierValue);
                    // The title style is the h style of the theme value under l1_2.a, while kind 0
                    // uses its l style for the smaller labels.
                    F0.N_2 consume = ((k1_2) composer.k(l1_2.a)).h;
                    c1_2.b(title, null, 0L, 0L, J0.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, consume, composer, 196608, 0, 65502);

                    // content is invoked with 0 as its second argument after the title, so
                    // whatever it emits lands inside this column before p(true) closes it.
                    content.invoke(composer, 0);
                    composer.p(true);
                }
                return y1.m_2.a;
            }
}
    }
}
