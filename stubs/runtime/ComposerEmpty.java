// Stands in for androidx.compose.runtime.Composer.Companion.Empty under a readable name: the same
// object as J.k_2.a.
package runtime;

public final class ComposerEmpty {
    public static final EmptyMarker Instance = J.k_2.a;
}
