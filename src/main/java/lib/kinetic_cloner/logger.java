/*
 * Defines a KineticCloner::Logger Ruby class for the JRuby runtime. Loading the script passes
 * "thread" to a call on the top self, opens the KineticCloner module and the Logger class inside
 * it, and installs the level constants, a shared MUTEX and the instance methods. Each public log
 * method (trace through fatal) compares its own level constant with the instance's @level. When
 * the check passes, it runs a block under MUTEX.synchronize that calls the private output, which
 * builds one line from now, the current thread's object_id, the label from levels and the message,
 * then prints it with puts. Strings and call sites are fetched by fixed index from tables filled
 * in the constructor, so each method's indices must stay aligned with those tables.
 */
package lib.kinetic_cloner;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

/**
 * One instance backs every static method below through the script parameter, which supplies the
 * cached call sites, constants, scopes and string literals they read.
 */
public class logger extends AbstractScript {
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("lib/kinetic_cloner/logger.rb", line);
    }
    
    /**
     * Fills the per-script caches once, before load runs any of the Ruby-level code.
     */
    public logger() {
        this.filename = "lib/kinetic_cloner/logger.rb";
        
        this.runtimeCache = new RuntimeCache();
        // The descriptor fixes the order of call sites, and getCallSite0 through getCallSite(33)
        // refer to positions in it; inserting or removing a name shifts every later index and
        // would send calls to the wrong method.
        this.initFromDescriptor("require\uFFFFF\uFFFFattr_accessor\uFFFFF\uFFFFnew\uFFFFN\uFFFF>=\uFFFFN\uFFFFsynchronize\uFFFFN\uFFFFoutput\uFFFFF\uFFFF>=\uFFFFN\uFFFFsynchronize\uFFFFN\uFFFFoutput\uFFFFF\uFFFF>=\uFFFFN\uFFFFsynchronize\uFFFFN\uFFFFoutput\uFFFFF\uFFFF>=\uFFFFN\uFFFFsynchronize\uFFFFN\uFFFFoutput\uFFFFF\uFFFF>=\uFFFFN\uFFFFsynchronize\uFFFFN\uFFFFoutput\uFFFFF\uFFFF>=\uFFFFN\uFFFFsynchronize\uFFFFN\uFFFFoutput\uFFFFF\uFFFFprivate\uFFFFV\uFFFFnow\uFFFFN\uFFFFstrftime\uFFFFN\uFFFF+\uFFFFN\uFFFF[]\uFFFFN\uFFFFto_s\uFFFFN\uFFFFusec\uFFFFN\uFFFFputs\uFFFFF\uFFFFnow\uFFFFV\uFFFFobject_id\uFFFFN\uFFFFcurrent\uFFFFN\uFFFF[]\uFFFFN\uFFFFlevels\uFFFFV\uFFFF\002\001\001\000\034\000\000\006\001\006\000\000\014\001");
        // Encoding slot 0 is the encoding every byte list below is created with.
        this.setEncoding(0, "ASCII-8BIT");
        // Each byte-list index is the slot later read by getString<N>, getByteList<N> or
        // getString(runtime, N, ...): 0 is the library name, 1 the strftime pattern, 2 to 7 the
        // level labels, and 8 to 11 the pieces of an output line.
        this.setByteList(9, " [", this.getEncoding0());
        this.setByteList(8, "", this.getEncoding0());
        this.setByteList(11, " - ", this.getEncoding0());
        this.setByteList(10, "] ", this.getEncoding0());
        this.setByteList(1, "%Y-%m-%d %H:%M:%S.", this.getEncoding0());
        this.setByteList(0, "thread", this.getEncoding0());
        this.setByteList(6, "ERROR", this.getEncoding0());
        this.setByteList(7, "FATAL", this.getEncoding0());
        this.setByteList(5, "WARN", this.getEncoding0());
        this.setByteList(4, "INFO", this.getEncoding0());
        this.setByteList(3, "DEBUG", this.getEncoding0());
        this.setByteList(2, "TRACE", this.getEncoding0());
    }
    
    @JRubyMethod(
        name = {"__file__"},
        frame = true
    )
    public static IRubyObject __file__(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        // Passes string slot 0 ("thread") to the first call site on self before the module is
        // opened, so that call has finished before MUTEX is built in the class body.
        script.getCallSite0().call(context, self, self, script.getString0(context.runtime, 32));
        // The module's result, nil, becomes the result of loading the whole script.
        return module__0$RUBY$KineticCloner(script, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        return logger.__file__(this, context, self, arg, block);
    }
    
    public static IRubyObject module__0$RUBY$KineticCloner(logger script, ThreadContext context, IRubyObject self, Block block) {
        RubyModule module;
        // defineOrGetModuleUnder reopens KineticCloner if it already exists instead of failing, so
        // loading this script twice adds to the same module.
        context.preCompiledClassDummyScope(module = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetModuleUnder("KineticCloner"), script.getScope0(context, ",0,0,-1"));
        try {
            // The Logger class is opened with the module as self, which nests it as
            // KineticCloner::Logger.
            logger.class_1$RUBY$Logger(script, context, module, Block.NULL_BLOCK);
            return context.nil;
        } finally {
            // Runs even when the class body raises, so the scope pushed by
            // preCompiledClassDummyScope is always popped.
            context.postCompiledClass();
        }
    }
    
    public static IRubyObject class_1$RUBY$Logger(logger script, ThreadContext context, IRubyObject self, Block block) {
        RubyClass rc;
        // A null superclass lets an existing Logger under this module be reopened and a new one
        // default to Object.
        context.preCompiledClassDummyScope(rc = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetClassUnder("Logger", null), script.getScope1(context, ",0,0,-1"));
        try {
            // Sends attr_accessor with :level to the class, giving instances a reader and writer
            // for the same @level that the log methods compare against.
            script.getCallSite1().call(context, rc, rc, script.getSymbol0(context.runtime, "level"));
            // MUTEX is a class constant, so one Mutex is shared by every Logger instance and lines
            // from different loggers or threads are printed one at a time.
            RuntimeHelpers.setConstantInCurrent(script.getCallSite2().call(context, rc, script.getConstant0(context, "Mutex")), context, "MUTEX");
            // Levels run from 0 (most verbose) up to FATAL at 5; the checks depend only on this
            // numeric order.
            RuntimeHelpers.setConstantInCurrent(RubyFixnum.zero(context.runtime), context, "TRACE");
            RuntimeHelpers.setConstantInCurrent(RubyFixnum.one(context.runtime), context, "DEBUG");
            RuntimeHelpers.setConstantInCurrent(RubyFixnum.two(context.runtime), context, "INFO");
            RuntimeHelpers.setConstantInCurrent(RubyFixnum.three(context.runtime), context, "WARN");
            RuntimeHelpers.setConstantInCurrent(RubyFixnum.four(context.runtime), context, "ERROR");
            RuntimeHelpers.setConstantInCurrent(RubyFixnum.five(context.runtime), context, "FATAL");
            // NONE is 6, above FATAL, so for a logger at NONE every "LEVEL >= @level" check is
            // false and nothing is printed.
            RuntimeHelpers.setConstantInCurrent(script.getFixnum0(context.runtime, 6), context, "NONE");
            // initialize takes zero or one argument; the "olevel" descriptor marks level as
            // optional.
            RuntimeHelpers.def(context, rc, script, "initialize", "method__2$RUBY$initialize", "level,0,1,-1", -1, "lib/kinetic_cloner/logger.rb", 37, CallConfiguration.FrameNoneScopeDummy, "olevel");
            // Each of the six log methods takes exactly one message argument.
            RuntimeHelpers.def(context, rc, script, "trace", "method__3$RUBY$trace", "msg,1,0,-1", 1, "lib/kinetic_cloner/logger.rb", 44, CallConfiguration.FrameFullScopeFull, "");
            RuntimeHelpers.def(context, rc, script, "debug", "method__4$RUBY$debug", "msg,1,0,-1", 1, "lib/kinetic_cloner/logger.rb", 50, CallConfiguration.FrameFullScopeFull, "");
            RuntimeHelpers.def(context, rc, script, "info", "method__5$RUBY$info", "msg,1,0,-1", 1, "lib/kinetic_cloner/logger.rb", 56, CallConfiguration.FrameFullScopeFull, "");
            RuntimeHelpers.def(context, rc, script, "warn", "method__6$RUBY$warn", "msg,1,0,-1", 1, "lib/kinetic_cloner/logger.rb", 62, CallConfiguration.FrameFullScopeFull, "");
            RuntimeHelpers.def(context, rc, script, "error", "method__7$RUBY$error", "msg,1,0,-1", 1, "lib/kinetic_cloner/logger.rb", 68, CallConfiguration.FrameFullScopeFull, "");
            RuntimeHelpers.def(context, rc, script, "fatal", "method__8$RUBY$fatal", "msg,1,0,-1", 1, "lib/kinetic_cloner/logger.rb", 74, CallConfiguration.FrameFullScopeFull, "");
            // Calls private on the class with no arguments, so now, levels and output, which are
            // defined after this point, are private and callable only from inside a Logger.
            script.getCallSite(21).call(context, rc, rc);
            RuntimeHelpers.def(context, rc, script, "now", "method__9$RUBY$now", "time,0,0,-1", 0, "lib/kinetic_cloner/logger.rb", 81, CallConfiguration.FrameNoneScopeFull, "NONE");
            RuntimeHelpers.def(context, rc, script, "levels", "method__10$RUBY$levels", ",0,0,-1", 0, "lib/kinetic_cloner/logger.rb", 86, CallConfiguration.FrameNoneScopeDummy, "NONE");
            // The value of the last def is returned as the value of the class body.
            return RuntimeHelpers.def(context, rc, script, "output", "method__11$RUBY$output", "msg;level,2,0,-1", 2, "lib/kinetic_cloner/logger.rb", 97, CallConfiguration.FrameNoneScopeFull, "qmsg;qlevel");
        } finally {
            context.postCompiledClass();
        }
    }
    
    @JRubyMethod(
        name = {"initialize"},
        frame = true,
        optional = 1
    )
    public static IRubyObject method__2$RUBY$initialize(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        IRubyObject level;
        // Raises ArgumentError unless there are 0 or 1 arguments.
        Arity.raiseArgumentError(context.runtime, arg, 0, 1);
        {
            final IRubyObject value = RuntimeHelpers.elementOrNull(arg, 0);
            if (value != null) {
                level = value;
            } else {
                level = context.nil;
            }
        }
        // Only nil or false fall back to INFO; TRACE (0) is truthy in Ruby, so Logger.new(0) keeps
        // level 0 and logs everything.
        return script.setVariable0(context.runtime, "@level", self, level.isTrue() ? level : script.getConstant1(context, "INFO"));
    }
    
    @JRubyMethod(
        name = {"trace"},
        frame = true,
        required = 1
    )
    public static IRubyObject method__3$RUBY$trace(logger script, ThreadContext context, IRubyObject self, IRubyObject msg, Block block) {
        // The message is stored in local slot 0 so that the synchronize block can read it from its
        // captured scope.
        context.getCurrentScope().setValueZeroDepthZero(msg);
        // Evaluates TRACE >= @level; at the default @level INFO this is 0 >= 2, which is false, so
        // trace returns nil without taking the mutex. When it is true, the result is whatever the
        // synchronize block returns.
        return script.getCallSite3().call(context, self, script.getConstant2(context, "TRACE"), script.getVariable0(context.runtime, "@level", self)).isTrue() ? script.getCallSite4().callIter(context, self, script.getConstant3(context, "MUTEX"), RuntimeHelpers.createBlock(context, self, script.getBlockBody0(context, "block_0$RUBY$trace,-1,,false,0,lib/kinetic_cloner/logger.rb,45,true"))) : context.nil;
    }
    
    public static IRubyObject block_0$RUBY$trace(logger script, ThreadContext context, IRubyObject self, IRubyObject blockArg, Block block) {
        // The block's own scope is the current one; the enclosing method's scope holding msg is
        // one level up.
        final DynamicScope dynamicScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        // Reads msg from the enclosing method's slot 0 (nil if unset) and calls output(msg, TRACE)
        // while MUTEX is held.
        return script.getCallSite5().call(context, self, self, dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), script.getConstant4(context, "TRACE"));
    }
    
    public static IRubyObject method__3$RUBY$trace(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        // This array-argument form enforces exactly one argument and then delegates to the
        // fixed-arity form above.
        RuntimeHelpers.checkArgumentCount(context, arg, 1);
        final IRubyObject msg = arg[0];
        return method__3$RUBY$trace(script, context, self, msg, block);
    }
    
    @JRubyMethod(
        name = {"debug"},
        frame = true,
        required = 1
    )
    public static IRubyObject method__4$RUBY$debug(logger script, ThreadContext context, IRubyObject self, IRubyObject msg, Block block) {
        context.getCurrentScope().setValueZeroDepthZero(msg);
        // Same gate as trace, with DEBUG (1): at the default INFO level 1 >= 2 is false, but with
        // @level set to TRACE or DEBUG the message is printed.
        return script.getCallSite6().call(context, self, script.getConstant5(context, "DEBUG"), script.getVariable1(context.runtime, "@level", self)).isTrue() ? script.getCallSite7().callIter(context, self, script.getConstant6(context, "MUTEX"), RuntimeHelpers.createBlock(context, self, script.getBlockBody1(context, "block_1$RUBY$debug,-1,,false,0,lib/kinetic_cloner/logger.rb,51,true"))) : context.nil;
    }
    
    public static IRubyObject block_1$RUBY$debug(logger script, ThreadContext context, IRubyObject self, IRubyObject blockArg, Block block) {
        final DynamicScope dynamicScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        // Passes DEBUG as the level, so output looks up the "DEBUG" label.
        return script.getCallSite8().call(context, self, self, dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), script.getConstant7(context, "DEBUG"));
    }
    
    public static IRubyObject method__4$RUBY$debug(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        RuntimeHelpers.checkArgumentCount(context, arg, 1);
        final IRubyObject msg = arg[0];
        return method__4$RUBY$debug(script, context, self, msg, block);
    }
    
    @JRubyMethod(
        name = {"info"},
        frame = true,
        required = 1
    )
    public static IRubyObject method__5$RUBY$info(logger script, ThreadContext context, IRubyObject self, IRubyObject msg, Block block) {
        context.getCurrentScope().setValueZeroDepthZero(msg);
        // INFO (2) passes at the default level, because 2 >= 2 is true.
        return script.getCallSite9().call(context, self, script.getConstant8(context, "INFO"), script.getVariable2(context.runtime, "@level", self)).isTrue() ? script.getCallSite(10).callIter(context, self, script.getConstant9(context, "MUTEX"), RuntimeHelpers.createBlock(context, self, script.getBlockBody2(context, "block_2$RUBY$info,-1,,false,0,lib/kinetic_cloner/logger.rb,57,true"))) : context.nil;
    }
    
    public static IRubyObject block_2$RUBY$info(logger script, ThreadContext context, IRubyObject self, IRubyObject blockArg, Block block) {
        final DynamicScope dynamicScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        // The constant is read through an indexed cache slot (10), which must differ from the
        // slots used by the other lookups.
        return script.getCallSite(11).call(context, self, self, dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), script.getConstant(context, "INFO", 10));
    }
    
    public static IRubyObject method__5$RUBY$info(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        RuntimeHelpers.checkArgumentCount(context, arg, 1);
        final IRubyObject msg = arg[0];
        return method__5$RUBY$info(script, context, self, msg, block);
    }
    
    @JRubyMethod(
        name = {"warn"},
        frame = true,
        required = 1
    )
    public static IRubyObject method__6$RUBY$warn(logger script, ThreadContext context, IRubyObject self, IRubyObject msg, Block block) {
        context.getCurrentScope().setValueZeroDepthZero(msg);
        // WARN (3) prints for any @level from TRACE through WARN; with @level ERROR, 3 >= 4 is
        // false.
        return script.getCallSite(12).call(context, self, script.getConstant(context, "WARN", 11), script.getVariable3(context.runtime, "@level", self)).isTrue() ? script.getCallSite(13).callIter(context, self, script.getConstant(context, "MUTEX", 12), RuntimeHelpers.createBlock(context, self, script.getBlockBody3(context, "block_3$RUBY$warn,-1,,false,0,lib/kinetic_cloner/logger.rb,63,true"))) : context.nil;
    }
    
    public static IRubyObject block_3$RUBY$warn(logger script, ThreadContext context, IRubyObject self, IRubyObject blockArg, Block block) {
        final DynamicScope dynamicScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        // The message and WARN are handed to output while the shared mutex is held.
        return script.getCallSite(14).call(context, self, self, dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), script.getConstant(context, "WARN", 13));
    }
    
    public static IRubyObject method__6$RUBY$warn(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        RuntimeHelpers.checkArgumentCount(context, arg, 1);
        final IRubyObject msg = arg[0];
        return method__6$RUBY$warn(script, context, self, msg, block);
    }
    
    @JRubyMethod(
        name = {"error"},
        frame = true,
        required = 1
    )
    public static IRubyObject method__7$RUBY$error(logger script, ThreadContext context, IRubyObject self, IRubyObject msg, Block block) {
        context.getCurrentScope().setValueZeroDepthZero(msg);
        // ERROR (4) is suppressed only when @level is FATAL or NONE.
        return script.getCallSite(15).call(context, self, script.getConstant(context, "ERROR", 14), script.getVariable4(context.runtime, "@level", self)).isTrue() ? script.getCallSite(16).callIter(context, self, script.getConstant(context, "MUTEX", 15), RuntimeHelpers.createBlock(context, self, script.getBlockBody4(context, "block_4$RUBY$error,-1,,false,0,lib/kinetic_cloner/logger.rb,69,true"))) : context.nil;
    }
    
    public static IRubyObject block_4$RUBY$error(logger script, ThreadContext context, IRubyObject self, IRubyObject blockArg, Block block) {
        final DynamicScope dynamicScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        // Output for ERROR goes through the same private output call, so the line format matches
        // the other levels.
        return script.getCallSite(17).call(context, self, self, dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), script.getConstant(context, "ERROR", 16));
    }
    
    public static IRubyObject method__7$RUBY$error(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        RuntimeHelpers.checkArgumentCount(context, arg, 1);
        final IRubyObject msg = arg[0];
        return method__7$RUBY$error(script, context, self, msg, block);
    }
    
    @JRubyMethod(
        name = {"fatal"},
        frame = true,
        required = 1
    )
    public static IRubyObject method__8$RUBY$fatal(logger script, ThreadContext context, IRubyObject self, IRubyObject msg, Block block) {
        context.getCurrentScope().setValueZeroDepthZero(msg);
        // FATAL (5) prints at every level except NONE, where 5 >= 6 is false.
        return script.getCallSite(18).call(context, self, script.getConstant(context, "FATAL", 17), script.getVariable5(context.runtime, "@level", self)).isTrue() ? script.getCallSite(19).callIter(context, self, script.getConstant(context, "MUTEX", 18), RuntimeHelpers.createBlock(context, self, script.getBlockBody5(context, "block_5$RUBY$fatal,-1,,false,0,lib/kinetic_cloner/logger.rb,75,true"))) : context.nil;
    }
    
    public static IRubyObject block_5$RUBY$fatal(logger script, ThreadContext context, IRubyObject self, IRubyObject blockArg, Block block) {
        final DynamicScope dynamicScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        // Each log method's block repeats this lookup with its own level constant and its own
        // call-site and constant-cache indices.
        return script.getCallSite(20).call(context, self, self, dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), script.getConstant(context, "FATAL", 19));
    }
    
    public static IRubyObject method__8$RUBY$fatal(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        RuntimeHelpers.checkArgumentCount(context, arg, 1);
        final IRubyObject msg = arg[0];
        return method__8$RUBY$fatal(script, context, self, msg, block);
    }
    
    @JRubyMethod(
        name = {"now"},
        frame = true
    )
    public static IRubyObject method__9$RUBY$now(logger script, ThreadContext context, IRubyObject self, Block block) {
        final DynamicScope dynamicScope = context.getCurrentScope();
        // Time.now is called once and kept in slot 0, so the formatted seconds and the fractional
        // digits come from the same instant.
        dynamicScope.setValueZeroDepthZero(script.getCallSite(22).call(context, self, script.getConstant(context, "Time", 20)));
        // Builds the pattern "%Y-%m-%d %H:%M:%S." + time.usec.to_s[0, 3] and passes it to
        // strftime; for example, usec 123456 gives "123", which follows the seconds and dot.
        return script.getCallSite(23).call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(context.nil), script.getCallSite(24).call(context, self, script.getString1(context.runtime, 32), script.getCallSite(25).call(context, self, script.getCallSite(26).call(context, self, script.getCallSite(27).call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(context.nil))), RubyFixnum.zero(context.runtime), RubyFixnum.three(context.runtime))));
    }
    
    public static IRubyObject method__9$RUBY$now(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        RuntimeHelpers.checkArgumentCount(context, arg, 0);
        return method__9$RUBY$now(script, context, self, block);
    }
    
    @JRubyMethod(
        name = {"levels"},
        frame = true
    )
    public static IRubyObject method__10$RUBY$levels(logger script, ThreadContext context, IRubyObject self, Block block) {
        // A new Hash from each level number to its label is built on every call; NONE (6) has no
        // entry, so a lookup with 6 returns nil.
        final RubyHash hash = RuntimeHelpers.constructHash(context.runtime, script.getConstant(context, "TRACE", 21), script.getString2(context.runtime, 32), script.getConstant(context, "DEBUG", 22), script.getString3(context.runtime, 32), script.getConstant(context, "INFO", 23), script.getString4(context.runtime, 32));
        // The remaining three pairs are added one by one after the first three given to
        // constructHash.
        hash.fastASetCheckString(context.runtime, script.getConstant(context, "WARN", 24), script.getString5(context.runtime, 32));
        hash.fastASetCheckString(context.runtime, script.getConstant(context, "ERROR", 25), script.getString6(context.runtime, 32));
        hash.fastASetCheckString(context.runtime, script.getConstant(context, "FATAL", 26), script.getString7(context.runtime, 32));
        return hash;
    }
    
    public static IRubyObject method__10$RUBY$levels(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        RuntimeHelpers.checkArgumentCount(context, arg, 0);
        return method__10$RUBY$levels(script, context, self, block);
    }
    
    @JRubyMethod(
        name = {"output"},
        frame = true,
        required = 2
    )
    public static IRubyObject method__11$RUBY$output(logger script, ThreadContext context, IRubyObject self, IRubyObject msg, IRubyObject level, Block block) {
        // msg and level go into local slots 0 and 1 so they can be read back while the line is
        // assembled.
        final DynamicScope dynamicScope = context.getCurrentScope();
        dynamicScope.setValueZeroDepthZero(msg);
        dynamicScope.setValueOneDepthZero(level);
        // Concatenates now, " [", Thread.current.object_id, "] ", levels[level], " - " and msg,
        // each converted with asString, then passes the result to puts; output("copied", 2) prints
        // "<time> [<thread id>] INFO - copied". The starting literal is duplicated so the appends
        // never change the cached bytes.
        return script.getCallSite(28).call(context, self, self, RubyString.newStringShared(context.runtime, script.getByteList8().dup(), 32).append(script.getCallSite(29).call(context, self, self).asString()).append(script.getString9(context.runtime, 32)).append(script.getCallSite(30).call(context, self, script.getCallSite(31).call(context, self, script.getConstant(context, "Thread", 27))).asString()).append(script.getString(context.runtime, 10, 32)).append(script.getCallSite(32).call(context, self, script.getCallSite(33).call(context, self, self), dynamicScope.getValueOneDepthZeroOrNil(context.nil)).asString()).append(script.getString(context.runtime, 11, 32)).append(dynamicScope.getValueZeroDepthZeroOrNil(context.nil).asString()));
    }
    
    public static IRubyObject method__11$RUBY$output(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        // Exactly two arguments, message first and level second, matching the order the log blocks
        // pass them in.
        RuntimeHelpers.checkArgumentCount(context, arg, 2);
        final IRubyObject msg = arg[0];
        final IRubyObject level = arg[1];
        return method__11$RUBY$output(script, context, self, msg, level, block);
    }
    
    public static IRubyObject class_1$RUBY$Logger(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        // The class body takes no arguments.
        Arity.checkArgumentCount(context.getRuntime(), arg, 0, 0);
        return class_1$RUBY$Logger(script, context, self, block);
    }
    
    public static IRubyObject module__0$RUBY$KineticCloner(logger script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        // The module body takes no arguments.
        Arity.checkArgumentCount(context.getRuntime(), arg, 0, 0);
        return module__0$RUBY$KineticCloner(script, context, self, block);
    }
    
    public IRubyObject load(ThreadContext context, IRubyObject self, boolean wrap) {
        try {
            // preLoad sets up the top-level scope, and wrap is passed through from the caller.
            RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
            IRubyObject result = logger.__file__(this, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            // postLoad runs on both the normal and the exception path, so load state is unwound
            // before the Throwable is rethrown unchanged.
            RuntimeHelpers.postLoad(context);
            return result;
        } catch (Throwable t) {
            RuntimeHelpers.postLoad(context);
            throw t;
        }
    }
    
    public static void main(String[] args) {
        // Lets the script run as a standalone Java program on a fresh Ruby runtime.
        final logger script = new logger();
        // The script's own class file is located as a class-loader resource; if it cannot be
        // found, getResource returns null and toString throws NullPointerException.
        String classFile = logger.class.getClassLoader().getResource("lib/kinetic_cloner/logger.class").toString();
        script.setFilename(classFile);
        RubyInstanceConfig iConfig = new RubyInstanceConfig();
        // Command-line arguments become the runtime's ARGV.
        iConfig.setArgv(args);
        iConfig.setScriptFileName(classFile);
        Ruby ruby = Ruby.newInstance(iConfig);
        // Loads the script with the runtime's top self as self and without wrapping, which defines
        // KineticCloner::Logger in that runtime.
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), false);
    }
}
