package unnamed;

/**
 * A message pattern that gives the specific part of a message.
 */
public interface MessageSource extends Context {
}
