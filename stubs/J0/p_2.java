// Stands in for androidx.compose.ui.text.font.FontFamily (obfuscated J0.p_2), by its generic name.
package J0;

public final class p_2 {
    /** Monospace. */
    public static final p_2 c = new p_2("monospace");

    public final String name;

    public p_2(String name) {
        this.name = name;
    }
}
