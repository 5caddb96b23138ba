/*
 * Runs a command-line entry point on the JRuby runtime. main builds a runtime whose ARGV is the
 * Java argument array and loads the script, whose body (__file__) turns each argument of the form
 * -name or -name=value into a hash entry and then branches on the hash keys. With no keys or a
 * help key it prints usage and exits. Otherwise it requires a companion script next to this class:
 * a version key prints version lines, a missing i or o key prints an error, and anything else
 * constructs the Cloner with the hash and calls execute. The block_N methods are the Ruby blocks
 * passed to inject and select; they share values with the body through the current DynamicScope
 * slots.
 */
package lib;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyRegexp;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.exceptions.JumpException;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

/**
 * Holds the script's call sites, constants, regexps and byte lists in the inherited runtime cache;
 * every getCallSite, getString and getRegexp call below reads from it by index.
 */
public class main extends AbstractScript {
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("lib/main.rb", line);
    }

    public main() {
        filename = "lib/main.rb";
        super.runtimeCache = new RuntimeCache();
        // The descriptor must be loaded before any getCallSite call, because the call-site indices
        // used below (0 to 45) are positions in this list.
        super.initFromDescriptor("require\uFFFFF\uFFFFrequire\uFFFFF\uFFFFputs\uFFFFF\uFFFFexit\uFFFFN\uFFFFinject\uFFFFN\uFFFF[]=\uFFFFN\uFFFF[]=\uFFFFV\uFFFF[]=\uFFFFN\uFFFF[]=\uFFFFV\uFFFF==\uFFFFN\uFFFFsize\uFFFFN\uFFFFkeys\uFFFFN\uFFFF>\uFFFFN\uFFFFsize\uFFFFN\uFFFFselect\uFFFFN\uFFFFkeys\uFFFFN\uFFFFshow_usage\uFFFFV\uFFFF==\uFFFFN\uFFFFsize\uFFFFN\uFFFFselect\uFFFFN\uFFFFkeys\uFFFFN\uFFFFputs\uFFFFF\uFFFFputs\uFFFFF\uFFFF==\uFFFFN\uFFFFsize\uFFFFN\uFFFFselect\uFFFFN\uFFFFkeys\uFFFFN\uFFFFputs\uFFFFF\uFFFFputs\uFFFFF\uFFFFrequire\uFFFFF\uFFFFjoin\uFFFFN\uFFFFdirname\uFFFFN\uFFFFexpand_path\uFFFFN\uFFFF>\uFFFFN\uFFFFsize\uFFFFN\uFFFFselect\uFFFFN\uFFFFkeys\uFFFFN\uFFFFputs\uFFFFF\uFFFFputs\uFFFFF\uFFFFputs\uFFFFF\uFFFFgetProperty\uFFFFN\uFFFFSystem\uFFFFN\uFFFFlang\uFFFFN\uFFFFjava\uFFFFV\uFFFFnew\uFFFFN\uFFFFexecute\uFFFFN\uFFFF\000\000\000\000\012\006\000\000\000\005\000\000\023\001");
        // Every byte list registered below is tagged with encoding slot 0, so getString and
        // getRegexp build ASCII-8BIT objects from them.
        this.setEncoding(0, "ASCII-8BIT");
        this.setByteList(14, "", this.getEncoding0());
        this.setByteList(8, "  -i=[source]           Full path and name of the source zip file.", this.getEncoding0());
        this.setByteList(10, "  You must specify a destination folder", this.getEncoding0());
        this.setByteList(12, "kinetic_cloner.rb", this.getEncoding0());
        this.setByteList(3, "^-(\\w+)=(.*)$", this.getEncoding0());
        // Index 2 is the usage text that show_usage prints; indices 3 to 6, 9 and 13 hold the
        // patterns used by the blocks, and 7, 8, 10 and 11 the error lines.
        this.setByteList(2, "Usage: java -jar kinetic-cloner.jar [flags] [switches]\n  [flags]\n  -h, -help, -usage     Display this help message.\n  -v, -version,         Display the version of Kinetic Cloner and the\n                        supporting libraries.\n  -overwrite,           Overwrite the output zip file if it already exists.\n  -scripted,            Run the cloner using JRuby embedded scripting\n  -debug,               Keeps the output files on the file system, otherwise they are deleted\n\n\n  [switches]\n  -i=[source]           Full path and name of the source zip file.\n  -o=[dest]             Full path of the destination folder.\n  -t=[template]         New template name.\n  -c=[categoryId]       Instance Id of the category to clone to.\n  -z=[categoryName]     Name of the category to clone to.\n  -w=[web url]          Web URL to use for the new template.\n  -loglevel=[loglevel]  Sets the logging level [trace|debug|info|error|warn|fatal|none]\n                          - default is info\n\n  Sample Usage:\n    To run Kinetic Cloner from command line:\n      java -jar kinetic-cloner.jar -i=\"c:/temp/template1.zip\" -o=\"c:/temp\" -t=\"My Cloned Template\" -loglevel=\"trace\" -debug -overwrite\n", this.getEncoding0());
        this.setByteList(7, "  You must specify a source file or folder", this.getEncoding0());
        this.setByteList(6, "^i$", this.getEncoding0());
        this.setByteList(17, "  Java............. ", this.getEncoding0());
        this.setByteList(9, "^o$", this.getEncoding0());
        this.setByteList(11, "  -o=[dest]             Full path of the destination folder.", this.getEncoding0());
        this.setByteList(16, "  JRuby............ ", this.getEncoding0());
        this.setByteList(13, "^(v|version)$", this.getEncoding0());
        this.setByteList(0, "rubygems", this.getEncoding0());
        this.setByteList(5, "^(h|help|usage)$", this.getEncoding0());
        this.setByteList(18, "java.version", this.getEncoding0());
        this.setByteList(1, "java", this.getEncoding0());
        this.setByteList(15, "  Kinetic Cloner... ", this.getEncoding0());
        this.setByteList(4, "^-(\\w+)$", this.getEncoding0());
    }

    /**
     * Runs the script body: it requires two libraries, defines show_usage, builds the argument
     * hash in scope slot 0 and then checks in this order: usage, version, missing i, missing o,
     * and finally runs the cloner. The version check comes before the i and o checks, so -v works
     * without a source or destination.
     */
    @JRubyMethod(
            name = {"__file__"},
            frame = true,
            required = 0,
            optional = 0
    )
    public static IRubyObject __file__(main script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        // Slot 0 of this scope is the args hash and slot 1 the cloner, matching the "args;cloner"
        // layout that load passes to preLoad.
        DynamicScope scope = context.getCurrentScope();
        script.getCallSite0().call(context, self, self, script.getString0(context.runtime, 32));
        script.getCallSite1().call(context, self, self, script.getString1(context.runtime, 32));
        // show_usage has to be defined on self here, before the call at the usage branch, or that
        // call would fail to find the method.
        RuntimeHelpers.def(context, self, script, "show_usage", "method__0$RUBY$show_usage", ",0,0,-1", 0, "lib/main.rb", 4, CallConfiguration.FrameNoneScopeDummy, "NONE");
        // collect the command line arguments into a hash
        scope.setValueZeroDepthZero(script.getCallSite4().callIter(context, self, script.getConstant1(context, "ARGV"), RubyHash.newHash(context.runtime), RuntimeHelpers.createBlock(context, self, script.getBlockBody0(context, "block_0$RUBY$__file__,2,hash;arg,true,1,lib/main.rb,36,false"))));
        // Usage is due when the hash has no keys. For example, no arguments gives {} and keys.size
        // is 0, so the == 0 test is true.
        IRubyObject showUsage = script.getCallSite9().call(context, self, script.getCallSite(10).call(context, self, script.getCallSite(11).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil))), 0L);
        if (!showUsage.isTrue()) {
            // Only evaluated when there is at least one key: usage is also due if any key fully
            // matches h, help or usage, tested as select(...).size > 0. For example, -h gives key
            // "h".
            showUsage = script.getCallSite(12).call(context, self, script.getCallSite(13).call(context, self, script.getCallSite(14).callIter(context, self, script.getCallSite(15).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil)), RuntimeHelpers.createBlock(context, self, script.getBlockBody1(context, "block_1$RUBY$__file__,1,key,false,2,lib/main.rb,46,false")))), 0L);
        }

        // Arguments that start with no dash are never stored, so an argument list made only of
        // such words also ends up here.
        if (showUsage.isTrue()) {
            script.getCallSite(16).call(context, self, self);
            // show_usage ends by calling Process.exit, which in Ruby raises SystemExit, so this
            // return matters only if that exit is intercepted.
            return context.nil;
        } else {
            // Expands script.filename, takes its directory and joins the script name in index 12,
            // so the companion script is found beside this class's location rather than in the
            // current directory. It is required only after the usage check, so usage works even
            // without it.
            script.getCallSite(29).call(context, self, self, script.getCallSite(30).call(context, self, script.getConstant2(context, "File"), script.getCallSite(31).call(context, self, script.getConstant3(context, "File"), script.getCallSite(32).call(context, self, script.getConstant4(context, "File"), RubyString.newString(context.runtime, script.filename))), script.getString(context.runtime, 12, 32)));
            // If any key fully matches v or version, this prints the library VERSION constant,
            // JRUBY_VERSION and java.lang.System.getProperty of "java.version". Each line starts
            // from a fresh duplicate of byte list 14 so the shared cached bytes are never appended
            // to, and the value of the last puts is returned.
            if (script.getCallSite(33).call(context, self, script.getCallSite(34).call(context, self, script.getCallSite(35).callIter(context, self, script.getCallSite(36).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil)), RuntimeHelpers.createBlock(context, self, script.getBlockBody4(context, "block_4$RUBY$__file__,1,key,false,2,lib/main.rb,69,false")))), 0L).isTrue()) {
                script.getCallSite(37).call(context, self, self, RubyString.newStringShared(context.runtime, script.getByteList(14).dup(), 32).append(script.getString(context.runtime, 15, 32)).append(script.getConstantFrom6(RuntimeHelpers.checkIsModule(script.getConstant5(context, "KineticCloner")), context, "VERSION").asString()));
                script.getCallSite(38).call(context, self, self, RubyString.newStringShared(context.runtime, script.getByteList(14).dup(), 32).append(script.getString(context.runtime, 16, 32)).append(script.getConstant7(context, "JRUBY_VERSION").asString()));
                return script.getCallSite(39).call(context, self, self, RubyString.newStringShared(context.runtime, script.getByteList(14).dup(), 32).append(script.getString(context.runtime, 17, 32)).append(script.getCallSite(40).call(context, self, script.getCallSite(41).call(context, self, script.getCallSite(42).call(context, self, script.getCallSite(43).call(context, self, self))), script.getString(context.runtime, 18, 32)).asString()));
            } else if (script.getCallSite(17).call(context, self, script.getCallSite(18).call(context, self, script.getCallSite(19).callIter(context, self, script.getCallSite(20).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil)), RuntimeHelpers.createBlock(context, self, script.getBlockBody2(context, "block_2$RUBY$__file__,1,key,false,2,lib/main.rb,52,false")))), 0L).isTrue()) {
                // Reached when no key equals "i" exactly. An empty value such as -i= still stores
                // key "i" with "", so it passes this check.
                script.getCallSite(21).call(context, self, self, script.getString7(context.runtime, 32));
                script.getCallSite(22).call(context, self, self, script.getString8(context.runtime, 32));
                return context.nil;
            } else if (script.getCallSite(23).call(context, self, script.getCallSite(24).call(context, self, script.getCallSite(25).callIter(context, self, script.getCallSite(26).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil)), RuntimeHelpers.createBlock(context, self, script.getBlockBody3(context, "block_3$RUBY$__file__,1,key,false,2,lib/main.rb,59,false")))), 0L).isTrue()) {
                // Reached when "i" is present but no key equals "o". For example, -i=c:/t.zip
                // -overwrite gives {"i"=>"c:/t.zip", "overwrite"=>nil}, which ends here.
                script.getCallSite(27).call(context, self, self, script.getString(context.runtime, 10, 32));
                script.getCallSite(28).call(context, self, self, script.getString(context.runtime, 11, 32));
                return context.nil;
            } else {
                // create the cloner from the arguments and run it
                scope.setValueOneDepthZero(script.getCallSite(44).call(context, self, script.getConstantFrom9(RuntimeHelpers.checkIsModule(script.getConstant8(context, "KineticCloner")), context, "Cloner"), scope.getValueZeroDepthZeroOrNil(context.nil)));
                // The result of execute becomes the script's result and is returned from load.
                return script.getCallSite(45).call(context, self, scope.getValueOneDepthZeroOrNil(context.nil));
            }
        }
    }

    /**
     * Instance entry point that forwards to the static body with this script as the cache holder.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        return __file__(this, context, self, args, block);
    }

    /**
     * Prints the usage text in index 2 and then calls exit on Process with no argument, so the
     * process ends after the text is printed.
     */
    @JRubyMethod(
            name = {"show_usage"},
            frame = true,
            required = 0,
            optional = 0
    )
    public static IRubyObject method__0$RUBY$show_usage(main script, ThreadContext context, IRubyObject self, Block block) {
        script.getCallSite2().call(context, self, self, script.getString2(context.runtime, 32));
        return script.getCallSite3().call(context, self, script.getConstant0(context, "Process"));
    }

    /**
     * Array-argument form used for dynamic calls: it raises an ArgumentError unless exactly zero
     * arguments are passed, then delegates.
     */
    public static IRubyObject method__0$RUBY$show_usage(main script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__0$RUBY$show_usage(script, context, self, block);
    }

    /**
     * Body of the block passed to ARGV.inject({}). Each call receives [hash, arg], stores a
     * matching flag into hash and returns the hash so it becomes the accumulator for the next
     * argument.
     */
    public static IRubyObject block_0$RUBY$__file__(main script, ThreadContext context, IRubyObject self, IRubyObject blockArg, Block block) {
        IRubyObject hash;
        RubyArray values;
        DynamicScope scope = context.getCurrentScope();
        // Both block slots start as nil before the pair is split into them.
        scope.setValueOneDepthZero(scope.setValueZeroDepthZero(context.nil));
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        // inject yields the memo and element together; this unpacks them so slot 0 is the hash and
        // slot 1 the current argument, or nil if missing.
        values = RuntimeHelpers.ensureMultipleAssignableRubyArray(blockArg, context.runtime, true);
        scope.setValueZeroDepthZero(RuntimeHelpers.arrayEntryOrNilZero(values));
        scope.setValueOneDepthZero(RuntimeHelpers.arrayEntryOrNilOne(values));

        // a redo restarts the block body
        while(true) {
            do {
                try {
                    // "-name=value" form: for example, "-loglevel=trace" stores hash["loglevel"] =
                    // "trace". A repeated name overwrites the earlier value.
                    if (RuntimeHelpers.match3(script.getRegexp0(context.runtime, script.getByteList3(), 512), scope.getValueOneDepthZeroOrNil(context.nil), context).isTrue()) {
                        hash = scope.getValueZeroDepthZeroOrNil(context.nil);
                        // The two []= call sites are chosen by whether the receiver is self; the
                        // hash receives capture groups 1 and 2 from the match just made.
                        RuntimeHelpers.doAttrAsgn(hash, RuntimeHelpers.selectAttrAsgnCallSite(hash, self, script.getCallSite5(), script.getCallSite6()), RubyRegexp.nth_match(1, RuntimeHelpers.getBackref(context.runtime, context)), RubyRegexp.nth_match(2, RuntimeHelpers.getBackref(context.runtime, context)), context, self);
                    } else if (RuntimeHelpers.match3(script.getRegexp1(context.runtime, script.getByteList4(), 512), scope.getValueOneDepthZeroOrNil(context.nil), context).isTrue()) {
                        hash = scope.getValueZeroDepthZeroOrNil(context.nil);
                        // "-name" form with no value, such as "-overwrite", stores the name with
                        // nil. The first pattern is tried first, so "-a=b" never reaches here.
                        RuntimeHelpers.doAttrAsgn(hash, RuntimeHelpers.selectAttrAsgnCallSite(hash, self, script.getCallSite7(), script.getCallSite8()), RubyRegexp.nth_match(1, RuntimeHelpers.getBackref(context.runtime, context)), context.nil, context, self);
                    }

                    // Returned even when neither pattern matches, so an unmatched argument leaves
                    // the accumulator unchanged instead of making it nil.
                    return scope.getValueZeroDepthZeroOrNil(context.nil);
                } catch (JumpException.RedoJump redo) {
                    // A redo lands here and the enclosing loops run the match again on the same
                    // argument.
                    ;
                }
            } while (true);
        }
    }

    /**
     * select block for the help check: the result of matching the key against index 5 decides
     * whether select keeps the key.
     */
    public static IRubyObject block_1$RUBY$__file__(main script, ThreadContext context, IRubyObject self, IRubyObject key, Block block) {
        DynamicScope scope = context.getCurrentScope();
        scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        scope.setValueZeroDepthZero(key);

        // a redo restarts the block body
        do {
            do {
                try {
                    return RuntimeHelpers.match3(script.getRegexp2(context.runtime, script.getByteList5(), 512), scope.getValueZeroDepthZeroOrNil(context.nil), context);
                } catch (JumpException.RedoJump redo) {
                    ;
                }
            } while (true);
        } while (true);
    }

    /**
     * select block for the source check: keeps keys that are exactly "i", so "ii" or "input" do
     * not count.
     */
    public static IRubyObject block_2$RUBY$__file__(main script, ThreadContext context, IRubyObject self, IRubyObject key, Block block) {
        DynamicScope scope = context.getCurrentScope();
        scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        scope.setValueZeroDepthZero(key);

        // a redo restarts the block body
        do {
            do {
                try {
                    return RuntimeHelpers.match3(script.getRegexp3(context.runtime, script.getByteList6(), 512), scope.getValueZeroDepthZeroOrNil(context.nil), context);
                } catch (JumpException.RedoJump redo) {
                    ;
                }
            } while (true);
        } while (true);
    }

    /**
     * select block for the destination check: keeps keys that are exactly "o".
     */
    public static IRubyObject block_3$RUBY$__file__(main script, ThreadContext context, IRubyObject self, IRubyObject key, Block block) {
        DynamicScope scope = context.getCurrentScope();
        scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        scope.setValueZeroDepthZero(key);

        // a redo restarts the block body
        do {
            do {
                try {
                    return RuntimeHelpers.match3(script.getRegexp4(context.runtime, script.getByteList9(), 512), scope.getValueZeroDepthZeroOrNil(context.nil), context);
                } catch (JumpException.RedoJump redo) {
                    ;
                }
            } while (true);
        } while (true);
    }

    /**
     * select block for the version check: keeps keys that are exactly "v" or "version".
     */
    public static IRubyObject block_4$RUBY$__file__(main script, ThreadContext context, IRubyObject self, IRubyObject key, Block block) {
        DynamicScope scope = context.getCurrentScope();
        scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        scope.setValueZeroDepthZero(key);

        // a redo restarts the block body
        do {
            do {
                try {
                    return RuntimeHelpers.match3(script.getRegexp5(context.runtime, script.getByteList(13), 512), scope.getValueZeroDepthZeroOrNil(context.nil), context);
                } catch (JumpException.RedoJump redo) {
                    ;
                }
            } while (true);
        } while (true);
    }

    /**
     * Runs the body inside a top-level scope with two local slots, args and cloner.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, boolean wrap) {
        try {
            RuntimeHelpers.preLoad(context, "args;cloner,0,0,-2", wrap);
            IRubyObject result = __file__(this, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            // postLoad runs on both the normal and the exceptional path so the scope pushed by
            // preLoad is popped. This includes the SystemExit raised by show_usage, which is then
            // rethrown unchanged.
            RuntimeHelpers.postLoad(context);
            return result;
        } catch (Throwable th) {
            RuntimeHelpers.postLoad(context);
            throw th;
        }
    }

    /**
     * Standalone launcher: a fresh runtime per call, with the Java arguments as ARGV.
     */
    public static void main(String[] args) {
        main script = new main();
        // Replaces the filename set in the constructor with the class's resource path, which the
        // body later expands to find the directory of the companion script.
        String scriptName = main.class.getClassLoader().getResource("lib/main.class").getPath();
        script.setFilename(scriptName);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(scriptName);
        Ruby runtime = Ruby.newInstance(config);
        // Runs on the runtime's top-level self with wrap false, so show_usage is defined on the
        // top-level object.
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
    }
}
