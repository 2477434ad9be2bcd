// Stands in for androidx.compose.foundation.layout.BoxKt and the Box measure policy (obfuscated
// r.m_2): Box(modifier) and maybeCachedBoxMeasurePolicy.
package r;

public final class m_2 implements s0.H_2 {
    public final V.c_2 alignment;
    public final boolean propagateMinConstraints;

    public m_2(V.c_2 alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    /** Box(modifier): an empty box node carrying the modifier. */
    public static void a(V.p_2 modifier, J.p_2 composer, int changed) {
        b_2.layout(composer, new m_2(V.c_2.d, false), modifier, null, null);
    }

    public static s0.H_2 d(V.c_2 alignment, boolean propagateMinConstraints) {
        return new m_2(alignment, propagateMinConstraints);
    }
}
