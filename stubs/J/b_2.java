// Stands in for androidx.compose.runtime's Updater, ComposerKt, SnapshotStateKt and EffectsKt
// statics (obfuscated J.b_2): node update, updateChangedFlags, mutableStateOf, LaunchedEffect.
package J;

import kotlin.jvm.functions.Function2;

public class b_2 {
    /**
     * Updater.set: applies a property to the node being built. The tree node has no layout; of
     * the properties it takes the modifier's clickable (a tap on the node runs it).
     */
    public static void s(p_2 composer, Object setter, Object value) {
        p_2.modifier(composer.node(), value);
    }

    /** updateChangedFlags: turns each parameter's Same/Different bits into Uncertain. */
    public static int u(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf with structural equality, over the real Compose runtime's state. */
    public static a0_2 o(Object value) {
        return new j0_2(androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()));
    }

    /**
     * LaunchedEffect(key, block): runs block (scope, continuation) on its own thread when it
     * enters the composition or its key changes; the thread is interrupted when the key changes
     * or the effect leaves the composition.
     */
    public static void e(p_2 composer, Function2 block, Object key) {
        Object held = composer.H();
        Effect effect = held instanceof Effect ? (Effect) held : null;
        if (effect == null || !java.util.Objects.equals(effect.key, key)) {
            if (effect != null) {
                effect.thread.interrupt();
            }
            effect = new Effect(key, new Thread(() -> block.invoke(null, null), "LaunchedEffect"));
            effect.thread.setDaemon(true);
            composer.c0(effect);
            composer.effects.add(effect);
            effect.thread.start();
        }
        effect.seen = composer.pass;
    }

    /** A running LaunchedEffect: its key, thread and the last pass that composed it. */
    public static final class Effect {
        public final Object key;
        public final Thread thread;
        public int seen;

        Effect(Object key, Thread thread) {
            this.key = key;
            this.thread = thread;
        }
    }
}
