/*
 * Evaluates one raster cell. It reads a key from refLayer at (x, y), turns indexValues into a
 * Series, and gets a position from SeriesUtil.indexOf using the key, the series' first entry and
 * the defaultLayer flag at (x, y). It then takes the series entry chosen by aggStrategy at (x, y)
 * and returns that entry's value at the position. A ParseFailure at any step is returned as its
 * error code instead of being thrown.
 */
package unnamed;

public final class RasterFunction 
extends RasterBase {

	@Override
	public FileEntry evaluateRaster(int x, int y, FileEntry refLayer, FileEntry indexValues, FileEntry aggStrategy, FileEntry defaultLayer) {
		try {
			final FileEntry magnaryKey = ScriptConversions.getValueOf(refLayer,x, y);
			Series series = SeriesUtil.toSeries(indexValues);
			boolean useDefault = SeriesUtil.flagAt(defaultLayer,x, y);

			int index = SeriesUtil.indexOf(magnaryKey, SeriesUtil.get(series,0), useDefault);
			int base = SeriesUtil.indexOf(aggStrategy,x, y);
			IndexedValueSource source = valueAt(series, base);
			return source.get(index);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}

	}

	/**
	 * Uses BoolValue.TRUE as the defaultLayer argument.
	 */
	public FileEntry evaluateRasterDefault(int x, int y, FileEntry rasterKey,FileEntry keyFilter,FileEntry indexLength)
	{ return evaluateRaster(x,y,rasterKey, keyFilter, indexLength, DEFAULT_VALUE);
 	}

	private IndexedValueSource valueAt(Series series, int index) throws ParseFailure {
		// An index at or beyond the series length fails with ParseFailure.withCodeF, which
		// evaluateRaster turns into an error-code result.
		if (index >= series.length()) {
			throw ParseFailure.withCodeF();
		}
		return SeriesUtil.get(series,index);
	}

	private static final FileEntry DEFAULT_VALUE = BoolValue.TRUE;

}
