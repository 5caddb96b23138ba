/*
 * Runs the cloner's Ruby entry point in one of two ways and turns a Ruby SystemExit into the
 * process exit status.
 */
package lib;

import org.jruby.RubySystemExit;
import org.jruby.embed.ScriptingContainer;
import org.jruby.exceptions.RaiseException;

/** Runs lib/main.rb, compiled or through JRuby's embedding API (-scripted); a SystemExit gives the exit status. */
public class Start {
    public static void main(String[] args) {
        if (java.util.Arrays.asList(args).contains("-scripted")) {
            ScriptingContainer container = new ScriptingContainer();
            container.setArgv(args);
            // The main.class found on the class path is loaded as a script; only a Long result
            // becomes the exit status, and any other result ends normally.
            String script = Start.class.getClassLoader().getResource("lib/main.class").getPath();
            Object status = container.runScriptlet("load '" + script + "'");
            if (status instanceof Long) System.exit(((Long) status).intValue());
            return;
        }
        try {
            main.main(args);
        } catch (RaiseException e) {
            // Only SystemExit is converted into an int status; every other Ruby exception
            // propagates.
            if (!(e.getException() instanceof RubySystemExit)) throw e;
            System.exit((int) ((RubySystemExit) e.getException()).status().convertToInteger().getLongValue());
        }
    }
}
