/*
 * Holds four float coordinates, taken from the settings defaults, plus a modified flag. The
 * coordinate setters never touch the flag, and sameAs compares both. The same four slots are read
 * under several naming schemes: x/y pairs, a rectangle and a mask line. Instances come from
 * numbers or a split string. A factory also stores the coordinates as doubles and extends the line
 * to a third point by a factor. reset restores the defaults and clears the flag.
 */
package solvazo.photo;

import java.util.Arrays;

import solvazo.settings.LRTSettings;

public class ReferencePoints {
    /**
     * Slots 0 to 3 hold x1, y1, x2 and y2. Each instance gets its own array, filled from the
     * settings when it is created.
     */
    private Float[] values = {LRTSettings.getInstance().defaultReferenceX1, LRTSettings.getInstance().defaultReferenceY1,
            LRTSettings.getInstance().defaultReferenceX2, LRTSettings.getInstance().defaultReferenceY2
    };

    // XOR-decodes the text from its last character on, alternating two keys
    public static String decodeText(Object buf) {
        int unusedKey = 5 << 3 ^ 2;
        String text = (String) buf;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 1;
        int firstKey = 5 << 4 ^ 5 << 1;
        // Same backward alternation as the image utility decoder, with its own key pair; the last
        // character always takes firstKey.
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    private boolean modified = false;

    public float getX1() {
        // The slot is unboxed here, so a null put there through setValue throws
        // NullPointerException.
        return (float) values[0];
    }

    public void setX1(float x1) {
        values[0] = x1;
    }

    public float getY1() {
        return (float) values[1];
    }

    public void setY1(float y1) {
        values[1] = y1;
    }

    public float getX2() {
        return (float) values[2];
    }

    public void setX2(float x2) {
        values[2] = x2;
    }

    public float getY2() {
        return (float) values[3];
    }

    public void setY2(float y2) {
        values[3] = y2;
    }

    /**
     * There is no range check: an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public void setValue(int index, Float value) {
        values[index] = value;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public ReferencePoints() {
    }

    public ReferencePoints(float x1, float y1, float x2, float y2, boolean modified) {
        values[0] = x1;
        values[1] = y1;
        values[2] = x2;
        values[3] = y2;
        this.modified = modified;
    }

    public ReferencePoints(String values, boolean modified) {
        // Tokens 1 to 4 are parsed and token 0 is skipped, so at least five tokens are needed.
        // Fewer throw ArrayIndexOutOfBoundsException, and a non-number throws
        // NumberFormatException.
        String[] sp = values.split(com.drew.metadata.bmp.nUl.K(""));
        this.values[0] = Float.parseFloat(sp[1]);
        this.values[1] = Float.parseFloat(sp[2]);
        this.values[2] = Float.parseFloat(sp[3]);
        this.values[3] = Float.parseFloat(sp[4]);
        this.modified = modified;
    }

    public String toString() {
        return "" + getX1() + "" + getY1() + "" + getX2() + "" + getY2() + "" + isModified();
    }

    public boolean sameAs(ReferencePoints referencePoints) {
        // Arrays.equals compares the boxed Floats with equals, so all four values and the flag
        // must match. A null argument throws.
        return (Arrays.equals(referencePoints.getValues(), values) &&
                referencePoints.isModified() == isModified());
    }

    Float[] getValues() {
        // Returns the live array, so changes made through it alter this object.
        return values;
    }

    // the area as a rectangle: left, top, right and bottom
    public float getLeft() {
        return getX1();
    }

    public float getTop() {
        return getY1();
    }

    public float getRight() {
        return getX2();
    }

    public float getBottom() {
        return getY2();
    }

    // a mask line: start, value and end
    public float getStart() {
        return getX1();
    }

    public float getValue() {
        return getY1();
    }

    public float getEnd() {
        return getX2();
    }

    public boolean isSet() {
        // isSet and isActive both just report the modified flag.
        return isModified();
    }

    public boolean isActive() {
        return isModified();
    }

    // three points of a reference line: the line from (x1, y1) to (x2, y2) and its end stretched by the factor
    public double x1;
    public double y1;
    public double x2;
    public double y2;
    public double x3;
    public double y3;

    /**
     * x3/y3 continue the line past its end by factor. With (0,0), (2,4) and factor 1.5, the third
     * point is (3,6). Null arguments throw on unboxing.
     */
    public static ReferencePoints fromValues(Double x1, Double y1, Double x2, Double y2, Double factor) {
        // Created already marked modified. The float slots hold narrowed values, while the double
        // fields below keep full precision.
        ReferencePoints points = new ReferencePoints(x1.floatValue(), y1.floatValue(), x2.floatValue(), y2.floatValue(), true);
        points.x1 = x1.doubleValue();
        points.y1 = y1.doubleValue();
        points.x2 = x2.doubleValue();
        points.y2 = y2.doubleValue();
        points.x3 = points.x1 + (points.x2 - points.x1) * factor.doubleValue();
        points.y3 = points.y1 + (points.y2 - points.y1) * factor.doubleValue();
        return points;
    }

    public void reset() {
        values[0] = LRTSettings.getInstance().defaultReferenceX1;
        values[1] = LRTSettings.getInstance().defaultReferenceY1;
        values[2] = LRTSettings.getInstance().defaultReferenceX2;
        values[3] = LRTSettings.getInstance().defaultReferenceY2;
        // Clearing the flag means sameAs with a freshly built instance holds again, as long as the
        // settings are unchanged.
        modified = false;
    }
}
