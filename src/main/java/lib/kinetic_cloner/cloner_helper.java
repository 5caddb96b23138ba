package lib.kinetic_cloner;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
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

public class cloner_helper extends AbstractScript {
    private static void setPosition(ThreadContext context, int i) {
        context.setFileAndLine("lib/kinetic_cloner/cloner_helper.rb", i);
    }

    public cloner_helper() {
        this.filename = "lib/kinetic_cloner/cloner_helper.rb";
        this.runtimeCache = new RuntimeCache();
        initFromDescriptor("include?\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFhas_key?\uFFFFN\uFFFF[]\uFFFFN\uFFFFhas_key?\uFFFFN\uFFFFescape\uFFFFN\uFFFF[]\uFFFFN\uFFFFescape\uFFFFN\uFFFF[]\uFFFFN\uFFFFgsub\uFFFFN\uFFFFchr\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFreplace_guids\uFFFFF\uFFFFhas_key?\uFFFFN\uFFFF[]\uFFFFN\uFFFFhas_key?\uFFFFN\uFFFFescape\uFFFFN\uFFFF[]\uFFFFN\uFFFFescape\uFFFFN\uFFFF\002\000\001\000\004\000\000\000\000\001\000\000\010\001");
        setEncoding(0, "ASCII-8BIT");
        ((AbstractScript) this).setByteList(0, "#", getEncoding0());
        ((AbstractScript) this).setByteList(4, "]", getEncoding0());
        ((AbstractScript) this).setByteList(3, "*", getEncoding0());
        ((AbstractScript) this).setByteList(1, "\\", getEncoding0());
        ((AbstractScript) this).setByteList(5, "^", getEncoding0());
        ((AbstractScript) this).setByteList(7, "\\[", getEncoding0());
        ((AbstractScript) this).setByteList(2, "[", getEncoding0());
        ((AbstractScript) this).setByteList(6, "\\\\\\", getEncoding0());
    }

    @JRubyMethod(name = {"__file__"}, frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject[] iRubyObjectArr, Block blockArg) {
        return module__0$RUBY$KineticCloner(self, context, caller, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject caller, IRubyObject[] iRubyObjectArr, Block blockArg) {
        return __file__(this, context, caller, iRubyObjectArr, blockArg);
    }

    public static IRubyObject module__0$RUBY$KineticCloner(cloner_helper self, ThreadContext context, IRubyObject caller, Block arg0) {
        RubyModule module;
        context.preCompiledClassDummyScope(module = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetModuleUnder("KineticCloner"), self.getScope0(context, ",0,0,-1"));
        try {
            class_1$RUBY$Cloner(self, context, module, Block.NULL_BLOCK);
            return context.nil;
        } finally {
            context.postCompiledClass();
        }
    }

    public static IRubyObject class_1$RUBY$Cloner(cloner_helper self, ThreadContext context, IRubyObject caller, Block arg0) {
        RubyClass rc;
        context.preCompiledClassDummyScope(rc = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetClassUnder("Cloner", null), self.getScope1(context, ",0,0,-1"));
        try {
            RuntimeHelpers.def(context, rc, self, "has_hash_symbol?", "method__2$RUBY$has_hash_symbol_p_", "string,1,0,-1", 1, "lib/kinetic_cloner/cloner_helper.rb", 5, CallConfiguration.FrameFullScopeNone, "qstring");
            RuntimeHelpers.def(context, rc, self, "has_metacharacters?", "method__3$RUBY$has_metacharacters_p_", "string,1,0,-1", 1, "lib/kinetic_cloner/cloner_helper.rb", 10, CallConfiguration.FrameFullScopeNone, "qstring");
            RuntimeHelpers.def(context, rc, self, "get_dict_value", "method__4$RUBY$get_dict_value", "dict;value,2,0,-1", 2, "lib/kinetic_cloner/cloner_helper.rb", 19, CallConfiguration.FrameNoneScopeFull, "");
            RuntimeHelpers.def(context, rc, self, "match_this_or_that", "method__5$RUBY$match_this_or_that", "string_to_match;matchpat;replacement_dict;subbed_string,3,0,-1", 3, "lib/kinetic_cloner/cloner_helper.rb", 28, CallConfiguration.FrameFullScopeFull, "qstring_to_match;qmatchpat;qreplacement_dict");
            return RuntimeHelpers.def(context, rc, self, "replace_guids", "method__6$RUBY$replace_guids", "match_object;dictionary,2,0,-1", 2, "lib/kinetic_cloner/cloner_helper.rb", 34, CallConfiguration.FrameNoneScopeFull, "qmatch_object;qdictionary");
        } finally {
            context.postCompiledClass();
        }
    }

    @JRubyMethod(name = {"has_hash_symbol?"}, frame = true, required = 1, optional = 0)
    public static IRubyObject method__2$RUBY$has_hash_symbol_p_(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject arg0, Block blockArg) {
        IRubyObject string = arg0;
        return self.getCallSite0().call(context, caller, string, self.getString0(context.runtime, 32));
    }

    public static IRubyObject method__2$RUBY$has_hash_symbol_p_(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject[] args, Block blockArg) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__2$RUBY$has_hash_symbol_p_(self, context, caller, args[0], blockArg);
    }

