/*
 * Image read parameters that carry a converter built from the constructor arguments. The
 * constructor asks the converter for an ImageTypeSpecifier and sets it as the destination type,
 * keeping the default if the converter cannot supply one. convert rethrows the converter's checked
 * exception wrapped in a RuntimeException, and EMPTY is built with no arguments.
 */
package unnamed;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageTypeSpecifier;

/**
 * Read parameters whose destination type is taken from a converter.
 */
public final class TypedReadParam extends ImageReadParam implements Serializable {

    public static final TypedReadParam EMPTY = new TypedReadParam();
    private final ContentHolder converter;


    @Override
    @Nonnull
    public String toString() {
        return String.format(FormatStrings.decode(""), converter.getName());
    }

    @Nonnull
    public <T> T convert(@Nonnull Class<T> cl) {
        try {
            return converter.get(cl);
        }
        catch (UnsupportedClassException e) {
            throw new RuntimeException(e);
        }
    }

    @Nonnull
    public final ContentHolder getConverter() {
        return converter;
    }

    public TypedReadParam(@Nonnull Object... cnv) {
        converter = new ConverterWrapper(ContentHolder.of(cnv));
        try {
            setDestinationType(converter.get(ImageTypeSpecifier.class));
        }
        catch (UnsupportedClassException ignored) {}
    }
}
