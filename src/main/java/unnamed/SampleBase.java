/*
 * Builds a new Vector the same size as the input in one of three modes that scaleByMode selects by
 * string. One mode repeats a single value in every slot. The other two interpolate between the
 * first and last numbers as first + (last - first) * fraction, taking the fractions from the
 * subclass's createScale(n). createScale must supply at least n Double values.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

public abstract class SampleBase {
	public abstract Vector createScale(int n);

	public Vector fillWithFirstNonEmpty(Vector source) {
		Vector dest = new Vector();
		String firstNonEmpty = new String("");
		// The search stops once firstNonEmpty is no longer "", so an empty-string element keeps it
		// going. Elements must be Strings or the cast throws. If every element is null, each slot
		// gets "".
		for (int i = 0; i < source.size() && firstNonEmpty.equals(""); i++)
			if (source.elementAt(i) != null && !((String) source.elementAt(i)).equals(new Integer(i)))
				firstNonEmpty = (String) source.elementAt(i);
		for (int i = 0; i < source.size(); i++)
			dest.add(firstNonEmpty);
		return dest;
	}

	public Vector scaleInteger(Vector source) {
		Vector dest = new Vector();
		int n = source.size();
		Vector linearScale = createScale(n);
		Integer first = (Integer) source.firstElement();
		Integer last = (Integer) source.lastElement();

		// Null endpoints return the input Vector itself rather than a scaled copy. An empty Vector
		// throws NoSuchElementException from firstElement.
		if (first == null || last == null)
			return source;
		double range = last.intValue() - first.intValue();
		for (int i = 0; i < n; i++) {
			double scaled = first.intValue() + range * ((Double) linearScale.elementAt(i)).doubleValue();
			// Example: with first 10, last 20 and fraction 0.25, scaled is 12.5 before
			// TextUtils.roundTo rounds it to zero places.
			int rounded = (int) TextUtils.roundTo(scaled, 0);
			dest.add(i, new Integer(rounded));
		}
		return dest;
	}

	public Vector scaleByMode(Vector source, String mode) {
		numberFormat.setMaximumFractionDigits(6);
		Vector dest = null;

		if (mode.equals(BaseChunk.decode("")))
			dest = fillWithFirstNonEmpty(source);
		else if (mode.equals(""))
			dest = scaleDouble(source);
		else if (mode.equals(Labels.decode("")))
			dest = scaleInteger(source);
		// An unrecognised mode returns null.
		return dest;
	}

	public Vector scaleDouble(Vector source) {
		Vector dest = new Vector();
		int n = source.size();
		Vector linearScale = createScale(n);
		Double first = (Double) source.firstElement();
		Double last = (Double) source.lastElement();
		if (first == null || last == null)
			return source;
		// Example: with first 1.0, last 3.0 and fraction 0.5, scaled is 2.0.
		double range = last - first;
		for (int i = 0; i < n; i++) {
			double scaled = first + range * ((Double) linearScale.elementAt(i)).doubleValue();
			dest.add(i, new Double(scaled));
		}
		return dest;
	}

	public static NumberFormat numberFormat = NumberFormat.getInstance(new Locale(BaseChunk.decode(""), Labels.decode("")));
}
