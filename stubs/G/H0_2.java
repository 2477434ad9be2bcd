// Stands in for androidx.compose.material3 buttons, cards, divider and AlertDialog (obfuscated
// G.H0_2).
package G;

import kotlin.jvm.functions.Function0;
import ui.tree.Node;

/**
 * Buttons add a tappable entry holding the texts of their content; cards and dialogs run their
 * slots. A defaults mask bit set for enabled (4, the third parameter) means the default, true.
 */
public class H0_2 {
    /** The scopes content lambdas receive: Column for cards and dialogs, Row for buttons. */
    static final r.r_2 COLUMN = new r.r_2();
    static final r.e0_2 ROW = new r.e0_2();

    static void button(J.p_2 composer, int key, Function0 onClick, boolean enabled, Object content) {
        composer.T(key);
        Node button = composer.newNode("button");
        button.onClick = onClick;
        button.enabled = enabled;
        composer.inside(button, 0, () -> composer.slot(content, ROW));
        composer.r();
    }

    /** A card: tappable when its modifier is clickable. */
    static void card(J.p_2 composer, int key, Object modifier, Object content) {
        composer.T(key);
        Node card = composer.newNode("card");
        J.p_2.modifier(card, modifier);
        composer.inside(card, 0, () -> composer.slot(content, COLUMN));
        composer.r();
    }

    /** AlertDialog: title, text, then the dismiss and confirm buttons; back runs onDismissRequest. */
    public static void a(Function0 onDismissRequest, Object confirmButton, Object modifier, Object dismissButton,
            Object title, Object text, Object shape, long containerColor, long iconColor, long titleColor,
            long textColor, float tonalElevation, Object properties, J.p_2 composer, int changed, int changed1) {
        composer.T(-2081346864);
        Node dialog = composer.newNode("dialog");
        dialog.onDismiss = onDismissRequest;
        composer.inside(dialog, 0, () -> {
            composer.slot(title, null);
            composer.slot(text, null);
            composer.slot(dismissButton, null);
            composer.slot(confirmButton, null);
        });
        composer.r();
    }

    /** Button. */
    public static void b(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object content, J.p_2 composer, int changed,
            int defaults) {
        button(composer, 650121315, onClick, (defaults & 4) != 0 || enabled, content);
    }

    /** Card. */
    public static void c(Object modifier, Object shape, Object colors, Object elevation, Object border, Object content,
            J.p_2 composer, int changed, int defaults) {
        card(composer, 1179185413, modifier, content);
    }

    /** HorizontalDivider: nothing to show in the tree. */
    public static void d(Object modifier, float thickness, long color, J.p_2 composer, int changed, int defaults) {
    }

    /**
     * IconButton. Its defaults mask was folded into the compiled method (every caller passes the
     * default false), so it is always enabled.
     */
    public static void e(Function0 onClick, Object modifier, boolean enabled, Object colors, Object content,
            J.p_2 composer, int changed) {
        button(composer, -1142896088, onClick, true, content);
    }

    /** OutlinedButton. */
    public static void f(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object content, J.p_2 composer, int changed, int defaults) {
        button(composer, -1694808287, onClick, (defaults & 4) != 0 || enabled, content);
    }

    /** OutlinedCard (a card with a border). */
    public static void g(Object modifier, Object shape, Object colors, Object elevation, Object border, Object content,
            J.p_2 composer, int changed, int defaults) {
        card(composer, -1765377362, modifier, content);
    }

    /** TextButton. */
    public static void h(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object contentPadding, Object content, J.p_2 composer, int changed, int defaults) {
        button(composer, 288797557, onClick, (defaults & 4) != 0 || enabled, content);
    }

    /** CardDefaults.cardColors(containerColor): the content colour follows the container. */
    public static E i(long containerColor, J.p_2 composer, int changed) {
        long content = S_2.b(containerColor, composer);
        return new E(containerColor, content, containerColor, c0.q_2.b(0.38F, content));
    }

    /** CardDefaults.cardElevation(defaultElevation): the elevation in dp. */
    public static Object j(float defaultElevation, int defaults) {
        return defaultElevation;
    }
}
