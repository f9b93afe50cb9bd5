/*
 * Deprecated subclass that adds nothing and inherits all of EnvironmentMap's behavior unchanged.
 */
package unnamed;

@Deprecated
public class LegacyWrapper extends EnvironmentMap
{
}
