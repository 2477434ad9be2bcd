// Stands in for androidx.compose.material3 buttons and cards under a readable name: the same
// functions as G.H0_2 (TextButton is h, OutlinedButton has Button's shape b, Button is Card c).
package material;

import kotlin.jvm.functions.Function0;

public final class ActionButton extends G.H0_2 {
    public static void TextButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object contentPadding, Object content, J.p_2 composer, int changed, int defaults) {
        h(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }

    public static void OutlinedButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object content, J.p_2 composer, int changed,
            int defaults) {
        b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed,
                defaults);
    }

    public static void Button(Object modifier, Object shape, Object colors, Object elevation, Object border,
            Object content, J.p_2 composer, int changed, int defaults) {
        c(modifier, shape, colors, elevation, border, content, composer, changed, defaults);
    }
}
