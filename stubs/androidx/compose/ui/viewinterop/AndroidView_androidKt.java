// Stands in for androidx.compose.ui.viewinterop.AndroidView_androidKt: a is AndroidView(factory,
// modifier, update).
package androidx.compose.ui.viewinterop;

public class AndroidView_androidKt {
    /** AndroidView: the view the factory makes, kept in the tree as a "view" entry named by its class. */
    public static void a(L1.c_2 factory, Object modifier, L1.c_2 update, J.p_2 composer, int changed, int defaults) {
        Object view = factory.h(composer.context);
        if (update != null) {
            update.h(view);
        }
        composer.leaf("view", view.getClass().getSimpleName());
    }
}
