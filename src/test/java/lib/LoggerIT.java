package lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LoggerIT {
    /** Runs the Ruby code with $stdout captured and gives what it printed. */
    private static String printed(String ruby) {
        return Scripts.text("require 'kinetic_cloner/logger'; require 'stringio'\n"
            + "out, $stdout = $stdout, StringIO.new\n"
            + "begin\n" + ruby + "\n$stdout.string\nensure\n$stdout = out\nend");
    }

    @Test
    void eachLevelPrintsItsOwnAndHigherLevelsAndNonePrintsNothing() {
        String names = printed("l = KineticCloner::Logger\n"
            + "[l::TRACE, l::DEBUG, l::INFO, l::WARN, l::ERROR, l::FATAL, l::NONE, nil].each do |level|\n"
            + "  logger = l.new(level)\n"
            + "  %w(trace debug info warn error fatal).each { |m| logger.send(m, m) }\n"
            + "  puts '|'\n"
            + "end").replaceAll("(?m)^.* (\\w+) - \\w+$\\n", "$1 ");
        assertEquals("TRACE DEBUG INFO WARN ERROR FATAL |\nDEBUG INFO WARN ERROR FATAL |\nINFO WARN ERROR FATAL |\n"
            + "WARN ERROR FATAL |\nERROR FATAL |\nFATAL |\n|\nINFO WARN ERROR FATAL |\n", names);
    }

    @Test
    void lineIsTimeThreadLevelAndMessage() {
        String line = printed("KineticCloner::Logger.new.warn('the message')");
        assertTrue(line.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{1,3} \\[\\d+\\] WARN - the message\\n"), line);
    }
}
