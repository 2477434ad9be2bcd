// Stands in for androidx.compose.ui.text.font.FontWeight (obfuscated J0.k_2): weight 1..1000.
package J0;

public final class k_2 {
    /** SemiBold. */
    public static final k_2 h = new k_2(600);
    /** Bold. */
    public static final k_2 i = new k_2(700);

    public final int weight;

    public k_2(int weight) {
        this.weight = weight;
    }
}
