// Stands in for kotlin.text.MatcherMatchResult's groupValues (obfuscated U1.e_2): group i's text,
// "" when the group took no part.
package U1;

import java.util.AbstractList;

public final class e_2 extends AbstractList<String> {
    public final f_2 match;

    public e_2(f_2 match) {
        this.match = match;
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String group = match.matcher.group(index);
        return group != null ? group : "";
    }
}
