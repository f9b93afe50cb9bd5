package unnamed;

/**
 * The curve part of the settings.
 */
public interface CurveSettings {
}
