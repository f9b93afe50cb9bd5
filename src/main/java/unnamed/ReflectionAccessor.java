package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Makes members accessible on Java 9 and later, where a module may refuse;
 * a refusal is reported as a {@link ProcessingException}.
 */
public final class ReflectionAccessor extends AccessibilityOverride {
  @Override
  public void makeAccessible(final AccessibleObject target) {
    try {
      target.setAccessible(true);
    } catch (RuntimeException e) {
      throw new ProcessingException(String.valueOf(target), e);
    }
  }
}
