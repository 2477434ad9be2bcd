/*
 * Builds a card body as a column: a clickable header row that toggles expandedState, and, only
 * while that state is true, two ActionSettingRow entries, each preceded by H0_2.d. The header row
 * holds a weighted inner column with a title and a subtitle, followed by an arrow character chosen
 * from the state. Click handlers are read back through composer.H() and rebuilt and stored with
 * composer.c0 only when the state or activity changes or the slot holds J.k_2.a. Blocks nest in a
 * fixed order (column, row, inner column), and each is closed by composer.p(true) before its
 * parent continues.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import G.H0_2;
import G.c1_2;
import G.k1_2;
import G.l1_2;

import J.Q0_2;
import J.R0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.printer.MainActions;

import com.gartalin.print.MainActivity;

public final class ExpandableCardContent implements Function3 {
  /**
   * Read for the arrow and for the expanded section, and wrapped in StateAction with code 2 as the
   * header's click handler. composer.g(state) decides whether that handler is rebuilt.
   */
  public final J.a0_2 expandedState;

  /**
   * Passed only to the first ActionSettingRow. The second row always gets false in that position.
   */
  public final boolean isEnabled;

  /**
   * Wrapped in MainActions with codes 13 and 14 for the two row actions. composer.i(activity)
   * decides whether those handlers are rebuilt.
   */
  public final MainActivity activity;

  public ExpandableCardContent(J.a0_2 expandedState, boolean isEnabled, MainActivity activity) {
    this.expandedState = expandedState;
    this.isEnabled = isEnabled;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    J.p_2 composer = (J.p_2) p1;
    int changed = ((Number) p2).intValue();
    // Same skip test as the other three-argument content classes: bit 0x10 set and bit 0x01 clear
    // (for example changed = 16), plus composer.x() true.
    if ((changed & 0x11) == 16 && composer.x()) {
      composer.N();
    } else {
      r.c_2 columnArrangement = r.i_2.c;
      V.f_2 start = V.c_2.o;
      r.q_2 columnMeasurePolicy = r.p_2.a(columnArrangement, start, composer, 0);
      int columnKeyHash = composer.P;
      J.n0_2 columnLocalMap = composer.m();
      V.p_2 columnModifier = V.a_2.c(composer, V.m_2.a);
      u0.k_2.c.getClass();
      u0.i_2 nodeConstructor = u0.j_2.b;
      composer.V();
      if (composer.O) {
        composer.l(nodeConstructor);
      } else {
        composer.f0();
      }
      // These setters are looked up once and reused for the row and the inner column below, so
      // every node here is set up through the same u0.j_2 fields.
      u0.h_2 setMeasurePolicy = u0.j_2.f;
      J.b_2.s(composer, setMeasurePolicy, columnMeasurePolicy);
      u0.h_2 setLocalMap = u0.j_2.e;
      J.b_2.s(composer, setLocalMap, columnLocalMap);
      u0.h_2 setKeyHash = u0.j_2.g;
      if (composer.O || !M1.k_2.a(composer.H(), columnKeyHash)) {
        K0.n_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash);
      }
      u0.h_2 setModifier = u0.j_2.d;
      J.b_2.s(composer, setModifier, columnModifier);
      FillElement fill = androidx.compose.foundation.layout.c_2.a;
      // The slot value from composer.H() is reused unless composer.g(state) is true or the slot
      // equals J.k_2.a. In that case a new StateAction(state, 2) is stored with composer.c0.
      // Without this, a new handler object would be made on every call.
      composer.S(5004770);
      J.a0_2 state = this.expandedState;
      boolean stateChanged = composer.g(state);
      Object toggleValue = composer.H();
      J.V_2 empty = J.k_2.a;
      if (stateChanged || toggleValue == empty) {
        toggleValue = new StateAction(state, 2);
        composer.c0(toggleValue);
      }
      Function0 onToggle = (Function0) toggleValue;
      composer.p(false);
      // Clickable header row that expands or collapses the card
      V.p_2 headerModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.d(fill, false,
          null, onToggle, 7), 16);
      V.g_2 centerVertically = V.c_2.n;
      r.d0_2 rowMeasurePolicy = r.c0_2.a(r.i_2.a, centerVertically, composer, 48);
      int rowKeyHash = composer.P;
      J.n0_2 rowLocalMap = composer.m();
      V.p_2 rowModifier = V.a_2.c(composer, headerModifier);
      composer.V();
      if (composer.O) {
        composer.l(nodeConstructor);
      } else {
        composer.f0();
      }
      J.b_2.s(composer, setMeasurePolicy, rowMeasurePolicy);
      J.b_2.s(composer, setLocalMap, rowLocalMap);
      if (composer.O || !M1.k_2.a(composer.H(), rowKeyHash)) {
        K0.n_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash);
      }
      J.b_2.s(composer, setModifier, rowModifier);
      if (!(1.0F > 0.0)) {
        throw new IllegalArgumentException("invalid weight; must be greater than zero");
      }
      // Weight 1.0 with fill true gives the title and subtitle column the row width left over, and
      // the arrow text keeps its own size.
      LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
      r.q_2 textColumnPolicy = r.p_2.a(columnArrangement, start, composer, 0);
      int textKeyHash = composer.P;
      J.n0_2 textLocalMap = composer.m();
      V.p_2 textModifier = V.a_2.c(composer, weightElement);
      composer.V();
      if (composer.O) {
        composer.l(nodeConstructor);
      } else {
        composer.f0();
      }
      J.b_2.s(composer, setMeasurePolicy, textColumnPolicy);
      J.b_2.s(composer, setLocalMap, textLocalMap);
      if (composer.O || !M1.k_2.a(composer.H(), textKeyHash)) {
        K0.n_2.l(textKeyHash, composer, textKeyHash, setKeyHash);
      }
      J.b_2.s(composer, setModifier, textModifier);
      String title = m0.c_2.Y(2131296307, composer);
      R0_2 typographyLocal = l1_2.a;
      F0.N_2 titleStyle = ((k1_2) composer.k(typographyLocal)).h;
      J0.k_2 titleWeight = J0.k_2.h;
      long titleColor = AppColors.titleText;
      // The same object as state, typed as Q0_2 so getValue() can be called. Both the arrow and
      // the expanded section read it.
      Q0_2 expanded = state;
      c1_2.b(title, null, titleColor, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
          196992, 0, 65498);
      String subtitle = m0.c_2.Y(2131296308, composer);
      F0.N_2 subtitleStyle = ((k1_2) composer.k(typographyLocal)).l;
      long secondaryColor = AppColors.secondaryText;
      c1_2.b(subtitle, null, secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer,
          384, 0, 65530);
      // Closes the inner column, so the arrow text that follows is its sibling inside the row.
      composer.p(true);
      // The arrow is U+25B2 while expanded is true and U+25BC while it is false.
      c1_2.b(((Boolean) expanded.getValue()).booleanValue() ? "\u25b2" : "\u25bc", null, secondaryColor, 0L, null,
          null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
      composer.p(true);
      // The expanded section sits in a group keyed -207970312. The group is always opened here and
      // closed by composer.p(false) below, whether or not the state is true.
      composer.S(-207970312);
      if ((Boolean) expanded.getValue()) {
        H0_2.d(null, 0.0F, 0L, composer, 0, 7);
        String firstTitle = m0.c_2.Y(2131296537, composer);
        String firstDescription = m0.c_2.Y(2131296536, composer);
        String firstAction = m0.c_2.Y(2131296534, composer);
        // Same caching as the toggle, keyed on composer.i(currentActivity). MainActions with code
        // 13 is rebuilt only when the activity changes or the slot holds J.k_2.a.
        composer.S(5004770);
        MainActivity currentActivity = activity;
        boolean activityChanged = composer.i(currentActivity);
        Object firstValue = composer.H();
        if (activityChanged || firstValue == empty) {
          firstValue = new MainActions(currentActivity, 13);
          composer.c0(firstValue);
        }
        Function0 firstOnClick = (Function0) firstValue;
        composer.p(false);
        ScreenComposables.ActionSettingRow(firstTitle, firstDescription, firstAction, this.isEnabled, firstOnClick,
            composer, 0, 0);
        H0_2.d(null, 0.0F, 0L, composer, 0, 7);
        String secondTitle = m0.c_2.Y(2131296510, composer);
        String secondDescription = m0.c_2.Y(2131296512, composer);
        // The second row uses 2131296510 for both its title and its action text.
        String secondAction = m0.c_2.Y(2131296510, composer);
        composer.S(5004770);
        boolean activityChanged2 = composer.i(currentActivity);
        Object secondValue = composer.H();
        if (activityChanged2 || secondValue == empty) {
          secondValue = new MainActions(currentActivity, 14);
          composer.c0(secondValue);
        }
        Function0 secondOnClick = (Function0) secondValue;
        composer.p(false);
        // Passes false where the first row passes isEnabled, and 8 as the last argument where the
        // first row passes 0.
        ScreenComposables.ActionSettingRow(secondTitle, secondDescription, secondAction, false, secondOnClick,
            composer, 0, 8);
      }
      composer.p(false);
      // Closes the outer column opened at the top of the else branch.
      composer.p(true);
    }
    return y1.m_2.a;
  }
}
