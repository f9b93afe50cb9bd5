/*
 * An ArrayTransform that can also supply its Jacobian as a MatrixTransform.
 */
package unnamed;

public interface ModelProvider extends ArrayTransform
{
    MatrixTransform jacobian();
}
