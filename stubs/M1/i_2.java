// Stands in for kotlin.jvm.internal.FunctionReferenceImpl (obfuscated M1.i_2), extending it.
package M1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class i_2 extends FunctionReferenceImpl {
    public i_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // The bound form; mode is the synthetic marker argument of the call form and is not kept.
    public i_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
