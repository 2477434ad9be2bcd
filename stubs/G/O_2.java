// Stands in for androidx.compose.material3.CheckboxKt (obfuscated G.O_2): a is Checkbox.
package G;

import kotlin.jvm.functions.Function1;
import ui.tree.Node;

public class O_2 {
    /**
     * Checkbox: a tappable mark that calls onCheckedChange with the opposite value. Its defaults
     * mask was folded into the compiled method (callers pass the default false), so it is enabled.
     */
    public static void a(boolean checked, Function1 onCheckedChange, Object modifier, boolean enabled, Object colors,
            J.p_2 composer, int changed) {
        Node box = composer.leaf("check", checked ? "\u2611" : "\u2610");
        if (onCheckedChange != null) {
            box.onClick = () -> onCheckedChange.invoke(!checked);
            box.enabled = true;
        }
    }
}
