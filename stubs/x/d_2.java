// Stands in for androidx.compose.foundation.shape.RoundedCornerShape (obfuscated x.d_2): corners
// as CornerSize (percent) or dp, inert.
package x;

public final class d_2 implements G0.i_2 {
    public final Object topStart;
    public final Object topEnd;
    public final Object bottomEnd;
    public final Object bottomStart;

    public d_2(Object topStart, Object topEnd, Object bottomEnd, Object bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }
}
