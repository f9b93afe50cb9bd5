package unnamed;

import java.awt.Rectangle;

public final class EmptyShape extends BoundedShape
{

    @Override
    public Rectangle getBoundingBox()
    {
        return null;
    }

    public EmptyShape()
    {
    }
}
