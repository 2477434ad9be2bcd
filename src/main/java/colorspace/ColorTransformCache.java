package colorspace;

import collection.IntObjectTable;

/** Cache for the most common combinations of two color spaces, keyed by both ids. */
public abstract class ColorTransformCache {
	public static final IntObjectTable cache;

	static {
		int e, s;
		IdentityTransform identity;
		ColorTransform eToS, sToE;

		ColorSpace base = NamedColorSpaces.BASE;
		e = base.id;
		// Pseudo-identity transformation
		identity = new IdentityTransform(base, base, 1);

		ColorSpace srgb = NamedColorSpaces.SRGB;
		s = srgb.id;
		eToS = new ColorTransform(base, srgb, 0);
		sToE = new ColorTransform(srgb, base, 0);

		IntObjectTable map = new IntObjectTable();
		// Key is destination id << 6 | source id. With ids 0 to 63, each pair gets its own key:
		// ids 1 to 2 give 2 << 6 | 1 = 129.
		map.put(e | e << 6, identity);
		// base to sRGB keeps sRGB in the high bits. The reverse below swaps them.
		map.put(s << 6 | e, eToS);
		map.put(e << 6 | s, sToE);
		cache = map;
	}
}
