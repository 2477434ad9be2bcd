package colorspace;

import util.HashUtil;

public abstract class ColorSpace {

	public final String name;
	public final long model;
	public final int id;

	public ColorSpace(String name, long model, int id) {
		// An empty name is rejected here. A null name fails earlier, at the length() call.
		if (name.length() == 0) {
			throw new IllegalArgumentException(
					"The name of a color space cannot be null and must contain at least 1 character");
		}
		// Valid ids are -1 to 63. Ids 0 to 63 fit in the 6 bits that ColorTransformCache uses for
		// each id in its keys.
		if (id < -1 || id > 63) {
			throw new IllegalArgumentException("The id must be between -1 and 63");
		}

		this.name = name;
		this.model = model;
		this.id = id;
	}

	public boolean isWideGamut() {
		return false;
	}

	public abstract float getMinValue(int component);


	public abstract float getMaxValue(int component);

	/** Third coordinate of the converted color. */
	public abstract float toLuminance(float r, float g, float b);

	/** First two coordinates of the converted color, packed as two float bit patterns. */
	public abstract long toXyz(float r, float g, float b);

	public abstract long transform(float r, float g, float b, float a, ColorSpace colorSpace);

	@Override
	public final String toString() {
		return name + " (id=" + id + ", model=" + ColorModels.describe(model) + ")";
	}

	@Override
	public int hashCode() {
		int result = name.hashCode() * 31;
		result = HashUtil.combine(result, 31, model);
		return result + id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Exact class match: instances of different subclasses are never equal, even with the same
		// name, id and model.
		if (o == null || getClass() != o.getClass()) return false;

		ColorSpace that = (ColorSpace) o;

		if (id != that.id) return false;
		if (!name.equals(that.name)) return false;
		return ColorModels.equal(model, that.model);
	}

}
