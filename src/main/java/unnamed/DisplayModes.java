/*
 * Five integer levels, 0 to 4, that drawIndicator switches on.
 */
package unnamed;

public interface DisplayModes {

    int LEVEL_HIGH = 3;
    int LEVEL_MEDIUM = 2;
    int LEVEL_NONE = 0;
    int LEVEL_MAX = 4;
    int LEVEL_LOW = 1;
}
