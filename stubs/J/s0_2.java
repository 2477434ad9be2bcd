// Stands in for androidx.compose.runtime.ScopeUpdateScope (obfuscated J.s0_2): what
// endRestartGroup returns; d is the lambda that would rerun the group.
package J;

import kotlin.jvm.functions.Function2;

/** The restart scope of a group. The stand-in recomposes whole screens, so d is only kept. */
public final class s0_2 {
    public Function2 d;
}
