/*
 * Gives all tests one shared JRuby runtime that loads the compiled scripts.
 */
package lib;

import org.jruby.Ruby;
import org.jruby.runtime.builtin.IRubyObject;

/** A JRuby runtime with the compiled lib/ scripts on its load path: require 'kinetic_cloner/x' loads x.class. */
public class Scripts {
    /**
     * Created once per JVM, so state set by one snippet can remain visible to later ones.
     */
    private static final Ruby RUBY = Ruby.newInstance();

    static {
        // Removing /main.class leaves the directory that require resolves against.
        String lib = Scripts.class.getClassLoader().getResource("lib/main.class").getPath().replaceFirst("/main\\.class$", "");
        RUBY.evalScriptlet("require 'java'; $: << '" + lib + "'");
    }

    /** Evaluates Ruby code and gives its result. */
    public static IRubyObject eval(String code) {
        return RUBY.evalScriptlet(code);
    }

    /** Evaluates Ruby code and gives the result's to_s. */
    public static String text(String code) {
        return eval(code).asString().toString();
    }
}
