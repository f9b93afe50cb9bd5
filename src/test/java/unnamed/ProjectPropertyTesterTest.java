package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.internal.runtime.InternalPlatform;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.JavaCore;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Eclipse is the tester's host: its runtime is started (here: marked started, which the OSGi framework
// does in Eclipse), and it asks the tester about the selected element with the property name from the
// plug-in's declaration. That name is a hidden string (ProjectPropertyTester.java:20), empty at run time.
class ProjectPropertyTesterTest {

    static void markStarted(boolean started) throws Exception {
        // Sets the runtime's private initialized flag by reflection instead of starting the
        // runtime.
        Field f = InternalPlatform.class.getDeclaredField("initialized");
        f.setAccessible(true);
        f.set(InternalPlatform.getDefault(), started);
    }

    @BeforeAll
    static void startPlatform() throws Exception {
        // Runs once, before every test in the class.
        markStarted(true);
    }

    @AfterAll
    static void stopPlatform() throws Exception {
        // Cleared again so later test classes do not find the runtime marked started.
        markStarted(false);
    }

    static IProject project(boolean open, String nature, boolean failing) {
        // Only isOpen and hasNature are answered. Every other method returns null, which throws
        // NullPointerException where the result is primitive.
        return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[]{IProject.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "isOpen": return open;
                case "hasNature":
                    // The tester must treat a failing nature lookup as a mismatch rather than let
                    // the exception out.
                    if (failing) throw new CoreException(Status.error("no description"));
                    return nature.equals(a[0]);
                default: return null;
            }
        });
    }

    final ProjectPropertyTester tester = new ProjectPropertyTester();

    @Test
    void anOpenJavaProjectPasses() {
        assertTrue(tester.test(project(true, JavaCore.NATURE_ID, false), "", null, null));
    }

    @Test
    void otherProjectsPropertiesAndElementsFail() {
        assertFalse(tester.test(project(false, JavaCore.NATURE_ID, false), "", null, null));
        assertFalse(tester.test(project(true, "org.eclipse.pde.PluginNature", false), "", null, null));
        assertFalse(tester.test(project(true, JavaCore.NATURE_ID, true), "", null, null));
        // A property name other than the declared one fails even for a project that passes.
        assertFalse(tester.test(project(true, JavaCore.NATURE_ID, false), "isJava", null, null));
        // an element that is no project and adapts to none
        IAdaptable other = new IAdaptable() {
            // Adapts to no type, so the tester cannot reach a project through it.
            public <T> T getAdapter(Class<T> type) { return null; }
        };
        assertFalse(tester.test(other, "", null, null));
    }
}
