/*
 * Defines the Ruby class KineticCloner::GuidManager when this script is loaded into a JRuby
 * runtime. The class keeps, per instance, a hash of original-to-substitute values and a list of
 * guids it has already handed out. load wraps __file__ in the runtime's pre- and post-load hooks.
 * __file__ first makes a top-level call with the "sha1" literal, then opens the module, which
 * opens the class and binds Ruby method names to the static method__N methods here. add, delete
 * and create_guid read the instance variables that initialize creates, so they rely on initialize
 * having run. Each overload that takes an args array checks the argument count and forwards to the
 * fixed-arity version.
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

public class guid_manager extends AbstractScript {
    /**
     * Stores the Ruby source path and the given line on the thread context, so the runtime can
     * report positions in that file.
     */
    private static void setPosition(ThreadContext context, int lineDelta) {
        context.setFileAndLine("lib/kinetic_cloner/guid_manager.rb", lineDelta);
    }
    
    /**
     * Sets up the per-script runtime cache. The descriptor fixes the call-site table, and each
     * setByteList slot holds a string literal that the methods read back by index through
     * getString and getByteList, all in ASCII-8BIT encoding.
     */
    public guid_manager() {
        filename = "lib/kinetic_cloner/guid_manager.rb";
        runtimeCache = new RuntimeCache();
        initFromDescriptor("require\uFFFFF\uFFFFattr_reader\uFFFFF\uFFFFattr_reader\uFFFFF\uFFFFinclude?\uFFFFN\uFFFF==\uFFFFN\uFFFF[]\uFFFFN\uFFFFputs\uFFFFF\uFFFF[]\uFFFFN\uFFFF[]=\uFFFFN\uFFFF[]=\uFFFFV\uFFFFdelete\uFFFFN\uFFFFgenerate_guid\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFcreate_guid\uFFFFF\uFFFF<<\uFFFFN\uFFFFprivate\uFFFFV\uFFFFhexdigest\uFFFFN\uFFFFto_s\uFFFFN\uFFFFpid\uFFFFN\uFFFFobject_id\uFFFFN\uFFFFcurrent\uFFFFN\uFFFFto_f\uFFFFN\uFFFFnow\uFFFFN\uFFFFrand\uFFFFV\uFFFF+\uFFFFN\uFFFF[]\uFFFFN\uFFFF-\uFFFFN\uFFFFmax_size\uFFFFN\uFFFFlength\uFFFFN\uFFFF<\uFFFFN\uFFFF-\uFFFFN\uFFFF-\uFFFFN\uFFFF\002\002\002\000\007\000\000\007\002\000\000\000\010\001");
        setEncoding(0, "ASCII-8BIT");
        setByteList(1, "", getEncoding0());
        setByteList(6, "--", getEncoding0());
        setByteList(7, "#DYNAMIC_TEXT_", getEncoding0());
        setByteList(4, " : new value: ", getEncoding0());
        setByteList(2, "GUID ", getEncoding0());
        setByteList(0, "sha1", getEncoding0());
        setByteList(5, "", getEncoding0());
        setByteList(3, " exists : existing value: ", getEncoding0());
    }
    
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(guid_manager script, ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        // Passes the "sha1" literal from byte-list slot 0 to the first call site, with self as
        // receiver, before the module body runs.
        script.getCallSite0().call(context, self, self, script.getString0(context.getRuntime(), 32));
        return module__0$RUBY$KineticCloner(script, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        return __file__(this, context, self, arg, block);
    }
    
    public static IRubyObject module__0$RUBY$KineticCloner(guid_manager script, ThreadContext context, IRubyObject self, Block block) {
        RubyModule KineticCloner = null;
        // Finds or creates KineticCloner in the current namespace and pushes a class scope for it.
        // The finally block pops that scope even if the class body raises.
        context.preCompiledClassDummyScope(KineticCloner = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetModuleUnder("KineticCloner"), script.getScope0(context, ",0,0,-1"));
        try {
            class_1$RUBY$GuidManager(script, context, KineticCloner, Block.NULL_BLOCK);
            return context.nil;
        } finally {
            context.postCompiledClass();
        }
    }
    
    // Opens KineticCloner::GuidManager and defines its instance and singleton methods.
    public static IRubyObject class_1$RUBY$GuidManager(guid_manager script, ThreadContext context, IRubyObject self, Block block) {
        RubyClass GuidManager = null;
        // Finds or creates GuidManager under KineticCloner and enters its scope. Reopening an
        // existing class keeps its earlier methods, and the defs below overwrite any with the same
        // names.
        context.preCompiledClassDummyScope(GuidManager = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetClassUnder("GuidManager", null), script.getScope1(context, ",0,0,-1"));
        try {
            // Class-level calls receive the symbols :guid_map and :generated_guids, whose names
            // match the instance variables set in initialize.
            script.getCallSite1().call(context, GuidManager, GuidManager, script.getSymbol0(context.getRuntime(), "guid_map"));
            script.getCallSite2().call(context, GuidManager, GuidManager, script.getSymbol1(context.getRuntime(), "generated_guids"));
            // Each def binds a Ruby method name to the static Java method named in the string,
            // with its parameter names, required arity and source line. create_guid gets arity -1
            // because its prefix is optional.
            RuntimeHelpers.def(context, GuidManager, script, "initialize", "method__2$RUBY$initialize", ",0,0,-1", 0, "lib/kinetic_cloner/guid_manager.rb", 13, CallConfiguration.FrameNoneScopeNone, "NONE");
            RuntimeHelpers.def(context, GuidManager, script, "add", "method__3$RUBY$add", "original;substitute,2,0,-1", 2, "lib/kinetic_cloner/guid_manager.rb", 19, CallConfiguration.FrameFullScopeFull, "qoriginal;qsubstitute");
            RuntimeHelpers.def(context, GuidManager, script, "delete", "method__4$RUBY$delete", "original,1,0,-1", 1, "lib/kinetic_cloner/guid_manager.rb", 28, CallConfiguration.FrameNoneScopeNone, "qoriginal");
            RuntimeHelpers.def(context, GuidManager, script, "create_guid", "method__5$RUBY$create_guid", "prefix;guid,0,1,-1", -1, "lib/kinetic_cloner/guid_manager.rb", 33, CallConfiguration.FrameFullScopeDummy, "oprefix");
            script.getCallSite(15).call(context, GuidManager, GuidManager);
            // generate_guid and max_size are defined with defs on the class object itself, so
            // create_guid and generate_guid reach them through the GuidManager constant rather
            // than through an instance. The class body returns the result of the last defs.
            RuntimeHelpers.defs(context, GuidManager, GuidManager, script, "generate_guid", "method__6$RUBY$generate_guid", "prefix;guid,1,0,-1", 1, "lib/kinetic_cloner/guid_manager.rb", 45, CallConfiguration.FrameNoneScopeFull, "qprefix");
            return RuntimeHelpers.defs(context, GuidManager, GuidManager, script, "max_size", "method__7$RUBY$max_size", "max_guid;max_name;max_prepend,0,0,-1", 0, "lib/kinetic_cloner/guid_manager.rb", 51, CallConfiguration.FrameNoneScopeNone, "NONE");
        } finally {
            context.postCompiledClass();
        }
    }
    
    @JRubyMethod(name = "initialize", frame = true, required = 0, optional = 0)
    public static IRubyObject method__2$RUBY$initialize(guid_manager script, ThreadContext context, IRubyObject self, Block block) {
        // Each instance gets a fresh hash and array. Without them, add, delete and create_guid
        // would read nil from these variables.
        script.setVariable0(context.getRuntime(), "@guid_map", self, RubyHash.newHash(context.getRuntime()));
        return script.setVariable1(context.getRuntime(), "@generated_guids", self, context.getRuntime().newArray());
    }
    
    public static IRubyObject method__2$RUBY$initialize(guid_manager script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__2$RUBY$initialize(script, context, self, block);
    }
    
    @JRubyMethod(name = "add", frame = true, required = 2, optional = 0)
    public static IRubyObject method__3$RUBY$add(guid_manager script, ThreadContext context, IRubyObject self, IRubyObject original, IRubyObject substitute, Block block) {
        DynamicScope $dynamic_scope;
        $dynamic_scope = context.getCurrentScope();
        // original and substitute go into dynamic-scope slots 0 and 1, and every later use in this
        // method reads them back from there.
        $dynamic_scope.setValueZeroDepthZero(original);
        $dynamic_scope.setValueOneDepthZero(substitute);
        // The second check runs only when this first one is true, like Ruby's and. It compares the
        // stored value with substitute and negates the result. So a mapping a→x followed by
        // add("a", "y") prints a message, while add("a", "x") stays silent.
        IRubyObject condition = script.getCallSite3().call(context, self, script.getVariable0(context.getRuntime(), "@guid_map", self), $dynamic_scope.getValueZeroDepthZeroOrNil(context.nil));
        if (condition.isTrue()) {
            condition = RuntimeHelpers.negate(script.getCallSite4().call(context, self, script.getCallSite5().call(context, self, script.getVariable1(context.getRuntime(), "@guid_map", self), $dynamic_scope.getValueZeroDepthZeroOrNil(context.nil)), $dynamic_scope.getValueOneDepthZeroOrNil(context.nil)), context.getRuntime());
        }
        // Report an existing mapping that is about to be replaced by a different value
        if (condition.isTrue()) {
            // The message starts from the byte-list 1 buffer and appends "GUID ", original, "
            // exists : existing value: ", the stored value, " : new value: " and substitute,
            // giving for example GUID a exists : existing value: x : new value: y.
            script.getCallSite6().call(context, self, self, RubyString.newStringShared(context.getRuntime(), script.getByteList1().dup(), 32).append(script.getString2(context.getRuntime(), 32)).append($dynamic_scope.getValueZeroDepthZeroOrNil(context.nil).asString()).append(script.getString3(context.getRuntime(), 32)).append(script.getCallSite7().call(context, self, script.getVariable2(context.getRuntime(), "@guid_map", self), $dynamic_scope.getValueZeroDepthZeroOrNil(context.nil)).asString()).append(script.getString4(context.getRuntime(), 32)).append($dynamic_scope.getValueOneDepthZeroOrNil(context.nil).asString()));
        }
        // The assignment runs whether or not a message was printed, so add replaces the stored
        // value unconditionally. add returns the result of that attribute-assignment call.
        IRubyObject guidMap = script.getVariable3(context.getRuntime(), "@guid_map", self);
        return RuntimeHelpers.doAttrAsgn(guidMap, RuntimeHelpers.selectAttrAsgnCallSite(guidMap, self, script.getCallSite8(), script.getCallSite9()), $dynamic_scope.getValueZeroDepthZeroOrNil(context.nil), $dynamic_scope.getValueOneDepthZeroOrNil(context.nil), context, self);
    }
    
    public static IRubyObject method__3$RUBY$add(guid_manager script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 2);
        return method__3$RUBY$add(script, context, self, args[0], args[1], block);
    }
    
    @JRubyMethod(name = "delete", frame = true, required = 1, optional = 0)
    public static IRubyObject method__4$RUBY$delete(guid_manager script, ThreadContext context, IRubyObject self, IRubyObject original, Block block) {
        // Passes original to a call on @guid_map and returns that call's result. @generated_guids
        // is left as it was, so a guid recorded earlier still counts as used.
        return script.getCallSite(10).call(context, self, script.getVariable4(context.getRuntime(), "@guid_map", self), original);
    }
    
    public static IRubyObject method__4$RUBY$delete(guid_manager script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__4$RUBY$delete(script, context, self, args[0], block);
    }
    
    @JRubyMethod(name = "create_guid", frame = true, required = 0, optional = 1)
    public static IRubyObject method__5$RUBY$create_guid(guid_manager script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        IRubyObject prefix = null;
        // Accepts zero or one argument and raises an ArgumentError otherwise.
        Arity.raiseArgumentError(context.getRuntime(), args, 0, 1);
        IRubyObject preArg0 = RuntimeHelpers.elementOrNull(args, 0);
        IRubyObject guid = null;
        // A missing prefix defaults to the empty-string literal in slot 5.
        prefix = preArg0 != null ? preArg0 : script.getString5(context.getRuntime(), 32);
        // The first candidate comes from a class-level call through the GuidManager constant, with
        // the prefix as its argument.
        guid = script.getCallSite(11).call(context, self, script.getConstant0(context, "GuidManager"), prefix);
        // If @generated_guids reports the candidate as present, one more value is produced by a
        // call on self with the same prefix. That second value is not checked again before it is
        // recorded.
        if (script.getCallSite(12).call(context, self, script.getVariable5(context.getRuntime(), "@generated_guids", self), guid).isTrue()) {
            guid = script.getCallSite(13).call(context, self, self, prefix);
        }
        // Whichever guid is returned is appended to @generated_guids, so later calls on this
        // instance can detect it.
        script.getCallSite(14).call(context, self, script.getVariable6(context.getRuntime(), "@generated_guids", self), guid);
        return guid;
    }
    
    @JRubyMethod(name = "generate_guid", frame = true, required = 1, optional = 0)
    public static IRubyObject method__6$RUBY$generate_guid(guid_manager script, ThreadContext context, IRubyObject self, IRubyObject prefix, Block block) {
        DynamicScope $dynamic_scope;
        $dynamic_scope = context.getCurrentScope();
        // prefix sits in slot 0 and the digest result in slot 1, and both are read back from there
        // in the return expression.
        $dynamic_scope.setValueZeroDepthZero(prefix);
        // SHA1 digest of process id, current thread, current time and one more value, joined by a separator
        $dynamic_scope.setValueOneDepthZero(script.getCallSite(16).call(context, self, script.getConstantFrom2(RuntimeHelpers.checkIsModule(script.getConstant1(context, "Digest")), context, "SHA1"), RubyString.newStringShared(context.getRuntime(), script.getByteList1().dup(), 32).append(script.getCallSite(17).call(context, self, script.getCallSite(18).call(context, self, script.getConstant3(context, "Process"))).asString()).append(script.getString6(context.getRuntime(), 32)).append(script.getCallSite(19).call(context, self, script.getCallSite(20).call(context, self, script.getConstant4(context, "Thread"))).asString()).append(script.getString6(context.getRuntime(), 32)).append(script.getCallSite(21).call(context, self, script.getCallSite(22).call(context, self, script.getConstant5(context, "Time"))).asString()).append(script.getString6(context.getRuntime(), 32)).append(script.getCallSite(23).call(context, self, self).asString())));
        // The result combines prefix with a slice of the digest that starts at index 0. The slice
        // length is derived from GuidManager.max_size together with the constant 3, so the guid
        // length follows whatever max_size returns.
        return script.getCallSite(24).call(context, self, $dynamic_scope.getValueZeroDepthZeroOrNil(context.nil), script.getCallSite(25).call(context, self, $dynamic_scope.getValueOneDepthZeroOrNil(context.nil), RubyFixnum.zero(context.getRuntime()), script.getCallSite(26).call(context, self, script.getCallSite(27).call(context, self, script.getConstant6(context, "GuidManager")), 3L)));
    }
    
    public static IRubyObject method__6$RUBY$generate_guid(guid_manager script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__6$RUBY$generate_guid(script, context, self, args[0], block);
    }
    
    @JRubyMethod(name = "max_size", frame = true, required = 0, optional = 0)
    public static IRubyObject method__7$RUBY$max_size(guid_manager script, ThreadContext context, IRubyObject self, Block block) {
        IRubyObject max_prepend = null;
        // max_guid and max_name are fixed at 38 and 50.
        IRubyObject max_guid = script.getFixnum0(context.getRuntime(), 38);
        IRubyObject max_name = script.getFixnum1(context.getRuntime(), 50);
        // max_prepend is derived from the "#DYNAMIC_TEXT_" literal, which is 14 characters long.
        max_prepend = script.getCallSite(28).call(context, self, script.getString7(context.getRuntime(), 32));
        // max_name and max_prepend are combined once for the comparison with max_guid and again,
        // in the same way, for the result. When the comparison is false, max_guid (38) is returned
        // unchanged.
        return script.getCallSite(29).call(context, self, script.getCallSite(30).call(context, self, max_name, max_prepend), max_guid).isTrue() ? script.getCallSite(31).call(context, self, max_name, max_prepend) : max_guid;
    }
    
    public static IRubyObject method__7$RUBY$max_size(guid_manager script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__7$RUBY$max_size(script, context, self, block);
    }
    
    /**
     * Entry used with an args array. It rejects any argument, since the class body takes none.
     */
    public static IRubyObject class_1$RUBY$GuidManager(guid_manager script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_1$RUBY$GuidManager(script, context, self, block);
    }
    
    /**
     * Same zero-argument check for the module body.
     */
    public static IRubyObject module__0$RUBY$KineticCloner(guid_manager script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return module__0$RUBY$KineticCloner(script, context, self, block);
    }
    
    /**
     * postLoad runs on success and on failure, and any Throwable is rethrown unchanged after that
     * cleanup.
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
     * Standalone entry point. It uses this class file's classpath URL as the script name, creates
     * a new runtime with the command-line arguments as ARGV, and loads the script with the
     * top-level self.
     */
    public static void main(String[] args) {
        guid_manager invokable = new guid_manager();
        String name = guid_manager.class.getClassLoader().getResource("lib/kinetic_cloner/guid_manager.class").toString();
        invokable.setFilename(name);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(name);
        Ruby runtime = Ruby.newInstance(config);
        invokable.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
    }
}
