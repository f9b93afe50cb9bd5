/*
 * A shape with no extent. Its bounds() returns null rather than a rectangle, so callers must
 * handle null.
 */
package unnamed;

import java.awt.Rectangle;

public final class EmptyShape extends BoundedShape
{

    @Override
    public Rectangle bounds()
    {
        return null;
    }

    public EmptyShape()
    {
    }
}
