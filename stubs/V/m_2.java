// Stands in for androidx.compose.ui.Modifier.Companion (obfuscated V.m_2): the empty modifier.
package V;

public final class m_2 implements ui.ModifierScope {
    public static final m_2 a = new m_2();

    /** The empty modifier followed by other is other. */
    @Override
    public p_2 c(p_2 other) {
        return other;
    }
}
