/*
 * JSON type adapter for Class values that supports neither direction. Reading always throws
 * UnsupportedOperationException, and writing throws one whose message includes the class name.
 */
package unnamed;

import com.twelvemonkeys.image.InverseColorMapIndexColorModel;

import java.io.IOException;

public class ClassSerializer extends TypeAdapter<Class> {

    @Override
    public Class read(JsonReader aReader) throws IOException {
        throw new UnsupportedOperationException(InverseColorMapIndexColorModel.K(""));
    }

    @Override
    public void write(JsonWriter aWriter, Class aType) throws IOException {
        throw new UnsupportedOperationException(
                InverseColorMapIndexColorModel.K("") + aType.getName() +
                        PackedRecord.unscramble("")
        );
    }

}
