/*
 * Runs a Ruby script body on the JRuby runtime: the constructor fills the runtime cache with call
 * sites, constants and the byte-list strings that the static __file__ body reads by index.
 * __file__ adds two directories derived from the script's filename to the load path $:, loads
 * "java" and "rubygems", walks a Dir result for class files under the script's directory and hands
 * each to block_0, then sets $KCODE for older Ruby versions. load wraps that body in the runtime's
 * pre-load and post-load steps, and main starts a fresh runtime to run it.
 */
package lib;

import org.jruby.Ruby;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

public class kinetic_cloner_2 extends AbstractScript {
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("lib/kinetic_cloner.rb", line);
    }

    public kinetic_cloner_2() {
        // The filename set here is what __file__ turns into directories, so main overwrites it
        // with a resource URL before loading.
        filename = "lib/kinetic_cloner.rb";
        runtimeCache = new RuntimeCache();
        initFromDescriptor("<<\uFFFFN\uFFFFdirname\uFFFFN\uFFFF<<\uFFFFN\uFFFFexpand_path\uFFFFN\uFFFFjoin\uFFFFN\uFFFFdirname\uFFFFN\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFeach\uFFFFN\uFFFFsort\uFFFFN\uFFFFglob\uFFFFN\uFFFFjoin\uFFFFN\uFFFFdirname\uFFFFN\uFFFFrequire\uFFFFF\uFFFFexpand_path\uFFFFN\uFFFF<\uFFFFN\uFFFF\000\000\000\000\011\000\000\000\000\001\000\000\013\001");
        // Every byte list below is created with encoding slot 0, so it must be set first; the
        // index in each call is the slot that the matching getStringN or getString(…, 10, …) reads
        // back.
        setEncoding(0, "ASCII-8BIT");
        setByteList(10, "UTF8", getEncoding0());
        setByteList(3, "lib", getEncoding0());
        setByteList(5, "rubygems", getEncoding0());
        setByteList(1, "vendor", getEncoding0());
        setByteList(9, "1.9", getEncoding0());
        setByteList(6, "kinetic_cloner", getEncoding0());
        setByteList(0, "..", getEncoding0());
        setByteList(2, "rubyzip", getEncoding0());
        setByteList(8, "*.class", getEncoding0());
        setByteList(4, "java", getEncoding0());
        setByteList(7, "**", getEncoding0());
    }

    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(kinetic_cloner_2 script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        // The first $: entry is derived from a File call on the script's own filename.
        script.getCallSite0().call(context, self, RuntimeHelpers.getGlobalVariable(context.runtime, "$:"), script.getCallSite1().call(context, self, script.getConstant0(context, "File"), RubyString.newString(context.runtime, script.filename)));
        // The second $: entry joins the filename's directory with "..", "vendor", "rubyzip" and
        // "lib" and then passes the result through one more File call.
        script.getCallSite2().call(context, self, RuntimeHelpers.getGlobalVariable(context.runtime, "$:"), script.getCallSite3().call(context, self, script.getConstant1(context, "File"), script.getCallSite4().call(context, self, script.getConstant2(context, "File"), RuntimeHelpers.constructObjectArray(script.getCallSite5().call(context, self, script.getConstant3(context, "File"), RubyString.newString(context.runtime, script.filename)), script.getString0(context.runtime, 32), script.getString1(context.runtime, 32), script.getString2(context.runtime, 32), script.getString3(context.runtime, 32)))));
        script.getCallSite6().call(context, self, self, script.getString4(context.runtime, 32));
        script.getCallSite7().call(context, self, self, script.getString5(context.runtime, 32));
        // The pattern joins the directory with "kinetic_cloner", "**" and "*.class"; the Dir
        // result goes through one further call before iteration, and each element is given to
        // block_0.
        script.getCallSite8().callIter(context, self, script.getCallSite9().call(context, self, script.getCallSite(10).call(context, self, script.getConstant4(context, "Dir"), script.getCallSite(11).call(context, self, script.getConstant5(context, "File"), RuntimeHelpers.constructObjectArray(script.getCallSite(12).call(context, self, script.getConstant6(context, "File"), RubyString.newString(context.runtime, script.filename)), script.getString6(context.runtime, 32), script.getString7(context.runtime, 32), script.getString8(context.runtime, 32))))), RuntimeHelpers.createBlock(context, self, script.getBlockBody0(context, "block_0$RUBY$__file__,1,lib,false,2,lib/kinetic_cloner.rb,13,true")));
        // $KCODE is set to "UTF8" only when the RUBY_VERSION comparison with "1.9" is true;
        // otherwise the body returns nil.
        return script.getCallSite(15).call(context, self, script.getConstant8(context, "RUBY_VERSION"), script.getString9(context.runtime, 32)).isTrue() ? RuntimeHelpers.setGlobalVariable(script.getString(context.runtime, 10, 32), context.runtime, "$KCODE") : context.nil;
    }

    @Override
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        return __file__(this, context, self, args, block);
    }

    /**
     * Takes one file entry, runs it through a File call and passes that result to a call on self.
     */
    public static IRubyObject block_0$RUBY$__file__(kinetic_cloner_2 script, ThreadContext context, IRubyObject self, IRubyObject arg0, Block block) {
        context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        IRubyObject file = arg0;
        return script.getCallSite(13).call(context, self, self, script.getCallSite(14).call(context, self, script.getConstant7(context, "File"), file));
    }

    @Override
    public IRubyObject load(ThreadContext context, IRubyObject self, boolean wrap) {
        try {
            // postLoad runs on both the normal and the throwing path, so each preLoad is balanced
            // even when the script body raises.
            RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
            IRubyObject value = __file__(this, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            RuntimeHelpers.postLoad(context);
            return value;
        } catch (Throwable t) {
            RuntimeHelpers.postLoad(context);
            throw t;
        }
    }

    public static void main(String[] args) {
        kinetic_cloner_2 script = new kinetic_cloner_2();
        // The class-loader URL of the compiled class becomes both the script filename and the
        // runtime's script name, so the load-path entries are derived from that URL.
        String location = kinetic_cloner_2.class.getClassLoader().getResource("lib/kinetic_cloner.class").toString();
        script.setFilename(location);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(location);
        Ruby globalRuntime = Ruby.newInstance(config);
        script.load(globalRuntime.getCurrentContext(), globalRuntime.getTopSelf(), false);
    }
}
