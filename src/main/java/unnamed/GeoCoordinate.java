/*
 * Holds a position as two degree/minute/second triples, each tagged with a hemisphere string, and
 * converts each triple to signed decimal degrees. The constructor stores its longitude-named
 * parameters in the first fields and its latitude-named parameters in the second fields. toString
 * renders both triples with their hemisphere strings.
 */
package unnamed;

import jj2000.j2k.util.NativeServices;

public class GeoCoordinate {
	public final String firstHemisphere;
	public final String secondHemisphere;
	public final Rational2 firstDegrees;
	public final Rational2 firstMinutes;
	public final Rational2 firstSeconds;
	public final Rational2 secondDegrees;
	public final Rational2 secondMinutes;
	public final Rational2 secondSeconds;
	
	/**
	 * Create a GeoCoordinate with a latitude and longitude value. 
	 * @param longHemisphere
	 * @param latHemisphere
	 * @param longDegs
	 * @param longMins
	 * @param longSecs
	 * @param latDegs
	 * @param latMins
	 * @param latSecs
	 */
	public GeoCoordinate(String longHemisphere, String latHemisphere,
			Rational2 longDegs, Rational2 longMins, Rational2 longSecs,
			Rational2 latDegs, Rational2 latMins, Rational2 latSecs) {
		this.firstHemisphere = longHemisphere;
		this.secondHemisphere = latHemisphere;
		this.firstDegrees = longDegs;
		this.firstMinutes = longMins;
		this.firstSeconds = longSecs;
		this.secondDegrees = latDegs;
		this.secondMinutes = latMins;
		this.secondSeconds = latSecs;
	}
	
	public double toFirstDecimal() throws CodecException {
		// Sums the parts as degrees plus minutes/60 plus seconds/3600. For example, 10 degrees 30
		// minutes 36 seconds gives 10 + 0.5 + 0.01 = 10.51.
		double lat = firstDegrees.doubleValue() + (firstMinutes.doubleValue() / 60.0) + (firstSeconds.doubleValue() / 3600.0);
		// The hemisphere is trimmed and compared case-insensitively. One match returns the value
		// as positive, the other returns it negated, and any other string throws CodecException
		// with that string in the message.
		if (firstHemisphere.trim().equalsIgnoreCase(NativeServices.K("")))
			return lat;
		else if (firstHemisphere.trim().equalsIgnoreCase(""))
			return -lat;
		else
			throw new CodecException(TextDecoder.decode("") + firstHemisphere + "");
	}

	public double toSecondDecimal() throws CodecException {
		// Applies the same arithmetic and sign rule as toFirstDecimal, but to the second triple
		// and its hemisphere string.
		double lon = secondDegrees.doubleValue() + (secondMinutes.doubleValue() / 60.0) + (secondSeconds.doubleValue() / 3600.0);
		if (secondHemisphere.trim().equalsIgnoreCase(TextDecoder.decode("")))
			return lon;
		else if (secondHemisphere.trim().equalsIgnoreCase(NativeServices.K("")))
			return -lon;
		else
			throw new CodecException(TextDecoder.decode("") + secondHemisphere + "");
	}

	@Override
	public String toString()
	{
		// Emits the first triple, then the second, each followed by its hemisphere string, between
		// an opening and a closing piece of text.
		StringBuffer sb = new StringBuffer();
		sb.append(TextDecoder.decode(""));
		sb.append("" + NativeServices.K("") + firstDegrees.toDisplayString() + TextDecoder.decode("") +
				firstMinutes.toDisplayString() + NativeServices.K("") + firstSeconds.toDisplayString() +TextDecoder.decode("") + firstHemisphere);
		sb.append("" + NativeServices.K("") + secondDegrees.toDisplayString() + TextDecoder.decode("") +
		secondMinutes.toDisplayString() + NativeServices.K("") + secondSeconds.toDisplayString() +TextDecoder.decode("") + secondHemisphere);
		sb.append(NativeServices.K(""));
		return sb.toString();
	}


}
