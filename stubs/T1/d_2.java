// Stands in for kotlin.sequences.GeneratorSequence (obfuscated T1.d_2): the seed's value, then
// next applied to the previous one, up to the first null; made by kotlin's generateSequence.
package T1;

import kotlin.jvm.functions.Function0;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class d_2 implements Iterable {
    public final int kind;
    public final Function1 next;
    public final Function0 seed;

    // kind is the synthetic marker argument of the call form; it does not change the sequence.
    public d_2(int kind, Function1 next, Function0 seed) {
        this.kind = kind;
        this.next = next;
        this.seed = seed;
    }

    @Override
    public Iterator iterator() {
        Function1<Object, Object> following = next::invoke;
        return SequencesKt.generateSequence(seed.invoke(), following).iterator();
    }
}
