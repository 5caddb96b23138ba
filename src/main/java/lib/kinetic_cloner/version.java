/*
 * Defines the constant KineticCloner::VERSION as the string "1.1.1" when this script is loaded
 * into a JRuby runtime. load runs __file__ between the runtime's pre- and post-load hooks, and
 * __file__ opens the KineticCloner module, creating it if absent, so the constant can be set
 * inside it.
 */
package lib.kinetic_cloner;

import org.jruby.Ruby;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

public class version extends AbstractScript {
    /**
     * Records this Ruby source path and a line on the thread context for position reporting.
     */
    private static void setPosition(ThreadContext context, int lineDelta) {
        context.setFileAndLine("lib/kinetic_cloner/version.rb", lineDelta);
    }
    
    /**
     * Registers the only string literal, "1.1.1", in byte-list slot 0 with ASCII-8BIT encoding.
     * The module body reads it through getString0.
     */
    public version() {
        filename = "lib/kinetic_cloner/version.rb";
        runtimeCache = new RuntimeCache();
        initFromDescriptor("\uFFFF\001\000\000\000\000\000\000\000\000\000\000\000\001\001");
        setEncoding(0, "ASCII-8BIT");
        setByteList(0, "1.1.1", getEncoding0());
    }
    
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(version script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        return module__0$RUBY$KineticCloner(script, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        return __file__(this, context, self, arg, block);
    }
    
    // Defines KineticCloner::VERSION
    public static IRubyObject module__0$RUBY$KineticCloner(version script, ThreadContext context, IRubyObject self, Block block) {
        RubyModule KineticCloner = null;
        // The module scope has to be pushed first, because setConstantInCurrent assigns into
        // whichever module is current. The finally block pops it again.
        context.preCompiledClassDummyScope(KineticCloner = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetModuleUnder("KineticCloner"), script.getScope0(context, ",0,0,-1"));
        try {
            RuntimeHelpers.setConstantInCurrent(script.getString0(context.getRuntime(), 32), context, "VERSION");
            return context.nil;
        } finally {
            context.postCompiledClass();
        }
    }
    
    public static IRubyObject module__0$RUBY$KineticCloner(version script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        // Array-taking entry that rejects any argument before running the module body.
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return module__0$RUBY$KineticCloner(script, context, self, block);
    }
    
    /**
     * postLoad runs whether or not __file__ raises, and the Throwable is rethrown unchanged.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, boolean topSelf) {
        try {
            RuntimeHelpers.preLoad(context, ",0,0,-2", topSelf);
            IRubyObject result = __file__(this, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            RuntimeHelpers.postLoad(context);
            return result;
        } catch (Throwable th) {
            RuntimeHelpers.postLoad(context);
            throw th;
        }
    }
    
    /**
     * Standalone entry point. It names the script after this class file's classpath URL, passes
     * the command-line arguments to a new runtime, and loads the script there.
     */
    public static void main(String[] args) {
        version invokable = new version();
        String name = version.class.getClassLoader().getResource("lib/kinetic_cloner/version.class").toString();
        invokable.setFilename(name);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(name);
        Ruby runtime = Ruby.newInstance(config);
        invokable.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
    }
}
