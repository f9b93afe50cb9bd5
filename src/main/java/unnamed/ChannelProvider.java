/*
 * Declares one lookup that maps an int key to an array of Coefficient stages.
 */
package unnamed;

public interface ChannelProvider {
    Coefficient[] stagesFor(final int p0);
}
