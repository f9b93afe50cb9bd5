/*
 * Immutable WildcardType holding exactly one upper bound and at most one lower bound, where a
 * lower bound forces the upper bound to Object. The constructor checks and normalizes the bounds
 * through TypeUtils, the getters wrap them in new arrays, and equality is left to
 * TypeUtils.wildcardEquals so it can match other WildcardType implementations.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * Holds an upper or lower type bound in a type parameter of a generic type.
 */
public final class WildcardTypeImpl implements WildcardType, Serializable
{
    private static final long serialVersionUID = 0;
    
    /**
     * Null when there is no lower bound; upperBound is never null once the constructor completes.
     */
    private final Type        lowerBound;
    
    private final Type        upperBound;
    
    @Override
    public boolean equals(final Object obj)
    {
        // Accepts any WildcardType implementation, not only this class, and leaves the bound
        // comparison to TypeUtils.wildcardEquals.
        return obj instanceof WildcardType
                && TypeUtils.wildcardEquals(this, (WildcardType) obj);
    }
    
    @Override
    public int hashCode()
    {
        // A missing lower bound hashes as 1; since ^ binds looser than +, the result is this value
        // XOR (31 + the upper bound's hash).
        int hashCode = lowerBound != null ? 31 + lowerBound.hashCode() : 1;
        return hashCode ^ 31 + upperBound.hashCode();
    }
    
    /**
     * Creates a wildcard type.
     * 
     * @param upperBounds the upper bounds
     * @param lowerBounds the lower bounds
     */
    public WildcardTypeImpl(final Type[] upperBounds, final Type[] lowerBounds)
    {
        Checks.checkArgument(lowerBounds.length <= 1);
        Checks.checkArgument(upperBounds.length == 1);
        // With a lower bound, the only legal upper bound is Object, as in "? super T".
        if (lowerBounds.length == 1)
        {
            Checks.checkNotNull(lowerBounds[0]);
            TypeUtils.checkType(lowerBounds[0]);
            Checks.checkArgument(upperBounds[0] == Object.class);
            this.lowerBound = TypeUtils.normalize(lowerBounds[0]);
            this.upperBound = Object.class;
        }
        else
        {
            Checks.checkNotNull(upperBounds[0]);
            TypeUtils.checkType(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = TypeUtils.normalize(upperBounds[0]);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public Type[] getLowerBounds()
    {
        if (this.lowerBound != null)
        {
            return new Type[] {
                    this.lowerBound
            };
        }
        return TypeUtils.EMPTY_TYPES;
    }
    
    /**
     * {@inheritDoc}
     */
    public Type[] getUpperBounds()
    {
        // A new array on each call, so callers cannot change the stored bound.
        return new Type[] {
                this.upperBound
        };
    }
    
    @Override
    public String toString()
    {
        if (this.lowerBound != null)
        {
            return AbstractIndex.decode("")
                    + TypeUtils.typeName(this.lowerBound);
        }
        else if (this.upperBound == Object.class)
        {
            return StringCodes.decode("");
        }
        else
        {
            return AbstractIndex.decode("")
                    + TypeUtils.typeName(this.upperBound);
        }
    }
}
