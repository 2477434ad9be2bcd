// Stands in for kotlin.text.MatcherMatchResult (obfuscated U1.f_2): one regex match in its input;
// c caches its group values.
package U1;

import java.util.regex.Matcher;

public final class f_2 {
    public final Matcher matcher;
    public final CharSequence input;
    public e_2 c;

    public f_2(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    // The next match after this one (one further on after an empty match), or null.
    public f_2 next() {
        int from = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        if (from > input.length()) return null;
        Matcher again = matcher.pattern().matcher(input);
        return again.find(from) ? new f_2(again, input) : null;
    }
}
