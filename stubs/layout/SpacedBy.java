// Stands in for Arrangement.spacedBy(dp) under a readable name: an r.f_2.
package layout;

public class SpacedBy extends r.f_2 {
    public SpacedBy(float space) {
        super(space);
    }
}
