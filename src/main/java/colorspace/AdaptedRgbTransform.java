package colorspace;

import color.ColorFactory;
import color.ColorPacking;

/** A transform between two RGB spaces that folds the white point adaptation into a single matrix. */
public final class AdaptedRgbTransform extends ColorTransform {
	public final RgbColorSpace sourceSpace;
	public final RgbColorSpace destSpace;
	public final float[] adaptation;

	public AdaptedRgbTransform(RgbColorSpace source, RgbColorSpace dest) {
		// The base fields get dest as input and output, source as working, and no scale. transform
		// below is overridden and does not read them.
		super(dest, source, dest, null);
		sourceSpace = source;
		destSpace = dest;
		WhitePoint s = source.whitePoint;
		WhitePoint t = dest.whitePoint;
		// Same white point: linear source RGB goes to XYZ and straight back out through the
		// destination's inverse matrix.
		if (ColorMath.sameWhite(s, t)) {
			// Same white point: the usual combined matrix
			adaptation = ColorMath.multiply3x3(dest.fromXyzMatrix, source.toXyzMatrix);
			return;
		}
		// Different white points: adapt each side to the reference white unless it already uses it
		float[] e = AdaptationMatrix.DEFAULT.values;
		float[] w1 = s.toXyz();
		float[] w2 = t.toXyz();
		WhitePoint t1 = ColorMath.DEFAULT_WHITE;
		// The source goes to XYZ and is then adapted to the reference white. The adaptation is
		// skipped when the source already uses DEFAULT_WHITE.
		float[] m1 = ColorMath.sameWhite(s, t1) ? source.toXyzMatrix :
				ColorMath.multiply3x3(ColorMath.chromaticAdaptation(e, w1, new float[]{0.964212f, 1f, 0.825188f}),
						source.toXyzMatrix);
		// Inverse of (adaptation × toXyz): maps from the reference white back to the destination's
		// linear RGB.
		float[] m2 = ColorMath.sameWhite(t, t1) ? dest.fromXyzMatrix :
				ColorMath.inverse3x3(ColorMath.multiply3x3(
						ColorMath.chromaticAdaptation(e, w2, new float[]{0.964212f, 1f, 0.825188f}), dest.toXyzMatrix));
		// m2 × m1, so m1 is applied first to a color.
		adaptation = ColorMath.multiply3x3(m2, m1);
	}

	@Override
	public long transform(long color) {
		float r = ColorPacking.red(color);
		float g = ColorPacking.green(color);
		float b = ColorPacking.blue(color);
		float a = ColorPacking.alpha(color);
		// Linearization
		TransferFunction eotf = sourceSpace.eotf;
		// Values are linearised first because the matrix is only valid on linear values.
		float r1 = (float) eotf.apply(r);
		float g1 = (float) eotf.apply(g);
		float b1 = (float) eotf.apply(b);
		// Transfer matrix (linear rgb -> linear rgb)
		float[] m = adaptation;
		// The matrix is stored column-major: m[0], m[3], m[6] form the first row. An identity
		// matrix leaves r1, g1 and b1 unchanged.
		float r2 = m[0] * r1 + m[3] * g1 + m[6] * b1;
		float g2 = m[1] * r1 + m[4] * g1 + m[7] * b1;
		float b2 = m[2] * r1 + m[5] * g1 + m[8] * b1;
		// Re-encoding with the destination's transfer function
		TransferFunction oetf = destSpace.oetf;
		r = (float) oetf.apply(r2);
		g = (float) oetf.apply(g2);
		b = (float) oetf.apply(b2);
		// Alpha passes through untouched.
		return ColorFactory.make(r, g, b, a, destSpace);
	}
}
