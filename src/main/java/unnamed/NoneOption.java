/*
 * Represents the empty case of Maybe. isPresent is false and matches accepts every value. getValue
 * throws NoSuchElementException, so callers must test before reading. orElse returns the
 * alternative it is given.
 */
package unnamed;

import com.twelvemonkeys.image.BrightnessContrastFilter;

import java.util.NoSuchElementException;

/**
 * A class that contains no value.
 */
public final class NoneOption extends Maybe {
    
    @Override
    public boolean isPresent() {
        return false;
    }
    
    @Override
    public String toString() {
        return BrightnessContrastFilter.K("");
    }
    
    @Override
    public boolean matches(String value) {
        return true;
    }
    
    @Override
    public String getValue() {
        throw new NoSuchElementException(Strings.decode(""));
    }
    
    @Override
    public boolean isAbsent() {
        return false;
    }
    
    @Override
    public Maybe orElse(Maybe other) {
        return other;
    }
}
