/*
 * Reduces an image's colours to a palette no larger than a target size by median cut. countColors
 * maps each distinct masked ARGB value to a ColorRecord holding its pixel count. If there are few
 * enough colours, quantize returns them directly as an IntTable. Otherwise it repeatedly splits,
 * via splitBox, whichever ColorStatistics box CubeComparator sorts first. Each split box gets a
 * ChannelSelector over its two halves, so the root becomes a decision tree whose leaf boxes carry
 * indexes into the averaged colours given to PaletteIndex.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Median-cut color quantizer.
 */
public class ColorQuantizer {
	private static final int SPLIT_THIRD = 2;
	private static final int SPLIT_FIRST = 0;
	private static final int SPLIT_FOURTH = 3;
	private static final int SPLIT_SECOND = 1;
	/**
	 * When true, alpha is cleared while counting, the red-span split choice is skipped, and exact
	 * palettes are made fully opaque.
	 */
	private final boolean ignoreAlpha;


	public ColorQuantizer(boolean ignoreAlpha) {
		this.ignoreAlpha = ignoreAlpha;
	}
    public AbstractIndex quantize(BufferedImage image, int targetColorCount, boolean showDebugOutput) throws FormatException {
        Map cubeMap = countColors(image, targetColorCount);
        int cubeCount = cubeMap.keySet().size();

        if( cubeCount<= targetColorCount) {
            if( showDebugOutput ) {
                Log.info(XmpPath.decode("")+ cubeCount);
            }
            // try to use simple palette at least...
            int[] palette = new int[cubeCount];
            // Palette order follows the map's value iteration order, not any colour order.
            ArrayList cubeList = new ArrayList( cubeMap.values() );
            for( int i = 0 ; i < cubeList.size() ; i++ ) {
                ColorRecord cube = (ColorRecord) cubeList.get(i);
                palette[i] = cube.value;
                if( this.ignoreAlpha ) {
                    palette[i] |= 0xff000000; // forced opacity
                }
            }
            return new IntTable( palette );
        }

        if( showDebugOutput ) {
            Log.info(Triple.decode("")+cubeCount);
        }

        ArrayList result = new ArrayList();
        ColorStatistics root = new ColorStatistics(this, new ArrayList( cubeMap.values() ) );
        result.add( root );
        Comparator cubeComparator = new CubeComparator(this);
        ColorStatistics cube;

        // The loop ends when the box count reaches the target or when the first box after sorting
        // has zero span, so a target above the distinct colour count stops early.
        while( result.size() < targetColorCount ) {
            Collections.sort( result, cubeComparator );
            cube = (ColorStatistics) result.get(0);

            if( cube.maxSpan == 0 ) { // All colors in one cube, duplicate colors?
                break;
            }
            // Each test is strict, so ties fall through and fully equal spans end in SPLIT_FOURTH;
            // the constant only picks the sort comparator and the median field in splitBox.
            if( !this.ignoreAlpha && ( cube.redSpan>cube.hueSpan && cube.redSpan>cube.greenSpan && cube.redSpan>cube.blueSpan ) )
                splitBox( cube, SPLIT_FIRST, result );
            else if( (cube.hueSpan>cube.greenSpan && cube.hueSpan>cube.blueSpan) )
                splitBox( cube, SPLIT_SECOND, result );
            else if( (cube.greenSpan>cube.blueSpan) )
                splitBox( cube, SPLIT_THIRD, result );
            else
                splitBox( cube, SPLIT_FOURTH, result );
        }

        int countTotal = result.size();
        if( showDebugOutput ) {
            Log.info(XmpPath.decode("")+countTotal);
        }

        int[] paletteColors = new int[countTotal];

        // Leaves get their index here, so each box's stored index equals the position of its
        // average in paletteColors.
        for( int i = 0 ; i < result.size() ; i++ ) {
            cube = (ColorStatistics) result.get(i);
            paletteColors[i] = cube.average();
            cube.index = i;
            if( cube.samples.size()<1 )
                throw new FormatException( Triple.decode("")+cube );
        }
        if( countTotal>cubeCount )
            throw new FormatException( XmpPath.decode("")) ;

        return new PaletteIndex( this, root, paletteColors );
    }
	
