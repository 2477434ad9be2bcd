// Stands in for kotlin.text.Charsets (obfuscated U1.a_2): a and b are UTF_8, c is ISO_8859_1.
package U1;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;
    public static final Charset b = Charsets.UTF_8;
    public static final Charset c = Charsets.ISO_8859_1;
}
