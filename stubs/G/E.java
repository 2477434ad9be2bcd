// Stands in for androidx.compose.material3.CardColors (obfuscated G.E).
package G;

public final class E {
    public final long a; // containerColor
    public final long b; // contentColor
    public final long c; // disabledContainerColor
    public final long d; // disabledContentColor

    public E(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.a = containerColor;
        this.b = contentColor;
        this.c = disabledContainerColor;
        this.d = disabledContentColor;
    }

    /** copy: an Unspecified colour (16) keeps this one's. */
    public E a(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        return new E(containerColor != 16L ? containerColor : a, contentColor != 16L ? contentColor : b,
                disabledContainerColor != 16L ? disabledContainerColor : c,
                disabledContentColor != 16L ? disabledContentColor : d);
    }
}
