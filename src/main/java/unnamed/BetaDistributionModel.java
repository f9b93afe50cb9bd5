package unnamed;

/**
 * Marker of the beta distributions.
 */
public interface BetaDistributionModel {
}
