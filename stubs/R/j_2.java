// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt (obfuscated R.j_2): d is
// rememberComposableLambda(key, tracked = true, block).
package R;

public class j_2 {
    public static d_2 d(int key, Object block, J.p_2 composer) {
        return new d_2(key, true, block);
    }
}