    /**
     * Splits one box at its weighted median along the chosen channel, replaces it in result with
     * two new boxes, and turns it into an inner node through its palette field.
     */
    private void splitBox(ColorStatistics cube, int dimension, ArrayList result) throws FormatException
	{
        int countSamples = 0;

        for( int i = 0 ; i < cube.samples.size() ; i++ ) {
            ColorRecord subcube = (ColorRecord) cube.samples.get(i);
            countSamples += subcube.mark;
        }

        Comparator subcubeComparator = new ChannelComparator(this, dimension);
        Collections.sort( cube.samples, subcubeComparator );

        // The target is half the total pixel count, rounded; for example marks 3, 1, 4 give 8
        // pixels and a target of 4.
        int countSamplesMedian = (int) Math.round(countSamples/2.0 );
        int count = 0, count0=0;
        int medianIndex = 0;

        // Stops at the first sample whose running sum reaches the target; with 3, 1, 4 the sums
        // are 3 then 4, so it stops at index 1 with count0 = 3.
        for( medianIndex = 0 ; medianIndex < cube.samples.size() ; medianIndex++ ) {
            ColorRecord subcube = (ColorRecord) cube.samples.get(medianIndex);
            count += subcube.mark;
            if( count >= countSamplesMedian )
                break;
            else
                count0 = count;
        }

        // Stepping back from the last index keeps the second child non-empty; otherwise it steps
        // back when the previous sum is nearer the target. In the example diff1 is 0 and diff2 is
        // 1, so index 1 stays and the children hold two samples and one.
        if( medianIndex==cube.samples.size()-1)
            medianIndex--;
        else if( medianIndex>0 ) {
            int diff1 = Math.abs( count - (countSamplesMedian) );
            int diff2 = Math.abs( (countSamplesMedian) - count0 );
            if( diff2<diff1 )
                medianIndex--;
        }

        // The parent leaves result but stays reachable as a tree node, so only leaf boxes reach
        // the palette.
        result.remove( cube );
        ColorStatistics child1 = new ColorStatistics(this, new ArrayList( cube.samples.subList(0, medianIndex+1) ) );
        result.add( child1 );
        ColorStatistics child2 = new ColorStatistics(this, new ArrayList( cube.samples.subList(medianIndex+1, cube.samples.size()) ) );
        result.add( child2 );
        ColorRecord subcube = (ColorRecord) cube.samples.get(medianIndex);
        int median = 0;

        // The threshold comes from the chosen field of the last sample in the first child.
        switch( dimension ) {
            case SPLIT_FIRST : median = subcube.alpha; break;
            case SPLIT_SECOND : median = subcube.red; break;
            case SPLIT_THIRD : median = subcube.green; break;
            case SPLIT_FOURTH : median = subcube.blue; break;
            default : throw new Error(Triple.decode(""));
        }

        cube.palette = new ChannelSelector(this, child1, child2, dimension, median );
    }

    /**
     * Tries masks from full precision to coarser ones and returns the first map countColorsMasked
     * does not reject. For i = 0 the byte is 0xff and the mask 0xffffffff; for i = 3 the byte is
     * 0xf8, so 0xf8f8f8f8 drops the three low bits of every channel.
     */
    public Map countColors(BufferedImage image, int targetColorCount) throws FormatException {
        int lowBits = Integer.MAX_VALUE;
        for( int i = 0 ; i < 8 ; i++ ) {
            int c = 0xff & (0xffffffff<<i);
            int mask = c | (c << 8) | (c << 16) | (c << 24);
            Log.debug(XmpPath.decode("")+i+Triple.decode(""),mask+XmpPath.decode("")+Integer.toHexString(mask)+Triple.decode(""));
            Map result = countColorsMasked( image, lowBits, mask );
            if( result!=null )
                return result;
        }
        throw new Error("");
    }

	/**
	 * Builds a string of equal length by XOR-ing characters with two fixed keys, walking back from
	 * the last character: it and every second one before it use one key, the rest use the other.
	 */
	public static String decode(Object encoded) {
		int unused = 1 << 3 ^ (3 ^ 5);
		String text = (String) encoded;
		encoded = text;
		int length = text.length();
		char[] chars = new char[length];
		int oddKey = 5 << 3 ^ 1;
		int index;
		int next = index = length - 1;
		int evenKey = 4 << 4 ^ 3;
		// walk backwards, alternating between the two keys
		for (; next >= 0; next = index) {
			int position = index;
			char current = ((String) encoded).charAt(position);
			index--;
			chars[position] = (char) (current ^ evenKey);
			if (index < 0) {
				break;
			}
			int otherPosition = index;
			index--;
			chars[otherPosition] = (char) (((String) encoded).charAt(otherPosition) ^ oddKey);
		}
		return new String(chars);
	}

	/**
	 * Counts pixels per masked colour row by row and returns null once distinct colours exceed
	 * lowBits, letting countColors try a coarser mask.
	 */
	public Map countColorsMasked(BufferedImage image, int lowBits, int mask) throws FormatException {
		Map cubeMap = new HashMap();

		int width = image.getWidth(), height = image.getHeight();
		int[] row = new int[width];

		for( int y = 0 ; y < height ; y++ ) {
			image.getRGB( 0, y, width, 1, row, 0, width );
			for( int i = 0 ; i < width ; i++ ) {
				int color = row[i];
				if( this.ignoreAlpha )
					color = color & (color&0x00ffffff);
				color = color & mask;

				ColorRecord cube = (ColorRecord) cubeMap.get( new Integer(color) );
				if( cube==null ) {
					cube = new ColorRecord( color );
					cubeMap.put( new Integer(color), cube );
					if( cubeMap.keySet().size() > lowBits )
						return null;
				}
				// mark is the pixel count that splitBox uses as the weight.
				cube.mark++;
			}
		}
		return cubeMap;
	}

    /**
     * Static accessor for the flag of a given quantizer.
     */
    public static boolean isIgnoreAlpha(ColorQuantizer x) {
		return x.ignoreAlpha;
	}
}
