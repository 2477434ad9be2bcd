// Stands in for androidx.compose.material3.OutlinedTextFieldKt (obfuscated G.y0_2): a is
// OutlinedTextField.
package G;

import kotlin.jvm.functions.Function1;
import ui.tree.Node;

public class y0_2 {
    /**
     * OutlinedTextField: an entry with its label (the label slot's texts, else the placeholder's),
     * value and onValueChange. A defaults bit 8 means enabled takes its default, true.
     */
    public static void a(String value, Function1 onValueChange, Object modifier, boolean enabled, Object textStyle,
            Object label, Object placeholder, Object leadingIcon, Object visualTransformation, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource,
            Object colors, J.p_2 composer, int changed, int changed1, int defaults) {
        composer.T(1961237431);
        Node field = composer.newNode("field");
        field.value = value;
        field.onValueChange = onValueChange;
        field.enabled = (defaults & 8) != 0 || enabled;
        Node labelNode = new Node("label", field);
        composer.inside(labelNode, 0, () -> composer.slot(label, null));
        Node placeholderNode = new Node("placeholder", field);
        composer.inside(placeholderNode, 1, () -> composer.slot(placeholder, null));
        java.util.List<String> texts = labelNode.texts().isEmpty() ? placeholderNode.texts() : labelNode.texts();
        field.text = String.join(" ", texts);
        composer.r();
    }
}
