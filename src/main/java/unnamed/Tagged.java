package unnamed;

/** Marks a class whose constants name the tags of a format. */
public interface Tagged {
}
