package unnamed;

import com.allatori.IIIIIIiiiI;
import com.allatori.IIIIIiIiII;
import com.twelvemonkeys.io.NullInputStream;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

/**
 * Project builder that, on a full build, writes a classpath file into the project folder or fills
 * the resolved paths into an existing one.
 */
public class ClasspathSyncBuilder extends IncrementalProjectBuilder {
    public static final String classpathMarker = IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K(""));

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.core.resources.IncrementalProjectBuilder#build(int, java.util.Map, org.eclipse.core.runtime.
     * IProgressMonitor)
     */
    public IProject[] build(int kind, Map args, IProgressMonitor monitor) throws CoreException {

        getProject();

        switch (kind) {
            case FULL_BUILD:
                updateClasspathFile(monitor);
                return null;
            default:
                break;
        } // switch
        return null;
    }

    /**
     * Creates the classpath file from the resolved classpath of the Java project, or replaces the
     * tokens of an existing file with the resolved paths.
     *
     * @param monitor progress monitor
     * @throws CoreException if the file cannot be read or written
     */
    private void updateClasspathFile(IProgressMonitor monitor) throws CoreException {
        try {
            // the file the contents are written to.
            File fl;

            String sourcePath;
            String classPath;
            String projPath = getProject().getLocation().toString();

            if (!(fl = new File(projPath + IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")))).exists()) {
                IJavaProject javaProject = JavaCore.create(getProject());
                IClasspathEntry[] entries;
                classPath = "";
                sourcePath = "";

                // collect the output folders of source entries and the paths of library entries.
                for (int i = 0, l = (entries = javaProject.getResolvedClasspath(true)).length; i < l; ++i) {
                    IClasspathEntry entry = entries[i];

                    switch (entry.getEntryKind()) {
                        case IClasspathEntry.CPE_SOURCE:
                            // output folder of the source entry
                            if (entry.getOutputLocation() != null) {
                                String output = entry.getOutputLocation().removeFirstSegments(1).toString();
                                classPath += IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K("")) + output + IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")) + output + IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K(""));
                            } // if
                            break;

                        case IClasspathEntry.CPE_LIBRARY:
                            // library path
                            sourcePath += IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")) + entry.getPath().toString() + IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K(""));
                            break;
                    } // switch
                } // for

                // here we take the default output folder of the project
                if (javaProject.getOutputLocation() != null) {
                    String output = javaProject.getOutputLocation().removeFirstSegments(1).toString();
                    classPath += IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")) + output + IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K("")) + output + IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode(""));
                } // if

                // format content.
                classPath = IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K("")) + classPath + IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")) + IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K(""))
                        + sourcePath + IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")) + IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K(""))
                        + IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")) + IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K(""))
                        + IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")) + IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K(""))
                        + IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode(""));

                // write the content to the file.
                BufferedWriter outfile = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fl), IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K(""))));
                outfile.write(classPath);
                outfile.close();
            } else {
                // read the contents of the existing file.
                int c;
                StringBuffer buffer = new StringBuffer((int)fl.length());
                BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fl), IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode(""))));

                while ((c = br.read()) != -1) {
                    buffer.append((char)c);
                } // while

                br.close();

                // the file is only rewritten if it still contains the token.
                if (buffer.toString().contains(IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K("")))) {
                    IJavaProject javaProject = JavaCore.create(getProject());
                    IClasspathEntry[] entries;
                    classPath = "";
                    sourcePath = "";

                    // collect the output folders of source entries and the paths of library entries.
                    for (int i = 0, l = (entries = javaProject.getResolvedClasspath(true)).length; i < l; ++i) {
                        IClasspathEntry entry = entries[i];

                        switch (entry.getEntryKind()) {
                            case IClasspathEntry.CPE_SOURCE:
                                // output folder of the source entry
                                if (entry.getOutputLocation() != null) {
                                    String output = entry.getOutputLocation().removeFirstSegments(1).toString();
                                    classPath += IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")) + output + IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K("")) + output + IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode(""));
                                } // if
                                break;

                            case IClasspathEntry.CPE_LIBRARY:
                                // library path
                                sourcePath += IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K("")) + entry.getPath().toString() + IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode(""));
                                break;
                        } // switch
                    } // for

                    // here we take the default output folder of the project
                    if (javaProject.getOutputLocation() != null) {
                        String output = javaProject.getOutputLocation().removeFirstSegments(1).toString();
                        classPath += IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K("")) + output + IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")) + output + IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K(""));
                    } // if

                    // will replace the tokens with the collected paths.
                    buffer = new StringBuffer(buffer.toString().replace(IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")), classPath));
                    buffer = new StringBuffer(buffer.toString().replace(IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K("")), sourcePath));

                    fl = new File(projPath + IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")));

                    // write the new content to the file and save.
                    BufferedWriter outfile = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fl), IIIIIIiiiI.IIiIiiiIIi(NullInputStream.K(""))));
                    outfile.write(buffer.toString());
                    outfile.close();
                } // if
            } // if

            FileDone.run(fl);
        } catch (Exception e) {
            e.printStackTrace();

            throw new CoreException(
                    new Status(
                            IStatus.ERROR,
                            IIIIIiIiII.IIiIiiiIIi(EncodedStrings.decode("")), // plug-in id
                            0,
                            e.getMessage(),
                            e // nested exception
                    )
            );
        } // catch
    } // updateClasspathFile(IProgressMonitor)
} // class ClasspathSyncBuilder
