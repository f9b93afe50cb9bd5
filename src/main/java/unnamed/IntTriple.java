/*
 * Holds three fixed ints set once by the constructor; printValues prints a heading line, then each
 * of x, y and z after a label, then a blank line.
 */
package unnamed;

public class IntTriple {

    public final int zCoord;
    public final int xCoord;
    public final int yCoord;

    public void printValues() {
        System.out.println(com.drew.lang.cOn.K(""));
        System.out.println(Strings.decode("") + xCoord);
        System.out.println(com.drew.lang.cOn.K("") + yCoord);
        System.out.println(Strings.decode("") + zCoord);
        System.out.println("");
    }

    public IntTriple(int x, int y, int z) {
        xCoord = x;
        yCoord = y;
        zCoord = z;
    }

}
