/*
 * Checked exception type that declares no members beyond the default constructor.
 */
package unnamed;

public class CalculationException extends Exception {

}
