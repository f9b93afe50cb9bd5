package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;

import org.eclipse.core.internal.events.InternalBuilder;
import org.eclipse.core.resources.IBuildConfiguration;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Eclipse is the builder's host: its build manager hands the builder the build configuration of a
// project; the test does that part with a project that lies in a temporary folder.
class ClasspathSyncBuilderTest {

    static ClasspathSyncBuilder builderFor(java.nio.file.Path folder, int[] locationCalls) throws Exception {
        IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[]{IProject.class},
                (p, m, a) -> {
                    if (m.getName().equals("getLocation")) {
                        locationCalls[0]++;
                        return new Path(folder.toString());
                    }
                    return null;
                });
        IBuildConfiguration config = (IBuildConfiguration) Proxy.newProxyInstance(IBuildConfiguration.class.getClassLoader(),
                new Class<?>[]{IBuildConfiguration.class}, (p, m, a) -> m.getName().equals("getProject") ? project : null);
        ClasspathSyncBuilder builder = new ClasspathSyncBuilder();
        Field f = InternalBuilder.class.getDeclaredField("buildConfiguration");
        f.setAccessible(true);
        f.set(builder, config);
        return builder;
    }

    @Test
    void fullBuildGoesToTheClasspathFileOfTheProjectFolder(@TempDir java.nio.file.Path dir) throws Exception {
        int[] calls = {0};
        // The classpath file's name is a hidden string (ClasspathSyncBuilder.java:70), empty at run time:
        // the builder takes the project folder itself for the existing file and can't read it. The error
        // it reports then names the plug-in by another hidden string (:178), which Status refuses as empty.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> builderFor(dir, calls).build(IncrementalProjectBuilder.FULL_BUILD, Collections.emptyMap(), null));
        assertEquals(1, calls[0]);
        assertTrue(java.util.Arrays.stream(e.getStackTrace()).anyMatch(t -> t.getMethodName().equals("setPlugin")));
    }

    @Test
    void otherBuildsLeaveTheProjectAlone(@TempDir java.nio.file.Path dir) throws Exception {
        int[] calls = {0};
        for (int kind : new int[]{IncrementalProjectBuilder.INCREMENTAL_BUILD, IncrementalProjectBuilder.AUTO_BUILD,
                IncrementalProjectBuilder.CLEAN_BUILD}) {
            assertNull(builderFor(dir, calls).build(kind, Collections.emptyMap(), null));
        }
        assertEquals(0, calls[0]);
        try (var files = Files.list(dir)) {
            assertEquals(0, files.count());
        }
    }
}
