// Stands in for kotlin.Unit (obfuscated y1.m_2; the single value is y1.m_2.a). core.EmptyState
// and values.EmptyState are the same value under readable names.
package y1;

public final class m_2 implements core.EmptyState, values.EmptyState {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
