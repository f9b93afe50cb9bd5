package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public interface ProcessLauncher2 {
    Process launch(final CommandLineArgs p0, final Map<String, String> p1) throws IOException;
    
    boolean isValidExitCode(final int p0);
    
    Process launchIn(final CommandLineArgs p0, final Map<String, String> p1, final File p2) throws IOException;
}
