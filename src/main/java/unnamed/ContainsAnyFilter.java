/*
 * Accepts a file name when it contains at least one filter string anywhere in it; the directory is
 * ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class ContainsAnyFilter implements FilenameFilter
{

    public boolean accept(File dir, String name)
    {
        boolean valid = false;
        // An empty filters array rejects every name.
        for (String filter : filters)
        {
            if (name.indexOf(filter) != -1)
            {
                valid = true;
                break;
            }
        }
        return valid;
    }

    public final String[] filters;

    public ContainsAnyFilter(String[] filters)
    {
        this.filters = filters;
    }
}
