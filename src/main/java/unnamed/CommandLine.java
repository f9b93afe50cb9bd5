package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The command line of an outside program: the program and its arguments. An argument ${key} is replaced by the
 * value the environment map holds for the key (a file gives its path).
 */
public class CommandLine {
    private final String executable;
    private final List<String> arguments = new ArrayList<String>();
    /**
     * While null, no argument is substituted, so any ${key} stays as written.
     */
    private Map environment = null;

    public CommandLine(String executable) {
        this.executable = executable;
    }

    public void addArg(String argument) {
        arguments.add(argument);
    }

    public void setEnvironment(Map environment) {
        this.environment = environment;
    }

    private String substitute(String argument) {
        if (environment == null) {
            return argument;
        }
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        while (pos < argument.length()) {
            int start = argument.indexOf("${", pos);
            // The closing brace is searched only after "${". Without one, the rest is kept
            // verbatim.
            int end = start < 0 ? -1 : argument.indexOf('}', start + 2);
            if (start < 0 || end < 0) {
                sb.append(argument.substring(pos));
                break;
            }
            sb.append(argument, pos, start);
            String key = argument.substring(start + 2, end);
            Object value = environment.get(key);
            if (value == null) {
                // An unknown key stays as written, braces included.
                sb.append(argument, start, end + 1);
            } else {
                sb.append(value instanceof File ? ((File) value).getPath() : value.toString());
            }
            // Substituted values are not scanned again, so a value holding "${y}" stays. With dir
            // mapped to /tmp, "-o${dir}/out" gives "-o/tmp/out".
            pos = end + 1;
        }
        return sb.toString();
    }

    // the program followed by its arguments, substituted
    public List<String> toCommand() {
        List<String> command = new ArrayList<String>();
        // The program itself is substituted like an argument.
        command.add(substitute(executable));
        for (String argument : arguments) {
            command.add(substitute(argument));
        }
        return command;
    }
}
