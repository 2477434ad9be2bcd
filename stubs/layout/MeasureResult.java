// Stands in for the Row measure policy under a readable name: r.d0_2 is one.
package layout;

public interface MeasureResult {
}
