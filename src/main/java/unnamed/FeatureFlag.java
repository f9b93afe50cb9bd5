/*
 * Annotation carrying one string value, such as the ENABLE or DISABLE constants, for types,
 * methods and constructors; CLASS retention keeps it out of runtime reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface FeatureFlag {
    public static final String
            ENABLE = "enable",
            DISABLE = "disable";

    public String value();
}
