package unnamed;

import com.twelvemonkeys.imageio.util.ImageTypeSpecifiers;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;

/**
 * A bounded shape has a defined box enclosing it.
 */
public abstract class BoundedShape {

  /**
   * Provides the shape bounds.
   *
   * @return the {@link Rectangle} bounds of this shape, may be {@code null}.
   */
  @CheckForNull
  public abstract Rectangle bounds();

  @Override
  public String toString() {
    return String.format(ImageTypeSpecifiers.K(""), bounds());
  }
}
