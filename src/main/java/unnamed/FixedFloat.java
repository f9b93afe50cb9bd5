/*
 * Wave whose getValue always returns the value fixed by the constructor.
 */
package unnamed;

public class FixedFloat extends Wave {


    @Override
    public final float getValue() {
        return super.value;
    }

    public FixedFloat(float value) {
        this.value = value;
    }
}
