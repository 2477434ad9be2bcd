/*
 * Builds the Compose screens, cards and dialogs of the printer agent's user interface as static
 * functions that take a MainActivity and read shared state mostly from app.printer.AgentState and
 * PrintHistory. AppRoot picks one screen from the API-key check and the activity's current screen
 * and dashboard route, then layers whichever AgentEvent MainActivity.pairingState holds through
 * AppDialogHost. The screens are assembled from the smaller functions here, such as
 * PrinterCardLayout, CollapsibleHeader, NoticeCard, StatusChip and JobCard, and from lambda
 * classes that carry the same arguments into nested content. Each composable function ends by
 * storing, on the scope that r() returns, an object that captures its own arguments and changed
 * value. The plain helpers signInToDashboard, pairAccount, toggleHomeSections, todaySummary and
 * printerTargetLabel hold the logic that the screens call.
 */
package app.ui2;

import kotlin.Pair;
import app.util.ScreenTexts;
import app.ui.JobItemKey;
import app.ui.JobItemContent;
import app.printer.TwoValueAction;
import app.printer.ItemSelector;
import kotlin.text.StringsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import G.F0_2;
import G.H0_2;
import G.N0_2;
import G.c1_2;
import G.k1_2;
import G.l1_2;

import J.R0_2;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.gartalin.print.MainActivity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.JobItemContentType;

public abstract class ScreenComposables {
    /**
     * Shared formatter for two-digit 24-hour hours and minutes, used by formatTime; for example a
     * local time of five past nine in the evening formats as "21:05".
     */
    public static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm");

