// Stands in for the type of androidx.compose.runtime.Composer.Empty under a readable name; J.V_2
// (the marker's obfuscated type) extends it.
package runtime;

public abstract class EmptyMarker {
}
