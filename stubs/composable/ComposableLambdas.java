// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt under a readable name:
// lambda is R.j_2.d.
package composable;

public final class ComposableLambdas extends R.j_2 {
    public static R.d_2 lambda(int key, Object block, J.p_2 composer) {
        return d(key, block, composer);
    }
}
