/*
 * Describes a resource by location, path, directory, extension and key, and opens it as an
 * InputStream.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface ResourceLocator{

	String getLocation();
	String getDescription();
	InputStream open() throws FileNotFoundException;
	String getPath();
	String getDirectory();
	void close();
	String getExtension();
	String getKey();
	Class<?> getResourceClass();
}
