/*
 * Int value wrapper that only passes its value to IntValueBase.
 */
package unnamed;

public class WrappedIntValue extends IntValueBase {

    public WrappedIntValue(int value) {
        super(value);
    }
}
