/*
 * Holds three final double coordinates; toString joins them in order with strings returned by
 * StringUtil.K_21 and HandlerRegistry.decodeText.
 */
package unnamed;

import com.twelvemonkeys.lang.StringUtil;

public final class HsvColor {

  public final double xCoord;
  public final double yCoord;
  public final double zCoord;

  public HsvColor(final double xCoord, final double yCoord,
      final double zCoord) {
    this.xCoord = xCoord;
    this.yCoord = yCoord;
    this.zCoord = zCoord;
  }

  @Override
  public final String toString() {
    return StringUtil.K_21("") + xCoord
        + HandlerRegistry.decodeText("") + yCoord
        + StringUtil.K_21("") + zCoord + "";
  }
}
