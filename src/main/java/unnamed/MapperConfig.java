/*
 * Declares no members, so its instances carry no state and nothing can subclass it.
 */
package unnamed;

public final class MapperConfig {
}
