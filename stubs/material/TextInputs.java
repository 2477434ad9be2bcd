// Stands in for androidx.compose.material3.OutlinedTextFieldKt under a readable name: textField
// is G.y0_2.a.
package material;

import kotlin.jvm.functions.Function1;

public final class TextInputs extends G.y0_2 {
    /**
     * Unlike Material3 OutlinedTextField, takes no readOnly, trailingIcon, isError or shape
     * parameters.
     */
    public static void textField(String value, Function1 onValueChange, Object modifier, boolean enabled,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object visualTransformation,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object interactionSource, Object colors, J.p_2 composer, int changed, int changed1, int defaults) {
        a(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, visualTransformation,
                keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, colors, composer,
                changed, changed1, defaults);
    }
}
