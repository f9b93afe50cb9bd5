/*
 * Bounds a float current value, held in defaultValue, between min and max. clampValue, advance and
 * sampleRandom each overwrite that value and return it. The Random can be swapped or reseeded and
 * is shared with copies. boundsOf builds a range covering a list of floats. The class also holds
 * an XOR string helper and two static methods that return their argument unchanged.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceRegistry;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class RangedValue {
    public Random random;
    @XmlAttribute
    public float min;
    @XmlAttribute
    public float max;
    @XmlAttribute(name = "default")
    public float defaultValue;
    
    public static RangedValue boundsOf(final List<Float> arg_values) {
        // An empty list never enters the loop, leaving min at Float.MAX_VALUE and max at
        // -Float.MAX_VALUE.
        float arg_min = Float.MAX_VALUE;
        float arg_max = -Float.MAX_VALUE;
        for (final float arg : arg_values) {
            arg_min = MathUtil2.minFloat(arg_min, arg);
            arg_max = MathUtil2.maxFloat(arg_max, arg);
        }
        return new RangedValue(arg_min, arg_max);
    }
    
    public float advance(final float val) {
        // Routes the sum of the current value and the step through clampValue, so the result also
        // becomes the new current value.
        return this.clampValue(this.defaultValue + val);
    }
    
    public RangedValue copy() {
        final RangedValue copy = new RangedValue(this.min, this.max);
        copy.defaultValue = this.defaultValue;
        // Copies share the same Random, so a draw through one moves the other's sequence too.
        copy.random = this.random;
        return copy;
    }
    
    public static String xorDecode(final Object constant) {
        final String s = (String)constant;
        final int length = s.length();
        final char[] chars = new char[length];
        // walks from the end, XOR-ing characters alternately with two fixed keys
        for (int xorKeyArr = (0x3 ^ 0x5) << 3, xorKeyChar = 4 << 3, i = chars.length - 1; i >= 0; i -= 2) {
            chars[i] = (char)(s.charAt(i) ^ xorKeyChar);
            // Guards index 0 for odd lengths. For length 5, indices 4, 2 and 0 use xorKeyChar and
            // indices 3 and 1 use xorKeyArr, with no read before the start.
            if (i != 0) {
                chars[i - 1] = (char)(s.charAt(i - 1) ^ xorKeyArr);
            }
        }
        return new String(chars);
    }
    
    public RangedValue setRandom(final Random val) {
        this.random = val;
        return this;
    }
    
    public float midpoint() {
        return (this.min + this.max) * 0.5f;
    }
    
    /**
     * Accumulates in double and narrows each point to float, starting at min and stopping before
     * max. With min 0, max 1 and step 0.5, the result is 0.0 and 0.5.
     */
    public Float[] stepValues(final float val) {
        final List<Float> results = new LinkedList<Float>();
        double value = this.min;
        while (value < this.max) {
            results.add((float)value);
            value += val;
        }
        return results.toArray(new Float[0]);
    }
    
    public RangedValue() {
        this(0.0f, 1.0f);
    }
    
    public float getDefaultValue() {
        return this.defaultValue;
    }
    
    public float clampValue(final float val) {
        // Overwrites the current value with the clamped input before returning it.
        this.defaultValue = MathUtil2.clampFloat(val, this.min, this.max);
        return this.defaultValue;
    }
    
    public float sampleRandom() {
        // Replaces the current value with a fresh draw from the shared Random.
        this.defaultValue = MathUtil2.randomFloatBetween(this.random, this.min, this.max);
        return this.defaultValue;
    }
    
    public RangedValue(final float arg_min, final float arg_max) {
        this.random = new Random();
        this.min = arg_min;
        this.max = arg_max;
        // The current value starts at the lower bound.
        this.defaultValue = this.min;
    }
    
    @Override
    public String toString() {
        return ValueLabels.decode((Object)"") + this.min + ServiceRegistry.K("") + this.max;
    }
    
    public RangedValue reseed(final long val) {
        this.random.setSeed(val);
        return this;
    }
    
    public boolean contains(final float val) {
        // Both bounds are inclusive, so contains(max) is true.
        return val >= this.min && val <= this.max;
    }

    /**
     * This method and lookup both return their argument as it is.
     */
    public static String decode(String s) {
        return s;
    }

    public static String lookup(String s) {
        return s;
    }
}
