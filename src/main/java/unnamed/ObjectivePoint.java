package unnamed;

/**
 * Marker of the handlers of the events of an integration.
 */
public interface ObjectivePoint {
}
