/*
 * Defines, when loaded into a JRuby runtime, the Ruby module KineticCloner, a nested XmlCollection
 * module and a MyDTMNodeList class. load wraps __file__ in preLoad/postLoad, and __file__ runs the
 * KineticCloner body. That body takes three steps in order. It first defines XmlCollection with
 * its each method. It then assigns the MyDTMNodeList constant from a chain of calls, with a rescue
 * fallback. Last, it opens MyDTMNodeList, hands it XmlCollection and passes the symbols :[] and
 * :item to a call site. The order matters because the last step looks up
 * KineticCloner::XmlCollection and can pick up the class bound to the constant just set.
 */
package lib.kinetic_cloner;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyRange;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.exceptions.JumpException;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

public class xml_collection extends AbstractScript {
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("lib/kinetic_cloner/xml_collection.rb", position);
    }
    public xml_collection() {
        this.filename = "lib/kinetic_cloner/xml_collection.rb";
        this.runtimeCache = new RuntimeCache();
        // Fills the runtime cache from this packed descriptor. The indexed getCallSite,
        // getConstant, getSymbol, getScope and getBlockBody accessors below read from that cache,
        // so every index used in the methods must stay in step with it.
        this.initFromDescriptor("include\uFFFFF\uFFFFeach\uFFFFN\uFFFFgetLength\uFFFFV\uFFFFitem\uFFFFF\uFFFFDTMNodeList\uFFFFN\uFFFFref\uFFFFN\uFFFFdtm\uFFFFN\uFFFFinternal\uFFFFN\uFFFFxml\uFFFFN\uFFFFapache\uFFFFN\uFFFForg\uFFFFN\uFFFFsun\uFFFFN\uFFFFcom\uFFFFV\uFFFFDTMNodeList\uFFFFN\uFFFFref\uFFFFN\uFFFFdtm\uFFFFN\uFFFFxml\uFFFFN\uFFFFapache\uFFFFN\uFFFForg\uFFFFV\uFFFFinclude\uFFFFF\uFFFFalias_method\uFFFFF\uFFFF\003\002\000\000\003\000\000\000\000\001\000\000\000\000");
    }

    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(xml_collection xml_collection, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        // Ignores the incoming args and block, and runs the KineticCloner body with an empty
        // argument array and no block.
        return module__0$RUBY$KineticCloner(xml_collection, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        return xml_collection.__file__(this, context, self, args, block);
    }

    // The $RUBY$ method names are resolved by name by the JRuby runtime
    public static IRubyObject module__0$RUBY$KineticCloner(xml_collection xml_collection, ThreadContext context, IRubyObject self, Block block) {
        DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        RubyModule module;
        RubyModule cpath_module = RuntimeHelpers.prepareClassNamespace(context, context.nil);
        module = cpath_module.defineOrGetModuleUnder("KineticCloner");
        // Makes the module the current class frame with its own scope, so the definitions below
        // land in KineticCloner. postCompiledClass in the finally undoes this even when a step
        // raises.
        context.preCompiledClass(module, xml_collection.getScope0(context, ",0,0,-1"));
        context.getCurrentScope();
        try {
            module__1$RUBY$XmlCollection(xml_collection, context, module, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            // Unlike its neighbours, this call passes the caller's block through. It runs with the
            // module as self, so the constant is set under KineticCloner.
            chained_3_rescue_1$RUBY$SYNTHETICKineticCloner(xml_collection, context, module, block);
            class_5$RUBY$MyDTMNodeList(xml_collection, context, module, Block.NULL_BLOCK);
            return context.nil;
        } finally {
            context.postCompiledClass();
        }
    }

    public static IRubyObject module__1$RUBY$XmlCollection(xml_collection xml_collection, ThreadContext context, IRubyObject self, Block block) {
        RubyModule module;
        RubyModule cpath_module = RuntimeHelpers.prepareClassNamespace(context, context.nil);
        module = cpath_module.defineOrGetModuleUnder("XmlCollection");
        // Uses a dummy scope, because this body defines methods but keeps no local variables of
        // its own.
        context.preCompiledClassDummyScope(module, xml_collection.getScope1(context, ",0,0,-1"));
        try {
            CallSite call = xml_collection.getCallSite0();
            // Hands the Enumerable constant to call site 0, with the new module as both caller and
            // receiver.
            call.call(context, module, module, xml_collection.getConstant0(context, "Enumerable"));
            // Binds the Ruby method each, with arity 0, to the static Java method named by this
            // string. It gets a full frame and scope so that the block body can reach the frame's
            // block.
            RuntimeHelpers.def(context, module, xml_collection, "each", "method__2$RUBY$each", ",0,0,-1", 0, "lib/kinetic_cloner/xml_collection.rb", 6, CallConfiguration.FrameFullScopeFull, "NONE");
            return context.nil;
        } finally {
            context.postCompiledClass();
        }
    }

    @JRubyMethod(name = "each", frame = true, required = 0, optional = 0)
    public static IRubyObject method__2$RUBY$each(xml_collection xml_collection, ThreadContext context, IRubyObject self, Block block) {
        // Builds the exclusive range 0...n, where n is whatever call site 2 returns on self. For n
        // = 3 the indices are 0, 1 and 2; for n = 0 the range is empty and nothing is yielded.
        // Call site 1 then walks the range with the block below.
        IRubyObject range = RubyRange.newExclusiveRange(context.runtime, context, RubyFixnum.zero(context.runtime), xml_collection.getCallSite2().call(context, self, self));
        return xml_collection.getCallSite1().callIter(context, self, range, RuntimeHelpers.createBlock(context, self, xml_collection.getBlockBody0(context, "block_0$RUBY$each,1,i,false,2,lib/kinetic_cloner/xml_collection.rb,7,true")));
    }

    public static IRubyObject block_0$RUBY$each(xml_collection xml_collection, ThreadContext context, IRubyObject self, IRubyObject index, Block block) {
        context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        // Yields to the block given to each, which is the frame block and not this block's own.
        // The value yielded is the result of call site 3 on self with the current index.
        return context.getFrameBlock().yield(context, xml_collection.getCallSite3().call(context, self, self, index));
    }

    public static IRubyObject method__2$RUBY$each(xml_collection xml_collection, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        // Raises ArgumentError if any argument is passed, then delegates to the block-only form.
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__2$RUBY$each(xml_collection, context, self, block);
    }

    public static IRubyObject module__1$RUBY$XmlCollection(xml_collection xml_collection, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return module__1$RUBY$XmlCollection(xml_collection, context, self, block);
    }

    public static IRubyObject chained_3_rescue_1$RUBY$SYNTHETICKineticCloner(xml_collection xml_collection, ThreadContext context, IRubyObject self, Block block) {
        context.getCurrentScope();
        IRubyObject errInfo;
        IRubyObject retVal;
        // Saves the current $! so it can be restored after either a normal finish or a rescued
        // error.
        errInfo = context.getErrorInfo();
        try {
            try {
                // Calls sites 12 down to 4 as a chain, each on the result of the one before,
                // starting from self. The final value is bound to MyDTMNodeList in the current
                // module.
                retVal = RuntimeHelpers.setConstantInCurrent(xml_collection.getCallSite4().call(context, self, xml_collection.getCallSite5().call(context, self, xml_collection.getCallSite6().call(context, self, xml_collection.getCallSite7().call(context, self, xml_collection.getCallSite8().call(context, self, xml_collection.getCallSite9().call(context, self, xml_collection.getCallSite(10).call(context, self, xml_collection.getCallSite(11).call(context, self, xml_collection.getCallSite(12).call(context, self, self))))))))), context, "MyDTMNodeList");
            } catch (JumpException.FlowControlException flow) {
                // Break, next and similar control flow pass straight through instead of being
                // rescued.
                throw flow;
            } catch (Throwable ex) {
                RubyModule exc = context.runtime.getStandardError();
                // Only errors that count as StandardError are rescued; anything else propagates
                // unchanged.
                if (!RuntimeHelpers.isJavaExceptionHandled(ex, exc, context).isTrue()) {
                    throw ex;
                }
                RuntimeHelpers.storeExceptionInErrorInfo(ex, context);
                // On a rescued error the fallback chain assigns the constant instead. $! holds the
                // error while the fallback runs and is cleared afterwards.
                retVal = chained_4_rescue_line_14(xml_collection, context, self, block);
                RuntimeHelpers.clearErrorInfo(context);
            }
        } catch (JumpException.FlowControlException flow) {
            context.setErrorInfo(errInfo);
            throw flow;
        }
        context.setErrorInfo(errInfo);
        return retVal;
    }

    public static IRubyObject chained_4_rescue_line_14(xml_collection xml_collection, ThreadContext context, IRubyObject self, Block block) {
        context.getCurrentScope();
        // Has the same shape as the first attempt with a shorter chain, sites 18 down to 13. An
        // error raised here is not caught and leaves the KineticCloner body.
        return RuntimeHelpers.setConstantInCurrent(xml_collection.getCallSite(13).call(context, self, xml_collection.getCallSite(14).call(context, self, xml_collection.getCallSite(15).call(context, self, xml_collection.getCallSite(16).call(context, self, xml_collection.getCallSite(17).call(context, self, xml_collection.getCallSite(18).call(context, self, self)))))), context, "MyDTMNodeList");
    }

    public static IRubyObject class_5$RUBY$MyDTMNodeList(xml_collection xml_collection, ThreadContext context, IRubyObject self, Block block) {
        RubyClass clazz;
        RubyModule cpath_module = RuntimeHelpers.prepareClassNamespace(context, context.nil);
        // Returns the existing MyDTMNodeList if one is bound under the current namespace,
        // otherwise creates one with a null superclass.
        clazz = cpath_module.defineOrGetClassUnder("MyDTMNodeList", null);
        context.preCompiledClassDummyScope(clazz, xml_collection.getScope2(context, ",0,0,-1"));
        try {
            CallSite call = xml_collection.getCallSite(19);
            // Fails with a type error if KineticCloner does not resolve to a module.
            RubyModule kineticCloner = RuntimeHelpers.checkIsModule(xml_collection.getConstant1(context, "KineticCloner"));
            call.call(context, clazz, clazz, xml_collection.getConstantFrom2(kineticCloner, context, "XmlCollection"));
            CallSite call2 = xml_collection.getCallSite(20);
            // Call site 20 receives the symbols :[] and :item, and its result becomes this class
            // body's return value.
            return call2.call(context, clazz, clazz, xml_collection.getSymbol0(context.runtime, "[]"), xml_collection.getSymbol1(context.runtime, "item"));
        } finally {
            context.postCompiledClass();
        }
    }

    public static IRubyObject class_5$RUBY$MyDTMNodeList(xml_collection xml_collection, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_5$RUBY$MyDTMNodeList(xml_collection, context, self, block);
    }

    public static IRubyObject module__0$RUBY$KineticCloner(xml_collection xml_collection, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return module__0$RUBY$KineticCloner(xml_collection, context, self, block);
    }

    public IRubyObject load(ThreadContext context, IRubyObject self, boolean wrap) {
        try {
            // preLoad and postLoad bracket the whole run, so the load state is torn down even if
            // the body raises. wrap comes from the caller.
            RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
            return __file__(this, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    public static void main(String[] args) {
        xml_collection xml_collection = new xml_collection();
        // Uses this class's own .class resource location as the script file name. getResource
        // returns null when the resource is absent, and toString would then throw.
        String filename = xml_collection.class.getClassLoader().getResource("lib/kinetic_cloner/xml_collection.class").toString();
        xml_collection.setFilename(filename);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(filename);
        // Starts a fresh runtime with the command-line arguments as ARGV and runs the script
        // against its top-level self without wrapping.
        Ruby runtime = Ruby.newInstance(config);
        xml_collection.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
    }
}
