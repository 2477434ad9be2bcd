// Stands in for androidx.compose.foundation.ScrollState (obfuscated m.s0_2): the scroll offset in
// px; nothing scrolls in the stand-in, so it stays where it started.
package m;

public final class s0_2 {
    public final int value;

    public s0_2(int initial) {
        this.value = initial;
    }
}
