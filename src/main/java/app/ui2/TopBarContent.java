/*
 * Emits the actions area of a top bar. When expanded, it adds up to two navigation items, each
 * shown only while its own flag is false and each switching the flags through a ModeSwitchAction.
 * The first carries an info icon and a badge that reflects agent and printer readiness. The second
 * has no icon and a badge that reflects the print history. A button built on MainActions with the
 * activity is emitted in every case. statusFlag and pendingFlag are shared by both items, in
 * swapped order between their actions.
 */
package app.ui2;

import app.util.ScreenTexts;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import G.H0_2;

import J.Q0_2;

import app.agent.PaperStatusRegistry;
import app.agent.PrinterTarget;
import app.agent.ScanState;
import app.printer.AgentState;
import app.printer.JobState;
import app.printer.MainActions;
import app.printer.PrintHistory;
import app.printer.PrintJobEntry;

import com.gartalin.print.MainActivity;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TopBarContent implements Function3 {
    public final boolean expanded;
    public final MainActivity activity;
    public final J.a0_2 statusFlag;
    public final J.a0_2 pendingFlag;

    /**
     * The index argument is accepted but not stored.
     */
    public TopBarContent(boolean z, MainActivity mainActivity, int i, J.a0_2 mutableValue, J.a0_2 mutableValue2) {
        this.expanded = z;
        this.activity = mainActivity;
        this.statusFlag = mutableValue;
        this.pendingFlag = mutableValue2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        r.e0_2 scope = (r.e0_2) obj;
        J.p_2 composer = (J.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        J.V_2 empty = J.k_2.a;
        M1.k_2.e(scope, "$this$TopAppBar");
        // When the flags masked by 17 equal 16 and composer.x() is true, only composer.N() runs
        // and no item is emitted.
        if ((intValue & 17) == 16 && composer.x()) {
            composer.N();
        } else {
            composer.S(-1967061587);
            // The first item appears only when expanded is set and statusFlag is false.
            if (this.expanded) {
                Q0_2 statusState = this.statusFlag;
                DateTimeFormatter timeFormatter = ScreenComposables.TIME_FORMAT;
                if (!((Boolean) statusState.getValue()).booleanValue()) {
                    i0.f_2 infoIcon = O1.a_2.d;
                    // The icon vector is built the first time it is needed and stored in the
                    // static O1.a_2.d, so later runs reuse that object instead of rebuilding the
                    // path.
                    if (infoIcon == null) {
                        i0.e_2 iconBuilder = new i0.e_2("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = i0.G_2.a;
                        c0.I_2 fill = new c0.I_2(c0.q_2.b);
                        A.C_2 path = new A.C_2(18);
                        path.A(12.0F, 2.0F);
                        path.l(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.G(4.48F, 10.0F, 10.0F, 10.0F);
                        path.G(10.0F, -4.48F, 10.0F, -10.0F);
                        ((ArrayList) path.e).add(new i0.p_2(17.52F, 2.0F, 12.0F, 2.0F));
                        path.i();
                        path.A(13.0F, 17.0F);
                        path.w(-2.0F);
                        path.L(-6.0F);
                        path.w(2.0F);
                        path.L(6.0F);
                        path.i();
                        path.A(13.0F, 9.0F);
                        path.w(-2.0F);
                        path.y(11.0F, 7.0F);
                        path.w(2.0F);
                        path.L(2.0F);
                        path.i();
                        i0.e_2.a(iconBuilder, (ArrayList) path.e, fill);
                        infoIcon = iconBuilder.b();
                        O1.a_2.d = infoIcon;
                    }
                    String label = m0.c_2.Y(2131296442, composer);
                    MainActivity mainActivity = this.activity;
                    AgentState agentState = AgentState.instance;
                    boolean showBadge;
                    // Badge unless the agent is ready and no printer reports a problem.
                    badge: {
                        // Any failed test sets the badge at once: agent disabled, not connected,
                        // no API key, enabledFlag matching Boolean.FALSE under M1.k_2.a,
                        // unassigned printers present, or a non-null readiness problem from
                        // ScreenTexts. The printer checks below run only when all of these pass.
                        if (AgentState.isEnabled() && AgentState.connected && AgentState.hasApiKey()
                                && !M1.k_2.a(AgentState.enabledFlag, Boolean.FALSE)
                                && AgentState.unassignedPrinters().isEmpty() && ScreenTexts.readinessProblem(mainActivity) == null) {
                            Iterable printers = (Iterable) ((Map) AgentState.printers).values();
                            printerCheck: {
                                // An empty collection skips the loop; otherwise the do-while walks
                                // the printers and stops at the first one whose getPaperLow result
                                // matches Boolean.TRUE under M1.k_2.a, which sets the badge.
                                if (!(printers instanceof Collection) || !((Collection) printers).isEmpty()) {
                                    Iterator iterator = printers.iterator();
                                    PrinterTarget target;
                                    do {
                                        if (!iterator.hasNext()) {
                                            break printerCheck;
                                        }
                                        target = (PrinterTarget) iterator.next();
                                        ConcurrentHashMap.KeySetView trackedKeys = PaperStatusRegistry.warnedPrinters;
                                    } while (!M1.k_2.a(PaperStatusRegistry.getPaperLow(target.key), Boolean.TRUE));
                                    showBadge = true;
                                    break badge;
                                }
                            }
                            Iterable printerIds = (Iterable) ((Map) AgentState.printers).keySet();
                            scanCheck: {
                                // Each printer id is then looked up in AgentState.apiKeys. A
                                // ScanState that is cancelled but not finished sets the badge,
                                // while a missing entry does not. For example, cancelled true with
                                // finished false sets it, but cancelled true with finished true
                                // does not.
                                if (!(printerIds instanceof Collection) || !((Collection) printerIds).isEmpty()) {
                                    Iterator iterator = printerIds.iterator();
                                    ScanState scanState;
                                    do {
                                        if (!iterator.hasNext()) {
                                            break scanCheck;
                                        }
                                        String printerId = (String) iterator.next();
                                        scanState = (ScanState) AgentState.apiKeys.get(printerId);
                                    } while (scanState == null || !scanState.cancelled || scanState.finished);
                                    showBadge = true;
                                    break badge;
                                }
                            }
                            // Reached only when every readiness test passed, no printer is low on
                            // paper, and no scan is both cancelled and unfinished.
                            showBadge = false;
                        } else {
                            showBadge = true;
                        }
                    }
                    composer.S(-1633490746);
                    J.a0_2 pending = this.pendingFlag;
                    J.a0_2 status = this.statusFlag;
                    Object remembered = composer.H();
                    // The ModeSwitchAction is made once, when composer.H() yields J.k_2.a, and is
                    // then reused. It takes pendingFlag, then statusFlag, then 1, the reverse
                    // order of the action in the next block.
                    if (remembered == empty) {
                        remembered = new ModeSwitchAction(pending, status, 1);
                        composer.c0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    ScreenComposables.NavItem(infoIcon, label, showBadge, onClick, composer, 3072);
                }
            }
            composer.p(false);
            composer.S(-1967052739);
            if (this.expanded) {
                Q0_2 pendingState = this.pendingFlag;
                DateTimeFormatter timeFormatter = ScreenComposables.TIME_FORMAT;
                // The second item appears only when expanded is set and pendingFlag is false, so
                // both items show together when both flags are false.
                if (!((Boolean) pendingState.getValue()).booleanValue()) {
                    String label = m0.c_2.Y(2131296472, composer);
                    List jobs = PrintHistory.INSTANCE.jobs();
                    boolean hasIssue;
                    jobCheck: {
                        // hasIssue becomes true at the first job that is WAITING or FAILED; an
                        // empty history, or one holding only other states, leaves it false.
                        if (!jobs.isEmpty()) {
                            Iterator iterator = jobs.iterator();
                            while (iterator.hasNext()) {
                                JobState state = ((PrintJobEntry) iterator.next()).state;
                                if (state == JobState.WAITING || state == JobState.FAILED) {
                                    hasIssue = true;
                                    break jobCheck;
                                }
                            }
                        }
                        hasIssue = false;
                    }
                    composer.S(-1633490746);
                    J.a0_2 status = this.statusFlag;
                    J.a0_2 pending = this.pendingFlag;
                    Object remembered = composer.H();
                    if (remembered == empty) {
                        // Here statusFlag comes first, then pendingFlag, with 2.
                        remembered = new ModeSwitchAction(status, pending, 2);
                        composer.c0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    ScreenComposables.NavItem(null, label, hasIssue, onClick, composer, 3078);
                }
            }
            composer.p(false);
            composer.S(5004770);
            // Unlike the two actions above, this one is also rebuilt when composer.i(activity)
            // returns true, not only when the slot holds J.k_2.a.
            boolean changed = composer.i(this.activity);
            MainActivity mainActivity = this.activity;
            Object remembered = composer.H();
            if (changed || remembered == empty) {
                remembered = new MainActions(mainActivity, 19);
                composer.c0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.p(false);
            H0_2.e(onClick, null, false, null, ThemeTextStyles.textStyle16, composer, 196608);
        }
        return y1.m_2.a;
    }
}
