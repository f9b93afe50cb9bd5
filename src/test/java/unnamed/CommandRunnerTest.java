package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandRunnerTest {

    @Test
    void runsTheProgramWithSubstitutedArgumentsAndGivesItsExitValue(@TempDir File dir) throws Exception {
        File target = new File(dir, "out.dng");
        Map<String, Object> env = new HashMap<String, Object>();
        env.put("target", target);
        CommandLine cl = new CommandLine("touch");
        cl.setEnvironment(env);
        // ${target} is replaced with the environment value, here the File, before the program
        // runs.
        cl.addArg("${target}");
        CommandRunner runner = new CommandRunner();
        runner.setTimeout(new Timeout(10000L));
        // run returns the process exit value: 0 here, 3 for the shell below.
        assertEquals(0, runner.run(cl));
        assertEquals(true, Files.exists(target.toPath()));

        CommandLine failing = new CommandLine("sh");
        failing.addArg("-c");
        failing.addArg("exit 3");
        assertEquals(3, runner.run(failing));
    }

    @Test
    void aProgramOutlivingTheTimeoutIsStopped() throws Exception {
        CommandLine cl = new CommandLine("sleep");
        cl.addArg("20");
        CommandRunner runner = new CommandRunner();
        runner.setTimeout(new Timeout(300L));
        long start = System.currentTimeMillis();
        // A process stopped at the timeout reports KILLED instead of an exit value.
        assertEquals(CommandRunner.KILLED, runner.run(cl));
        // The elapsed-time check shows run does not wait out the 20 seconds.
        assertEquals(true, System.currentTimeMillis() - start < 10000L);
    }

    @Test
    void unknownKeysAreLeftAsTheyAre() {
        CommandLine cl = new CommandLine("x");
        cl.setEnvironment(new HashMap<String, Object>());
        // An unknown key and an unclosed ${ stay as written; the program comes first, so the
        // argument is at index 1.
        cl.addArg("${none}-${");
        assertEquals("${none}-${", cl.toCommand().get(1));
    }
}
