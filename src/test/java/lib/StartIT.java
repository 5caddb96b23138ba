/*
 * Checks the jar's command-line handling: usage, argument errors, the scripted mode and the
 * version flag, each through a real java -jar run.
 */
package lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartIT {
    @Test
    void usageForNoArgumentsAndHelpFlags() throws Exception {
        // A help flag wins even when a source and destination are given.
        for (String[] args : new String[][] {{}, {"-h"}, {"-help"}, {"-usage", "-i=x", "-o=y"}}) {
            Run run = Run.jar(args);
            assertEquals(0, run.status, run.output);
            assertTrue(run.output.startsWith("Usage: java -jar kinetic-cloner.jar [flags] [switches]"), run.output);
        }
    }

    @Test
    void missingSourceThenMissingDestination() throws Exception {
        // The source is checked before the destination, and each missing switch prints its usage
        // line and nothing else.
        Run run = Run.jar("-o=out");
        assertEquals("  You must specify a source file or folder\n  -i=[source]           Full path and name of the source zip file.\n", run.output);
        run = Run.jar("-i=in.zip");
        assertEquals("  You must specify a destination folder\n  -o=[dest]             Full path of the destination folder.\n", run.output);
    }

    @Test
    void scriptedRunGivesTheSameOutputAndStatus() throws Exception {
        Run compiled = Run.jar("-help");
        Run scripted = Run.jar("-help", "-scripted");
        assertEquals(0, scripted.status, scripted.output);
        assertEquals(compiled.output, scripted.output);
        // Switch errors must also match between modes, wherever -scripted appears among the
        // arguments.
        assertEquals(Run.jar("-i=in.zip").output, Run.jar("-scripted", "-i=in.zip").output);
    }

    @Test
    void versionFlagPrintsTheVersionsAndClonesNothing() throws Exception {
        java.io.File out = new java.io.File("target/version-out");
        Run run = Run.jar("-i=target/none.zip", "-o=" + out, "-version");
        // Only the versions are printed, with the Java version taken from the running JVM.
        assertEquals("  Kinetic Cloner... 1.1.1\n  JRuby............ 1.6.8\n  Java............. " + System.getProperty("java.version") + "\n", run.output);
        // The destination is never created, so no cloning started.
        assertEquals(false, out.exists());
        // the version flag alone needs no source or destination
        assertEquals(run.output, Run.jar("-v").output);
    }
}
