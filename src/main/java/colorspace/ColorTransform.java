package colorspace;

import color.ColorPacking;

/** Transformation of colors from one space to another. */
public class ColorTransform {

	public final ColorSpace inputSpace;
	public final ColorSpace outputSpace;
	public final ColorSpace workingSpace;
	/** Per-coordinate scale applied between the two spaces, or null. */
	public final float[] scale;

	/** Transformation from {@code source} to {@code dest}; intent 3 also rescales between white points
	 * when exactly one side uses the XYZ model. */
	public ColorTransform(ColorSpace source, ColorSpace dest, int intent) {
		ColorSpace src = source;
		// Spaces with the XYZ model are replaced by their adapted form for the working and output
		// roles. inputSpace keeps the unadapted dest.
		if (ColorModels.equal(source.model, ColorModels.XYZ)) {
			src = ColorMath.adapt(source);
		}
		ColorSpace dst = dest;
		if (ColorModels.equal(dest.model, ColorModels.XYZ)) {
			dst = ColorMath.adapt(dest);
		}
		float[] scale;
		if (intent == 3) {
			boolean isSrcXyz = ColorModels.equal(source.model, ColorModels.XYZ);
			boolean isDstXyz = ColorModels.equal(dest.model, ColorModels.XYZ);

			// True exactly when one side, and only one, has the XYZ model.
			if ((!isSrcXyz || !isDstXyz) && (isSrcXyz || isDstXyz)) {
				// The side with the XYZ model must be an RgbColorSpace, or this cast throws.
				RgbColorSpace rgb = (RgbColorSpace) (isSrcXyz ? source : dest);
				float[] srcWhite = isSrcXyz ? rgb.whitePoint.toXyz() : ColorMath.DEFAULT_WHITE_XYZ;
				float[] dstWhite = isDstXyz ? rgb.whitePoint.toXyz() : ColorMath.DEFAULT_WHITE_XYZ;

				// Per-axis ratio of the two whites. With both whites at Y = 1, the middle factor
				// is 1.
				scale = new float[]{
						srcWhite[0] / dstWhite[0],
						srcWhite[1] / dstWhite[1],
						srcWhite[2] / dstWhite[2]
				};
			} else {
				scale = null;
			}
		} else {
			scale = null;
		}

		// inputSpace is the unadapted dest, passed last to outputSpace.transform.
		inputSpace = dest;
		workingSpace = src;
		outputSpace = dst;
		this.scale = scale;
	}

	public ColorTransform(ColorSpace input, ColorSpace working, ColorSpace output, float[] scale) {
		inputSpace = input;
		workingSpace = working;
		outputSpace = output;
		this.scale = scale;
	}

	public long transform(long color) {
		float r = ColorPacking.red(color);
		float g = ColorPacking.green(color);
		float b = ColorPacking.blue(color);
		float a = ColorPacking.alpha(color);

		// The first coordinate is in the high 32 bits and the second in the low 32.
		long xyz = workingSpace.toXyz(r, g, b);
		float x = Float.intBitsToFloat((int) (xyz >> 32));
		float y = Float.intBitsToFloat((int) (xyz & 0xFFFFFFFFL));
		float z = workingSpace.toLuminance(r, g, b);

		// Scaling applies only for intent 3 with exactly one XYZ side, or when a scale was passed
		// in directly.
		if (scale != null) {
			x *= scale[0];
			y *= scale[1];
			z *= scale[2];
		}

		return outputSpace.transform(x, y, z, a, inputSpace);
	}
}
