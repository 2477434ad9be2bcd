/*
 * Composes the body of an account status card, run as a three-argument content lambda that
 * receives the card scope, the composer and change flags. It emits an outer padded node that holds
 * a round badge coloured by the StatusLook, a 14-unit spacer and a weight-1 column of text. The
 * column shows the look's title. When showDetails is set, the column also shows a detail line and
 * a last-activity time read from AgentState's static fields. When showDetails is off, a button
 * wired to MainActions(activity, 29) is placed after the column instead.
 */
package app.ui2;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import G.H0_2;
import G.c1_2;
import G.k1_2;
import G.l1_2;

import J.R0_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.printer.AgentState;
import app.printer.MainActions;

import com.gartalin.print.MainActivity;

public final class AccountCardContent implements Function3 {
    public final MainActivity activity;
    public final boolean showDetails;
    public final StatusLook look;
    public final int count;
    public final int total;

    public AccountCardContent(StatusLook look, boolean showDetails, MainActivity activity, int count, int total) {
        AgentState agentState = AgentState.instance;
        this.look = look;
        this.showDetails = showDetails;
        this.activity = activity;
        this.count = count;
        this.total = total;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object i) {
        r.r_2 Card = (r.r_2) obj;
        J.p_2 $composer = (J.p_2) obj2;
        int $changed = ((Number) i).intValue();
        M1.k_2.e(Card, "$this$Card");
        // When the change flags read 16 under mask 17 and the composer reports that it may skip,
        // N() skips the whole group and the unit value returns without emitting anything;
        // otherwise every node below is rebuilt.
        if ((($changed & 17) == 16) && $composer.x()) {
            $composer.N();
            return y1.m_2.a;
        }
        V.m_2 modifierCompanion = V.m_2.a;
        V.p_2 modifierB = androidx.compose.foundation.layout.b_2.g(modifierCompanion, 18);
        V.g_2 alignmentCenterHorizontally = V.c_2.n;
        StatusLook statusLook = this.look;
        boolean accountCardContentShowDetails = this.showDetails;
        MainActivity mainActivity = this.activity;
        AgentState agentState = AgentState.instance;
        int accountCardContentCount = this.count;
        int accountCardContentTotal = this.total;
        r.d0_2 rowMeasure = r.c0_2.a(r.i_2.a, alignmentCenterHorizontally, $composer, 48);
        // Each node here is emitted in the same order: capture the key hash and local map,
        // materialize the modifier, start the node with V(), create it through nodeFactory while
        // inserting (O) or reuse it with f0(), then set measure policy, locals, key hash and
        // modifier. The set calls need the node to exist first.
        int currentCompositeKeyHash = $composer.P;
        J.n0_2 localMap = $composer.m();
        V.p_2 accountCardContentModifierMaterializeA = V.a_2.c($composer, modifierB);
        u0.k_2.c.getClass();
        u0.i_2 nodeFactory = u0.j_2.b;
        $composer.V();
        if ($composer.O) {
            $composer.l(nodeFactory);
        } else {
            $composer.f0();
        }
        J.b_2.s($composer, u0.j_2.f, rowMeasure);
        J.b_2.s($composer, u0.j_2.e, localMap);
        u0.h_2 setCompositeKeyHash = u0.j_2.g;
        // The key hash is written only when inserting or when the slot's stored value differs from
        // the current hash, so recompositions with the same hash skip that write.
        if ($composer.O || !M1.k_2.a($composer.H(), Integer.valueOf(currentCompositeKeyHash))) {
            K0.n_2.l(currentCompositeKeyHash, $composer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        J.b_2.s($composer, u0.j_2.d, accountCardContentModifierMaterializeA);
        // The badge's colour comes from statusLook.color through this modifier, while the icon
        // inside keeps the fixed tint; its layout size is 48 against the icon's 28.
        V.p_2 accountCardContentOuterModifier = androidx.compose.foundation.a_2.a(m0.c_2.t(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 48), x.e_2.a), statusLook.color, c0.D.a);
        s0.H_2 boxMeasure = r.m_2.d(V.c_2.h, false);
        int accountCardContentHash2 = $composer.P;
        J.n0_2 text2 = $composer.m();
        V.p_2 accountCardContentModifierMaterializeA2 = V.a_2.c($composer, accountCardContentOuterModifier);
        $composer.V();
        if ($composer.O) {
            $composer.l(nodeFactory);
        } else {
            $composer.f0();
        }
        J.b_2.s($composer, u0.j_2.f, boxMeasure);
        J.b_2.s($composer, u0.j_2.e, text2);
        if ($composer.O || !M1.k_2.a($composer.H(), Integer.valueOf(accountCardContentHash2))) {
            K0.n_2.l(accountCardContentHash2, $composer, accountCardContentHash2, setCompositeKeyHash);
        }
        J.b_2.s($composer, u0.j_2.d, accountCardContentModifierMaterializeA2);
        // `statusLook.ok` alone picks the badge icon. The icon tint is always `c0.q_2.c`,
        // whatever the look.
        i0.f_2 accountCardContentStatusIcon = statusLook.ok ? m0.c_2.F() : a.a_2.M();
        long statusDotColor = c0.q_2.c;
        G.i0_2.b(accountCardContentStatusIcon, null, androidx.compose.foundation.layout.c_2.h(modifierCompanion, 28), statusDotColor, $composer, 3504, 0);
        // p(true) closes the badge node, so the spacer that follows is emitted into the outer node
        // rather than inside the badge.
        $composer.p(true);
        r.b_2.c($composer, androidx.compose.foundation.layout.c_2.k(14));
        // The weight must be positive; with the constant 1.0 this check never throws. fill=true
        // lets the column take all the width left after the badge and spacer.
        if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight; must be greater than zero");
        }
        LayoutWeightElement accountCardContentFiller = new LayoutWeightElement(1.0f, true);
        r.q_2 columnMeasure = r.p_2.a(r.i_2.c, V.c_2.o, $composer, 0);
        int accountCardContentHash3 = $composer.P;
        J.n0_2 text3 = $composer.m();
        V.p_2 accountCardContentModifierMaterializeA3 = V.a_2.c($composer, accountCardContentFiller);
        $composer.V();
        if ($composer.O) {
            $composer.l(nodeFactory);
        } else {
            $composer.f0();
        }
        J.b_2.s($composer, u0.j_2.f, columnMeasure);
        J.b_2.s($composer, u0.j_2.e, text3);
        if ($composer.O || !M1.k_2.a($composer.H(), Integer.valueOf(accountCardContentHash3))) {
            K0.n_2.l(accountCardContentHash3, $composer, accountCardContentHash3, setCompositeKeyHash);
        }
        J.b_2.s($composer, u0.j_2.d, accountCardContentModifierMaterializeA3);
        String statusText = statusLook.title;
        R0_2 typographyLocal = l1_2.a;
        F0.N_2 titleStyle = ((k1_2) $composer.k(typographyLocal)).h;
        J0.k_2 fontWeight = J0.k_2.h;
        c1_2.b(statusText, null, statusLook.color, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, 196608, 0, 65498);
        // The detail branch sits in its own keyed group so the slot layout stays the same whether
        // or not any text is produced.
        $composer.S(155977431);
        String accountCardContentDetailText = null;
        if (accountCardContentShowDetails) {
            // A look whose colour equals palette9 shows the blocked reason, falling back to the
            // pending job id, cut to 100 characters. For example, a null reason with job id "J1"
            // gives "J1", and a 150-character reason keeps its first 100. Any other colour formats
            // a string resource with count and total, e.g. 3 and 5.
            if (c0.q_2.c(statusLook.color, ColorPalette.palette9)) {
                String accountCardContentReason = AgentState.blockedReason;
                if (accountCardContentReason == null) {
                    accountCardContentReason = AgentState.pendingJobId;
                }
                if (accountCardContentReason != null) {
                    accountCardContentDetailText = StringsKt.take(accountCardContentReason, 100);
                }
            } else {
                accountCardContentDetailText = m0.c_2.Z(2131296470, new Object[]{Integer.valueOf(accountCardContentCount), Integer.valueOf(accountCardContentTotal)}, $composer);
            }
        }
        $composer.p(false);
        $composer.S(155985661);
        String accountCardContentText = accountCardContentDetailText;
        // A null detail text emits no line, but an empty reason still yields an empty Text.
        if (accountCardContentText != null) {
            F0.N_2 detailStyle = ((k1_2) $composer.k(typographyLocal)).l;
            c1_2.b(accountCardContentText, null, ColorPalette.palette11, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, $composer, 384, 0, 65530);
        }
        $composer.p(false);
        // The later of the two timestamps is shown; e.g. heartbeat 0 and poll 5000 gives 5000.
        // Zero from both hides the line.
        long accountCardContentHeartbeat = Math.max(AgentState.lastHeartbeat, AgentState.lastPollTime);
        $composer.S(155991205);
        if (accountCardContentShowDetails && accountCardContentHeartbeat > 0) {
            String accountCardContentHeartbeatText = m0.c_2.Z(2131296354, new Object[]{ScreenComposables.formatTime(accountCardContentHeartbeat)}, $composer);
            F0.N_2 heartbeatStyle = ((k1_2) $composer.k(typographyLocal)).l;
            c1_2.b(accountCardContentHeartbeatText, null, ColorPalette.palette11, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, heartbeatStyle, $composer, 384, 0, 65530);
        }
        $composer.p(false);
        // p(true) closes the column node, so the button below lands in the outer node after the
        // column.
        $composer.p(true);
        $composer.S(-1117039291);
        if (!accountCardContentShowDetails) {
            $composer.S(5004770);
            boolean activityChanged = $composer.i(mainActivity);
            Object remembered = $composer.H();
            // The click handler is kept in the slot and rebuilt only when the activity changed or
            // the slot still holds the empty marker J.k_2.a, so recompositions reuse the same
            // instance.
            if (activityChanged || remembered == J.k_2.a) {
                remembered = new MainActions(mainActivity, 29);
                $composer.c0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            $composer.p(false);
            H0_2.b(onClick, null, false, null, null, null, null, null, ThemeTextStyles.textStyle21, $composer, 805306368, 510);
        }
        $composer.p(false);
        // This closes the outer node; each of the three V() calls is matched by one p(true).
        $composer.p(true);
        return y1.m_2.a;
    }
}
