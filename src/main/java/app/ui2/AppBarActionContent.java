/*
 * A three-argument callback that emits one of three small pieces of UI, picked by variant and
 * driven by the boolean held in visibleState. Variant 0 emits a padded box holding
 * ScreenComposables.SpacerTwentyDp, but only while the state is true. Variant 1 emits text whose
 * resource id is picked by the state. Any other variant emits the spacer when the state is true
 * and a fixed text when it is false. Each branch takes the composer from the second argument and
 * the change bits from the third, ignores the first, and returns y1.m_2.a.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;
import G.c1_2;
import G.k1_2;
import G.l1_2;

import J.Q0_2;

import java.time.format.DateTimeFormatter;

public final class AppBarActionContent implements Function3 {
  /**
   * Selects the branch in invoke: 0, 1, or any other value for the default branch. It is fixed at
   * construction.
   */
  public final int variant;

  /**
   * Read with getValue() and cast to Boolean on every call, so a non-Boolean value throws
   * ClassCastException.
   */
  public final J.a0_2 visibleState;

  public AppBarActionContent(J.a0_2 visibleState, int variant) {
    this.variant = variant;
    this.visibleState = visibleState;
  }

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    int variant = this.variant;
    y1.m_2 unit = y1.m_2.a;
    Q0_2 visible = this.visibleState;
    switch (variant) {
      case 0:
        {
          J.p_2 composer = (J.p_2) p1;
          int changed = ((Number) p2).intValue();
          // Skip test. With changed = 16, changed & 0x11 is 16, so if composer.x() also returns
          // true the branch only calls composer.N(). With changed = 17 the mask yields 17, and the
          // content is built.
          if ((changed & 0x11) == 16 && composer.x()) {
            composer.N();
          } else {
            DateTimeFormatter formatter = ScreenComposables.TIME_FORMAT;
            if ((Boolean) visible.getValue()) {
              V.p_2 paddedModifier = androidx.compose.foundation.layout.b_2.j(V.m_2.a, 0.0F, 0.0F, 16, 0.0F, 11);
              s0.H_2 boxMeasurePolicy = r.m_2.d(V.c_2.d, false);
              int compositeKeyHash = composer.P;
              J.n0_2 localMap = composer.m();
              V.p_2 materialized = V.a_2.c(composer, paddedModifier);
              u0.k_2.c.getClass();
              u0.i_2 nodeConstructor = u0.j_2.b;
              // Node setup runs in the same order in every layout block: composer.V(), then
              // composer.l with the constructor when composer.O is true, otherwise composer.f0().
              // Only then do the J.b_2.s setters run.
              composer.V();
              if (composer.O) {
                composer.l(nodeConstructor);
              } else {
                composer.f0();
              }
              J.b_2.s(composer, u0.j_2.f, boxMeasurePolicy);
              J.b_2.s(composer, u0.j_2.e, localMap);
              u0.h_2 setKeyHash = u0.j_2.g;
              // The key hash is written through K0.n_2.l when composer.O is true, or when M1.k_2.a
              // reports that the value from composer.H() differs from compositeKeyHash. Otherwise
              // it is left as it is.
              if (composer.O || !M1.k_2.a(composer.H(), compositeKeyHash)) {
                K0.n_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
              }
              J.b_2.s(composer, u0.j_2.d, materialized);
              ScreenComposables.SpacerTwentyDp(0, composer);
              // Paired with composer.V() above. The spacer call between them is the only child of
              // the padded box.
              composer.p(true);
            }
          }
          return unit;
        }
      case 1:
        {
          J.p_2 composer = (J.p_2) p1;
          int changed = ((Number) p2).intValue();
          if ((changed & 0x11) == 16 && composer.x()) {
            composer.N();
          } else {
            DateTimeFormatter formatter = ScreenComposables.TIME_FORMAT;
            // Resource id 2131296340 is used when the state is true and 2131296509 when it is
            // false. The style is the n field of the k1_2 value read through composer.k(l1_2.a).
            c1_2.b(m0.c_2.Y(((Boolean) visible.getValue()).booleanValue() ? 2131296340 : 2131296509, composer), null,
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((k1_2) composer.k(l1_2.a)).n, composer, 0, 0,
                65534);
          }
          return unit;
        }
      default:
        {
          J.p_2 composer = (J.p_2) p1;
          int changed = ((Number) p2).intValue();
          if ((changed & 0x11) == 16 && composer.x()) {
            composer.N();
          } else {
            DateTimeFormatter formatter = ScreenComposables.TIME_FORMAT;
            if ((Boolean) visible.getValue()) {
              // Each arm is wrapped in composer.S with its own key, -1576994743 or -1576994198,
              // and closed by composer.p(false). The differing keys keep the two arms distinct
              // when the state flips.
              composer.S(-1576994743);
              ScreenComposables.SpacerTwentyDp(0, composer);
              composer.p(false);
            } else {
              composer.S(-1576994198);
              c1_2.b(m0.c_2.Y(2131296357, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                  null, composer, 0, 0, 131070);
              composer.p(false);
            }
          }
          return unit;
        }
    }
  }
}
