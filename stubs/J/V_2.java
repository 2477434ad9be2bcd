// Stands in for the type of androidx.compose.runtime.Composer.Empty (obfuscated J.V_2); it is
// runtime.EmptyMarker, so runtime.ComposerEmpty.Instance is the same object.
package J;

public final class V_2 extends runtime.EmptyMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
