// Stands in for the VisualTransformation PrinterSettingsContent gives its second (password)
// field; inert, the stand-in's text field shows its value as it is.
package text;

public class PassThroughTransform {
}
