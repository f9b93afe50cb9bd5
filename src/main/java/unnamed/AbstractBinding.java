/*
 * Abstract binding over BindingBase; its create factory builds a DefaultBinding from a scope and
 * descriptor.
 */
package unnamed;

public abstract class AbstractBinding extends BindingBase implements Listener2 {

    public static AbstractBinding create(Scope scope, Descriptor descriptor) {
        return new DefaultBinding(scope, descriptor);
    }

    public AbstractBinding(Owner owner, Descriptor descriptor) {
        super(owner, descriptor);
    }

}
