package unnamed;

/**
 * How the rules are applied: the default mode, or the base rules shared by the others.
 */
public enum Mode2 {
    DEFAULT,
    BASE
}
