/*
 * Returns BoolValue.FALSE as the default for every request and ignores both arguments.
 */
package unnamed;

public final class ConstantResultProvider extends DefaultValueProvider
{
    public FileEntry createDefault(final int width, final int desc) {
        return BoolValue.FALSE;
    }
}