    /**
     * Account card: a SettingsItem whose title is a string resource and whose content is
     * PrintSetupLambda variant 6 built around the activity. refreshCount plays no part in what is
     * drawn; it only travels into the ActionRowLambda (variant 4) stored at the end together with
     * the activity and the caller's changed value.
     */
    public static final void ManageAccountCard(MainActivity mainActivity, int refreshCount, J.p_2 composer, int changed) {
        composer.T(-940339597);
        // The activity check contributes 4 or 2 to the low bits, merged with changed; the body is
        // passed over in favour of N() only when bits 0 and 1 come out as exactly 2 (the check
        // gave 2 and changed set neither bit) and x() also returns true.
        if ((((composer.i(mainActivity) ? 4 : 2) | changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            mainActivity.getRefreshCount();
            SettingsItem(m0.c_2.Y(2131296502, composer),
                    R.j_2.d(-90608070, new app.printer.PrintSetupLambda(mainActivity, 6), composer), composer, 48);
        }
        // r() may return null; only when it returns a scope does its d field receive an object
        // holding the same activity, refreshCount and changed value that this call received.
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ActionRowLambda(mainActivity, refreshCount, changed, 4);
        }
    }

    /**
     * Emits F0_2.a on a modifier built by layout.c_2.h from V.m_2.a with a size of 20. It takes no
     * parameter of its own to check, so the body is passed over only when changed is 0 and x()
     * returns true; SpacerRestart keeps just changed.
     */
    public static final void SpacerTwentyDp(int changed, J.p_2 composer) {
        composer.T(450120619);
        if (changed == 0 && composer.x()) {
            composer.N();
        } else {
            float size = 20;
            F0_2.a(androidx.compose.foundation.layout.c_2.h(V.m_2.a, size), 0L, 2, 0L, 0, composer, 390);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new SpacerRestart(changed);
        }
    }

    /**
     * Support card: a SettingsItem titled from a string resource with PrintSetupLambda variant 7
     * as content; the same activity check as ManageAccountCard decides whether the body runs, and
     * ScreenRestart variant 4 holds the arguments afterwards.
     */
    public static final void SupportCard(MainActivity mainActivity, J.p_2 composer, int changed) {
        composer.T(1049231445);
        if ((((composer.i(mainActivity) ? 4 : 2) | changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            mainActivity.getRefreshCount();
            SettingsItem(m0.c_2.Y(2131296504, composer),
                    R.j_2.d(-447378514, new app.printer.PrintSetupLambda(mainActivity, 7), composer), composer, 48);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenRestart(mainActivity, changed, 4);
        }
    }

    /**
     * Wraps content in an H0_2.c container that fills the width (layout.c_2.a) with container
     * color c0.q_2.c, placing PrinterListContent variant 2 with the title and content inside. Only
     * title is checked here; the content's field comes from changed, and the callers here all pass
     * 48 (0x30), which sets bit 4, so the mask 0x13 can reach 18 (0x12) only when the title check
     * gave 2 and bit 0 is clear.
     */
    public static final void SettingsItem(String title, R.d_2 content, J.p_2 composer, int changed) {
        composer.T(-1772714241);
        if ((((composer.g(title) ? 4 : 2) | changed) & 0x13) == 18 && composer.x()) {
            composer.N();
        } else {
            H0_2.c(androidx.compose.foundation.layout.c_2.a, null, H0_2.i(c0.q_2.c, composer, 6), H0_2.j(1, 62), null,
                    R.j_2.d(-1910288435, new PrinterListContent(2, title, content), composer), composer, 196614, 18);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new PrinterActionLambda(title, content, changed);
        }
    }

    /**
     * Settings screen frame: N0_2.a receives a top part from PrintSetupLambda variant 9 and a body
     * from HeaderLambda variant 0 that carries the activity and refreshCount, drawn on field n of
     * the G.P_2 read through G.S_2.a. The activity check fills bits 1 to 3 with 4 or 2 and the
     * refreshCount check fills bits 4 to 6 with 32 or 16; mask 0x13 must equal 18, that is 2 plus
     * 16, so both checks must have given their lower value before x() is consulted.
     */
    public static final void PrinterScaffold(MainActivity mainActivity, int refreshCount, J.p_2 composer, int changed) {
        composer.T(556626644);
        if (((changed | (composer.i(mainActivity) ? 4 : 2) | (composer.e(refreshCount) ? 32 : 16)) & 0x13) == 18
                && composer.x()) {
            composer.N();
        } else {
            long colorBackground = ((G.P_2) composer.k(G.S_2.a)).n;
            N0_2.a(null, R.j_2.d(-536723304, new app.printer.PrintSetupLambda(mainActivity, 9), composer), null, null,
                    null, 0, colorBackground, 0L, null,
                    R.j_2.d(1651488803, new HeaderLambda(mainActivity, refreshCount, 0), composer), composer,
                    805306416);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ActionRowLambda(mainActivity, refreshCount, changed, 1);
        }
    }

    /**
     * Status card for the agent: counts the configured printers and those counted as online, picks
     * a StatusLook from the AgentState flags, and passes the look, the connected flag, the
     * activity and both counts to AccountCardContent inside an H0_2.c card tinted with the look's
     * container color.
     */
    public static final void PrinterStatusCard(MainActivity mainActivity, J.p_2 composer, int changed) {
        composer.T(-454804130);
        if ((((composer.i(mainActivity) ? 4 : 2) | changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            mainActivity.getRefreshCount();
            // printerCount is the number of entries in AgentState.printers. onlineCount is how
            // many of their ids map, in AgentState.apiKeys, to a ScanState whose finished flag is
            // set; for example three printers where two ids have finished states and the third has
            // no entry give 3 and 2.
            int printerCount = ((Map) app.printer.AgentState.printers).size();
            Iterable printerIds = (Iterable) ((Map) app.printer.AgentState.printers).keySet();
            boolean isCollection = printerIds instanceof Collection;
            boolean connected = true;
            int onlineCount;
            // When the key set is an empty collection the loop is skipped and onlineCount stays 0;
            // any other iterable, including a non-empty collection, is walked id by id.
            if (isCollection && ((Collection) printerIds).isEmpty()) {
                onlineCount = 0;
            } else {
                onlineCount = 0;
                for (String printerId : (Iterable<String>) printerIds) {
                    app.agent.ScanState status = (app.agent.ScanState) app.printer.AgentState.apiKeys.get(printerId);
                    // An id with no entry (null) is not counted. The increment reaches
                    // throwCountOverflow only if the count wraps past Integer.MAX_VALUE, and the
                    // following throw null is only reached if that call returns.
                    if (status != null && status.finished && ++onlineCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // connected ends up true only when isOnline() and AgentState.connected both hold. It
            // uses the same test as the style branch below.
            if (!app.printer.AgentState.isOnline() || !app.printer.AgentState.connected) {
                connected = false;
            }
            // The look is chosen in this order: not online or not connected gives the muted look;
            // otherwise needsSetup() gives the success look, the only one built with its last flag
            // true; otherwise a null blockedReason together with a null pendingJobId gives the
            // info look; and any blocked reason or pending job id gives the warning look. Each
            // branch opens its own group with S and closes it with p(false), and the outer group
            // opened here is closed once the chain is done.
            composer.S(1314698754);
            StatusLook style;
            if (app.printer.AgentState.isOnline() && app.printer.AgentState.connected) {
                if (app.printer.AgentState.needsSetup()) {
                    composer.S(705127328);
                    style = new StatusLook(m0.c_2.Y(2131296525, composer), AppColors.success,
                            AppColors.successContainer, true);
                    composer.p(false);
                } else if (app.printer.AgentState.blockedReason == null && app.printer.AgentState.pendingJobId == null) {
                    composer.S(705135910);
                    style = new StatusLook(m0.c_2.Y(2131296526, composer), AppColors.info, AppColors.infoContainer,
                            false);
                    composer.p(false);
                } else {
                    composer.S(705132259);
                    style = new StatusLook(m0.c_2.Y(2131296529, composer), AppColors.warning,
                            AppColors.warningContainer, false);
                    composer.p(false);
                }
            } else {
                composer.S(705123331);
                style = new StatusLook(m0.c_2.Y(2131296533, composer), AppColors.muted, AppColors.mutedContainer,
                        false);
                composer.p(false);
            }
            composer.p(false);
            // The card color is taken from style.container, while AccountCardContent receives the
            // whole style and so can also use its content color and text.
            H0_2.c(null, null, H0_2.i(style.container, composer, 0), null, null,
                    R.j_2.d(226290000,
                    new AccountCardContent(style, connected, mainActivity, onlineCount, printerCount), composer),
                    composer, 196608, 27);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenRestart(mainActivity, changed, 7);
        }
    }

    /**
     * About card: a SettingsItem titled from a string resource with PrintSetupLambda variant 10 as
     * content; ScreenRestart variant 3 holds the activity and changed value afterwards.
     */
    public static final void AboutCard(MainActivity mainActivity, J.p_2 composer, int changed) {
        composer.T(571100645);
        if ((((composer.i(mainActivity) ? 4 : 2) | changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            mainActivity.getRefreshCount();
            SettingsItem(m0.c_2.Y(2131296505, composer),
                    R.j_2.d(814443966, new app.printer.PrintSetupLambda(mainActivity, 10), composer), composer, 48);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenRestart(mainActivity, changed, 3);
        }
    }

    /**
     * Lays out the home screen's overview list and print jobs list side by side in a padded row
     * that fills the available size; each section is emitted only when its flag is true. When both
     * flags are true the overview column takes weight 0.4 and the jobs column 0.6; when only one
     * is shown it takes 1.0, and with both false the row is empty. Toggle requests from the
     * section headers reach onToggleSections through BooleanPairAction variants 0 and 1.
     */
    public static final void PrinterCardLayout(MainActivity mainActivity, int refreshCount, boolean showOverview,
            boolean showPrinters, Function2 onToggleSections, J.p_2 composer, int changed) {
        V.f_2 startAlignment = V.c_2.o;
        composer.T(-1042901033);
        // Each parameter owns a three-bit field: the activity at bits 1 to 3 (4 or 2),
        // refreshCount at bits 4 to 6 (32 or 16), showOverview at bits 7 to 9 (256 or 128) and
        // showPrinters at bits 10 to 12 (2048 or 1024); onToggleSections, at bits 13 to 15, is not
        // checked and comes only from changed. Mask 0x2493 must equal 9362, which is 2 + 16 + 128
        // + 1024 + 8192, so every field must show its lower value and bit 0 must be clear before
        // x() is consulted.
        int flags = changed | (composer.i(mainActivity) ? 4 : 2) | (composer.e(refreshCount) ? 32 : 16)
                | (composer.h(showOverview) ? 256 : 128) | (composer.h(showPrinters) ? 2048 : 1024);
        if ((flags & 0x2493) == 9362 && composer.x()) {
            composer.N();
        } else {
            FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
            float padding = 16;
            V.p_2 rowModifier = androidx.compose.foundation.layout.b_2.g(fillMax, padding);
            // The row places its children with 16 units between them and V.c_2.m as its vertical
            // alignment; its modifier fills the maximum size and is padded by 16 on every side
            // through layout.b_2.g.
            r.d0_2 rowPolicy = r.c0_2.a(new r.f_2(padding), V.c_2.m, composer, 6);
            // Emit the row holding both sections
            int rowHash = composer.P;
            J.n0_2 rowLocals = composer.m();
            V.p_2 rowMaterialized = V.a_2.c(composer, rowModifier);
            u0.k_2.c.getClass();
            u0.i_2 factory = u0.j_2.b;
            // When O is true a node is created with the factory from u0.j_2.b, otherwise f0() is
            // called; then policy, locals and the materialized modifier are set in that order, and
            // the compound hash is set only when O is true or the value read by H() differs from
            // rowHash. The same sequence repeats for every row and column below.
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            u0.h_2 setPolicy = u0.j_2.f;
            J.b_2.s(composer, setPolicy, rowPolicy);
            u0.h_2 setLocals = u0.j_2.e;
            J.b_2.s(composer, setLocals, rowLocals);
            u0.h_2 setHash = u0.j_2.g;
            if (composer.O || !M1.k_2.a(composer.H(), rowHash)) {
                K0.n_2.l(rowHash, composer, rowHash, setHash);
            }
            u0.h_2 setModifier = u0.j_2.d;
            J.b_2.s(composer, setModifier, rowMaterialized);
            composer.S(843879298);
            J.V_2 empty = J.k_2.a;
            // The overview column exists only while showOverview is true; its weight is 0.4 beside
            // the jobs column or 1.0 on its own, and it fills the maximum height through
            // layout.c_2.b.
            if (showOverview) {
                V.p_2 columnModifier = r.e0_2.a(showPrinters ? 0.4F : 1.0F)
                        .c(androidx.compose.foundation.layout.c_2.b);
                r.q_2 columnPolicy = r.p_2.a(r.i_2.c, startAlignment, composer, 0);
                int columnHash = composer.P;
                J.n0_2 columnLocals = composer.m();
                V.p_2 columnMaterialized = V.a_2.c(composer, columnModifier);
                composer.V();
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.f0();
                }
                J.b_2.s(composer, setPolicy, columnPolicy);
                J.b_2.s(composer, setLocals, columnLocals);
                if (composer.O || !M1.k_2.a(composer.H(), columnHash)) {
                    K0.n_2.l(columnHash, composer, columnHash, setHash);
                }
                J.b_2.s(composer, setModifier, columnMaterialized);
                String title = m0.c_2.Y(2131296442, composer);
                // The toggle action is built only when H() returns the J.k_2.a marker, with no
                // check on onToggleSections, so later passes keep the first BooleanPairAction
                // (variant 0) even if a different function object arrives.
                composer.S(5004770);
                Object toggleHolder = composer.H();
                if (toggleHolder == empty) {
                    toggleHolder = new BooleanPairAction(onToggleSections, 0);
                    composer.c0(toggleHolder);
                }
                Function0 onToggle = (Function0) toggleHolder;
                composer.p(false);
                // showPrinters is passed as showToggle, so the overview header shows its toggle
                // only while the jobs section is open too. flags >> 3 moves showPrinters' field
                // from bits 10 to 12 down to bits 7 to 9, where CollapsibleHeader reads its third
                // parameter through mask 0x380, and 0x30 fills the subtitle field so
                // CollapsibleHeader does not run its own check on the null subtitle.
                CollapsibleHeader(title, null, showPrinters, onToggle, composer, flags >> 3 & 0x380 | 0x30);
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                r.f_2 spacing = new r.f_2(12);
                composer.S(-1633490746);
                // The list content is rebuilt when the activity check reports a change or
                // refreshCount's field (flags & 0x70) equals 32, so a new refreshCount yields a
                // new LazyListContent holding that count.
                boolean inputsChanged = composer.i(mainActivity) | (flags & 0x70) == 32;
                Object contentHolder = composer.H();
                if (inputsChanged || contentHolder == empty) {
                    contentHolder = new LazyListContent(mainActivity, refreshCount);
                    composer.c0(contentHolder);
                }
                Function1 listContent = (Function1) contentHolder;
                composer.p(false);
                // b0.c_2.b receives the content lambda, the weight modifier built just above (1.0
                // with its fill flag true) and 12 units of spacing between items.
                b0.c_2.b(24576, 494, composer, listContent, null, weight, null, null, spacing, null, null, false);
                composer.p(true);
            }
            composer.p(false);
            composer.S(843894153);
            // The jobs column mirrors the overview column: weight 0.6 next to it or 1.0 alone,
            // full height through layout.c_2.b.
            if (showPrinters) {
                V.p_2 columnModifier = r.e0_2.a(showOverview ? 0.6F : 1.0F)
                        .c(androidx.compose.foundation.layout.c_2.b);
                r.q_2 columnPolicy = r.p_2.a(r.i_2.c, startAlignment, composer, 0);
                int columnHash = composer.P;
                J.n0_2 columnLocals = composer.m();
                V.p_2 columnMaterialized = V.a_2.c(composer, columnModifier);
                composer.V();
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.f0();
                }
                J.b_2.s(composer, setPolicy, columnPolicy);
                J.b_2.s(composer, setLocals, columnLocals);
                if (composer.O || !M1.k_2.a(composer.H(), columnHash)) {
                    K0.n_2.l(columnHash, composer, columnHash, setHash);
                }
                J.b_2.s(composer, setModifier, columnMaterialized);
                composer.S(5004770);
                // Jobs are read from PrintHistory only on the first pass or when refreshCount's
                // field equals 32; between refreshes the same list object is kept, and both
                // todaySummary and the list content read that object.
                boolean refreshChanged = (flags & 0x70) == 32;
                Object jobsHolder = composer.H();
                if (refreshChanged || jobsHolder == empty) {
                    jobsHolder = app.printer.PrintHistory.INSTANCE.jobs();
                    composer.c0(jobsHolder);
                }
                List jobs = (List) jobsHolder;
                composer.p(false);
                String title = m0.c_2.Y(2131296472, composer);
                String summary = todaySummary(jobs, composer);
                composer.S(5004770);
                Object toggleHolder = composer.H();
                if (toggleHolder == empty) {
                    toggleHolder = new BooleanPairAction(onToggleSections, 1);
                    composer.c0(toggleHolder);
                }
                Function0 onToggle = (Function0) toggleHolder;
                composer.p(false);
                // showOverview is passed as showToggle, so the jobs header offers its toggle only
                // while the overview is open; that field already sits at bits 7 to 9 of flags, so
                // flags & 0x380 is handed on without a shift.
                CollapsibleHeader(title, summary, showOverview, onToggle, composer, flags & 0x380);
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                r.f_2 spacing = new r.f_2(10);
                composer.S(-1633490746);
                // Rebuilt when the activity check or the check on the jobs list reports a change;
                // a fresh list from a refresh therefore produces new ActivityListContent (variant
                // 3).
                boolean inputsChanged = composer.i(mainActivity) | composer.i(jobs);
                Object contentHolder = composer.H();
                if (inputsChanged || contentHolder == empty) {
                    contentHolder = new app.printer.ActivityListContent(3, mainActivity, jobs);
                    composer.c0(contentHolder);
                }
                Function1 listContent = (Function1) contentHolder;
                composer.p(false);
                b0.c_2.b(24576, 494, composer, listContent, null, weight, null, null, spacing, null, null, false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            // ScreenContent keeps all five arguments and the caller's changed value, not the
            // merged flags.
            scope.d = new ScreenContent(mainActivity, refreshCount, showOverview, showPrinters,
                    onToggleSections, changed);
        }
    }

    /**
     * loading is raised and any earlier error cleared before the request is queued, so the form
     * reflects the new attempt at once. The target is the API URL from AgentState, not the
     * pairing URL.
     */
    public static final void signInToDashboard(MainActivity mainActivity, J.a0_2 loading, J.a0_2 error,
            Function0 onDone, String email, String password) {
        loading.setValue(Boolean.TRUE);
        error.setValue(null);
        // The callback holds the same loading and error state objects the form reads, plus onDone
        // and the activity, so the worker's result can be reported through them.
        DashboardLoginHandler callback = new DashboardLoginHandler(loading, onDone, mainActivity, error);
        String dashboardUrl = app.printer.AgentState.apiUrl();
        // ThreadsKt.thread with start true and isDaemon false starts a named non-daemon thread at
        // once, and a priority of -1 leaves the thread's priority as it is; the caller returns
        // without waiting. ActionTask2 variant 0 carries the activity, the API URL, the
        // credentials and the callback.
        ThreadsKt.thread(true, false, null, "dashboard-sign-in", -1,
                new app.printer.ActionTask2(mainActivity, dashboardUrl, email, password, callback, 0));
    }

    /**
     * Sets both section flags from the requested values and writes them to preferences under
     * homeOverviewOpen and homePrintsOpen, the keys HomeScreen reads on its first pass. Example: a
     * request of false and false stores true and true; false and true stores false and true; true
     * and true stores both unchanged. The values written are read back from the states after
     * setting, and each key is written with its own edit() and apply().
     */
    public static final void toggleHomeSections(J.a0_2 overviewOpen, J.a0_2 printersOpen, boolean overview,
            boolean printers) {
        // At least one section always stays open
        overviewOpen.setValue(overview || !printers);
        printersOpen.setValue(printers || !overview);
        boolean overviewValue = (Boolean) overviewOpen.getValue();
        app.printer.AgentState.prefs().edit().putBoolean("homeOverviewOpen", overviewValue).apply();
        boolean printersValue = (Boolean) printersOpen.getValue();
        app.printer.AgentState.prefs().edit().putBoolean("homePrintsOpen", printersValue).apply();
    }

    /**
     * Starts account pairing the same way signInToDashboard starts sign-in: loading is raised and
     * error cleared first, then a non-daemon thread named account-pairing runs ActionTask2 variant
     * 1. The URL is the pairingUrl state's value at the moment of the call, so edits to that state
     * afterwards do not change this request. AccountSaveAction receives saveAccount, the store,
     * the credentials, the states for auth mode, account name, store number, store code and the
     * paired flag, plus the activity and error.
     */
    public static final void pairAccount(MainActivity mainActivity, J.a0_2 loading, J.a0_2 error,
            J.a0_2 pairingUrl, app.printer.AccountStore accountStore, J.a0_2 authMode, J.a0_2 accountName,
            J.a0_2 storeNumber, J.a0_2 storeCode, J.a0_2 pairedWithCloudPrint, String email, String password,
            boolean saveAccount) {
        loading.setValue(Boolean.TRUE);
        error.setValue(null);
        String url = (String) pairingUrl.getValue();
        AccountSaveAction callback = new AccountSaveAction(loading, saveAccount, accountStore, email, password, authMode,
                accountName, storeNumber, storeCode, pairedWithCloudPrint, mainActivity, error);
        ThreadsKt.thread(true, false, null, "account-pairing", -1, new app.printer.ActionTask2(mainActivity, url, email, password, callback, 1));
    }

    /**
     * Returns a display label for a printer target chosen by its type string: USB shortens the
     * device field, BLUETOOTH uses the device field as it is, and every other type formats host
     * and port into a string resource. The whole choice sits in one group opened with S and closed
     * with p(false) just before returning, with a nested group per branch.
     */
    public static final String printerTargetLabel(app.agent.PrinterTarget printer, J.p_2 composer) {
        composer.S(-504909380);
        String type = printer.type;
        String address = printer.device;
        String label;
        if (M1.k_2.a(type, "USB")) {
            composer.S(113393836);
            // Only the first two segments of a USB address are shown
            List parts = StringsKt.split(address, new String[]{":"}, false, 0);
            List shown;
            // Example: a device of "1-2:3:4" splits into three parts, so only "1-2" and "3" are
            // kept and joined back as "1-2:3"; a device with one or two parts, such as "5:6", is
            // copied unchanged by toList.
            if (2 < parts.size()) {
                ArrayList firstTwo = new ArrayList<>(2);
                Iterator iterator = parts.iterator();
                int taken = 0;
                while (iterator.hasNext()) {
                    firstTwo.add(iterator.next());
                    if (++taken == 2) {
                        break;
                    }
                }
                int size = firstTwo.size();
                shown = size != 0 ? size != 1 ? firstTwo : CollectionsKt.listOf(firstTwo.get(0)) : CollectionsKt.emptyList();
            } else {
                shown = CollectionsKt.toList(parts);
            }
            // joinToString with limit -1 joins every kept part with ":" and adds no prefix or
            // suffix; the result fills the single argument of the string resource.
            label = m0.c_2.Z(2131296304, new Object[]{CollectionsKt.joinToString(shown, ":", "", "", -1, "...", null)}, composer);
            composer.p(false);
        } else if (M1.k_2.a(type, "BLUETOOTH")) {
            composer.S(113397389);
            label = m0.c_2.Z(2131296296, new Object[]{address}, composer);
            composer.p(false);
        } else {
            composer.S(113399377);
            // host and port are passed as two separate format arguments, so the resource decides
            // how they are combined.
            label = m0.c_2.Z(2131296298, new Object[]{printer.host, printer.port}, composer);
            composer.p(false);
        }
        composer.p(false);
        return label;
    }

    /**
     * Adds the overview list items in a fixed order: a header from ScreenSectionLambda variant 1;
     * then, when AgentState.printers has no entries, the empty-state item from variant 3, or else
     * the shared printersHeader item followed by HeaderLambda variant 1; and finally a footer from
     * HeaderLambda variant 2. Both HeaderLambda items receive refreshCount along with the
     * activity.
     */
    public static final void printerListItems(t.f_2 listScope, MainActivity mainActivity, int refreshCount) {
        ScreenSectionLambda header = new ScreenSectionLambda(mainActivity, 1);
        t.f_2.a(listScope, new R.d_2(-1178159677, true, header));
        if (((Map) app.printer.AgentState.printers).isEmpty()) {
            ScreenSectionLambda emptyContent = new ScreenSectionLambda(mainActivity, 3);
            t.f_2.a(listScope, new R.d_2(26831432, true, emptyContent));
        } else {
            t.f_2.a(listScope, ScreenLambdas.printersHeader);
            HeaderLambda printersContent = new HeaderLambda(mainActivity, refreshCount, 1);
            t.f_2.a(listScope, new R.d_2(-946592568, true, printersContent));
        }
        HeaderLambda footer = new HeaderLambda(mainActivity, refreshCount, 2);
        t.f_2.a(listScope, new R.d_2(1119031788, true, footer));
    }

    /**
     * Adds the job items to a lazy list scope. An empty list adds the emptyJobs item first, and
     * the keyed block is still registered with a count of 0. Each index takes its key from
     * JobItemKey (which uses ItemSelector variant 10), its content type from JobItemContentType
     * and its content from JobItemContent, and all three read by index from the same jobs list.
     */
    public static final void jobListItems(t.f_2 listScope, MainActivity mainActivity, List jobs) {
        if (jobs.isEmpty()) {
            t.f_2.a(listScope, ScreenLambdas.emptyJobs);
        }
        ItemSelector keyFactory = new ItemSelector(10);
        int size = jobs.size();
        JobItemKey keys = new JobItemKey(4, keyFactory, jobs);
        JobItemContentType contentTypes = new JobItemContentType(13, jobs);
        JobItemContent itemContent = new JobItemContent(1, jobs, mainActivity);
        R.d_2 content = new R.d_2(-632812321, true, itemContent);
        listScope.a.a(size, new F1.f_2(keys, contentTypes, content));
    }

    /**
     * Converts epoch milliseconds to the system default zone and formats them with TIME_FORMAT;
     * the zone is looked up on every call, so a changed device zone applies from the next call.
     * Example: 0 in a UTC zone gives "00:00".
     */
    public static final String formatTime(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).format(TIME_FORMAT);
    }

    /**
     * Builds the jobs section subtitle from jobs created since local midnight, or returns null
     * when there are none, which leaves CollapsibleHeader without a subtitle. It counts PRINTED
     * jobs, active jobs (WAITING or PRINTING) and FAILED jobs among them; the printed text is
     * always included, the other two only when their count is above zero, and the parts are joined
     * with a middle dot between spaces.
     */
    public static final String todaySummary(List jobs, J.p_2 composer) {
        composer.S(-2110582172);
        // Midnight of today in the system zone, as epoch milliseconds; a job created exactly at
        // that instant counts as today's, and one created a millisecond earlier does not.
        long startOfDay = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        ArrayList todayJobs = new ArrayList<>();
        Iterator iterator = jobs.iterator();
        while (iterator.hasNext()) {
            Object job = iterator.next();
            // Every element is cast to PrintJobEntry, so a list holding any other type throws
            // ClassCastException here.
            if (((app.printer.PrintJobEntry) job).createdAt >= startOfDay) {
                todayJobs.add(job);
            }
        }
        // The early return also closes the group opened at the top, so S and p stay paired on this
        // path as they do on the full one.
        if (todayJobs.isEmpty()) {
            composer.p(false);
            return null;
        }
        int printed;
        if (todayJobs.isEmpty()) {
            printed = 0;
        } else {
            int size = todayJobs.size();
            printed = 0;
            int index = 0;
            while (index < size) {
                Object job = todayJobs.get(index);
                index++;
                // Each loop walks the filtered list by index; the counter reaches
                // throwCountOverflow only if it wraps past Integer.MAX_VALUE.
                if (((app.printer.PrintJobEntry) job).state == app.printer.JobState.PRINTED && ++printed < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        int active;
        if (todayJobs.isEmpty()) {
            active = 0;
        } else {
            int size = todayJobs.size();
            active = 0;
            int index = 0;
            while (index < size) {
                Object job = todayJobs.get(index);
                index++;
                app.printer.JobState status = ((app.printer.PrintJobEntry) job).state;
                // Only WAITING and PRINTING count as active; any state other than PRINTED,
                // WAITING, PRINTING and FAILED adds to none of the three counts but still made the
                // list non-empty.
                if ((status == app.printer.JobState.WAITING || status == app.printer.JobState.PRINTING) && ++active < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        int failed;
        if (todayJobs.isEmpty()) {
            failed = 0;
        } else {
            int size = todayJobs.size();
            failed = 0;
            int index = 0;
            while (index < size) {
                Object job = todayJobs.get(index);
                index++;
                if (((app.printer.PrintJobEntry) job).state == app.printer.JobState.FAILED && ++failed < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Example: five jobs today with three printed, one printing and one failed give the three
        // texts joined in that order; two printed jobs and nothing else give only the printed
        // text; one waiting job gives the printed text with 0 followed by the active text.
        String printedText = m0.c_2.Z(2131296540, new Object[]{printed}, composer);
        composer.S(-1044883120);
        // The active text is built inside its own group opened here, while the failed text in the
        // next statement is built without one.
        String activeText = active > 0 ? m0.c_2.Z(2131296541, new Object[]{Integer.valueOf(active)}, composer) : null;
        composer.p(false);
        String summary = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{printedText, activeText,
                failed > 0 ? m0.c_2.Z(2131296539, new Object[]{Integer.valueOf(failed)}, composer) : null}), " \u00b7 ", "", "", -1, "...", null);
        composer.p(false);
        return summary;
    }

    /**
     * Top-level switch between screens plus the dialog layer. It reads the refresh counter and the
     * API-key check, calls exactly one of SignInScreen, DashboardScreen, PrinterScaffold or
     * HomeScreen, passes two flag and action pairs to b0.b_2.a, and finally shows AppDialogHost
     * when pairingState holds an event. Only the activity field (flags & 0xe) is passed down to
     * the screens.
     */
    public static final void AppRoot(MainActivity mainActivity, J.p_2 composer, int changed) {
        androidx.compose.runtime.MutableState dashboardRoute = mainActivity.dashboardRoute;
        composer.T(1146240347);
        int flags = (composer.i(mainActivity) ? 4 : 2) | changed;
        if ((flags & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            // The counter's value goes to the screens that take refreshCount, where a new value
            // makes them reload the data they cache per refresh, such as the job list and
            // readiness text.
            int refreshCount = mainActivity.refreshCounter.getIntValue();
            boolean signedIn = app.printer.AgentState.hasApiKey();
            app.printer.Screen settings = app.printer.Screen.SETTINGS;
            app.printer.Screen dashboard = app.printer.Screen.DASHBOARD;
            // A missing API key takes precedence over everything, even when the current screen is
            // SETTINGS or DASHBOARD. The dashboard branch needs both the DASHBOARD screen and a
            // non-null route; DASHBOARD without a route falls through past the settings test to
            // HomeScreen.
            if (!signedIn) {
                composer.S(2025349230);
                SignInScreen(mainActivity, composer, flags & 0xe);
                composer.p(false);
            } else if (mainActivity.getCurrentScreen() == dashboard && (String) dashboardRoute.getValue() != null) {
                composer.S(2025351999);
                String route = (String) dashboardRoute.getValue();
                M1.k_2.b(route);
                DashboardScreen(mainActivity, route, composer, flags & 0xe);
                composer.p(false);
            } else if (mainActivity.getCurrentScreen() == settings) {
                composer.S(2025354418);
                PrinterScaffold(mainActivity, refreshCount, composer, flags & 0xe);
                composer.p(false);
            } else {
                composer.S(2025355694);
                HomeScreen(mainActivity, refreshCount, composer, flags & 0xe);
                composer.p(false);
            }
            // settingsOpen repeats the API-key check, so while signed out the first flag passed to
            // b0.b_2.a is false even if the current screen is still SETTINGS. The MainActions
            // objects (variants 8 and 9) are rebuilt only when the activity check reports a
            // change.
            boolean settingsOpen = app.printer.AgentState.hasApiKey() && mainActivity.getCurrentScreen() == settings;
            composer.S(5004770);
            boolean activityChanged = composer.i(mainActivity);
            Object settingsBackHolder = composer.H();
            J.V_2 empty = J.k_2.a;
            if (activityChanged || settingsBackHolder == empty) {
                settingsBackHolder = new app.printer.MainActions(mainActivity, 8);
                composer.c0(settingsBackHolder);
            }
            Function0 onSettingsBack = (Function0) settingsBackHolder;
            composer.p(false);
            b0.b_2.a(settingsOpen, onSettingsBack, composer, 0);
            // onDashboard checks neither the API key nor the route, unlike the dashboard branch
            // above, so it can be true while HomeScreen or SignInScreen is the screen shown.
            boolean onDashboard = mainActivity.getCurrentScreen() == dashboard;
            composer.S(5004770);
            boolean activityChangedAgain = composer.i(mainActivity);
            Object dashboardBackHolder = composer.H();
            if (activityChangedAgain || dashboardBackHolder == empty) {
                dashboardBackHolder = new app.printer.MainActions(mainActivity, 9);
                composer.c0(dashboardBackHolder);
            }
            Function0 onDashboardBack = (Function0) dashboardBackHolder;
            composer.p(false);
            b0.b_2.a(onDashboard, onDashboardBack, composer, 0);
            // The dialog host is called after the screen, so it is emitted on top of whichever
            // screen was chosen whenever pairingState holds a non-null AgentEvent.
            app.printer.AgentEvent dialog = (app.printer.AgentEvent) mainActivity.pairingState.getValue();
            if (dialog != null) {
                AppDialogHost(mainActivity, dialog, composer, flags & 0xe);
            }
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenRestart(mainActivity, changed, 1);
        }
    }

    /**
     * Column of notice cards, 10 units apart, shown in this order: the readiness problem from
     * ScreenTexts, a warning when the agent is switched off, a list of printers low on paper, and
     * a list of unassigned printers. Each card appears only when its condition holds, so the
     * column can be empty.
     */
    public static final void PrinterNotices(MainActivity mainActivity, int refreshCount, J.p_2 composer,
            int changed) {
        J.V_2 empty = J.k_2.a;
        composer.T(-1327010271);
        int flags = (composer.i(mainActivity) ? 4 : 2) | changed | (composer.e(refreshCount) ? 32 : 16);
        if ((flags & 0x13) == 18 && composer.x()) {
            composer.N();
        } else {
            composer.S(5004770);
            // readinessProblem is called again only when refreshCount's field equals 32; other
            // passes reuse the cached text, which may be null and then shows no card.
            boolean refreshChanged = (flags & 0x70) == 32;
            Object issueHolder = composer.H();
            if (refreshChanged || issueHolder == empty) {
                issueHolder = ScreenTexts.readinessProblem(mainActivity);
                composer.c0(issueHolder);
            }
            String activeIssue = (String) issueHolder;
            composer.p(false);
            r.f_2 spacing = new r.f_2(10);
            V.m_2 base = V.m_2.a;
            r.q_2 columnPolicy = r.p_2.a(spacing, V.c_2.o, composer, 6);
            int columnHash = composer.P;
            J.n0_2 columnLocals = composer.m();
            V.p_2 columnMaterialized = V.a_2.c(composer, base);
            u0.k_2.c.getClass();
            u0.i_2 factory = u0.j_2.b;
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            J.b_2.s(composer, u0.j_2.f, columnPolicy);
            J.b_2.s(composer, u0.j_2.e, columnLocals);
            u0.h_2 setHash = u0.j_2.g;
            if (composer.O || !M1.k_2.a(composer.H(), columnHash)) {
                K0.n_2.l(columnHash, composer, columnHash, setHash);
            }
            J.b_2.s(composer, u0.j_2.d, columnMaterialized);
            composer.S(1703328527);
            if (activeIssue != null) {
                NoticeCard(m0.c_2.Y(2131296262, composer), activeIssue, AppColors.info, AppColors.infoContainer,
                        composer, 3456);
            }
            composer.p(false);
            composer.S(1703332106);
            // Only an explicit Boolean.FALSE shows the warning card; a null enabledFlag shows
            // nothing.
            if (M1.k_2.a(app.printer.AgentState.enabledFlag, Boolean.FALSE)) {
                NoticeCard(m0.c_2.Y(2131296474, composer), m0.c_2.Y(2131296473, composer), AppColors.warning,
                        AppColors.warningContainer, composer, 3456);
            }
            composer.p(false);
            Iterable printerConfigs = (Iterable) ((Map) app.printer.AgentState.printers).values();
            ArrayList flagged = new ArrayList<>();
            // A printer is listed when PaperStatusRegistry reports TRUE for its key; FALSE or a
            // null result leaves it out. The list keeps the iteration order of
            // AgentState.printers.
            for (Object entry : printerConfigs) {
                app.agent.PrinterTarget printer = (app.agent.PrinterTarget) entry;
                if (M1.k_2.a(app.agent.PaperStatusRegistry.getPaperLow(printer.key), Boolean.TRUE)) {
                    flagged.add(entry);
                }
            }
            composer.S(1703342030);
            // The low-paper card is hidden while a readiness problem is shown, even when printers
            // are flagged.
            if (!flagged.isEmpty() && activeIssue == null) {
                String title = m0.c_2.Y(2131296449, composer);
                composer.S(1849434622);
                // The formatter (ItemSelector variant 11) is built once and turns each flagged
                // printer into the text that joinToString separates with ", " before it fills the
                // resource's single argument.
                Object formatterHolder = composer.H();
                if (formatterHolder == empty) {
                    formatterHolder = new ItemSelector(11);
                    composer.c0(formatterHolder);
                }
                Object[] args = new Object[1];
                Function1 formatter = (Function1) formatterHolder;
                composer.p(false);
                args[0] = CollectionsKt.joinToString(flagged, ", ", "", "", -1, "...", formatter);
                NoticeCard(title, m0.c_2.Z(2131296448, args, composer), AppColors.info, AppColors.infoContainer,
                        composer, 3456);
            }
            composer.p(false);
            // unassignedPrinters() is called on every pass through this body rather than cached,
            // and its card is not tied to the readiness problem; its formatter is ItemSelector
            // variant 12.
            Collection pendingCleanup = app.printer.AgentState.unassignedPrinters();
            composer.S(1703352280);
            if (!pendingCleanup.isEmpty()) {
                String title = m0.c_2.Y(2131296555, composer);
                composer.S(1849434622);
                Object formatterHolder = composer.H();
                if (formatterHolder == empty) {
                    formatterHolder = new ItemSelector(12);
                    composer.c0(formatterHolder);
                }
                Object[] args = new Object[1];
                Function1 formatter = (Function1) formatterHolder;
                composer.p(false);
                args[0] = CollectionsKt.joinToString(pendingCleanup, ", ", "", "", -1, "...", formatter);
                NoticeCard(title, m0.c_2.Z(2131296554, args, composer), AppColors.info, AppColors.infoContainer,
                        composer, 3456);
            }
            composer.p(false);
            composer.p(true);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ActionRowLambda(mainActivity, refreshCount, changed, 5);
        }
    }

    /**
     * Full-width card with title and message drawn by StatusCard in contentColor on
     * containerColor. Only title and message are checked here; the two color fields at bits 7 to 9
     * and 10 to 12 come from changed, and the callers here pass 3456 (0xD80), which sets bits 7
     * and 10, so mask 0x493 can reach 1170 (2 + 16 + 128 + 1024) when both text checks gave their
     * lower value.
     */
    public static final void NoticeCard(String title, String message, long contentColor, long containerColor,
            J.p_2 composer, int changed) {
        composer.T(2045087786);
        if (((changed | (composer.g(title) ? 4 : 2) | (composer.g(message) ? 32 : 16)) & 0x493) == 1170
                && composer.x()) {
            composer.N();
        } else {
            H0_2.c(androidx.compose.foundation.layout.c_2.a, null, H0_2.i(containerColor, composer, 6), null, null,
                    R.j_2.d(2018129016, new StatusCard(contentColor, title, message), composer), composer, 196614,
                    26);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new JobDetailsLambda(title, message, contentColor, containerColor, changed);
        }
    }

    /**
     * Dialog listing four entries, each a pair of string resource ids that ResultListContent
     * variant 0 turns into text; the dismiss button comes from TextStyleSwitch variant 0 and the
     * title from ScreenLambdas.infoListTitle. The pair list is rebuilt on each pass of the body.
     */
    public static final void InfoListDialog(Function0 onDismiss, J.p_2 composer, int changed) {
        composer.T(-425453498);
        int flags = changed | (composer.i(onDismiss) ? 4 : 2);
        if ((flags & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            // Pairs of string resources shown as the dialog entries
            Pair[] entries = new Pair[4];
            entries[0] = new Pair(Integer.valueOf(2131296327), Integer.valueOf(2131296326));
            entries[1] = new Pair(Integer.valueOf(2131296334), Integer.valueOf(2131296333));
            entries[2] = new Pair(Integer.valueOf(2131296336), Integer.valueOf(2131296335));
            entries[3] = new Pair(Integer.valueOf(2131296325), Integer.valueOf(2131296324));
            List entryList = CollectionsKt.listOf(entries);
            H0_2.a(onDismiss, R.j_2.d(-13495554, new TextStyleSwitch(onDismiss, 0), composer), null, null,
                    ScreenLambdas.infoListTitle, R.j_2.d(-484536423, new ResultListContent(0, entryList), composer), null,
                    0L, 0L, 0L, 0L, 0.0F, null, composer, flags & 0xe | 0x1b0030, 16284);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new GuideOrThemeRestart(onDismiss, changed, 2);
        }
    }

    /**
     * Connection section: connected requires both isOnline() and AgentState.connected, the same
     * test PrinterStatusCard and BorderedCard apply, and StatusPanelContent receives it with the
     * activity inside a SettingsItem.
     */
    public static final void ConnectionSection(MainActivity mainActivity, J.p_2 composer, int changed) {
        composer.T(-1520961643);
        if ((((composer.i(mainActivity) ? 4 : 2) | changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            mainActivity.getRefreshCount();
            boolean connected = app.printer.AgentState.isOnline() && app.printer.AgentState.connected;
            SettingsItem(m0.c_2.Y(2131296500, composer),
                    R.j_2.d(-1984881380, new StatusPanelContent(connected, mainActivity), composer), composer, 48);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenRestart(mainActivity, changed, 2);
        }
    }

    /**
     * Row with a title and a muted description on the left, taking the remaining width, and a
     * button on the right that runs onClick. Bit 8 of defaults means enabled was not supplied: its
     * field is then set to 0xc00 without a check, and inside the body enabled becomes true before
     * the button is drawn.
     */
    public static final void ActionSettingRow(String title, String description, String buttonLabel, boolean enabled,
            Function0 onClick, J.p_2 composer, int changed, int defaults) {
        composer.T(1505928246);
        int flags = changed | (composer.g(title) ? 4 : 2) | (composer.g(description) ? 32 : 16)
                | (composer.g(buttonLabel) ? 256 : 128);
        int enabledDefault = defaults & 8;
        int withEnabled;
        if (enabledDefault != 0) {
            withEnabled = flags | 0xc00;
        } else {
            withEnabled = flags | (composer.h(enabled) ? 2048 : 1024);
        }
        // onClick's field sits at bits 13 to 15 (16384 or 8192); with all five fields merged, mask
        // 0x2493 must equal 9362 before x() is consulted.
        int allFlags = withEnabled | (composer.i(onClick) ? 16384 : 8192);
        if ((allFlags & 0x2493) == 9362 && composer.x()) {
            composer.N();
        } else {
            enabled = enabledDefault != 0 ? true : enabled;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            float padding = 16;
            V.p_2 rowModifier = androidx.compose.foundation.layout.b_2.g(fillWidth, padding);
            V.g_2 centerVertically = V.c_2.n;
            r.d0_2 rowPolicy = r.c0_2.a(r.i_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            J.n0_2 rowLocals = composer.m();
            V.p_2 rowMaterialized = V.a_2.c(composer, rowModifier);
            u0.k_2.c.getClass();
            u0.i_2 factory = u0.j_2.b;
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            u0.h_2 setPolicy = u0.j_2.f;
            J.b_2.s(composer, setPolicy, rowPolicy);
            u0.h_2 setLocals = u0.j_2.e;
            J.b_2.s(composer, setLocals, rowLocals);
            u0.h_2 setHash = u0.j_2.g;
            if (composer.O || !M1.k_2.a(composer.H(), rowHash)) {
                K0.n_2.l(rowHash, composer, rowHash, setHash);
            }
            u0.h_2 setModifier = u0.j_2.d;
            J.b_2.s(composer, setModifier, rowMaterialized);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The text column carries weight 1.0, so it takes the width the button leaves, and the
            // padding of 16 is passed in the third position of layout.b_2.j.
            V.p_2 textModifier = androidx.compose.foundation.layout.b_2.j(new LayoutWeightElement(1.0F, true), 0.0F,
                    0.0F, padding, 0.0F, 11);
            r.q_2 columnPolicy = r.p_2.a(r.i_2.c, V.c_2.o, composer, 0);
            int columnHash = composer.P;
            J.n0_2 columnLocals = composer.m();
            V.p_2 columnMaterialized = V.a_2.c(composer, textModifier);
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            J.b_2.s(composer, setPolicy, columnPolicy);
            J.b_2.s(composer, setLocals, columnLocals);
            if (composer.O || !M1.k_2.a(composer.H(), columnHash)) {
                K0.n_2.l(columnHash, composer, columnHash, setHash);
            }
            J.b_2.s(composer, setModifier, columnMaterialized);
            c1_2.b(title, null, 0L, 0L, J0.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    allFlags & 0xe | 0x30000, 0, 131038);
            F0.N_2 bodySmall = ((k1_2) composer.k(l1_2.a)).l;
            // shifted moves the description field from bits 4 to 6 down to bits 1 to 3, where the
            // text call reads its first argument. The button call takes onClick's field from
            // allFlags >> 12 and enabled's field from shifted & 0x380, matching the positions its
            // own parameters use.
            int shifted = allFlags >> 3;
            c1_2.b(description, null, AppColors.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall,
                    composer, shifted & 0xe | 0x180, 0, 65530);
            composer.p(true);
            long warning = AppColors.warning;
            long unspecified = c0.q_2.g;
            G.u_2 defaultColors = G.v_2.a((G.P_2) composer.k(G.S_2.a));
            // Each button color falls back to the matching field of the scheme defaults when the
            // chosen value equals 16L: the container and both disabled colors start from c0.q_2.g,
            // and the content starts from AppColors.warning.
            long containerColor = unspecified != 16L ? unspecified : defaultColors.a;
            long contentColor = warning == 16L ? defaultColors.b : warning;
            long disabledContainer = unspecified != 16L ? unspecified : defaultColors.c;
            long disabledContent = unspecified == 16L ? defaultColors.d : unspecified;
            H0_2.f(onClick, null, enabled, null,
                    new G.u_2(containerColor, contentColor, disabledContainer, disabledContent), null, null,
                    R.j_2.d(-1557377248, new ButtonLabelContent(buttonLabel, 0), composer), composer,
                    allFlags >> 12 & 0xe | 0x30000000 | shifted & 0x380, 490);
            composer.p(true);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new IconContent(title, description, buttonLabel, enabled, onClick, changed,
                    defaults);
        }
    }

    /**
     * Card with a warning-tinted border. It shows connection state from AgentState and keeps its own
     * expanded flag.
     */
    public static final void BorderedCard(MainActivity mainActivity, J.p_2 composer, int changed) {
        composer.T(1014530993);
        if ((((composer.i(mainActivity) ? 4 : 2) | changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            mainActivity.getRefreshCount();
            boolean connected = false;
            Object[] inputs = new Object[0];
            composer.S(1849434622);
            Object initHolder = composer.H();
            if (initHolder == J.k_2.a) {
                initHolder = new app.printer.StateFactory(3);
                composer.c0(initHolder);
            }
            Function0 initializer = (Function0) initHolder;
            composer.p(false);
            // expanded comes from a.a_2.X with an empty inputs array and StateFactory variant 3 as
            // initializer; the initializer object itself is built only once, when H() returns the
            // marker.
            J.a0_2 expanded = (J.a0_2) a.a_2.X(inputs, null, initializer, composer, 3072, 6);
            if (app.printer.AgentState.isOnline() && app.printer.AgentState.connected) {
                connected = true;
            }
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            long transparent = c0.q_2.c;
            long contentColor = G.S_2.b(transparent, composer);
            long unspecified = c0.q_2.g;
            long disabledContent = c0.q_2.b(0.38F, G.S_2.b(transparent, composer));
            G.P_2 scheme = (G.P_2) composer.k(G.S_2.a);
            G.E defaultColors = scheme.O;
            // Build and cache the default card colors on first use
            if (defaultColors == null) {
                long container = G.S_2.c(scheme, 35);
                long content = G.S_2.a(scheme, G.S_2.c(scheme, 35));
                long disabledContainerDefault = G.S_2.c(scheme, 35);
                long disabledContentDefault = c0.q_2.b(0.38F, G.S_2.a(scheme, G.S_2.c(scheme, 35)));
                defaultColors = new G.E(container, content, disabledContainerDefault, disabledContentDefault);
                scheme.O = defaultColors;
            }
            // After the defaults exist they are overridden with a transparent container, a content
            // color from G.S_2.b for that transparent color, c0.q_2.g for the disabled container
            // and the content color at 0.38 alpha for disabled content. The defaults are stored on
            // the scheme object, so a different scheme builds and stores its own.
            G.E colors = defaultColors.a(transparent, contentColor, unspecified, disabledContent);
            // The border is 1 unit wide, in AppColors.warning at half alpha; ExpandableCardContent
            // receives the expanded state, the connected flag and the activity.
            long borderColor = c0.q_2.b(0.5F, AppColors.warning);
            c0.I_2 borderBrush = new c0.I_2(borderColor);
            H0_2.g(fillWidth, null, colors, null, new m.w_2(1, borderBrush),
                    R.j_2.d(-514166747, new ExpandableCardContent(expanded, connected, mainActivity), composer),
                    composer, 221190, 10);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenRestart(mainActivity, changed, 5);
        }
    }

    /**
     * Dashboard page for a route. It keeps a now timestamp and a refreshing flag in cached states,
     * passes TimeTicker to J.b_2.e together with y1.m_2.a, and frames the page with N0_2.a, using
     * PanelContent variant 0 for the top part and CardBody with the refreshing flag, now, the
     * activity and the route for the body, on background c0.q_2.c.
     */
    public static final void DashboardScreen(MainActivity mainActivity, String route, J.p_2 composer, int changed) {
        composer.T(-846941219);
        if (((changed | (composer.i(mainActivity) ? 4 : 2) | (composer.g(route) ? 32 : 16)) & 0x13) == 18
                && composer.x()) {
            composer.N();
        } else {
            composer.S(1849434622);
            Object nowHolder = composer.H();
            J.V_2 empty = J.k_2.a;
            if (nowHolder == empty) {
                // now starts at the wall-clock time of the first pass and changes only through
                // whatever holds the state, such as TimeTicker; refreshing starts as true, so the
                // page begins in its refreshing state.
                nowHolder = J.b_2.o(System.currentTimeMillis());
                composer.c0(nowHolder);
            }
            J.a0_2 now = (J.a0_2) nowHolder;
            Object refreshingHolder = K0.n_2.f(composer, false, 1849434622);
            if (refreshingHolder == empty) {
                refreshingHolder = J.b_2.o(Boolean.TRUE);
                composer.c0(refreshingHolder);
            }
            J.a0_2 refreshing = (J.a0_2) refreshingHolder;
            composer.p(false);
            composer.S(-1633490746);
            boolean activityChanged = composer.i(mainActivity);
            Object tickerHolder = composer.H();
            // TimeTicker is rebuilt only when the activity check reports a change; a different
            // route does not rebuild it.
            if (activityChanged || tickerHolder == empty) {
                tickerHolder = new TimeTicker(mainActivity, now, null);
                composer.c0(tickerHolder);
            }
            Function2 ticker = (Function2) tickerHolder;
            composer.p(false);
            J.b_2.e(composer, ticker, y1.m_2.a);
            long background = c0.q_2.c;
            N0_2.a(null, R.j_2.d(1442119585, new PanelContent(mainActivity, refreshing, 0), composer), null, null,
                    null, 0, background, 0L, null,
                    R.j_2.d(1853209004, new CardBody(refreshing, now, mainActivity, route), composer), composer,
                    806879280);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new PrinterActionLambda(mainActivity, route, changed, 0);
        }
    }

    /**
     * Dialog for adding an account: AccountFormConfirm reads the name, url, loading and error
     * states and calls onDismiss; PanelContent variant 1 forms the dismiss part with loading;
     * PrinterSettingsContent draws the form from the saved accounts and the same states.
     * loadAccounts() runs only when H() returns the marker, so the list is read once when the
     * dialog first appears.
     */
    public static final void AccountFormDialog(MainActivity mainActivity, Function0 onDismiss, J.p_2 composer,
            int changed) {
        composer.T(425915594);
        int flags = changed | (composer.i(mainActivity) ? 4 : 2) | (composer.i(onDismiss) ? 32 : 16);
        if ((flags & 0x13) == 18 && composer.x()) {
            composer.N();
        } else {
            composer.S(1849434622);
            Object accountsHolder = composer.H();
            J.V_2 empty = J.k_2.a;
            if (accountsHolder == empty) {
                accountsHolder = new app.printer.AccountStore(mainActivity).loadAccounts();
                composer.c0(accountsHolder);
            }
            List accounts = (List) accountsHolder;
            Object nameHolder = K0.n_2.f(composer, false, 1849434622);
            if (nameHolder == empty) {
                nameHolder = J.b_2.o("");
                composer.c0(nameHolder);
            }
            J.a0_2 name = (J.a0_2) nameHolder;
            Object urlHolder = K0.n_2.f(composer, false, 1849434622);
            if (urlHolder == empty) {
                urlHolder = J.b_2.o("");
                composer.c0(urlHolder);
            }
            J.a0_2 url = (J.a0_2) urlHolder;
            Object loadingHolder = K0.n_2.f(composer, false, 1849434622);
            if (loadingHolder == empty) {
                loadingHolder = J.b_2.o(Boolean.FALSE);
                composer.c0(loadingHolder);
            }
            J.a0_2 loading = (J.a0_2) loadingHolder;
            Object errorHolder = K0.n_2.f(composer, false, 1849434622);
            if (errorHolder == empty) {
                errorHolder = J.b_2.o(null);
                composer.c0(errorHolder);
            }
            J.a0_2 error = (J.a0_2) errorHolder;
            composer.p(false);
            composer.S(-1633490746);
            // The dismiss request wraps onDismiss together with loading (TwoValueAction variant 3)
            // and is rebuilt when onDismiss's field equals 32.
            boolean dismissChanged = (flags & 0x70) == 32;
            Object dismissHolder = composer.H();
            if (dismissChanged || dismissHolder == empty) {
                dismissHolder = new TwoValueAction(3, onDismiss, loading);
                composer.c0(dismissHolder);
            }
            Function0 onDismissRequest = (Function0) dismissHolder;
            composer.p(false);
            H0_2.a(onDismissRequest,
                    R.j_2.d(-62642926, new AccountFormConfirm(name, url, loading, error, onDismiss, mainActivity),
                    composer),
                    null, R.j_2.d(-1710005868, new PanelContent(onDismiss, loading, 1), composer),
                    ScreenLambdas.accountFormTitle,
                    R.j_2.d(113917015, new PrinterSettingsContent(accounts, mainActivity, onDismiss, (runtime.MutableValue) loading,
                    (runtime.MutableValue) error, (runtime.MutableValue) name, (runtime.MutableValue) url),
                    composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new PrinterActionLambda(mainActivity, onDismiss, changed, 1);
        }
    }

    /**
     * Unboxes the state's value, so the state must hold a Boolean; a null value throws
     * NullPointerException here.
     */
    public static final boolean isFlagSet(J.a0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Stores the boxed value; setBooleanState below has the same body.
     */
    public static final void setFlag(J.a0_2 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Shows the dialog matching the current AgentEvent. The tests run in a fixed order that mixes
     * type checks with equality against DialogKind values: MessageState, PairLink, NONE,
     * PrinterForm, UsbList, BluetoothListState, ERROR, ConfirmDeleteState, LOADING, DONE,
     * UpdateAvailable, READY and last SAVING. Most branches build an H0_2.a dialog that shares one
     * onDismiss (MainActions variant 11), while PrinterForm, READY and SAVING hand off to
     * PrinterEditor, AccountFormDialog and InfoListDialog.
     */
    public static final void AppDialogHost(MainActivity mainActivity, app.printer.AgentEvent dialog, J.p_2 composer,
            int changed) {
        composer.T(374655135);
        // dialog's field at bits 4 to 6 comes from g(dialog), so a different event makes the mask
        // test fail and the body run again.
        int flags = changed | (composer.i(mainActivity) ? 4 : 2) | (composer.g(dialog) ? 32 : 16);
        if ((flags & 0x13) == 18 && composer.x()) {
            composer.N();
        } else {
            composer.S(5004770);
            boolean activityChanged = composer.i(mainActivity);
            Object dismissHolder = composer.H();
            J.V_2 empty = J.k_2.a;
            if (activityChanged || dismissHolder == empty) {
                dismissHolder = new app.printer.MainActions(mainActivity, 11);
                composer.c0(dismissHolder);
            }
            Function0 onDismiss = (Function0) dismissHolder;
            composer.p(false);
            // The text variants passed to ScreenTextContent (2, 3, 4, 0 and 1 in the branches
            // below) read title or body text from the same event object.
            if (dialog instanceof app.printer.MessageState) {
                composer.S(-733663399);
                H0_2.a(onDismiss, R.j_2.d(164438223, new TextStyleSwitch(onDismiss, 5), composer), null, null,
                        R.j_2.d(-1082124981, new ScreenTextContent(dialog, 2), composer),
                        R.j_2.d(753717866, new ScreenTextContent(dialog, 3), composer), null, 0L, 0L, 0L, 0L, 0.0F, null,
                        composer, 1769520, 16284);
                composer.p(false);
            } else if (dialog instanceof app.printer.PairLink) {
                composer.S(-733656004);
                H0_2.a(onDismiss,
                        R.j_2.d(-1320302344, new PrinterActionButtonContent(onDismiss, mainActivity, dialog, 1), composer),
                        null, R.j_2.d(1001499574, new TextStyleSwitch(onDismiss, 8), composer),
                        ScreenLambdas.confirmDialogTitle, R.j_2.d(-1958248493, new ScreenTextContent(dialog, 4), composer),
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
                composer.p(false);
            } else if (dialog.equals(app.printer.DialogKind.NONE)) {
                composer.S(-733635401);
                H0_2.a(onDismiss, ScreenLambdas.appInfoConfirm, null,
                        R.j_2.d(1784878549, new TextStyleSwitch(onDismiss, 9), composer), ScreenLambdas.appInfoTitle,
                        R.j_2.d(-1174869518, new app.printer.PrintSetupLambda(mainActivity, 3), composer), null, 0L, 0L,
                        0L, 0L, 0.0F, null, composer, 1772592, 16276);
                composer.p(false);
            } else if (dialog instanceof app.printer.PrinterForm) {
                composer.S(-733607722);
                PrinterEditor(mainActivity, (app.printer.PrinterForm) dialog, composer, flags & 0xe);
                composer.p(false);
            } else if (dialog instanceof app.printer.UsbList) {
                composer.S(-733605419);
                H0_2.a(onDismiss, ScreenLambdas.infoDialogConfirm, null,
                        R.j_2.d(-943330797, new TextStyleSwitch(onDismiss, 10), composer), ScreenLambdas.infoDialogTitle,
                        R.j_2.d(391888432, new DeviceListContent(dialog, mainActivity, 0), composer), null, 0L, 0L, 0L,
                        0L, 0.0F, null, composer, 1772592, 16276);
                composer.p(false);
            } else if (dialog instanceof app.printer.BluetoothListState) {
                composer.S(-733584765);
                H0_2.a(onDismiss, ScreenLambdas.noticeDialogConfirm, null,
                        R.j_2.d(-159951822, new TextStyleSwitch(onDismiss, 1), composer), ScreenLambdas.noticeDialogTitle,
                        R.j_2.d(1175267407, new DeviceListContent(dialog, mainActivity, 1), composer), null, 0L, 0L, 0L,
                        0L, 0.0F, null, composer, 1772592, 16276);
                composer.p(false);
            } else if (dialog.equals(app.printer.DialogKind.ERROR)) {
                composer.S(-733554453);
                H0_2.a(onDismiss, R.j_2.d(-1698374765, new ActionButtonContent(onDismiss, mainActivity, 0), composer),
                        null, R.j_2.d(623427153, new TextStyleSwitch(onDismiss, 2), composer), ScreenLambdas.signOutTitle,
                        ScreenLambdas.signOutText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
                composer.p(false);
            } else if (dialog instanceof app.printer.ConfirmDeleteState) {
                composer.S(-733540632);
                // The confirm-delete dialog passes null for its title slot and uses mask value
                // 1575984 instead of the 1772592 passed by the branches with a title.
                H0_2.a(onDismiss,
                        R.j_2.d(-914995790, new PrinterActionButtonContent(onDismiss, mainActivity, dialog, 0), composer),
                        null, R.j_2.d(1406806128, new TextStyleSwitch(onDismiss, 3), composer), null,
                        R.j_2.d(-1552941939, new ScreenTextContent(dialog, 0), composer), null, 0L, 0L, 0L, 0L, 0.0F,
                        null, composer, 1575984, 16308);
                composer.p(false);
            } else if (dialog.equals(app.printer.DialogKind.LOADING)) {
                composer.S(-733528022);
                H0_2.a(onDismiss, R.j_2.d(-131616815, new ActionButtonContent(onDismiss, mainActivity, 1), composer),
                        null, R.j_2.d(-2104782193, new TextStyleSwitch(onDismiss, 4), composer), ScreenLambdas.clearTitle,
                        ScreenLambdas.clearText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
                composer.p(false);
            } else if (dialog.equals(app.printer.DialogKind.DONE)) {
                composer.S(-733514258);
                H0_2.a(onDismiss, R.j_2.d(651762160, new ActionButtonContent(onDismiss, mainActivity, 2), composer),
                        null, R.j_2.d(-1321403218, new TextStyleSwitch(onDismiss, 6), composer), ScreenLambdas.resetTitle,
                        ScreenLambdas.resetText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
                composer.p(false);
            } else if (dialog instanceof app.printer.UpdateAvailable) {
                composer.S(-733499816);
                H0_2.a(onDismiss, R.j_2.d(1909539754, new ActionButtonContent(onDismiss, mainActivity, 3), composer),
                        null, R.j_2.d(870955180, new TextStyleSwitch(onDismiss, 7), composer),
                        R.j_2.d(-167629394, new ScreenTextContent(dialog, 1), composer), ScreenLambdas.titledDialogText,
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
                composer.p(false);
            } else if (dialog.equals(app.printer.DialogKind.READY)) {
                composer.S(-733473058);
                AccountFormDialog(mainActivity, onDismiss, composer, flags & 0xe);
                composer.p(false);
            } else {
                // INFO_LIST is the last accepted value. Anything else throws NoWhenBranchMatchedException, after the
                // same closing call as the other branches.
                if (!dialog.equals(app.printer.DialogKind.SAVING)) {
                    composer.S(-733658721);
                    composer.p(false);
                    throw new NoWhenBranchMatchedException();
                }
                // SAVING opens InfoListDialog with onDismiss wrapped in DismissAction variant 0,
                // rebuilt when the check on onDismiss reports a change; InfoListDialog is called
                // with changed 0, so it checks its own argument.
                composer.S(-733470867);
                composer.S(5004770);
                boolean dismissChanged = composer.g(onDismiss);
                Object closeHolder = composer.H();
                if (dismissChanged || closeHolder == empty) {
                    closeHolder = new DismissAction(onDismiss, 0);
                    composer.c0(closeHolder);
                }
                Function0 onClose = (Function0) closeHolder;
                composer.p(false);
                InfoListDialog(onClose, composer, 0);
                composer.p(false);
            }
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new PrinterActionLambda(mainActivity, dialog, changed, 5);
        }
    }

    /**
     * Row pairing a muted label, 110 units wide, with a value drawn in the same typography style.
     * label is checked only when the caller left its field (changed & 6) at zero, while value is
     * always checked; the value's field is shifted from bits 4 to 6 down to bits 1 to 3 for its
     * text call.
     */
    public static final void InfoRow(String label, String value, J.p_2 composer, int changed) {
        composer.T(-1574032530);
        int flags = ((changed & 6) == 0 ? changed | (composer.g(label) ? 4 : 2) : changed)
                | (composer.g(value) ? 32 : 16);
        if ((flags & 0x13) == 18 && composer.x()) {
            composer.N();
        } else {
            r.d0_2 rowPolicy = r.c0_2.a(r.i_2.a, V.c_2.m, composer, 0);
            int rowHash = composer.P;
            J.n0_2 rowLocals = composer.m();
            V.p_2 rowMaterialized = V.a_2.c(composer, V.m_2.a);
            u0.k_2.c.getClass();
            u0.i_2 factory = u0.j_2.b;
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            J.b_2.s(composer, u0.j_2.f, rowPolicy);
            J.b_2.s(composer, u0.j_2.e, rowLocals);
            u0.h_2 setHash = u0.j_2.g;
            if (composer.O || !M1.k_2.a(composer.H(), rowHash)) {
                K0.n_2.l(rowHash, composer, rowHash, setHash);
            }
            J.b_2.s(composer, u0.j_2.d, rowMaterialized);
            long mutedColor = AppColors.muted;
            V.p_2 labelModifier = androidx.compose.foundation.layout.c_2.k(110);
            R0_2 typography = l1_2.a;
            c1_2.b(label, labelModifier, mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((k1_2) composer.k(typography)).k, composer, flags & 0xe | 0x1b0, 0, 65528);
            c1_2.b(value, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, ((k1_2) composer.k(typography)).k,
                    composer, flags >> 3 & 0xe, 3120, 55294);
            composer.p(true);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new InfoRowRestart(changed, label, value);
        }
    }

    /**
     * Home screen: decides on a wide layout, seeds the two section flags and hands everything to
     * HomeScaffoldContent for the top part and HomeBodyContent for the body. Wide means a
     * configuration width of at least 720 dp, so 800 gives true and 411 gives false; the value is
     * read again on every pass, so rotating the device can switch it.
     */
    public static final void HomeScreen(MainActivity mainActivity, int refreshCount, J.p_2 composer, int changed) {
        composer.T(-1667454568);
        if ((((composer.i(mainActivity) ? 4 : 2) | changed | (composer.e(refreshCount) ? 32 : 16)) & 0x13) == 18
                && composer.x()) {
            composer.N();
        } else {
            boolean wideScreen = ((Configuration) composer.k(AndroidCompositionLocals_androidKt.a)).screenWidthDp
                    >= 720;
            composer.S(1849434622);
            Object overviewHolder = composer.H();
            J.V_2 empty = J.k_2.a;
            if (overviewHolder == empty) {
                // Preferences are read only on the first pass, defaulting to true; later changes
                // arrive through toggleHomeSections, which updates these states and writes the
                // same keys.
                overviewHolder = J.b_2.o(app.printer.AgentState.prefs().getBoolean("homeOverviewOpen", true));
                composer.c0(overviewHolder);
            }
            J.a0_2 overviewOpen = (J.a0_2) overviewHolder;
            Object printersHolder = K0.n_2.f(composer, false, 1849434622);
            if (printersHolder == empty) {
                printersHolder = J.b_2.o(app.printer.AgentState.prefs().getBoolean("homePrintsOpen", true));
                composer.c0(printersHolder);
            }
            J.a0_2 printersOpen = (J.a0_2) printersHolder;
            composer.p(false);
            long colorBackground = ((G.P_2) composer.k(G.S_2.a)).n;
            N0_2.a(null,
                    R.j_2.d(-328795812,
                    new HomeScaffoldContent(wideScreen, mainActivity, refreshCount, overviewOpen, printersOpen), composer),
                    null, null, null, 0, colorBackground, 0L, null,
                    R.j_2.d(-1145311641,
                    new HomeBodyContent(wideScreen, mainActivity, refreshCount, overviewOpen, printersOpen), composer),
                    composer, 805306416);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ActionRowLambda(mainActivity, refreshCount, changed, 0);
        }
    }

    public static final void LanguageCard(MainActivity mainActivity, J.p_2 composer, int changed) {
        composer.T(-2016628849);
        if ((((composer.i(mainActivity) ? 4 : 2) | changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            // languageOf returns the language chosen in the app or null; the device locale
            // fallback below applies only in the null case.
            String code = app.printer.LanguageHelper.languageOf(mainActivity);
            composer.S(-950070822);
            // Fall back to the system language when it is supported
            if (code == null) {
                code = ((Configuration) composer.k(AndroidCompositionLocals_androidKt.a)).getLocales().get(0)
                        .getLanguage();
                if (!app.printer.LanguageHelper.supportedLanguages.contains(code)) {
                    code = null;
                }
            }
            composer.p(false);
            // Example: with no saved choice and a device language that the supported list lacks,
            // code ends as null and the card shows "en"; a supported device language is shown as
            // it is.
            String language = code == null ? "en" : code;
            SettingsItem(m0.c_2.Y(2131296353, composer),
                    R.j_2.d(1232046806, new PanelContent(2, language, mainActivity), composer), composer, 48);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenRestart(mainActivity, changed, 8);
        }
    }

    /**
     * Printers section: a SettingsItem titled from a string resource with PrintSetupLambda variant
     * 4 as content, and ScreenRestart variant 6 holding the arguments afterwards.
     */
    public static final void PrintersSection(MainActivity mainActivity, J.p_2 composer, int changed) {
        composer.T(176937311);
        if ((((composer.i(mainActivity) ? 4 : 2) | changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            mainActivity.getRefreshCount();
            SettingsItem(m0.c_2.Y(2131296501, composer),
                    R.j_2.d(1606471096, new app.printer.PrintSetupLambda(mainActivity, 4), composer), composer, 48);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenRestart(mainActivity, changed, 6);
        }
    }

    /**
     * Draws the image resource sized to size on background c0.q_2.c and clipped with x.e_2.a(size
     * / 4); 96 gives 24, and integer division makes 10 give 2. Only changed is tested for the
     * skip, since size is not checked.
     */
    public static final void AppIcon(int size, J.p_2 composer, int changed) {
        composer.T(-214271490);
        if ((changed & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            b0.a_2.d(a.a_2.T(2130968576, composer),
                    androidx.compose.foundation.a_2.a(m0.c_2.t(androidx.compose.foundation.layout.c_2.h(V.m_2.a, size),
                    x.e_2.a(size / 4)), c0.q_2.c, c0.D.a), null, null, 0.0F, composer, 48);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new CounterLambda(size, changed);
        }
    }

    /**
     * Lazy list of jobs with 16 units of padding on every side and 12 between items, filling the
     * maximum size. The jobs are reloaded from PrintHistory when refreshCount's field equals 32 or
     * on the first pass, and ListContentLambda is rebuilt when the activity, refreshCount or jobs
     * check reports a change.
     */
    public static final void JobList(MainActivity mainActivity, int refreshCount, J.p_2 composer, int changed) {
        composer.T(1695943241);
        int flags = (composer.i(mainActivity) ? 4 : 2) | changed | (composer.e(refreshCount) ? 32 : 16);
        if ((flags & 0x13) == 18 && composer.x()) {
            composer.N();
        } else {
            composer.S(5004770);
            int refreshBits = flags & 0x70;
            boolean refreshChanged = refreshBits == 32;
            Object jobsHolder = composer.H();
            J.V_2 empty = J.k_2.a;
            if (refreshChanged || jobsHolder == empty) {
                jobsHolder = app.printer.PrintHistory.INSTANCE.jobs();
                composer.c0(jobsHolder);
            }
            List jobs = (List) jobsHolder;
            composer.p(false);
            FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
            float padding = 16;
            r.Y_2 contentPadding = new r.Y_2(padding, padding, padding, padding);
            r.f_2 spacing = new r.f_2(12);
            composer.S(-1746271574);
            // The refreshCount test appears in both places on purpose: a new count both reloads
            // the jobs and rebuilds the content that carries the count itself.
            boolean inputsChanged = composer.i(mainActivity) | refreshBits == 32 | composer.i(jobs);
            Object contentHolder = composer.H();
            if (inputsChanged || contentHolder == empty) {
                contentHolder = new ListContentLambda(mainActivity, refreshCount, jobs);
                composer.c0(contentHolder);
            }
            Function1 listContent = (Function1) contentHolder;
            composer.p(false);
            b0.c_2.b(24966, 490, composer, listContent, null, fillMax, null, null, spacing, contentPadding, null,
                    false);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ActionRowLambda(mainActivity, refreshCount, changed, 2);
        }
    }

    /**
     * Sign-in screen: creates the form's state, draws a centred scrolling column with the icon,
     * title, subtitle and a SignInCardContent card that receives every state, then the mode
     * switch, the about toggle and a version line, and opens the pairing dialog while its flag is
     * true. Every state lives in this function, so the card and dialog share the same objects.
     */
    public static final void SignInScreen(MainActivity mainActivity, J.p_2 composer, int changed) {
        composer.T(-1541597383);
        if (((changed | (composer.i(mainActivity) ? 4 : 2)) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            Object[] authModeInputs = new Object[0];
            composer.S(1849434622);
            Object authModeInit = composer.H();
            J.V_2 empty = J.k_2.a;
            if (authModeInit == empty) {
                authModeInit = new app.printer.StateFactory(4);
                composer.c0(authModeInit);
            }
            Function0 authModeFactory = (Function0) authModeInit;
            composer.p(false);
            // authMode, email, password, aboutOpen and serverUrl come from a.a_2.X with empty
            // inputs and StateFactory variants 4, 5, 6, 7 and 2; each initializer object is built
            // only once, when H() returns the marker.
            J.a0_2 authMode = (J.a0_2) a.a_2.X(authModeInputs, null, authModeFactory, composer, 3072, 6);
            Object[] emailInputs = new Object[0];
            composer.S(1849434622);
            Object emailInit = composer.H();
            if (emailInit == empty) {
                emailInit = new app.printer.StateFactory(5);
                composer.c0(emailInit);
            }
            Function0 emailFactory = (Function0) emailInit;
            composer.p(false);
            J.a0_2 email = (J.a0_2) a.a_2.X(emailInputs, null, emailFactory, composer, 3072, 6);
            composer.S(1849434622);
            Object pairingUrlHolder = composer.H();
            if (pairingUrlHolder == empty) {
                // pairingUrl, pairingCode, loading, error, the pairing result, the pairing printer
                // list and the dialog flags are cached states created on the first pass with
                // empty, false, null or empty-list starting values.
                pairingUrlHolder = J.b_2.o("");
                composer.c0(pairingUrlHolder);
            }
            J.a0_2 pairingUrl = (J.a0_2) pairingUrlHolder;
            Object pairingCodeHolder = K0.n_2.f(composer, false, 1849434622);
            if (pairingCodeHolder == empty) {
                pairingCodeHolder = J.b_2.o("");
                composer.c0(pairingCodeHolder);
            }
            J.a0_2 pairingCode = (J.a0_2) pairingCodeHolder;
            composer.p(false);
            Object[] passwordInputs = new Object[0];
            composer.S(1849434622);
            Object passwordInit = composer.H();
            if (passwordInit == empty) {
                passwordInit = new app.printer.StateFactory(6);
                composer.c0(passwordInit);
            }
            Function0 passwordFactory = (Function0) passwordInit;
            composer.p(false);
            J.a0_2 password = (J.a0_2) a.a_2.X(passwordInputs, null, passwordFactory, composer, 3072, 6);
            Object[] aboutInputs = new Object[0];
            composer.S(1849434622);
            Object aboutInit = composer.H();
            if (aboutInit == empty) {
                aboutInit = new app.printer.StateFactory(7);
                composer.c0(aboutInit);
            }
            Function0 aboutFactory = (Function0) aboutInit;
            composer.p(false);
            J.a0_2 aboutOpen = (J.a0_2) a.a_2.X(aboutInputs, null, aboutFactory, composer, 3072, 6);
            composer.S(1849434622);
            Object loadingHolder = composer.H();
            if (loadingHolder == empty) {
                loadingHolder = J.b_2.o(Boolean.FALSE);
                composer.c0(loadingHolder);
            }
            J.a0_2 loading = (J.a0_2) loadingHolder;
            Object errorHolder = K0.n_2.f(composer, false, 1849434622);
            if (errorHolder == empty) {
                errorHolder = J.b_2.o(null);
                composer.c0(errorHolder);
            }
            J.a0_2 error = (J.a0_2) errorHolder;
            Object pairingResultHolder = K0.n_2.f(composer, false, 1849434622);
            if (pairingResultHolder == empty) {
                pairingResultHolder = J.b_2.o(null);
                composer.c0(pairingResultHolder);
            }
            J.a0_2 pairingResult = (J.a0_2) pairingResultHolder;
            Object pairingPrintersHolder = K0.n_2.f(composer, false, 1849434622);
            if (pairingPrintersHolder == empty) {
                pairingPrintersHolder = J.b_2.o(CollectionsKt.emptyList());
                composer.c0(pairingPrintersHolder);
            }
            J.a0_2 pairingPrinters = (J.a0_2) pairingPrintersHolder;
            Object storeHolder = K0.n_2.f(composer, false, 1849434622);
            if (storeHolder == empty) {
                // One AccountStore per screen instance; the accounts state is seeded from it once,
                // so AccountSaveAction and the card work with that same store.
                storeHolder = new app.printer.AccountStore(mainActivity);
                composer.c0(storeHolder);
            }
            app.printer.AccountStore accountStore = (app.printer.AccountStore) storeHolder;
            Object accountsHolder = K0.n_2.f(composer, false, 1849434622);
            if (accountsHolder == empty) {
                accountsHolder = J.b_2.o(accountStore.loadAccounts());
                composer.c0(accountsHolder);
            }
            J.a0_2 accounts = (J.a0_2) accountsHolder;
            composer.p(false);
            Object[] serverUrlInputs = new Object[0];
            composer.S(1849434622);
            Object serverUrlInit = composer.H();
            if (serverUrlInit == empty) {
                serverUrlInit = new app.printer.StateFactory(2);
                composer.c0(serverUrlInit);
            }
            Function0 serverUrlFactory = (Function0) serverUrlInit;
            composer.p(false);
            J.a0_2 serverUrl = (J.a0_2) a.a_2.X(serverUrlInputs, null, serverUrlFactory, composer, 3072, 6);
            composer.S(1849434622);
            Object pairingBusyHolder = composer.H();
            if (pairingBusyHolder == empty) {
                pairingBusyHolder = J.b_2.o(Boolean.FALSE);
                composer.c0(pairingBusyHolder);
            }
            J.a0_2 pairingBusy = (J.a0_2) pairingBusyHolder;
            Object pairingDialogHolder = K0.n_2.f(composer, false, 1849434622);
            if (pairingDialogHolder == empty) {
                pairingDialogHolder = J.b_2.o(Boolean.FALSE);
                composer.c0(pairingDialogHolder);
            }
            J.a0_2 pairingDialogOpen = (J.a0_2) pairingDialogHolder;
            composer.p(false);
            // The column fills the maximum size on the scheme's background color, is passed
            // through b0.b_2.w with b0.b_2.o, and is combined with r.o0_2(3) before the 24 units
            // of padding are added.
            V.p_2 screenModifier = V.a_2.a(b0.b_2.w(androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.c, ((G.P_2) composer.k(G.S_2.a)).n, c0.D.a),
                    b0.b_2.o(composer)), new r.o0_2(3));
            float padding = 24;
            V.p_2 paddedModifier = androidx.compose.foundation.layout.b_2.g(screenModifier, padding);
            V.f_2 centerHorizontally = V.c_2.p;
            r.q_2 columnPolicy = r.p_2.a(r.i_2.c, centerHorizontally, composer, 48);
            int columnHash = composer.P;
            J.n0_2 columnLocals = composer.m();
            V.p_2 columnMaterialized = V.a_2.c(composer, paddedModifier);
            u0.k_2.c.getClass();
            u0.i_2 factory = u0.j_2.b;
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            J.b_2.s(composer, u0.j_2.f, columnPolicy);
            J.b_2.s(composer, u0.j_2.e, columnLocals);
            u0.h_2 setHash = u0.j_2.g;
            if (composer.O || !M1.k_2.a(composer.H(), columnHash)) {
                K0.n_2.l(columnHash, composer, columnHash, setHash);
            }
            J.b_2.s(composer, u0.j_2.d, columnMaterialized);
            V.m_2 base = V.m_2.a;
            r.b_2.c(composer, androidx.compose.foundation.layout.c_2.b(base, 32));
            AppIcon(96, composer, 6);
            r.b_2.c(composer, androidx.compose.foundation.layout.c_2.b(base, 16));
            R0_2 typography = l1_2.a;
            F0.N_2 headlineStyle = ((k1_2) composer.k(typography)).e;
            c1_2.b("Label Desk", null, 0L, 0L, J0.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer,
                    196614, 0, 65502);
            String subtitle = m0.c_2.Y(2131296441, composer);
            long mutedColor = AppColors.muted;
            c1_2.b(subtitle, null, mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((k1_2) composer.k(typography)).j, composer, 384, 0, 65530);
            r.b_2.c(composer, androidx.compose.foundation.layout.c_2.b(base, padding));
            // The card is built on layout.c_2.l(480) combined with layout.c_2.a for width, on
            // container color c0.q_2.c.
            H0_2.c(androidx.compose.foundation.layout.c_2.l(480).c(androidx.compose.foundation.layout.c_2.a), null,
                    H0_2.i(c0.q_2.c, composer, 6), H0_2.j(2, 62), null,
                    R.j_2.d(1641880353,
                    new SignInCardContent(email, mainActivity, password, accountStore, authMode, serverUrl,
                    pairingDialogOpen, accounts, pairingUrl, pairingBusy, error, loading, pairingResult,
                    pairingPrinters, pairingCode, aboutOpen), composer), composer, 196614, 18);
            r.b_2.c(composer, androidx.compose.foundation.layout.c_2.b(base, 8));
            composer.S(352764632);
            // The mode switch button appears only while authMode holds LoginStep.LOGIN;
            // AuthModeReset receives authMode and error and is rebuilt when the authMode check
            // reports a change.
            if ((LoginStep) authMode.getValue() == LoginStep.LOGIN) {
                composer.S(-1633490746);
                boolean modeChanged = composer.g(authMode);
                Object resetHolder = composer.H();
                if (modeChanged || resetHolder == empty) {
                    resetHolder = new AuthModeReset(authMode, error, 0);
                    composer.c0(resetHolder);
                }
                Function0 onReset = (Function0) resetHolder;
                composer.p(false);
                H0_2.h(onReset, null, false, null, null, null, ScreenLambdas.switchModeLabel, composer, 805306368,
                        510);
            }
            composer.p(false);
            composer.S(5004770);
            boolean aboutChanged = composer.g(aboutOpen);
            Object aboutToggleHolder = composer.H();
            if (aboutChanged || aboutToggleHolder == empty) {
                // FlagToggle variant 0 works on aboutOpen; variant 1, used in the pairing dialog,
                // works on pairingDialogOpen.
                aboutToggleHolder = new FlagToggle(aboutOpen, 0);
                composer.c0(aboutToggleHolder);
            }
            Function0 onToggleAbout = (Function0) aboutToggleHolder;
            composer.p(false);
            H0_2.h(onToggleAbout, null, false, null, null, null, ScreenLambdas.toggleButtonLabel, composer, 805306368,
                    510);
            c1_2.b("android-1.2.1", null, mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((k1_2) composer.k(typography)).o, composer, 384, 0, 65530);
            composer.p(true);
            // pairingError is created inside this branch, so it exists only while the dialog flag
            // is true; PairingDialogBody receives it with all the form states, and SectionContent
            // variant 2 builds the confirm part from the dialog flag.
            if ((Boolean) pairingDialogOpen.getValue()) {
                composer.S(1849434622);
                Object pairingErrorHolder = composer.H();
                if (pairingErrorHolder == empty) {
                    pairingErrorHolder = J.b_2.o(null);
                    composer.c0(pairingErrorHolder);
                }
                J.a0_2 pairingError = (J.a0_2) pairingErrorHolder;
                Object closeHolder = K0.n_2.f(composer, false, 5004770);
                if (closeHolder == empty) {
                    closeHolder = new FlagToggle(pairingDialogOpen, 1);
                    composer.c0(closeHolder);
                }
                Function0 onClose = (Function0) closeHolder;
                composer.p(false);
                H0_2.a(onClose, R.j_2.d(-1531891380, new SectionContent(pairingDialogOpen, 2), composer), null,
                        null, ScreenLambdas.pairingDialogTitle,
                        R.j_2.d(-942611737,
                        new PairingDialogBody(accounts, email, serverUrl, mainActivity, password, accountStore,
                        authMode, pairingDialogOpen, pairingUrl, loading, error, pairingResult, pairingPrinters,
                        pairingError), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769526, 16284);
            }
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenRestart(mainActivity, changed, 0);
        }
    }

    public static final void setBooleanState(J.a0_2 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Header row, full width and 48 tall, with the title in a bold label style and an optional
     * muted subtitle stacked in a weighted column, followed by an optional toggle button. Each
     * parameter is checked only when its field in changed is zero, so a caller such as
     * PrinterCardLayout can supply the fields for values it already knows.
     */
    public static final void CollapsibleHeader(String title, String subtitle, boolean showToggle, Function0 onToggle,
            J.p_2 composer, int changed) {
        composer.T(-2085649651);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.g(title) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.g(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.h(showToggle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.i(onToggle) ? 2048 : 1024;
        }
        // Mask 0x493 picks bit 0 and the low bit of each of the four fields; 1170 is 2 + 16 + 128
        // + 1024.
        if ((flags & 0x493) == 1170 && composer.x()) {
            composer.N();
        } else {
            V.p_2 rowModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.layout.c_2.a, 0.0F, 0.0F, 0.0F, 10, 7), 48);
            V.g_2 centerVertically = V.c_2.n;
            r.d0_2 rowPolicy = r.c0_2.a(r.i_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            J.n0_2 rowLocals = composer.m();
            V.p_2 rowMaterialized = V.a_2.c(composer, rowModifier);
            u0.k_2.c.getClass();
            u0.i_2 factory = u0.j_2.b;
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            u0.h_2 setPolicy = u0.j_2.f;
            J.b_2.s(composer, setPolicy, rowPolicy);
            u0.h_2 setLocals = u0.j_2.e;
            J.b_2.s(composer, setLocals, rowLocals);
            u0.h_2 setHash = u0.j_2.g;
            if (composer.O || !M1.k_2.a(composer.H(), rowHash)) {
                K0.n_2.l(rowHash, composer, rowHash, setHash);
            }
            u0.h_2 setModifier = u0.j_2.d;
            J.b_2.s(composer, setModifier, rowMaterialized);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            r.q_2 columnPolicy = r.p_2.a(r.i_2.c, V.c_2.o, composer, 0);
            int columnHash = composer.P;
            J.n0_2 columnLocals = composer.m();
            V.p_2 columnMaterialized = V.a_2.c(composer, weight);
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            J.b_2.s(composer, setPolicy, columnPolicy);
            J.b_2.s(composer, setLocals, columnLocals);
            if (composer.O || !M1.k_2.a(composer.H(), columnHash)) {
                K0.n_2.l(columnHash, composer, columnHash, setHash);
            }
            J.b_2.s(composer, setModifier, columnMaterialized);
            R0_2 typography = l1_2.a;
            F0.N_2 labelLarge = ((k1_2) composer.k(typography)).h;
            c1_2.b(title, null, 0L, 0L, J0.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, labelLarge, composer,
                    flags & 0xe | 0x30000, 0, 65502);
            composer.S(-690120058);
            // A null subtitle, as todaySummary returns with no jobs today, simply leaves the
            // column with the title alone.
            if (subtitle != null) {
                F0.N_2 bodySmall = ((k1_2) composer.k(typography)).l;
                c1_2.b(subtitle, null, AppColors.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall,
                        composer, 384, 0, 65530);
            }
            composer.p(false);
            composer.p(true);
            composer.S(1678869248);
            if (showToggle) {
                // The toggle button is emitted only when showToggle is true; onToggle's field
                // moves from bits 10 to 12 down to bits 1 to 3 through flags >> 9.
                H0_2.e(onToggle, null, false, null, ScreenLambdas.toggleIcon, composer, flags >> 9 & 0xe | 0x30000);
            }
            composer.p(false);
            composer.p(true);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new RowItemRestart(title, subtitle, showToggle, onToggle, changed);
        }
    }

    /**
     * Navigation item: H0_2.e runs onNavigate and draws NavItemContent with the icon, label and
     * selection state. icon is checked only when its changed field is zero, label and selected
     * always, and onNavigate's field at bits 10 to 12 comes from changed alone.
     */
    public static final void NavItem(i0.f_2 icon, String label, boolean selected, Function0 onNavigate, J.p_2 composer,
            int changed) {
        composer.T(575968451);
        if (((((changed & 6) == 0 ? (composer.g(icon) ? 4 : 2) | changed : changed) | (composer.g(label) ? 32 : 16)
                | (composer.h(selected) ? 256 : 128)) & 0x493) == 1170 && composer.x()) {
            composer.N();
        } else {
            H0_2.e(onNavigate, null, false, null,
                    R.j_2.d(1054024800, new NavItemContent(icon, label, selected), composer), composer, 196614);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new RowItemRestart(icon, label, selected, onNavigate, changed);
        }
    }

    /**
     * Pill-shaped chip: an optional dot, an optional icon and a label, all in contentColor on
     * containerColor. Bit 8 of defaults means showDot was not supplied and bit 0x10 means icon was
     * not supplied; their fields are then filled without a check and the values become false and
     * null inside the body.
     */
    public static final void StatusChip(String label, long contentColor, long containerColor, boolean showDot,
            i0.f_2 icon, J.p_2 composer, int changed, int defaults) {
        composer.T(827846924);
        int flags = (composer.g(label) ? 4 : 2) | changed | (composer.f(contentColor) ? 32 : 16)
                | (composer.f(containerColor) ? 256 : 128);
        int dotDefault = defaults & 8;
        if (dotDefault != 0) {
            flags |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            flags |= composer.h(showDot) ? 2048 : 1024;
        }
        int iconDefault = defaults & 0x10;
        i0.f_2 chipIcon;
        int allFlags;
        if (iconDefault != 0) {
            allFlags = flags | 0x6000;
            // chipIcon is set the same way in both branches; the null default is applied only
            // inside the body.
            chipIcon = icon;
        } else {
            chipIcon = icon;
            allFlags = flags | (composer.g(icon) ? 16384 : 8192);
        }
        if ((allFlags & 0x2493) == 9362 && composer.x()) {
            composer.N();
        } else {
            if (dotDefault != 0) {
                showDot = false;
            }
            chipIcon = iconDefault != 0 ? null : chipIcon;
            x.c_2 corner = new x.c_2(50);
            x.d_2 pillShape = new x.d_2(corner, corner, corner, corner);
            V.m_2 base = V.m_2.a;
            V.p_2 clipped = m0.c_2.t(base, pillShape);
            G0.i_2 rectangle = c0.D.a;
            // The background is drawn inside the clip and the padding of 10 and 5 is applied
            // outside it, through layout.b_2.h.
            V.p_2 chipModifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.a_2.a(clipped, containerColor, rectangle), 10, 5);
            V.g_2 centerVertically = V.c_2.n;
            // Children are 6 units apart and centred vertically; the dot is 8 units square in
            // contentColor and the icon 14 units.
            r.d0_2 rowPolicy = r.c0_2.a(new r.f_2(6), centerVertically, composer, 54);
            int rowHash = composer.P;
            J.n0_2 rowLocals = composer.m();
            V.p_2 rowMaterialized = V.a_2.c(composer, chipModifier);
            u0.k_2.c.getClass();
            u0.i_2 factory = u0.j_2.b;
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            J.b_2.s(composer, u0.j_2.f, rowPolicy);
            J.b_2.s(composer, u0.j_2.e, rowLocals);
            u0.h_2 setHash = u0.j_2.g;
            if (composer.O || !M1.k_2.a(composer.H(), rowHash)) {
                K0.n_2.l(rowHash, composer, rowHash, setHash);
            }
            J.b_2.s(composer, u0.j_2.d, rowMaterialized);
            composer.S(-206105099);
            if (showDot) {
                r.m_2.a(androidx.compose.foundation.a_2.a(m0.c_2.t(androidx.compose.foundation.layout.c_2.h(base, 8),
                        x.e_2.a), contentColor, rectangle), composer, 0);
            }
            composer.p(false);
            composer.S(-206102411);
            if (chipIcon != null) {
                // allFlags << 6 moves contentColor's field from bits 4 to 6 up to bits 10 to 12
                // for the icon call's color slot.
                G.i0_2.b(chipIcon, null, androidx.compose.foundation.layout.c_2.h(base, 14), contentColor, composer,
                        allFlags << 6 & 0x1c00 | 0x1b0, 0);
            }
            composer.p(false);
            F0.N_2 labelMedium = ((k1_2) composer.k(l1_2.a)).n;
            // The label call takes label's field from bits 1 to 3 and contentColor's field shifted
            // up by 3 into bits 7 to 9.
            c1_2.b(label, null, contentColor, 0L, J0.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer,
                    allFlags & 0xe | 0x30000 | allFlags << 3 & 0x380, 0, 65498);
            composer.p(true);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new StyledTextContent(label, contentColor, containerColor, showDot, chipIcon, changed, defaults);
        }
    }

    /**
     * Card for one print job: resolves a printer label, picks a JobStatusStyle from the job
     * state's ordinal and passes the style, job, label and activity to CardBody inside an H0_2.c
     * card. The activity check and g(job) decide the skip; a changed job object makes the body run
     * again.
     */
    public static final void JobCard(MainActivity mainActivity, app.printer.PrintJobEntry job, J.p_2 composer, int changed) {
        composer.T(-1914857127);
        if ((((composer.i(mainActivity) ? 4 : 2) | changed | (composer.g(job) ? 32 : 16)) & 0x13) == 18
                && composer.x()) {
            composer.N();
        } else {
            // A null printerKey shows an em dash. A key that matches a printer with a non-null
            // name shows that name; otherwise the key itself is shown, so a removed printer still
            // shows its key.
            String printerLabel = job.printerKey;
            if (printerLabel != null) {
                app.agent.PrinterTarget printer = (app.agent.PrinterTarget) ((Map) app.printer.AgentState.printers).get(printerLabel);
                if (printer != null) {
                    String displayName = printer.name;
                    if (displayName != null) {
                        printerLabel = displayName;
                    }
                }
            } else {
                printerLabel = "\u2014";
            }
            // Ordinals 0 to 3 map to the pending, info, success and warning looks with their own
            // resource text and icon; any other ordinal closes its group and throws
            // NoWhenBranchMatchedException.
            int ordinal = job.state.ordinal();
            JobStatusStyle style;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            composer.S(-1931685752);
                            composer.p(false);
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.S(-1931670754);
                        String statusText = m0.c_2.Y(2131296517, composer);
                        long warning = AppColors.warning;
                        long warningContainer = AppColors.warningContainer;
                        i0.f_2 statusIcon = a.a_2.C();
                        style = new JobStatusStyle(statusText, warning, warningContainer, statusIcon);
                        composer.p(false);
                    } else {
                        composer.S(-1931684484);
                        String statusText = m0.c_2.Y(2131296520, composer);
                        long success = AppColors.success;
                        long successContainer = AppColors.successContainer;
                        i0.f_2 statusIcon = m0.c_2.F();
                        style = new JobStatusStyle(statusText, success, successContainer, statusIcon);
                        composer.p(false);
                    }
                } else {
                    composer.S(-1931675357);
                    String statusText = m0.c_2.Y(2131296522, composer);
                    long info = AppColors.info;
                    long infoContainer = AppColors.infoContainer;
                    i0.f_2 statusIcon = a.a_2.M();
                    style = new JobStatusStyle(statusText, info, infoContainer, statusIcon);
                    composer.p(false);
                }
            } else {
                composer.S(-1931680028);
                String statusText = m0.c_2.Y(2131296521, composer);
                long pending = AppColors.pending;
                long pendingContainer = AppColors.pendingContainer;
                i0.f_2 refreshIcon = m0.c_2.e;
                // Build the refresh icon once and cache it
                if (refreshIcon == null) {
                    i0.e_2 builder = new i0.e_2("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    long black = c0.q_2.b;
                    c0.I_2 fill = new c0.I_2(black);
                    A.C_2 path = new A.C_2(18);
                    ArrayList nodes = (ArrayList) path.e;
                    path.A(17.65F, 6.35F);
                    path.l(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
                    path.n(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
                    path.G(3.57F, 8.0F, 7.99F, 8.0F);
                    path.n(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
                    path.w(-2.08F);
                    path.n(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
                    path.n(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                    path.G(2.69F, -6.0F, 6.0F, -6.0F);
                    path.n(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                    path.y(13.0F, 11.0F);
                    path.w(7.0F);
                    nodes.add(new i0.A_2(4.0F));
                    path.z(-2.35F, 2.35F);
                    path.i();
                    i0.e_2.a(builder, nodes, fill);
                    // The built icon is stored in the static field m0.c_2.e, so every pending job
                    // after the first reuses that one instance.
                    refreshIcon = builder.b();
                    m0.c_2.e = refreshIcon;
                }
                style = new JobStatusStyle(statusText, pending, pendingContainer, refreshIcon);
                composer.p(false);
            }
            H0_2.c(null, null, H0_2.i(c0.q_2.c, composer, 6), H0_2.j(1, 62), null,
                    R.j_2.d(561708107, new CardBody(style, job, printerLabel, mainActivity), composer), composer,
                    196608, 19);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new PrinterActionLambda(mainActivity, job, changed, 3);
        }
    }

    /**
     * Card listing support information. It draws every entry of AgentState.printerCache.
     */
    public static final void InfoRowsCard(MainActivity mainActivity, int refreshCount, J.p_2 composer, int changed) {
        composer.T(1312572570);
        if ((((composer.i(mainActivity) ? 4 : 2) | changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            // PrinterListContent variant 0 receives AgentState.printerCache itself as passed, not
            // a snapshot made here. refreshCount only reaches the stored ActionRowLambda (variant
            // 3).
            mainActivity.getRefreshCount();
            LinkedHashMap supportInfo = app.printer.AgentState.printerCache;
            H0_2.c(null, null, H0_2.i(c0.q_2.c, composer, 6), H0_2.j(1, 62), null,
                    R.j_2.d(1879880460, new PrinterListContent(0, mainActivity, supportInfo), composer), composer, 196608,
                    19);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ActionRowLambda(mainActivity, refreshCount, changed, 3);
        }
    }

    /**
     * Dialog for adding or editing a printer from a PrinterForm request: existing is the printer
     * being edited and template a discovered printer used to prefill. The name, id, host, port,
     * status-check flag and error are cached states created on the first pass; PrintSettingsLambda
     * builds the confirm part from them with the string labels, PrintSetupLambda variant 5 the
     * dismiss part, ResultListContent variant 1 the title and StatusContentLambda the form body.
     */
    public static final void PrinterEditor(MainActivity mainActivity, app.printer.PrinterForm request, J.p_2 composer,
            int changed) {
        J.V_2 empty = J.k_2.a;
        composer.T(-1703869208);
        if (((changed | (composer.i(mainActivity) ? 4 : 2) | (composer.g(request) ? 32 : 16)) & 0x13) == 18
                && composer.x()) {
            composer.N();
        } else {
            app.agent.PrinterTarget existing = request.existing;
            app.agent.PrinterTarget discovered = request.template;
            String type;
            // The type comes from the template only; editing an existing printer without a
            // template therefore treats it as NETWORK here.
            if (discovered == null || (type = discovered.type) == null) {
                type = "NETWORK";
            }
            composer.S(1849434622);
            Object nameHolder = composer.H();
            String hostDefault = "";
            if (nameHolder == empty) {
                String initialName;
                if (existing == null || (initialName = existing.name) == null) {
                    app.agent.PrinterTarget found = request.template;
                    // An existing name wins; otherwise the template's name is used unless the type
                    // is NETWORK, and anything left null becomes the empty string. Example: a
                    // Bluetooth template named "Front" prefills "Front", while a network template
                    // leaves the field empty.
                    if (found == null || (initialName = found.name) == null || type.equals("NETWORK")) {
                        initialName = null;
                    }
                    if (initialName == null) {
                        initialName = "";
                    }
                }
                nameHolder = J.b_2.o(initialName);
                composer.c0(nameHolder);
            }
            J.a0_2 name = (J.a0_2) nameHolder;
            Object idHolder = K0.n_2.f(composer, false, 1849434622);
            if (idHolder == empty) {
                String initialId;
                // New printers get the first free "printer-N" id
                if (existing == null || (initialId = existing.key) == null) {
                    // Example: with printer-1, printer-2 and printer-3 configured the search
                    // starts at printer-4 and takes it; if printer-4 were already used it would
                    // move on to printer-5. Existing printers keep their own key.
                    int index = ((Map) app.printer.AgentState.printers).size() + 1;
                    while (true) {
                        if (!((Map) app.printer.AgentState.printers).containsKey("printer-" + index)) {
                            break;
                        }
                        index++;
                    }
                    initialId = "printer-" + index;
                }
                idHolder = J.b_2.o(initialId);
                composer.c0(idHolder);
            }
            J.a0_2 printerId = (J.a0_2) idHolder;
            Object hostHolder = K0.n_2.f(composer, false, 1849434622);
            if (hostHolder == empty) {
                app.agent.PrinterTarget found = request.template;
                if (found != null) {
                    String foundHost = found.host;
                    if (foundHost != null) {
                        hostDefault = foundHost;
                    }
                }
                hostHolder = J.b_2.o(hostDefault);
                composer.c0(hostHolder);
            }
            J.a0_2 host = (J.a0_2) hostHolder;
            Object portHolder = K0.n_2.f(composer, false, 1849434622);
            if (portHolder == empty) {
                app.agent.PrinterTarget found = request.template;
                // The port state holds text: the template's port as a string, or "9100" when there
                // is no template; existing printers do not seed it.
                portHolder = J.b_2.o(String.valueOf(found != null ? found.port : 9100));
                composer.c0(portHolder);
            }
            J.a0_2 port = (J.a0_2) portHolder;
            Object enabledHolder = K0.n_2.f(composer, false, 1849434622);
            if (enabledHolder == empty) {
                // A new printer starts with the paper and cover check on; an existing one keeps its own.
                enabledHolder = J.b_2.o(existing != null ? existing.checkStatus : true);
                composer.c0(enabledHolder);
            }
            J.a0_2 enabled = (J.a0_2) enabledHolder;
            Object errorHolder = K0.n_2.f(composer, false, 1849434622);
            if (errorHolder == empty) {
                errorHolder = J.b_2.o(null);
                composer.c0(errorHolder);
            }
            J.a0_2 error = (J.a0_2) errorHolder;
            composer.p(false);
            // The five labels are read as plain strings here and handed to PrintSettingsLambda,
            // which builds the confirm part from them.
            String typeLabelPrinterWifi = m0.c_2.Y(2131296490, composer);
            String hostLabelPrinter = m0.c_2.Y(2131296348, composer);
            String portLabelPrinter = m0.c_2.Y(2131296350, composer);
            String typeLabelPrinter = m0.c_2.Y(2131296341, composer);
            String saveLabelPrinter = m0.c_2.Y(2131296452, composer);
            composer.S(5004770);
            boolean activityChanged = composer.i(mainActivity);
            Object dismissHolder = composer.H();
            if (activityChanged || dismissHolder == empty) {
                // MainActions variant 10 is the dismiss action for this dialog and is rebuilt only
                // when the activity check reports a change.
                dismissHolder = new app.printer.MainActions(mainActivity, 10);
                composer.c0(dismissHolder);
            }
            Function0 onDismiss = (Function0) dismissHolder;
            composer.p(false);
            H0_2.a(onDismiss,
                    R.j_2.d(-1695439056,
                    new PrintSettingsLambda(typeLabelPrinterWifi, hostLabelPrinter, existing, portLabelPrinter, type,
                    typeLabelPrinter, saveLabelPrinter, request, mainActivity, port, name, printerId, host, error,
                    enabled), composer), null,
                    R.j_2.d(1560943666, new app.printer.PrintSetupLambda(mainActivity, 5), composer),
                    R.j_2.d(522359092, new ResultListContent(1, existing), composer),
                    R.j_2.d(3066805,
                    new StatusContentLambda(existing, type, request, name, printerId, host, port, enabled, error),
                    composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
        }
        J.s0_2 scope = composer.r();
        if (scope != null) {
            // PrinterActionLambda variant 2 keeps the activity, request and changed value; the
            // other variants used in this class carry a route, a dismiss action, a job or an event
            // instead.
            scope.d = new PrinterActionLambda(mainActivity, request, changed, 2);
        }
    }
}
