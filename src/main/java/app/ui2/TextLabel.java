package app.ui2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A fixed label: a string resource drawn as text (kind 0), as an icon's description (kind 1), or
 * nothing at all (kind 2, an empty dialog slot). It fills both two- and three-argument slots.
 */
public final class TextLabel implements Function2, Function3 {
    public final int text;
    public final int kind;

    public TextLabel(int text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        return draw((J.p_2) composerObj, (((Number) changed).intValue() & 3) == 2);
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return draw((J.p_2) composer, (((Number) changed).intValue() & 0x11) == 16);
    }

    private Object draw(J.p_2 composer, boolean unchanged) {
        if (unchanged && composer.x()) {
            composer.N();
        } else if (kind == 0) {
            G.c1_2.b(m0.c_2.Y(text, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 131070);
        } else if (kind == 1) {
            G.i0_2.b(null, m0.c_2.Y(text, composer), null, 0L, composer, 0, 4);
        }
        return y1.m_2.a;
    }
}
