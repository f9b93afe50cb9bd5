package unnamed;

import java.util.ArrayList;

/**
 * Maps a packed RGB color to the index of the color box that contains it,
 * using a table over the top bits of each channel.
 */
public class PaletteLookup2 extends AbstractIndex {

    private final ColorBox[] tiles;
    private final ArrayList entries;

    private final int bits;

    public PaletteLookup2(final ArrayList entries, final int par) {
        this.entries = entries;
        bits = par;

        tiles = new ColorBox[1 << par * 3];

        for (int p = 0; p < entries.size(); p++) {
            final ColorBox p1 = (ColorBox) entries.get(p);
            // remember the box's position in the list
            p1.setIndex(p);

            final int[] node = p1.lowerBounds;
            final int[] ch = p1.upperBounds;

            for (int points = node[0]; points <= ch[0]; points++) {
                for (int u = node[1]; u <= ch[1]; u++) {
                    for (int v = node[2]; v <= ch[2]; v++) {
                        final int tile = points << par * 2 | u << par * 1 | v << par * 0;
                        tiles[tile] = p1;
                    }
                }
            }
        }
    }

    public int valueAt(final int p) throws FormatException {
        // top bits of each channel, already in their place in the table index
        final int x = (1 << bits) - 1;
        final int filter3 = 24 - bits * 3;
        final int r = (p >> filter3) & (x << (bits << 1));
        final int filter2 = 16 - bits * 2;
        final int rx = (p >> filter2) & (x << bits);
        final int filter1 = 8 - bits;
        final int u = (p >> filter1) & x;
        final int prop = r | rx | u;
        return tiles[prop].index;
    }

    public int indexOf(final int p) {
        ColorBox entry = (ColorBox) entries.get(p);
        return entry.averageColor;
    }

    public void close() {
    }

    public int size() {
        return entries.size();
    }

}
