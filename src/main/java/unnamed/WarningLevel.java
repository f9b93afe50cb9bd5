/*
 * Annotation for types whose value is one of the level strings below; CLASS retention keeps it in
 * class files but not at runtime.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface WarningLevel {

	String DISABLE = "disable";
	String ENABLE = "enable";
	String MAXIMUM = "maximum";
	String MAXIMUM_WITH_WARNINGS = "maximum-with-warnings";

    /**
     * The level value
     * @return The level
     */
    String value();
}
