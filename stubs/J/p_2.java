// Stands in for androidx.compose.runtime.Composer (obfuscated J.p_2): a composition pass that
// runs the code top-down, never skips, keeps slot memory by group path and builds the ui.tree.
package J;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The composer of a screen. Groups (T/S/V with their keys) make a path; a slot is the path plus
 * its position in the group, so remember (H/c0) and changed(...) keep their values from one pass
 * to the next. Slots of groups a pass does not visit are forgotten at its end.
 */
public class p_2 {
    /** inserting: always false, so every node goes through useNode and every value through H. */
    public boolean O;
    /** Compound key hash: the hash of the current group's path. */
    public int P;
    /** The context whose resources stringResource reads (the activity, so its language shows). */
    public final android.content.Context context;
    /** Enabled BackHandler callbacks of the last pass, in composition order. */
    public final List<Function0> backHandlers = new ArrayList<>();
    /** The screen tree the last pass built. */
    public ui.tree.Node root;
    /** Running LaunchedEffects, and the number of the pass under way. */
    public final List<b_2.Effect> effects = new ArrayList<>();
    public int pass;

    private static p_2 running;
    private Map<String, Object> slots = new HashMap<>();
    private Map<String, Object> kept = new HashMap<>();
    private Frame frame;
    private ui.tree.Node node;

    /** An open group: its path, next slot position, child key counts and the locals in force. */
    private static final class Frame {
        final Frame parent;
        final String path;
        final boolean isNode;
        /** For a node group, the tree node content went to before it. */
        ui.tree.Node outerNode;
        final Map<Integer, Integer> keyCounts = new HashMap<>();
        int slot;
        n0_2 locals;

        Frame(Frame parent, String path, boolean isNode, n0_2 locals) {
            this.parent = parent;
            this.path = path;
            this.isNode = isNode;
            this.locals = locals;
        }
    }

    public p_2(android.content.Context context) {
        this.context = context;
    }

    /** The composer of the running pass (null between passes). */
    public static p_2 current() {
        return running;
    }

    /** Runs one pass of content with this composer, building a new tree. */
    public final void compose(Runnable content) {
        p_2 outer = running;
        running = this;
        root = new ui.tree.Node("root", null);
        node = root;
        frame = new Frame(null, "", false, new runtime.LocalValueMap(null, null, null));
        kept = new HashMap<>();
        backHandlers.clear();
        pass++;
        try {
            content.run();
        } finally {
            // Effects this pass did not reach have left the composition.
            effects.removeIf(effect -> {
                boolean gone = effect.seen != pass;
                if (gone) {
                    effect.thread.interrupt();
                }
                return gone;
            });
            slots = kept;
            frame = null;
            node = null;
            running = outer;
        }
    }

    private void push(int key, boolean isNode) {
        Integer n = frame.keyCounts.merge(key, 1, Integer::sum);
        frame = new Frame(frame, frame.path + "/" + key + "." + n, isNode, frame.locals);
        setHash(frame.path.hashCode());
    }

    private void pop() {
        if (frame.parent != null) {
            if (frame.isNode) {
                node = frame.outerNode;
            }
            frame = frame.parent;
            setHash(frame.path.hashCode());
        }
    }

    /** Sets the compound key hash; runtime.Composer mirrors it under its readable name. */
    protected void setHash(int hash) {
        P = hash;
    }

    /** startRestartGroup. */
    public p_2 T(int key) {
        push(key, false);
        return this;
    }

    /** endRestartGroup: the scope a caller may give its restart lambda. */
    public s0_2 r() {
        pop();
        return new s0_2();
    }

    /** Whether the pass may skip: never. */
    public boolean x() {
        return false;
    }

    /** skipToGroupEnd: nothing to skip, as x() is false. */
    public void N() {
    }

    /** startReplaceableGroup. */
    public void S(int key) {
        push(key, false);
    }

    /** Ends a group; true ends a node started by V(), which also closes its tree node. */
    public void p(boolean isNode) {
        pop();
    }

    /** startNode: a layout node; its modifier comes through J.b_2.s. */
    public void V() {
        push(-1, true);
        frame.outerNode = node;
        node = newNode("layout");
    }

    /** createNode: the tree node is made by V(); nothing else to build. */
    public void l(Object factory) {
    }

    /** useNode. */
    public void f0() {
    }

    /** The composition locals in force. */
    public n0_2 m() {
        return frame.locals;
    }

    /** Reads a composition local: its provided value, else its default. */
    public Object k(R0_2 local) {
        return frame.locals.get(local);
    }

    /** Provides a value for a local to the rest of the current group. */
    public void provide(R0_2 local, Object value) {
        frame.locals = new runtime.LocalValueMap(frame.locals, local, value);
    }

    /** rememberedValue: the next slot's value, or the Empty marker J.k_2.a. */
    public Object H() {
        String key = frame.path + "#" + frame.slot++;
        Object value = kept.containsKey(key) ? kept.get(key) : slots.containsKey(key) ? slots.get(key) : k_2.a;
        if (value != k_2.a) {
            kept.put(key, value);
        }
        return value;
    }

    /** updateRememberedValue: writes the slot H() read last. */
    public void c0(Object value) {
        kept.put(frame.path + "#" + (frame.slot - 1), value);
    }

    private boolean changed(Object value, boolean identity) {
        Object old = H();
        c0(value);
        return old == k_2.a || (identity ? old != value : !Objects.equals(old, value));
    }

    /** changedInstance. */
    public boolean i(Object value) {
        return changed(value, true);
    }

    /** changed. */
    public boolean g(Object value) {
        return changed(value, false);
    }

    public boolean e(int value) {
        return changed(value, false);
    }

    public boolean h(boolean value) {
        return changed(value, false);
    }

    public boolean f(long value) {
        return changed(value, false);
    }

    /** Starts a tree node under the current one. */
    public ui.tree.Node newNode(String kind) {
        return new ui.tree.Node(kind, node);
    }

    /** The tree node content is being added to: the innermost layout node, card, button, ... */
    public ui.tree.Node node() {
        return node;
    }

    /** Makes a node tappable when its modifier holds a clickable (the first one in the chain). */
    public static void modifier(ui.tree.Node target, Object modifier) {
        if (modifier instanceof V.p_2 && target.onClick == null) {
            androidx.compose.foundation.ClickableElement click =
                    androidx.compose.foundation.ClickableElement.of((V.p_2) modifier);
            if (click != null) {
                target.onClick = click.onClick;
                target.enabled = click.enabled;
            }
        }
    }

    /** Adds a leaf: a text or an icon's description. */
    public ui.tree.Node leaf(String kind, String text) {
        ui.tree.Node made = newNode(kind);
        made.text = text;
        return made;
    }

    /** Runs body with the tree node as the parent of what it adds, inside a group of key. */
    public void inside(ui.tree.Node parent, int key, Runnable body) {
        ui.tree.Node outer = node;
        node = parent;
        S(key);
        try {
            body.run();
        } finally {
            p(false);
            node = outer;
        }
    }

    /**
     * Runs a composable slot: with a scope as Function3 (scope, composer, changed) when it is one,
     * else as Function2 (composer, changed). A null slot runs nothing.
     */
    public void slot(Object content, Object scope) {
        if (content == null) {
            return;
        }
        if (scope != null && content instanceof Function3) {
            ((Function3) content).invoke(scope, this, 0);
        } else if (content instanceof Function2) {
            ((Function2) content).invoke(this, 0);
        } else {
            ((Function3) content).invoke(scope, this, 0);
        }
    }
}
