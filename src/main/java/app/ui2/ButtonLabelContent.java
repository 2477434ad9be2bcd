/*
 * A three-argument callback that shows label as text through c1_2.b and returns y1.m_2.a. All
 * three variant branches are identical, so variant does not change the output.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;
import G.c1_2;

public final class ButtonLabelContent implements Function3 {
  public final int variant;

  /**
   * Passed unchanged as the first argument of c1_2.b, and read only when the skip test fails.
   */
  public final String label;

  public ButtonLabelContent(String label, int variant) {
    this.variant = variant;
    this.label = label;
  }

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    switch (this.variant) {
      case 0:
        {
          J.p_2 composer = (J.p_2) p1;
          int changed = ((Number) p2).intValue();
          // With changed = 16 and composer.x() true, only composer.N() runs and label is not read.
          // With changed = 17 or 0 the mask is not 16, so the text is always drawn.
          if ((changed & 0x11) == 16 && composer.x()) {
            composer.N();
          } else {
            c1_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
          }
          return y1.m_2.a;
        }
      case 1:
        {
          J.p_2 composer = (J.p_2) p1;
          int changed = ((Number) p2).intValue();
          if ((changed & 0x11) == 16 && composer.x()) {
            composer.N();
          } else {
            c1_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
          }
          return y1.m_2.a;
        }
      default:
        {
          J.p_2 composer = (J.p_2) p1;
          int changed = ((Number) p2).intValue();
          if ((changed & 0x11) == 16 && composer.x()) {
            composer.N();
          } else {
            c1_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
          }
          return y1.m_2.a;
        }
    }
  }
}
