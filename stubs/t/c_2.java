// Stands in for androidx.compose.foundation.lazy.LazyItemScope (obfuscated t.c_2): the scope a
// lazy list item's content receives.
package t;

public final class c_2 {
}
