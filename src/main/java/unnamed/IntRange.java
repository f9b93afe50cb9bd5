/*
 * Integer range whose min, max and current value bind to XML attributes, with value appearing as
 * "default". contains and toArray treat min as inclusive and max as exclusive. nextRandom, clamp
 * and offsetValue each store their result in value, and copy hands its Random to the copy.
 */
package unnamed;

import com.twelvemonkeys.util.Time;

import java.util.List;
import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class IntRange {
    @XmlAttribute
    public int min;
    @XmlAttribute
    public int max;
    @XmlAttribute(name = "default")
    public int value;

    public Random random = new Random();

    public int getMiddle() {
        // Uses integer division, so min 0 and max 5 give 2.
        return (min + max) / 2;
    }

    public IntRange setSeed(long seed) {
        random.setSeed(seed);
        return this;
    }

    public IntRange setRandom(Random random) {
        this.random = random;
        return this;
    }

    public IntRange copy() {
        IntRange r = new IntRange(min, max);
        r.value = value;
        // The copy shares this Random object, so draws from either range advance the same
        // sequence, and setSeed on one reseeds both.
        r.random = random;
        return r;
    }

    public IntRange() {
        // The default range is 0 to 100, with value starting at 0.
        this(0, 100);
    }

    public IntRange(int min, int max) {
        this.min = min;
        this.max = max;
        value = min;
    }

    public boolean contains(int x) {
        // max itself is excluded, so new IntRange(0, 100).contains(100) is false.
        return x >= min && x < max;
    }

    public Integer[] toArray() {
        // Holds max - min entries, so 3..6 gives [3, 4, 5]. Equal bounds give an empty array, and
        // max below min throws NegativeArraySizeException.
        Integer[] int_range_array = new Integer[max - min];
        int j = 0;
        for (int i = min; i < max; i++) {
            int_range_array[j] = i;
            j++;
        }
        return int_range_array;
    }

    public int nextRandom() {
        this.value = MathUtil2.randomBetween(random, min, max);
        return value;
    }

    public int clamp(int value) {
        // Besides returning the clamped number, this overwrites value.
        this.value = MathUtil2.clamp(value, min, max);
        return this.value;
    }

    public static IntRange rangeOf(List<Integer> range) {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        // An empty list leaves min at Integer.MAX_VALUE and max at Integer.MIN_VALUE. For [3, 7,
        // 5] the result is 3..7, which by contains excludes 7.
        for (int n : range) {
            min = MathUtil2.min(min, n);
            max = MathUtil2.max(max, n);
        }
        return new IntRange(min, max);
    }

    public int offsetValue(int offset) {
        // The offset applies to the stored value, and the clamped result is stored back.
        return clamp(value + offset);
    }

    public int getValue() {
        return value;
    }


    @Override
    public String toString() {
        return RangeMessages.decodeText("") + min + Time.K((Object) "") + max;
    }

}
