// Stands in for androidx.compose.ui.graphics.SolidColor (obfuscated c0.I_2): a brush of one
// packed colour.
package c0;

public final class I_2 {
    public final long value;

    public I_2(long value) {
        this.value = value;
    }
}
