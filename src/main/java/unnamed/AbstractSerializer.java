/*
 * Implements ItemMatcher with a writeEntry that appends a decoded label and then the value to a
 * Description, and a toString that delegates to Describer.
 */
package unnamed;

public abstract class AbstractSerializer<T> implements ItemMatcher<T>
{
    public void writeEntry(final Object o, final Description description) {
        description.appendText(ExecUtils.unscramble("")).appendValue(o);
    }
    
    @Deprecated
    public final void doNothing() {
    }
    
    @Override
    public String toString() {
        return Describer.describe(this);
    }
}
