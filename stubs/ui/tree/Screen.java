// Stands in for the window Compose renders into (androidx.compose.ui's ComposeView and its
// Recomposer): it runs composition passes of a content over runtime.Composer, keeps the tree the
// last pass built and lets a launcher or test read it, tap, type and press back.
package ui.tree;

import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A composed screen. Every action (tap, type, back) recomposes the whole screen afterwards; for the
 * screen an activity showed last, a write to any snapshot state (J.b_2.o's states and
 * MainActivity's own) recomposes it on the main thread soon after.
 */
public final class Screen {
    private static final Map<Activity, Screen> SCREENS = new WeakHashMap<>();
    /** The screen shown last: state writes recompose it. */
    private static volatile Screen shown;
    private static boolean observing;

    public final Context context;
    public final kotlin.jvm.functions.Function0<?> content;
    public final runtime.Composer composer;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean composing;
    private volatile boolean scheduled;
    private boolean disposed;

    public Screen(Context context, kotlin.jvm.functions.Function0<?> content) {
        this.context = context;
        this.content = content;
        this.composer = new runtime.Composer(context);
    }

    /** Makes this the screen state writes recompose (the one shown last). */
    private void observe() {
        synchronized (Screen.class) {
            shown = this;
            if (!observing) {
                observing = true;
                androidx.compose.runtime.snapshots.Snapshot.Companion.registerGlobalWriteObserver(state -> {
                    Screen screen = shown;
                    if (screen != null) {
                        screen.schedule();
                    }
                    return kotlin.Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * setContent: shows content in the activity and composes it, then again after state writes
     * while it is the screen shown last. (A Screen made directly, as tests do, recomposes only on
     * recompose() and its actions.)
     */
    public static Screen show(Activity activity, kotlin.jvm.functions.Function0<?> content) {
        Screen screen = new Screen(activity, content);
        screen.observe();
        Screen old;
        synchronized (SCREENS) {
            old = SCREENS.put(activity, screen);
        }
        if (old != null) {
            old.dispose();
        }
        screen.recompose();
        return screen;
    }

    /** The screen an activity shows, or null. */
    public static Screen of(Activity activity) {
        synchronized (SCREENS) {
            return SCREENS.get(activity);
        }
    }

    /** Drops the screen of a destroyed activity. */
    public static void forget(Activity activity) {
        Screen screen;
        synchronized (SCREENS) {
            screen = SCREENS.remove(activity);
        }
        if (screen != null) {
            screen.dispose();
        }
    }

    /** Stops recomposing on state writes. */
    public void dispose() {
        disposed = true;
        synchronized (Screen.class) {
            if (shown == this) {
                shown = null;
            }
        }
    }

    /**
     * Schedules a pass on the main thread for a state write. A write the pass itself makes on the
     * main thread schedules nothing (it would recompose forever); one from another thread does.
     */
    private void schedule() {
        synchronized (this) {
            if (disposed || scheduled || (composing && Looper.myLooper() == Looper.getMainLooper())) {
                return;
            }
            scheduled = true;
        }
        main.post(() -> {
            // A pass run since (a tap's) has read the write already.
            if (scheduled) {
                recompose();
            }
        });
    }

    /** Runs a composition pass now (on the main thread), reading every state afresh. */
    public void recompose() {
        synchronized (this) {
            scheduled = false;
            composing = true;
        }
        try {
            androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
            composer.compose(() -> {
                composer.provide(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.a,
                        context.getResources().getConfiguration());
                content.invoke();
            });
        } finally {
            synchronized (this) {
                composing = false;
            }
        }
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
    }

    /** The tree of the last pass. */
    public Node root() {
        return composer.root;
    }

    /** The tree as text, one entry a line. */
    public String dump() {
        return composer.root.dump();
    }

    /** Every text and icon description shown, in order. */
    public List<String> texts() {
        return composer.root.texts();
    }

    /** Where taps and typing go: the dialog shown last (a dialog is modal), else the whole screen. */
    private Node input() {
        Node top = composer.root;
        for (Node node : composer.root.all()) {
            if ("dialog".equals(node.kind)) {
                top = node;
            }
        }
        return top;
    }

    /**
     * The tappable entry for a label in the open dialog, or on the screen without one: the first
     * whose texts include it, else a checkbox right before or after a text equal to it (a checkbox
     * and its label). Null if none.
     */
    public Node tappable(String label) {
        List<Node> all = input().all();
        for (Node node : all) {
            if (node.onClick != null && node.texts().contains(label)) {
                return innermost(node, label);
            }
        }
        for (Node node : all) {
            if (node.onClick == null && label.equals(node.text) && node.parent != null) {
                List<Node> siblings = node.parent.children;
                int at = siblings.indexOf(node);
                for (int i : new int[] {at - 1, at + 1}) {
                    if (i >= 0 && i < siblings.size() && "check".equals(siblings.get(i).kind)
                            && siblings.get(i).onClick != null) {
                        return siblings.get(i);
                    }
                }
            }
        }
        return null;
    }

    /** The tappable entry nested in node (or node) whose own texts hold label. */
    private static Node innermost(Node node, String label) {
        if (node.ownTexts().contains(label)) {
            return node;
        }
        for (Node inner : node.all()) {
            if (inner != node && inner.onClick != null && inner.ownTexts().contains(label)) {
                return inner;
            }
        }
        return node;
    }

    /** Taps the entry for a label and recomposes; false if there is none or it is disabled. */
    public boolean tap(String label) {
        Node node = tappable(label);
        if (node == null || !node.enabled) {
            return false;
        }
        node.onClick.invoke();
        recompose();
        return true;
    }

    /** The text field whose label (or placeholder) is label, in the open dialog if any, or null. */
    public Node field(String label) {
        for (Node node : input().all()) {
            if ("field".equals(node.kind) && label.equals(node.text)) {
                return node;
            }
        }
        return null;
    }

    /** Replaces a field's value with text, as typing does, and recomposes; false if none. */
    public boolean type(String label, String text) {
        Node node = field(label);
        if (node == null || !node.enabled || node.onValueChange == null) {
            return false;
        }
        node.onValueChange.invoke(text);
        recompose();
        return true;
    }

    /**
     * Back: dismisses the open dialog, else the activity handles it (ComponentActivity hands it to
     * handleBack, else finishes). Recomposes afterwards.
     */
    public void back() {
        Node dialog = null;
        for (Node node : composer.root.all()) {
            if ("dialog".equals(node.kind) && node.onDismiss != null) {
                dialog = node;
            }
        }
        if (dialog != null) {
            dialog.onDismiss.invoke();
            recompose();
        } else if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        } else {
            handleBack();
        }
    }

    /** Runs the last enabled BackHandler and recomposes; false if there is none. */
    public boolean handleBack() {
        List<Function0> handlers = composer.backHandlers;
        if (handlers.isEmpty()) {
            return false;
        }
        handlers.get(handlers.size() - 1).invoke();
        recompose();
        return true;
    }
}
