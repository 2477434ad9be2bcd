// Stands in for two things the files build as M1.v_2: kotlin.jvm.internal.Ref.ObjectRef (no-arg,
// element e) and kotlin.text.Regex (built from a pattern string, compiled into pattern).
package M1;

import java.util.regex.Pattern;

public final class v_2 {
    public Object e;
    public final Pattern pattern;

    public v_2() {
        this.pattern = null;
    }

    public v_2(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
