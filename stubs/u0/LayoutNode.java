// Stands in for androidx.compose.ui.node.LayoutNode: what the composer makes for a Row, Column,
// Box, Spacer or FlowRow, holding what the setters gave it. Its modifier carries the clickable
// (androidx.compose.foundation.ClickableElement.of(node.modifier)).
package u0;

public final class LayoutNode implements k_2 {
    public s0.H_2 measurePolicy;
    public Object locals;
    public int compositeKeyHash;
    public V.p_2 modifier = V.m_2.a;
}
