/*
 * Starts the jar as a child process and returns its exit status together with its combined stdout
 * and stderr.
 */
package lib;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs target/kinetic-cloner.jar as a user does: java -jar with the given arguments. */
public class Run {
    public final int status;
    public final String output;

    private Run(int status, String output) {
        this.status = status;
        this.output = output;
    }

    public static Run jar(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("java", "-jar", new File("target/kinetic-cloner.jar").getAbsolutePath()));
        command.addAll(Arrays.asList(args));
        // Merging stderr into stdout gives tests a single stream in the order it was printed.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so a full pipe cannot block the child.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Run(process.waitFor(), output);
    }
}
