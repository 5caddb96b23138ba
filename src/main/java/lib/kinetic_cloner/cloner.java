/*
 * Defines the Ruby module KineticCloner and its class Cloner inside a JRuby runtime, reporting
 * positions against lib/kinetic_cloner/cloner.rb. Loading runs the top-level body, which passes
 * "fileutils" to the first call site, opens the module and then the class, and registers the
 * initialize, execute and setup methods. A Cloner keeps its options in @options; execute first
 * calls setup to build a logger and copy options into instance variables, then creates a Template,
 * copies those variables onto it and processes it. Execute logs the elapsed run time whether
 * processing succeeds or fails, and logs a matching exception with its backtrace instead of
 * letting it escape. The instance-variable names written by setup and read by execute must stay in
 * step.
 */
package lib.kinetic_cloner;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.exceptions.JumpException;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

/**
 * Script object that owns the call-site, string, constant and variable caches that every static
 * method reads through the script parameter; the constructor fills those caches, so each static
 * method needs an instance built by the constructor.
 */
public class cloner extends AbstractScript {

    /**
     * Top-level body: it makes one call with "fileutils" and then defines the module, returning
     * whatever the module body returns (nil).
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(final cloner script, final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        // Called with self as both caller and receiver, before any module or class is opened, so
        // it runs before anything in this file is defined.
        script.getCallSite0().call(context, self, self, script.getString0(context.runtime, 32));
        // Goes through the array overload, which checks that exactly zero arguments were passed
        // before running the module body.
        return module__0$RUBY$KineticCloner(script, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Instance entry point that forwards to the static body with this script as the cache holder.
     */
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        return __file__(this, context, self, args, block);
    }

    /**
     * Stamps the fixed Ruby file name and the given line on the thread context, which is where
     * runtime backtraces get their position.
     */
    private static void setPosition(final ThreadContext context, final int lineNumber) {
        context.setFileAndLine("lib/kinetic_cloner/cloner.rb", lineNumber);
    }

    /**
     * Opens or reopens KineticCloner under the current namespace and runs its body, which only
     * defines the Cloner class.
     */
    public static IRubyObject module__0$RUBY$KineticCloner(final cloner script, final ThreadContext context, final IRubyObject self, final Block block) {
        RubyModule module;
        // defineOrGetModuleUnder reuses an existing KineticCloner, so loading twice reopens the
        // module rather than failing; the pushed class scope must be popped by the matching
        // postCompiledClass.
        context.preCompiledClassDummyScope(module = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetModuleUnder("KineticCloner"), script.getScope0(context, ",0,0,-1"));
        try {
            // The module itself is passed as self, so Cloner is defined under KineticCloner, and
            // the return value of the class body is discarded.
            class_1$RUBY$Cloner(script, context, module, Block.NULL_BLOCK);
            return context.nil;
        } finally {
            // Runs in finally so the scope pushed above is popped even if the class body raises.
            context.postCompiledClass();
        }
    }

    /**
     * Array overload used by __file__; Arity.checkArgumentCount with 0 and 0 raises an
     * ArgumentError for any argument.
     */
    public static IRubyObject module__0$RUBY$KineticCloner(final cloner script, final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return module__0$RUBY$KineticCloner(script, context, self, block);
    }

    /**
     * Opens or reopens the Cloner class, passing null as the superclass, and registers its
     * accessor and its three methods in order.
     */
    public static IRubyObject class_1$RUBY$Cloner(final cloner script, final ThreadContext context, final IRubyObject self, final Block block) {
        RubyClass clonerClass;
        // self is not used for the namespace; prepareClassNamespace with nil resolves to the scope
        // that is current while the module body runs.
        context.preCompiledClassDummyScope(clonerClass = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetClassUnder("Cloner", null), script.getScope1(context, ",0,0,-1"));
        try {
            // Invoked on the class with the symbol logger; the attr_accessor in the call-site
            // names lets callers read @logger and set it before setup runs, which makes setup keep
            // the given logger.
            script.getCallSite1().call(context, clonerClass, clonerClass, script.getSymbol0(context.runtime, "logger"));

            // initialize takes exactly one argument and needs no frame or scope because it only
            // stores that argument.
            RuntimeHelpers.def(context, clonerClass, script, "initialize", "method__2$RUBY$initialize", "options,1,0,-1", 1, "lib/kinetic_cloner/cloner.rb", 24, CallConfiguration.FrameNoneScopeNone, "qoptions");
            // The descriptor gives execute five local slots in order template, backtrace, message,
            // message_with_trace, msg; the rescue and ensure helpers write to them by index, so
            // the order must match.
            RuntimeHelpers.def(context, clonerClass, script, "execute", "method__3$RUBY$execute", "template;backtrace;message;message_with_trace;msg,0,0,-1", 0, "lib/kinetic_cloner/cloner.rb", 30, CallConfiguration.FrameFullScopeFull, "NONE");

            // No-argument call on the class placed after execute and before setup; the private
            // entry in the call-site names applies only to methods defined after it, which here is
            // setup.
            script.getCallSite(39).call(context, clonerClass, clonerClass);

            // setup has one local slot, level; the class body returns the result of this last def.
            return RuntimeHelpers.def(context, clonerClass, script, "setup", "method__7$RUBY$setup", "level,0,0,-1", 0, "lib/kinetic_cloner/cloner.rb", 65, CallConfiguration.FrameFullScopeFull, "NONE");
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Array overload that accepts no arguments and delegates to the class body.
     */
    public static IRubyObject class_1$RUBY$Cloner(final cloner script, final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_1$RUBY$Cloner(script, context, self, block);
    }

    /**
     * Stores the options object as given; nothing is read from it until setup runs.
     */
    @JRubyMethod(name = "initialize", frame = true, required = 1, optional = 0)
    public static IRubyObject method__2$RUBY$initialize(final cloner script, final ThreadContext context, final IRubyObject self, final IRubyObject arg, final Block block) {
        // Source Line Number: 24
        IRubyObject options = arg;
        // The return value of the instance-variable write, the options object itself, becomes the
        // result of initialize.
        return script.setVariable0(context.runtime, "@options", self, options);
    }

    /**
     * Array entry point; checkArgumentCount raises unless exactly one argument is passed, so
     * args[0] is always present here.
     */
    public static IRubyObject method__2$RUBY$initialize(final cloner script, final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__2$RUBY$initialize(script, context, self, args[0], block);
    }

    @JRubyMethod(name = "execute", frame = true, required = 0, optional = 0)
    public static IRubyObject method__3$RUBY$execute(final cloner script, final ThreadContext context, final IRubyObject self, final Block block) {
        {
          // Sets all five local slots to nil so the helpers that read template, backtrace or the
          // messages never see an unset slot.
          RuntimeHelpers.fillNil(context.getCurrentScope().getValues(), context.runtime);
          // Source Line Number: 30
          script.setVariable1(context.runtime, "@begin_time", self, script.getCallSite2().call(context, self, script.getConstant0(context, "Time")));;
          // setup is called on self before any work, because the Template and its attributes are
          // built from the variables that setup assigns from @options.
          script.getCallSite3().call(context, self, self);;
          // Everything after the start time runs inside the ensure helper, so the timing log is
          // written on both success and failure.
          IRubyObject result = chained_4_ensure_1$RUBY$__ensure__(script, context, self, block);

          return result;
        }
    }

    public static IRubyObject chained_4_ensure_1$RUBY$__ensure__(final cloner script, final ThreadContext context, final IRubyObject self, final Block block) {
        // The same local array as execute, so values[4] is the msg slot from execute's descriptor.
        IRubyObject[] values = context.getCurrentScope().getValues();
        IRubyObject result;
        try {
            // On success this is the result of process; when the body rescues an exception it is
            // the result of the error log call.
            result = chained_5_rescue_1$RUBY$SYNTHETICexecute(script, context, self, block);
        } catch (Throwable t) {
            // the run time is logged even when the run fails
            script.setVariable3(context.runtime, "@end_time", self, script.getCallSite(35).call(context, self, script.getConstant6(context, "Time")));;
            // msg is "The cloner ran for %1.3f seconds." formatted with @end_time minus
            // @begin_time; for example a start at 10.0 and an end at 12.3456 logs "The cloner ran
            // for 2.346 seconds.".
            values[4] = script.getCallSite(36).call(context, self, script.getString5(context.runtime, 32), script.getCallSite(37).call(context, self, script.getVariable(context.runtime, 13, "@end_time", self), script.getVariable(context.runtime, 14, "@begin_time", self)));;
            // The message goes to @logger at info level, as named among the call sites, before the
            // original throwable is rethrown unchanged.
            script.getCallSite(38).call(context, self, script.getVariable(context.runtime, 15, "@logger", self), values[4]);;
            // Rethrowing keeps failures that the rescue did not handle, and flow-control jumps,
            // visible to the caller after timing is logged.
            throw t;
        }
        // Normal-path twin of the failure branch; the two branches use separate call-site and
        // cache indexes, so both must be changed together.
        script.setVariable2(context.runtime, "@end_time", self, script.getCallSite(31).call(context, self, script.getConstant5(context, "Time")));;
        values[4] = script.getCallSite(32).call(context, self, script.getString5(context.runtime, 32), script.getCallSite(33).call(context, self, script.getVariable(context.runtime, 10, "@end_time", self), script.getVariable(context.runtime, 11, "@begin_time", self)));;
        script.getCallSite(34).call(context, self, script.getVariable(context.runtime, 12, "@logger", self), values[4]);;
        // Returns the body result unchanged; the timing log does not affect what execute returns.
        return result;
    }

    /**
     * Builds and processes the Template, rescuing exceptions that match the rescue list into an
     * error log, and restores the caller's $! on every exit.
     */
    public static IRubyObject chained_5_rescue_1$RUBY$SYNTHETICexecute(final cloner script, final ThreadContext context, final IRubyObject self, final Block block) {
        DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        // Saves the caller's error info so that $! is put back after the rescue sets and clears
        // it.
        IRubyObject errorInfo = context.getErrorInfo();
        IRubyObject result;
        try {
            try {
                // template built from @source and @logger, then the options are assigned to it
                currentScope.setValueZeroDepthZero(script.getCallSite4().call(context, self, script.getConstant1(context, "Template"), script.getVariable0(context.runtime, "@source", self), script.getVariable1(context.runtime, "@logger", self)));
                // Each setter re-reads slot zero, the template local, rather than caching it, so
                // every assignment goes to the object Template returned.
                IRubyObject receiver = currentScope.getValueZeroDepthZeroOrNil(context.nil);
                // selectAttrAsgnCallSite picks one of the two call sites depending on whether the
                // receiver is self, so a private setter could still be reached that way; the
                // assigned value is @destination.
                RuntimeHelpers.doAttrAsgn(receiver, RuntimeHelpers.selectAttrAsgnCallSite(receiver, self, script.getCallSite5(), script.getCallSite6()), script.getVariable2(context.runtime, "@destination", self), context, self);;
                IRubyObject receiver_2 = currentScope.getValueZeroDepthZeroOrNil(context.nil);
                RuntimeHelpers.doAttrAsgn(receiver_2, RuntimeHelpers.selectAttrAsgnCallSite(receiver_2, self, script.getCallSite7(), script.getCallSite8()), script.getVariable3(context.runtime, "@overwrite", self), context, self);;
                IRubyObject receiver_3 = currentScope.getValueZeroDepthZeroOrNil(context.nil);
                RuntimeHelpers.doAttrAsgn(receiver_3, RuntimeHelpers.selectAttrAsgnCallSite(receiver_3, self, script.getCallSite9(), script.getCallSite(10)), script.getVariable4(context.runtime, "@debug", self), context, self);;
                // cloned_name is assigned only when @name is truthy, so a missing or false "t"
                // option leaves the Template's own name unchanged; the other attributes are
                // assigned even when nil.
                if (script.getVariable5(context.runtime, "@name", self).isTrue()) {
                    IRubyObject receiver_4 = currentScope.getValueZeroDepthZeroOrNil(context.nil);
                    RuntimeHelpers.doAttrAsgn(receiver_4, RuntimeHelpers.selectAttrAsgnCallSite(receiver_4, self, script.getCallSite(11), script.getCallSite(12)), script.getVariable5(context.runtime, "@name", self), context, self);;
                }
                IRubyObject receiver_5 = currentScope.getValueZeroDepthZeroOrNil(context.nil);
                RuntimeHelpers.doAttrAsgn(receiver_5, RuntimeHelpers.selectAttrAsgnCallSite(receiver_5, self, script.getCallSite(13), script.getCallSite(14)), script.getVariable6(context.runtime, "@category_id", self), context, self);;
                IRubyObject receiver_6 = currentScope.getValueZeroDepthZeroOrNil(context.nil);
                RuntimeHelpers.doAttrAsgn(receiver_6, RuntimeHelpers.selectAttrAsgnCallSite(receiver_6, self, script.getCallSite(15), script.getCallSite(16)), script.getVariable7(context.runtime, "@category_name", self), context, self);;
                IRubyObject receiver_7 = currentScope.getValueZeroDepthZeroOrNil(context.nil);
                RuntimeHelpers.doAttrAsgn(receiver_7, RuntimeHelpers.selectAttrAsgnCallSite(receiver_7, self, script.getCallSite(17), script.getCallSite(18)), script.getVariable8(context.runtime, "@web_url", self), context, self);;
                // The template is passed as an argument to a call made on self, process among the
                // call-site names, and its result is the value of execute on success.
                result = script.getCallSite(19).call(context, self, currentScope.getValueZeroDepthZeroOrNil(context.nil));;
            } catch (JumpException.FlowControlException e) {
                // Break, next and other jump exceptions pass through untouched, so they are never
                // logged as errors.
                throw e;
            } catch (Throwable t) {
                // The throwable is rescued only if it matches Ruby Exception or the value built
                // from three chained calls on self; anything else is rethrown at once.
                if (!RuntimeHelpers.isJavaExceptionHandled(t, script.getCallSite(20).call(context, self, script.getCallSite(21).call(context, self, script.getCallSite(22).call(context, self, self))), script.getConstant2(context, "Exception"), context).isTrue()) {
                    throw t;
                }
                // Setting $! before the handler runs is what lets the handler read the exception
                // and its backtrace through the globals.
                RuntimeHelpers.storeExceptionInErrorInfo(t, context);
                // The handler's result replaces the body result, so a rescued failure makes
                // execute return the result of the error log call instead of raising.
                result = chained_6_rescue_line_48(script, context, self, block);
                // Clears $! after handling; the restore below then reinstates the caller's value.
                RuntimeHelpers.clearErrorInfo(context);
            }
        } catch (JumpException.FlowControlException e) {
            // A jump raised while handling still restores the saved error info before leaving.
            context.setErrorInfo(errorInfo);
            throw e;
        }
        // Reached on both the success and the rescued path, so $! after execute equals its value
        // before.
        context.setErrorInfo(errorInfo);
        return result;
    }

    public static IRubyObject chained_6_rescue_line_48(final cloner script, final ThreadContext context, final IRubyObject self, final Block block) {
        DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        {
          // $! was set by storeExceptionInErrorInfo just before this handler was called.
          IRubyObject exception = RuntimeHelpers.getGlobalVariable(context.runtime, "$!");;
          // Polls for pending thread events such as a kill or raise from another thread before
          // running the case expression.
          context.pollThreadEvents();
          // backtrace: $@ when $! is an Exception, otherwise taken from Kernel
          currentScope.setValueOneDepthZero(RuntimeHelpers.invokeEqqForCaseWhen(script.getCallSite(23), context, self, exception, script.getConstant3(context, "Exception")) ? RuntimeHelpers.getGlobalVariable(context.runtime, "$@") : (RuntimeHelpers.invokeEqqForCaseWhen(script.getCallSite(24), context, self, exception, script.getCallSite(25).call(context, self, script.getCallSite(26).call(context, self, script.getCallSite(27).call(context, self, self)))) ? script.getCallSite(28).call(context, self, script.getConstant4(context, "Kernel")) : context.nil));;
          // message is the exception header text followed by $! converted to a string.
          currentScope.setValueTwoDepthZero(RubyString.newStringShared(context.runtime, script.getByteList1().dup(), 32).append(script.getString2(context.runtime, 32)).append(RuntimeHelpers.getGlobalVariable(context.runtime, "$!").asString()));;
          // message_with_trace appends the stack-trace header and the backtrace joined with a
          // newline and two spaces, so each frame sits on its own indented line.
          currentScope.setValueThreeDepthZero(RubyString.newStringShared(context.runtime, script.getByteList1().dup(), 32).append(currentScope.getValueTwoDepthZeroOrNil(context.nil).asString()).append(script.getString3(context.runtime, 32)).append(script.getCallSite(29).call(context, self, currentScope.getValueOneDepthZeroOrNil(context.nil), script.getString4(context.runtime, 32)).asString()));;
          // Logged at error level on @logger; if setup had raised before @logger existed, this
          // call would go to nil.
          return script.getCallSite(30).call(context, self, script.getVariable9(context.runtime, "@logger", self), currentScope.getValueThreeDepthZeroOrNil(context.nil));
        }
    }

    /**
     * Array entry point for execute; any argument raises an ArgumentError before the body runs.
     */
    public static IRubyObject method__3$RUBY$execute(final cloner script, final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__3$RUBY$execute(script, context, self, block);
    }

    @JRubyMethod(name = "setup", frame = true, required = 0, optional = 0)
    public static IRubyObject method__7$RUBY$setup(final cloner script, final ThreadContext context, final IRubyObject self, final Block block) {
        DynamicScope locals = context.getCurrentScope();
        {
          // Source Line Number: 65
          if (!(script.getVariable(context.runtime, 16, "@logger", self)).isTrue()) {
            // level is the "loglevel" option, or "info" when it is not set
            locals.setValueZeroDepthZero(script.getCallSite(40).call(context, self, script.getVariable(context.runtime, 17, "@options", self), script.getString6(context.runtime, 32)).isTrue() ? script.getCallSite(41).call(context, self, script.getVariable(context.runtime, 18, "@options", self), script.getString6(context.runtime, 32)) : script.getString7(context.runtime, 32));;
            // level holds either the option value or "info"; for example options without
            // "loglevel" give "info", which selects INFO below.
            IRubyObject level = locals.getValueZeroDepthZeroOrNil(context.nil);
            // Thread events are polled before the case dispatch that follows.
            context.pollThreadEvents();
            // maps the level name to a KineticCloner::Logger constant; unknown names fall back to INFO
            done: {
                defaultLevel: {
                    none: {
                        fatal: {
                            error: {
                                warn: {
                                    info: {
                                        // Only plain Ruby strings that qualify for the fast switch
                                        // take the hashed switch; any other value, such as a
                                        // symbol, takes the === chain below.
                                        if (level instanceof RubyString && RuntimeHelpers.isFastSwitchableString(level)) {

                                            // Each hash case breaks out of the block whose exit
                                            // code sets the matching Logger constant; both paths
                                            // must land on the same labels for the same names.
                                            switch(RuntimeHelpers.getFastSwitchString(level)) {
                                            case -1161603259:
                                                break error;
                                            case -815264433:
                                                break warn;
                                            case -367449584:
                                                break fatal;
                                            case 350120053:
                                                // An unlabeled break leaves only the switch and
                                                // falls through to the DEBUG assignment at the end
                                                // of the info block.
                                                break;
                                            case 917285547:
                                                break none;
                                            case 1312506968:
                                                break info;
                                            case -1396354570:
                                                // This case stores TRACE and leaves the whole
                                                // dispatch at once instead of going through a label.
                                                locals.setValueZeroDepthZero(script.getConstantFrom9(RuntimeHelpers.checkIsModule(script.getConstantFrom8(RuntimeHelpers.checkIsModule(script.getConstant7(context, "KineticCloner")), context, "Logger")), context, "TRACE")); break done;
                                            default:
                                            // Any other hash skips all level blocks and ends at
                                            // the fallback INFO assignment after defaultLevel.
                                            break defaultLevel;
                                            }
                                        } else {

                                            // "trace" === level is tested first and stores TRACE
                                            // directly, like the matching switch case.
                                            if (RuntimeHelpers.invokeEqqForCaseWhen(script.getCallSite(42), context, self, level, script.getString8(context.runtime, 32))) {
                                                locals.setValueZeroDepthZero(script.getConstantFrom9(RuntimeHelpers.checkIsModule(script.getConstantFrom8(RuntimeHelpers.checkIsModule(script.getConstant7(context, "KineticCloner")), context, "Logger")), context, "TRACE")); break done;
                                            }

                                            // A level equal to "debug" skips all tests below and
                                            // falls through to DEBUG.
                                            if (!RuntimeHelpers.invokeEqqForCaseWhen(script.getCallSite(43), context, self, level, script.getString9(context.runtime, 32))) {
                                                if (RuntimeHelpers.invokeEqqForCaseWhen(script.getCallSite(44), context, self, level, script.getString7(context.runtime, 32))) {
                                                    break info;
                                                }
                                                if (RuntimeHelpers.invokeEqqForCaseWhen(script.getCallSite(45), context, self, level, script.getString(context.runtime, 10, 32))) {
                                                    break warn;
                                                }
                                                if (RuntimeHelpers.invokeEqqForCaseWhen(script.getCallSite(46), context, self, level, script.getString(context.runtime, 11, 32))) {
                                                    break error;
                                                }
                                                if (RuntimeHelpers.invokeEqqForCaseWhen(script.getCallSite(47), context, self, level, script.getString(context.runtime, 12, 32))) {
                                                    break fatal;
                                                }
                                                if (RuntimeHelpers.invokeEqqForCaseWhen(script.getCallSite(48), context, self, level, script.getString(context.runtime, 13, 32))) {
                                                    break none;
                                                }
                                                // No name matched, so control jumps to the fallback;
                                                // a symbol such as :warn ends up here because a
                                                // string never equals a symbol under ===.
                                                break defaultLevel;
                                            }
                                        }

                                        // Each break label exits to the assignment right after its
                                        // block, so breaking info stores INFO, warn stores WARN,
                                        // error stores ERROR, fatal stores FATAL and none stores
                                        // NONE.
                                        locals.setValueZeroDepthZero(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "KineticCloner", 10)), context, "Logger", 11)), context, "DEBUG", 12)); break done;
                                    }
                                    locals.setValueZeroDepthZero(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "KineticCloner", 13)), context, "Logger", 14)), context, "INFO", 15)); break done;
                                }
                                locals.setValueZeroDepthZero(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "KineticCloner", 16)), context, "Logger", 17)), context, "WARN", 18)); break done;
                            }
                            locals.setValueZeroDepthZero(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "KineticCloner", 19)), context, "Logger", 20)), context, "ERROR", 21)); break done;
                        }
                        locals.setValueZeroDepthZero(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "KineticCloner", 22)), context, "Logger", 23)), context, "FATAL", 24)); break done;
                    }
                    locals.setValueZeroDepthZero(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "KineticCloner", 25)), context, "Logger", 26)), context, "NONE", 27)); break done;
                }
                // Reached only through break defaultLevel, for example with "verbose".
                locals.setValueZeroDepthZero(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "KineticCloner", 28)), context, "Logger", 29)), context, "INFO", 30));
            }
            // A fresh KineticCloner::Logger is created with no arguments and replaces the nil or
            // false @logger.
            script.setVariable4(context.runtime, "@logger", self, script.getCallSite(49).call(context, self, script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "KineticCloner", 31)), context, "Logger", 32)));;
            IRubyObject receiver_2 = script.getVariable(context.runtime, 19, "@logger", self);
            // The chosen constant is assigned through level= on the new logger; this runs only
            // when setup created the logger, so a logger set earlier keeps its own level.
            RuntimeHelpers.doAttrAsgn(receiver_2, RuntimeHelpers.selectAttrAsgnCallSite(receiver_2, self, script.getCallSite(50), script.getCallSite(51)), locals.getValueZeroDepthZeroOrNil(context.nil), context, self);;
          }
          // The debug line is written on every call, whether the logger was just built or given,
          // using inspect on @options.
          script.getCallSite(52).call(context, self, script.getVariable(context.runtime, 20, "@logger", self), RubyString.newStringShared(context.runtime, script.getByteList1().dup(), 32).append(script.getString(context.runtime, 14, 32)).append(script.getCallSite(53).call(context, self, script.getVariable(context.runtime, 21, "@options", self)).asString()));;
          // Each option is read with the [] call on @options, so the options object must respond
          // to [] and, above, to has_key?; missing keys give whatever [] returns for them.
          script.setVariable5(context.runtime, "@source", self, script.getCallSite(54).call(context, self, script.getVariable(context.runtime, 22, "@options", self), script.getString(context.runtime, 15, 32)));;
          script.setVariable6(context.runtime, "@destination", self, script.getCallSite(55).call(context, self, script.getVariable(context.runtime, 23, "@options", self), script.getString(context.runtime, 16, 32)));;
          script.setVariable7(context.runtime, "@name", self, script.getCallSite(56).call(context, self, script.getVariable(context.runtime, 24, "@options", self), script.getString(context.runtime, 17, 32)));;
          script.setVariable8(context.runtime, "@category_id", self, script.getCallSite(57).call(context, self, script.getVariable(context.runtime, 25, "@options", self), script.getString(context.runtime, 18, 32)));;
          script.setVariable9(context.runtime, "@category_name", self, script.getCallSite(58).call(context, self, script.getVariable(context.runtime, 26, "@options", self), script.getString(context.runtime, 19, 32)));;
          script.setVariable(context.runtime, 10, "@web_url", self, script.getCallSite(59).call(context, self, script.getVariable(context.runtime, 27, "@options", self), script.getString(context.runtime, 20, 32)));;
          // The "overwrite" and "debug" keys are full words while the other values use
          // single-letter keys, so callers must supply both styles.
          script.setVariable(context.runtime, 11, "@overwrite", self, script.getCallSite(60).call(context, self, script.getVariable(context.runtime, 28, "@options", self), script.getString(context.runtime, 21, 32)));;
          // setup returns the value stored in @debug; execute ignores it.
          return script.setVariable(context.runtime, 12, "@debug", self, script.getCallSite(61).call(context, self, script.getVariable(context.runtime, 29, "@options", self), script.getString9(context.runtime, 32)));
        }
    }

    /**
     * Array entry point that rejects any argument before running setup.
     */
    public static IRubyObject method__7$RUBY$setup(final cloner script, final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__7$RUBY$setup(script, context, self, block);
    }

    /**
     * Runs the whole file's top-level body in the given context; wrap is handed to preLoad
     * unchanged.
     */
    public IRubyObject load(final ThreadContext context, final IRubyObject self, final boolean wrap) {
        try {
            // preLoad and postLoad must pair, which the finally block below guarantees even when
            // the body raises.
            RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
            return __file__(this, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
        } finally {
            // Undoes preLoad's context changes on both the normal and the exceptional exit.
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Fills the caches that every static method reads by index; adding or reordering cached values
     * means updating the indexes used throughout the file.
     */
    public cloner() {
        this.filename = "lib/kinetic_cloner/cloner.rb";
        super.runtimeCache = new RuntimeCache();
        // The descriptor fixes the call-site order; getCallSite(n) and the numbered getters depend
        // on that order.
        initFromDescriptor("require\uFFFFF\uFFFFattr_accessor\uFFFFF\uFFFFnow\uFFFFN\uFFFFsetup\uFFFFV\uFFFFnew\uFFFFN\uFFFFdestination=\uFFFFN\uFFFFdestination=\uFFFFV\uFFFFoverwrite=\uFFFFN\uFFFFoverwrite=\uFFFFV\uFFFFdebug=\uFFFFN\uFFFFdebug=\uFFFFV\uFFFFcloned_name=\uFFFFN\uFFFFcloned_name=\uFFFFV\uFFFFcloned_cat_id=\uFFFFN\uFFFFcloned_cat_id=\uFFFFV\uFFFFcloned_cat_name=\uFFFFN\uFFFFcloned_cat_name=\uFFFFV\uFFFFcloned_web_url=\uFFFFN\uFFFFcloned_web_url=\uFFFFV\uFFFFprocess\uFFFFN\uFFFFException\uFFFFN\uFFFFlang\uFFFFN\uFFFFjava\uFFFFV\uFFFF===\uFFFFN\uFFFF===\uFFFFN\uFFFFException\uFFFFN\uFFFFlang\uFFFFN\uFFFFjava\uFFFFV\uFFFFcaller\uFFFFN\uFFFFjoin\uFFFFN\uFFFFerror\uFFFFN\uFFFFnow\uFFFFN\uFFFF%\uFFFFN\uFFFF-\uFFFFN\uFFFFinfo\uFFFFN\uFFFFnow\uFFFFN\uFFFF%\uFFFFN\uFFFF-\uFFFFN\uFFFFinfo\uFFFFN\uFFFFprivate\uFFFFV\uFFFFhas_key?\uFFFFN\uFFFF[]\uFFFFN\uFFFF===\uFFFFN\uFFFF===\uFFFFN\uFFFF===\uFFFFN\uFFFF===\uFFFFN\uFFFF===\uFFFFN\uFFFF===\uFFFFN\uFFFF===\uFFFFN\uFFFFnew\uFFFFN\uFFFFlevel=\uFFFFN\uFFFFlevel=\uFFFFV\uFFFFdebug\uFFFFN\uFFFFinspect\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFFhas_key?\uFFFFN\uFFFFhas_key?\uFFFFN\uFFFF\002\001\000\000\041\000\000\036\015\000\000\000\026\001");
        // Encoding slot 0 is used for every byte list below.
        setEncoding(0, "ASCII-8BIT");
        // Byte list indexes match the getStringN indexes used above, for example 6 is "loglevel"
        // and 5 is the run-time format.
        setByteList(1, "", getEncoding0());
        setByteList(10, "warn", getEncoding0());
        setByteList(6, "loglevel", getEncoding0());
        setByteList(4, "\n  ", getEncoding0());
        setByteList(11, "error", getEncoding0());
        setByteList(18, "c", getEncoding0());
        setByteList(12, "fatal", getEncoding0());
        setByteList(8, "trace", getEncoding0());
        setByteList(16, "o", getEncoding0());
        setByteList(9, "debug", getEncoding0());
        setByteList(14, "Initializing the cloner with arguments: ", getEncoding0());
        setByteList(0, "fileutils", getEncoding0());
        setByteList(15, "i", getEncoding0());
        setByteList(3, "\n  Stack Trace:\n  ", getEncoding0());
        setByteList(7, "info", getEncoding0());
        setByteList(20, "w", getEncoding0());
        setByteList(17, "t", getEncoding0());
        setByteList(2, "\nAn exception was encountered while cloning the template:\n  ", getEncoding0());
        setByteList(21, "overwrite", getEncoding0());
        setByteList(5, "The cloner ran for %1.3f seconds.", getEncoding0());
        setByteList(13, "none", getEncoding0());
        setByteList(19, "z", getEncoding0());
    }
    /**
     * Stand-alone entry point that builds a JRuby runtime with the process arguments and loads
     * this script into it.
     */
    public static void main(String[] args) {
        final cloner script = new cloner();
        // The path is the class-path URL of this class file and is used as both the script's
        // filename and the runtime's script name.
        String path = script.getClass().getClassLoader().getResource("lib/kinetic_cloner/cloner.class").toString();
        script.setFilename(path);
        RubyInstanceConfig jrubyConfig = new RubyInstanceConfig();
        jrubyConfig.setArgv(args);
        jrubyConfig.setScriptFileName(path);
        // The command-line arguments become the runtime's argv.
        Ruby runtime = Ruby.newInstance(jrubyConfig);
        // Loads against the runtime's top self without wrapping, so KineticCloner is defined in
        // the runtime's global namespace.
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
    }
}
