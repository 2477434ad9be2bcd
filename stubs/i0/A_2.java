// Stands in for PathNode.VerticalTo (obfuscated i0.A_2).
package i0;

public final class A_2 extends PathNode {
    public A_2(float y) {
        super('V', y);
    }
}
