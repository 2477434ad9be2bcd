// Stands in for androidx.compose.runtime.Updater under a readable name: set is J.b_2.s.
package runtime;

public final class StateHolders extends J.b_2 {
    public static void set(J.p_2 composer, Object setter, Object value) {
        s(composer, setter, value);
    }
}