    @JRubyMethod(name = {"has_metacharacters?"}, frame = true, required = 1, optional = 0)
    public static IRubyObject method__3$RUBY$has_metacharacters_p_(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject arg0, Block blockArg) {
        IRubyObject str2 = arg0;
        IRubyObject result2 = self.getCallSite1().call(context, caller, str2, self.getString1(context.runtime, 32));
        if (!result2.isTrue()) {
            result2 = self.getCallSite2().call(context, caller, str2, self.getString2(context.runtime, 32));
        }
        if (!result2.isTrue()) {
            result2 = self.getCallSite3().call(context, caller, str2, self.getString3(context.runtime, 32));
        }
        if (!result2.isTrue()) {
            result2 = self.getCallSite4().call(context, caller, str2, self.getString4(context.runtime, 32));
        }
        if (!result2.isTrue()) {
            result2 = self.getCallSite5().call(context, caller, str2, self.getString5(context.runtime, 32));
        }
        return result2;
    }

    public static IRubyObject method__3$RUBY$has_metacharacters_p_(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject[] args, Block blockArg) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__3$RUBY$has_metacharacters_p_(self, context, caller, args[0], blockArg);
    }

    @JRubyMethod(name = {"get_dict_value"}, frame = true, required = 2, optional = 0)
    public static IRubyObject method__4$RUBY$get_dict_value(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject arg0, IRubyObject arg1, Block blockArg) {
        DynamicScope scope = context.getCurrentScope();
        scope.setValueZeroDepthZero(arg0);
        scope.setValueOneDepthZero(arg1);
        if (self.getCallSite6().call(context, caller, scope.getValueZeroDepthZeroOrNil(context.nil), scope.getValueOneDepthZeroOrNil(context.nil)).isTrue()) {
            return self.getCallSite7().call(context, caller, scope.getValueZeroDepthZeroOrNil(context.nil), scope.getValueOneDepthZeroOrNil(context.nil));
        }
        if (self.getCallSite8().call(context, caller, scope.getValueZeroDepthZeroOrNil(context.nil), self.getCallSite9().call(context, caller, self.getConstant0(context, "Regexp"), scope.getValueOneDepthZeroOrNil(context.nil))).isTrue()) {
            return self.getCallSite(10).call(context, caller, scope.getValueZeroDepthZeroOrNil(context.nil), self.getCallSite(11).call(context, caller, self.getConstant1(context, "Regexp"), scope.getValueOneDepthZeroOrNil(context.nil)));
        }
        return self.getCallSite(12).call(context, caller, scope.getValueZeroDepthZeroOrNil(context.nil), self.getCallSite(13).call(context, caller, scope.getValueOneDepthZeroOrNil(context.nil), self.getCallSite(14).call(context, caller, self.getFixnum0(context.runtime, 92)), self.getString6(context.runtime, 32)));
    }

    public static IRubyObject method__4$RUBY$get_dict_value(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject[] args, Block blockArg) {
        RuntimeHelpers.checkArgumentCount(context, args, 2);
        return method__4$RUBY$get_dict_value(self, context, caller, args[0], args[1], blockArg);
    }

    @JRubyMethod(name = {"match_this_or_that"}, frame = true, required = 3, optional = 0)
    public static IRubyObject method__5$RUBY$match_this_or_that(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject arg0, IRubyObject arg1, IRubyObject arg2, Block blockArg) {
        DynamicScope scope = context.getCurrentScope();
        scope.setValueZeroDepthZero(arg0);
        scope.setValueOneDepthZero(arg1);
        scope.setValueTwoDepthZero(arg2);
        scope.setValueZeroDepthZero(self.getCallSite(15).call(context, caller, scope.getValueZeroDepthZeroOrNil(context.nil), self.getString7(context.runtime, 32), self.getString2(context.runtime, 32)));
        return scope.setValueThreeDepthZero(self.getCallSite(16).callIter(context, caller, scope.getValueZeroDepthZeroOrNil(context.nil), scope.getValueOneDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, caller, self.getBlockBody0(context, "block_0$RUBY$match_this_or_that,1,mo,false,2,lib/kinetic_cloner/cloner_helper.rb,30,true"))));
    }

    public static IRubyObject block_0$RUBY$match_this_or_that(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject mo, Block blockArg) {
        DynamicScope scope = context.getCurrentScope();
        IRubyObject nil = context.nil;
        RuntimeHelpers.processBlockArgument(context.runtime, blockArg);
        IRubyObject mo2 = mo;
        return self.getCallSite(17).call(context, caller, caller, mo2, scope.getNextCapturedScope().getValueTwoDepthZeroOrNil(context.nil));
    }

    public static IRubyObject method__5$RUBY$match_this_or_that(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject[] args, Block blockArg) {
        RuntimeHelpers.checkArgumentCount(context, args, 3);
        return method__5$RUBY$match_this_or_that(self, context, caller, args[0], args[1], args[2], blockArg);
    }

    @JRubyMethod(name = {"replace_guids"}, frame = true, required = 2, optional = 0)
    public static IRubyObject method__6$RUBY$replace_guids(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject arg0, IRubyObject arg1, Block blockArg) {
        DynamicScope scope = context.getCurrentScope();
        scope.setValueZeroDepthZero(arg0);
        scope.setValueOneDepthZero(arg1);
        if (self.getCallSite(18).call(context, caller, scope.getValueOneDepthZeroOrNil(context.nil), scope.getValueZeroDepthZeroOrNil(context.nil)).isTrue()) {
            return self.getCallSite(19).call(context, caller, scope.getValueOneDepthZeroOrNil(context.nil), scope.getValueZeroDepthZeroOrNil(context.nil));
        }
        if (self.getCallSite(20).call(context, caller, scope.getValueOneDepthZeroOrNil(context.nil), self.getCallSite(21).call(context, caller, self.getConstant2(context, "Regexp"), scope.getValueZeroDepthZeroOrNil(context.nil))).isTrue()) {
            return self.getCallSite(22).call(context, caller, scope.getValueOneDepthZeroOrNil(context.nil), self.getCallSite(23).call(context, caller, self.getConstant3(context, "Regexp"), scope.getValueZeroDepthZeroOrNil(context.nil)));
        }
        return context.nil;
    }

    public static IRubyObject method__6$RUBY$replace_guids(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject[] args, Block blockArg) {
        RuntimeHelpers.checkArgumentCount(context, args, 2);
        return method__6$RUBY$replace_guids(self, context, caller, args[0], args[1], blockArg);
    }

    public static IRubyObject class_1$RUBY$Cloner(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject[] args, Block blockArg) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_1$RUBY$Cloner(self, context, caller, blockArg);
    }

    public static IRubyObject module__0$RUBY$KineticCloner(cloner_helper self, ThreadContext context, IRubyObject caller, IRubyObject[] args, Block blockArg) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return module__0$RUBY$KineticCloner(self, context, caller, blockArg);
    }

    public IRubyObject load(ThreadContext context, IRubyObject self, boolean wrap) {
        try {
            RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
            IRubyObject __file__ = __file__(this, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            RuntimeHelpers.postLoad(context);
            return __file__;
        } catch (Throwable th) {
            RuntimeHelpers.postLoad(context);
            throw th;
        }
    }

    public static void main(String[] args) {
        cloner_helper script = new cloner_helper();
        String filename = cloner_helper.class.getClassLoader().getResource("lib/kinetic_cloner/cloner_helper.class").toString();
        ((AbstractScript) script).setFilename(filename);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(filename);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), false);
    }
}
