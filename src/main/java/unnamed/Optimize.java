package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
/**
 * <p>Allowed values are: {@link #NORMAL}, {@link #MAXIMUM}, {@link #DISABLE}.</p>
 */
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Optimize {

    /**
     * Normal optimization.
     */
    static final String NORMAL = "normal";

    /**
     * Maximum optimization.
     */
    static final String MAXIMUM = "maximum";

    /**
     * Optimization turned off.
     */
    static final String DISABLE = "disable";

    String value();
}
