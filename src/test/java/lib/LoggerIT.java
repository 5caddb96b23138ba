/*
 * Checks the Ruby logger's level filtering and line format directly, then the -loglevel option
 * through the jar. printed and levels reduce output to comparable strings.
 */
package lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LoggerIT {
    /** Runs the Ruby code with $stdout captured and gives what it printed. */
    private static String printed(String ruby) {
        // $stdout is swapped for a StringIO and restored in ensure, so a failing snippet still
        // leaves the runtime's output intact; the captured text is the result.
        return Scripts.text("require 'kinetic_cloner/logger'; require 'stringio'\n"
            + "out, $stdout = $stdout, StringIO.new\n"
            + "begin\n" + ruby + "\n$stdout.string\nensure\n$stdout = out\nend");
    }

    @Test
    void eachLevelPrintsItsOwnAndHigherLevelsAndNonePrintsNothing() {
        // The replaceAll reduces each log line to its level name, so each row lists what one level
        // let through.
        String names = printed("l = KineticCloner::Logger\n"
            + "[l::TRACE, l::DEBUG, l::INFO, l::WARN, l::ERROR, l::FATAL, l::NONE, nil].each do |level|\n"
            + "  logger = l.new(level)\n"
            + "  %w(trace debug info warn error fatal).each { |m| logger.send(m, m) }\n"
            + "  puts '|'\n"
            + "end").replaceAll("(?m)^.* (\\w+) - \\w+$\\n", "$1 ");
        // The final row shows that a nil level behaves like INFO.
        assertEquals("TRACE DEBUG INFO WARN ERROR FATAL |\nDEBUG INFO WARN ERROR FATAL |\nINFO WARN ERROR FATAL |\n"
            + "WARN ERROR FATAL |\nERROR FATAL |\nFATAL |\n|\nINFO WARN ERROR FATAL |\n", names);
    }

    @Test
    void lineIsTimeThreadLevelAndMessage() {
        String line = printed("KineticCloner::Logger.new.warn('the message')");
        assertTrue(line.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{1,3} \\[\\d+\\] WARN - the message\\n"), line);
    }

    @Test
    void loglevelOptionChoosesTheLinesAndEveryRunEndsWithItsTime() throws Exception {
        // The source does not exist, so every run fails and logs an error.
        String[] failing = {"-i=" + new java.io.File("target/no-such-source.zip").getAbsolutePath(), "-o=target/no-such-out"};
        assertEquals("", Run.jar(failing[0], failing[1], "-loglevel=none").output);
        assertEquals("[ERROR]", levels(Run.jar(failing[0], failing[1], "-loglevel=error").output));
        String info = Run.jar(failing[0], failing[1], "-loglevel=bogus").output;
        // An unknown level falls back to INFO: a start line, the error, and the runtime line.
        assertEquals("[INFO, ERROR, INFO]", levels(info));
        assertTrue(info.matches("(?s).*INFO - The cloner ran for \\d+\\.\\d{3} seconds\\.\n"), info);
        assertTrue(info.contains("ERROR - \nAn exception was encountered while cloning the template:\n  Bad clone package, source was not found"), info);
        assertTrue(info.contains("\n  Stack Trace:\n  "), info);
        // Even at trace the first line is at DEBUG level.
        assertTrue(levels(Run.jar(failing[0], failing[1], "-loglevel=trace").output).startsWith("[DEBUG, INFO"));
    }

    /** The level names of the log lines, in order. */
    private static String levels(String output) {
        // Captures the word after the date, time and [thread] fields of each line.
        return java.util.regex.Pattern.compile("(?m)^\\S+ \\S+ \\[\\d+\\] (\\w+) - ").matcher(output).results().map(m -> m.group(1)).toList().toString();
    }
}
