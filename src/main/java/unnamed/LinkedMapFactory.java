package unnamed;

import java.util.LinkedHashMap;

/**
 * Creates new {@link LinkedHashMap} instances.
 */
public class LinkedMapFactory implements Provider2 {

  /**
   * The source context.
   */
  public final GsonContext source;

  /**
   * Creates a new factory.
   * 
   * @param source The source context.
   */
  public LinkedMapFactory(GsonContext source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new LinkedHashMap<>();
  }
}
