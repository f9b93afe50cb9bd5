package unnamed;

/**
 * Holds three final double coordinates set by the constructor; toString puts a string from
 * SectorChain.decode before each value and does not round the values.
 */
public final class HunterLabColor {

    public final double xCoord;
    public final double yCoord;
    public final double zCoord;

    public HunterLabColor(final double xCoord, final double yCoord, final double zCoord) {
        this.xCoord = xCoord;
        this.yCoord = yCoord;
        this.zCoord = zCoord;
    }

    @Override
    public final String toString() {
        return SectorChain.decode("") + xCoord +
                SectorChain.decode("") + yCoord +
                SectorChain.decode("") + zCoord + "";
    }
}
