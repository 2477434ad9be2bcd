// Stands in for androidx.compose.ui.text.TextStyle (obfuscated F0.N_2): inert, keeps what it was
// made with (sizes as TextUnit longs, colour packed; 0 or null where unspecified).
package F0;

public final class N_2 {
    public final long color;
    public final long fontSize;
    public final J0.k_2 fontWeight;
    public final J0.p_2 fontFamily;
    public final long lineHeight;

    public N_2(long color, long fontSize, J0.k_2 fontWeight, J0.p_2 fontFamily, long lineHeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.lineHeight = lineHeight;
    }
}
