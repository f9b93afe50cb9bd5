/*
 * An immutable triple of doubles whose toString joins x, y and z with decoded separators.
 */
package unnamed;

import com.twelvemonkeys.lang.Validate;

public final class HslColor {
	/**
	 * The fields are declared in z, x, y order, but the constructor assigns them by the x, y, z
	 * argument order.
	 */
	public final double zCoord;
	public final double xCoord;
	public final double yCoord;
	public HslColor(final double x,final double y,final double z){
		xCoord = x;
		yCoord = y;
		zCoord = z;
	}
	public final String toString(){
		return new StringBuffer().append(Validate.K((Object) ""))
			.append(xCoord).append(TextDecoder.decode
			("")).append(yCoord).append(Validate.K((Object) ""))
			.append(zCoord).append("").toString();
	}
}
