/*
 * A two-argument callback with two modes. Mode 0 treats items as a list of Pair values of resource
 * ids and lays out a column spaced by 14. The column holds a heading text, then one row per pair
 * with a numbered badge and a weighted column of title and description, then a trailing text. Any
 * other mode treats items as a PrinterTarget and shows one of two texts depending on whether it is
 * null. In both modes the composer is the first argument and the change bits the second.
 */
package app.ui2;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import G.c1_2;
import G.k1_2;
import G.l1_2;

import androidx.compose.foundation.layout.LayoutWeightElement;


import java.util.List;

public final class ResultListContent implements Function2 {
  /**
   * 0 selects the step list and any other value selects the target text. The mode also decides how
   * items is cast.
   */
  public final int mode;
  /**
   * A List of Pair for mode 0, or a PrinterTarget (possibly null) otherwise. A mismatched type
   * throws ClassCastException inside invoke, and null in mode 0 fails when the loop iterates.
   */
  public final Object items;

  public ResultListContent(int mode, Object items) {
    this.mode = mode;
    this.items = items;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    int mode = this.mode;
    y1.m_2 unit = y1.m_2.a;
    Object items = this.items;
    switch (mode) {
      case 0:
        {
          J.p_2 composer = (J.p_2) p0;
          int changed = ((Number) p1).intValue();
          V.f_2 start = V.c_2.o;
          // The two-argument skip test uses mask 3. With changed = 2 the mask gives 2, and with
          // composer.x() true only composer.N() runs. With changed = 3 or 0 the content is built.
          if ((changed & 3) == 2 && composer.x()) {
            composer.N();
          } else {
            m.s0_2 scrollState = b0.b_2.o(composer);
            V.m_2 modifier = V.m_2.a;
            V.p_2 scrollModifier = b0.b_2.w(modifier, scrollState);
            r.I_2 defaultArrangement = r.i_2.a;
            // The outer column spaces its children with r.f_2(14). Each row below uses r.f_2(12)
            // between the badge and the text.
            r.f_2 spacing = new r.f_2(14);
            Iterable steps = (List) items;
            r.q_2 columnMeasurePolicy = r.p_2.a(spacing, start, composer, 6);
            int compositeKeyHash = composer.P;
            J.n0_2 localMap = composer.m();
            V.p_2 materialized = V.a_2.c(composer, scrollModifier);
            u0.k_2.c.getClass();
            u0.i_2 constructor = u0.j_2.b;
            composer.V();
            if (composer.O) {
              composer.l(constructor);
            } else {
              composer.f0();
            }
            J.b_2.s(composer, u0.j_2.f, columnMeasurePolicy);
            J.b_2.s(composer, u0.j_2.e, localMap);
            u0.h_2 setCompositeKeyHash = u0.j_2.g;
            if (composer.O || !M1.k_2.a(composer.H(), compositeKeyHash)) {
              K0.n_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            J.b_2.s(composer, u0.j_2.d, materialized);
            c1_2.b(m0.c_2.Y(2131296328, composer), null, AppColors.secondaryText, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 384, 0, 131066);
            // The loop is wrapped in a group keyed 550594110 and closed by composer.p(false) after
            // the last row, so an empty list still opens and closes it.
            composer.S(550594110);
            int index = 0;
            for (Object element : steps) {
              // number is the 1-based label on the badge. index stays 0-based and is set to number
              // at the end of each pass, so items 0, 1 and 2 get badges 1, 2 and 3.
              int number = index + 1;
              // index goes negative only if the counter wraps past Integer.MAX_VALUE.
              // CollectionsKt.throwIndexOverflow then throws ArithmeticException.
              if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
              }
              // Each step is a pair of title and description resource ids
              Pair step = (Pair) element;
              // Both halves are cast to Number, so a pair holding anything else throws
              // ClassCastException.
              int titleRes = ((Number) step.getFirst()).intValue();
              int descriptionRes = ((Number) step.getSecond()).intValue();
              r.I_2 rowArrangement = r.i_2.a;
              r.d0_2 rowMeasurePolicy = r.c0_2.a(new r.f_2(12), V.c_2.m, composer, 6);
              int rowKeyHash = composer.P;
              J.n0_2 rowLocalMap = composer.m();
              V.p_2 rowModifier = V.a_2.c(composer, modifier);
              u0.k_2.c.getClass();
              u0.i_2 nodeConstructor = u0.j_2.b;
              composer.V();
              if (composer.O) {
                composer.l(nodeConstructor);
              } else {
                composer.f0();
              }
              u0.h_2 setMeasurePolicy = u0.j_2.f;
              J.b_2.s(composer, setMeasurePolicy, rowMeasurePolicy);
              u0.h_2 setLocalMap = u0.j_2.e;
              J.b_2.s(composer, setLocalMap, rowLocalMap);
              u0.h_2 setKeyHash = u0.j_2.g;
              if (composer.O || !M1.k_2.a(composer.H(), rowKeyHash)) {
                K0.n_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash);
              }
              u0.h_2 setModifier = u0.j_2.d;
              J.b_2.s(composer, setModifier, rowModifier);
              // Numbered badge, highlighted for the first step
              V.p_2 badgeModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.h(modifier,
                  28), index == 0 ? AppColors.accent : AppColors.badgeBackground, x.e_2.a);
              // The number text is the only child of this badge box, and it is closed by
              // composer.p(true) right after that text.
              s0.H_2 boxMeasurePolicy = r.m_2.d(V.c_2.h, false);
              int boxKeyHash = composer.P;
              J.n0_2 boxLocalMap = composer.m();
              V.p_2 boxModifier = V.a_2.c(composer, badgeModifier);
              composer.V();
              if (composer.O) {
                composer.l(nodeConstructor);
              } else {
                composer.f0();
              }
              J.b_2.s(composer, setMeasurePolicy, boxMeasurePolicy);
              J.b_2.s(composer, setLocalMap, boxLocalMap);
              if (composer.O || !M1.k_2.a(composer.H(), boxKeyHash)) {
                K0.n_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash);
              }
              J.b_2.s(composer, setModifier, boxModifier);
              // The first step draws c0.q_2.c on AppColors.accent, and later steps draw
              // secondaryText on badgeBackground. For example, with three steps only the badge
              // showing 1 uses the accent pair.
              c1_2.b(String.valueOf(number), null, index == 0 ? c0.q_2.c : AppColors.secondaryText, 0L, J0.k_2.i,
                  null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
              composer.p(true);
              if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
              }
              // Weight 1.0 with fill true lets the title and description column take the row width
              // left after the badge.
              LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
              r.q_2 textColumnPolicy = r.p_2.a(r.i_2.c, start, composer, 0);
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
              // Title and description are resolved from the pair's ids through m0.c_2.Y on each
              // call. The title uses weight J0.k_2.h, and the description uses the k style and
              // secondaryText.
              c1_2.b(m0.c_2.Y(titleRes, composer), null, 0L, 0L, J0.k_2.h, null, 0L, null, 0L, 0, false, 0, 0,
                  null, composer, 196608, 0, 131038);
              String description = m0.c_2.Y(descriptionRes, composer);
              F0.N_2 descriptionStyle = ((k1_2) composer.k(l1_2.a)).k;
              c1_2.b(description, null, AppColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                  descriptionStyle, composer, 384, 0, 65530);
              // The first p(true) closes the text column and the second closes the row, so the
              // next pair starts a new row in the outer column.
              composer.p(true);
              composer.p(true);
              index = number;
            }
            // Ends the loop group before the trailing text. The outer column is closed after that
            // text.
            composer.p(false);
            c1_2.b(m0.c_2.Y(2131296331, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                ((k1_2) composer.k(l1_2.a)).k, composer, 0, 0, 65534);
            composer.p(true);
          }
          return unit;
        }
      default:
        {
          J.p_2 composer = (J.p_2) p0;
          if ((((Number) p1).intValue() & 3) == 2 && composer.x()) {
            composer.N();
          } else {
            // A null target picks 2131296257 and any other target picks 2131296320. The target is
            // not read beyond this null check.
            c1_2.b(m0.c_2.Y((app.agent.PrinterTarget) items == null ? 2131296257 : 2131296320, composer), null, 0L, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
          }
          return unit;
        }
    }
  }
}
