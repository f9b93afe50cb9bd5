package unnamed;

import java.io.IOException;

/**
 * An {@link ImageInput} that also saves and restores its position and can be
 * told to leave its underlying stream open when it is closed.
 */
public interface SeekableInput extends ImageInput {

    /** Starts bit reading afresh at the current byte. */
    void skipTo(int bufferSize, int flags);

    long getPosition() throws IOException;

    void setPosition(long position) throws IOException;

    /** Leaves the underlying stream open when this one is closed. */
    void prepare();
}
