// Stands in for kotlin.Result.Failure (obfuscated y1.h_2): the value of a failed Result.
package y1;

public final class h_2 implements java.io.Serializable {
    public final Throwable d;

    public h_2(Throwable exception) {
        this.d = exception;
    }
}
