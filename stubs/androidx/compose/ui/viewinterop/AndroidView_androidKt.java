// Stands in for androidx.compose.ui.viewinterop.AndroidView_androidKt: a is AndroidView(factory,
// modifier, update).
package androidx.compose.ui.viewinterop;

import kotlin.jvm.functions.Function1;

public class AndroidView_androidKt {
    /** AndroidView: the view the factory makes, kept in the tree as a "view" entry named by its class. */
    public static void a(Function1 factory, Object modifier, Function1 update, J.p_2 composer, int changed, int defaults) {
        Object view = factory.invoke(composer.context);
        if (update != null) {
            update.invoke(view);
        }
        composer.leaf("view", view.getClass().getSimpleName());
    }
}
