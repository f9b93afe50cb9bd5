/*
 * TagDirectory subclass that adds nothing and keeps all inherited behavior.
 */
package unnamed;

public class EmptyTagDirectory extends TagDirectory {
}
