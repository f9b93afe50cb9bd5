package unnamed;

import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Maintains an object registry associating class names with instances thereof.
 * <p>
 * A shared instance is obtained via getInstance() or by accessing INSTANCE.
 * </p>
 */
public class ClassRegistry {

  /**
   * The shared INSTANCE.
   */
  public static final ClassRegistry INSTANCE = new ClassRegistry();

  /**
   * The object registry.
   */
  private static HashMap<String, Object> instances = new HashMap<String, Object>();

  /**
   * The logger.
   */
  private static Logger log = Logger.getLogger(ClassRegistry.class.getName());

  /**
   * Loads (if necessary) and returns an instance of the named class.
   * <p>
   * If the named class exists in the registry this instance will be returned.
   * Otherwise, the class will be loaded, an instance will be created, stored
   * in the registry and returned.
   * </p>
   * 
   * @param className the name of the class to load and/or return
   * @return the instance of the named class or null on error
   */
  public static synchronized Object loadInstance(final String className) {
    Object instance = instances.get(className);
    if (instance != null)
      return instance;
    try {
      instance = Class.forName(className).newInstance();
      instances.put(className, instance);
      log.info(SampleSet.unscrambleText("") + instance);
    }

    catch (ClassNotFoundException e) {
      log.severe(de.schlichtherle.license.cON.K("") + className);
    }

    catch (InstantiationException e) {
      log.severe(SampleSet.unscrambleText("") + className);
    }

    catch (IllegalAccessException e) {
      log.severe(de.schlichtherle.license.cON.K("") + className);
    }

    return instance;
  }

  /**
   * Returns a reference to the INSTANCE of the ClassRegistry.
   * 
   * @return the ClassRegistry INSTANCE
   */
  public static ClassRegistry getInstance() {
    return INSTANCE;
  }
}
