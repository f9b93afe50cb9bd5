/*
 * Holds a float array for DataBlock2, reports four bytes per element, and exposes the same array
 * through typed and Object accessors.
 */
package unnamed;

public class FloatArrayHolder extends DataBlock2 {
    public FloatArrayHolder() {
        super();
    }

    public final int getElementSize() {
        return 4;
    }

    public final Object getData() {
        return values;
    }

    public float[] values;

    public final void setData(float[] data) {
        values = data;
    }

    public final float[] getFloats() {
        return values;
    }

    public final void setObjectData(Object dataArray) {
        // A non-float[] argument throws ClassCastException, while null passes the cast and clears
        // values.
        float[] data = (float[]) dataArray;
        values = data;
    }

    public final void setData(Object data) {
        setObjectData(data);
    }
}
