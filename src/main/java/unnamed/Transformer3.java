/*
 * Turns an input of type I, for a given Description, into an Assertion of type O.
 */
package unnamed;

public interface Transformer3<I,O> {
    Assertion<O> transform(I input, Description target);
}
