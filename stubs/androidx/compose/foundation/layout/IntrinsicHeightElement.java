// Stands in for androidx.compose.foundation.layout.IntrinsicHeightElement: height(IntrinsicSize.Min)
// (a row as tall as its tallest child), inert.
package androidx.compose.foundation.layout;

public final class IntrinsicHeightElement implements V.p_2 {
}
