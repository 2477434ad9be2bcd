// Stands in for kotlin.Unit under a readable name: INSTANCE is y1.m_2.a, which is an EmptyState.
package values;

public interface EmptyState {
    y1.m_2 INSTANCE = y1.m_2.a;
}
