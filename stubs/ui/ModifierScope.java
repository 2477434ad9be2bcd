// Stands in for androidx.compose.ui.Modifier.Companion under a readable name: V.m_2 is one, and
// Instance is V.m_2.a, the empty modifier.
package ui;

public interface ModifierScope extends V.p_2 {
    ModifierScope Instance = V.m_2.a;
}
