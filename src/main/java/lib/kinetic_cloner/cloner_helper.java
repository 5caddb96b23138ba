/*
 * Defines, once loaded into a JRuby runtime, a KineticCloner module holding a Cloner class with
 * five Ruby methods that look up replacement values in a hash and rewrite strings with them.
 * Loading runs load, which calls __file__, which opens the module, which opens the class and
 * registers each Ruby method against its static Java body. match_this_or_that rewrites a string
 * with gsub, and its block calls replace_guids for each match. Literals and call sites are read
 * from indexed caches that the constructor fills, so the constructor must run before any method
 * body.
 */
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

/**
 * Each Ruby method has two static entry points: one takes fixed arguments and does the work, and
 * one takes an argument array, checks its length and forwards to the first.
 */
public class cloner_helper extends AbstractScript {
    /**
     * Records this Ruby file name and the given line in the thread context, which backtraces read.
     */
    private static void setPosition(ThreadContext context, int i) {
        context.setFileAndLine("lib/kinetic_cloner/cloner_helper.rb", i);
    }

    public cloner_helper() {
        this.filename = "lib/kinetic_cloner/cloner_helper.rb";
        this.runtimeCache = new RuntimeCache();
        // Registers the call sites in order, so getCallSite0 through getCallSite(23) each dispatch
        // the method named at that position; for example, site 17 calls replace_guids and site 16
        // is the gsub in match_this_or_that.
        initFromDescriptor("include?\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFhas_key?\uFFFFN\uFFFF[]\uFFFFN\uFFFFhas_key?\uFFFFN\uFFFFescape\uFFFFN\uFFFF[]\uFFFFN\uFFFFescape\uFFFFN\uFFFF[]\uFFFFN\uFFFFgsub\uFFFFN\uFFFFchr\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFreplace_guids\uFFFFF\uFFFFhas_key?\uFFFFN\uFFFF[]\uFFFFN\uFFFFhas_key?\uFFFFN\uFFFFescape\uFFFFN\uFFFF[]\uFFFFN\uFFFFescape\uFFFFN\uFFFF\002\000\001\000\004\000\000\000\000\001\000\000\010\001");
        setEncoding(0, "ASCII-8BIT");
        // Literals are cached by index as ASCII-8BIT strings: index 0 "#" serves has_hash_symbol?,
        // indexes 1 to 5 serve has_metacharacters?, index 6 is the backslash replacement in
        // get_dict_value, and 7 with 2 turns "\[" into "[" in match_this_or_that.
        setByteList(0, "#", getEncoding0());
        setByteList(4, "]", getEncoding0());
        setByteList(3, "*", getEncoding0());
        setByteList(1, "\\", getEncoding0());
        setByteList(5, "^", getEncoding0());
        setByteList(7, "\\[", getEncoding0());
        setByteList(2, "[", getEncoding0());
        setByteList(6, "\\\\\\", getEncoding0());
    }

    /**
     * Ignores its arguments and block and runs the top-level body, whose only work is defining the
     * module.
     */
    @JRubyMethod(name = {"__file__"}, frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        return module__0$RUBY$KineticCloner(script, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        return __file__(this, context, self, args, block);
    }

    /**
     * Opens KineticCloner, or reopens it if it already exists, under the current namespace.
     * postCompiledClass sits in finally so the pushed frame and scope are popped even if the class
     * body raises. The body's value is always nil.
     */
    public static IRubyObject module__0$RUBY$KineticCloner(cloner_helper script, ThreadContext context, IRubyObject self, Block block) {
        RubyModule module;
        context.preCompiledClassDummyScope(module = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetModuleUnder("KineticCloner"), script.getScope0(context, ",0,0,-1"));
        try {
            class_1$RUBY$Cloner(script, context, module, Block.NULL_BLOCK);
            return context.nil;
        } finally {
            context.postCompiledClass();
        }
    }

    public static IRubyObject class_1$RUBY$Cloner(cloner_helper script, ThreadContext context, IRubyObject self, Block block) {
        RubyClass clonerClass;
        // A null superclass lets an existing Cloner be reopened; otherwise a new class is created.
        context.preCompiledClassDummyScope(clonerClass = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetClassUnder("Cloner", null), script.getScope1(context, ",0,0,-1"));
        try {
            // Each def binds a Ruby name to the static Java method named next, with that method's
            // local variable names, its required argument count and its source line.
            RuntimeHelpers.def(context, clonerClass, script, "has_hash_symbol?", "method__2$RUBY$has_hash_symbol_p_", "string,1,0,-1", 1, "lib/kinetic_cloner/cloner_helper.rb", 5, CallConfiguration.FrameFullScopeNone, "qstring");
            RuntimeHelpers.def(context, clonerClass, script, "has_metacharacters?", "method__3$RUBY$has_metacharacters_p_", "string,1,0,-1", 1, "lib/kinetic_cloner/cloner_helper.rb", 10, CallConfiguration.FrameFullScopeNone, "qstring");
            RuntimeHelpers.def(context, clonerClass, script, "get_dict_value", "method__4$RUBY$get_dict_value", "dict;value,2,0,-1", 2, "lib/kinetic_cloner/cloner_helper.rb", 19, CallConfiguration.FrameNoneScopeFull, "");
            RuntimeHelpers.def(context, clonerClass, script, "match_this_or_that", "method__5$RUBY$match_this_or_that", "string_to_match;matchpat;replacement_dict;subbed_string,3,0,-1", 3, "lib/kinetic_cloner/cloner_helper.rb", 28, CallConfiguration.FrameFullScopeFull, "qstring_to_match;qmatchpat;qreplacement_dict");
            // The last def's result becomes the class body's value, which the module body
            // discards.
            return RuntimeHelpers.def(context, clonerClass, script, "replace_guids", "method__6$RUBY$replace_guids", "match_object;dictionary,2,0,-1", 2, "lib/kinetic_cloner/cloner_helper.rb", 34, CallConfiguration.FrameNoneScopeFull, "qmatch_object;qdictionary");
        } finally {
            context.postCompiledClass();
        }
    }

    @JRubyMethod(name = {"has_hash_symbol?"}, frame = true, required = 1, optional = 0)
    public static IRubyObject method__2$RUBY$has_hash_symbol_p_(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject arg0, Block block) {
        // Returns string.include?("#"), so "a#b" gives true and "ab" gives false.
        IRubyObject string = arg0;
        return script.getCallSite0().call(context, self, string, script.getString0(context.runtime, 32));
    }

    public static IRubyObject method__2$RUBY$has_hash_symbol_p_(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__2$RUBY$has_hash_symbol_p_(script, context, self, args[0], block);
    }

    @JRubyMethod(name = {"has_metacharacters?"}, frame = true, required = 1, optional = 0)
    public static IRubyObject method__3$RUBY$has_metacharacters_p_(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject arg0, Block block) {
        IRubyObject string = arg0;
        // Tests for one backslash, then "[", "*", "]" and "^", stopping at the first true result.
        // For "a*b", backslash and "[" are false and "*" is true, so "]" and "^" are never
        // checked. If none match, the last false result is returned.
        IRubyObject result = script.getCallSite1().call(context, self, string, script.getString1(context.runtime, 32));
        if (!result.isTrue()) {
            result = script.getCallSite2().call(context, self, string, script.getString2(context.runtime, 32));
        }
        if (!result.isTrue()) {
            result = script.getCallSite3().call(context, self, string, script.getString3(context.runtime, 32));
        }
        if (!result.isTrue()) {
            result = script.getCallSite4().call(context, self, string, script.getString4(context.runtime, 32));
        }
        if (!result.isTrue()) {
            result = script.getCallSite5().call(context, self, string, script.getString5(context.runtime, 32));
        }
        return result;
    }

    public static IRubyObject method__3$RUBY$has_metacharacters_p_(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__3$RUBY$has_metacharacters_p_(script, context, self, args[0], block);
    }

    @JRubyMethod(name = {"get_dict_value"}, frame = true, required = 2, optional = 0)
    public static IRubyObject method__4$RUBY$get_dict_value(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject arg0, IRubyObject arg1, Block block) {
        DynamicScope scope = context.getCurrentScope();
        // dict goes in slot 0 and value in slot 1, and every lookup below reads them back from the
        // scope.
        scope.setValueZeroDepthZero(arg0);
        scope.setValueOneDepthZero(arg1);
        // First choice: an exact key match returns dict[value].
        if (script.getCallSite6().call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), scope.getValueOneDepthZeroOrNil(context.nil)).isTrue()) {
            return script.getCallSite7().call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), scope.getValueOneDepthZeroOrNil(context.nil));
        }
        // Second choice: the Regexp.escape form of value as the key. For example, "a.b" is looked
        // up as "a\.b", which matches a key stored in escaped form.
        if (script.getCallSite8().call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), script.getCallSite9().call(context, self, script.getConstant0(context, "Regexp"), scope.getValueOneDepthZeroOrNil(context.nil))).isTrue()) {
            return script.getCallSite(10).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), script.getCallSite(11).call(context, self, script.getConstant1(context, "Regexp"), scope.getValueOneDepthZeroOrNil(context.nil)));
        }
        // Last resort: value with each character of code 92 replaced by the cached backslash
        // string, under gsub's own backslash rules for replacements. The result of dict[] is
        // returned even when the key is absent.
        return script.getCallSite(12).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), script.getCallSite(13).call(context, self, scope.getValueOneDepthZeroOrNil(context.nil), script.getCallSite(14).call(context, self, script.getFixnum0(context.runtime, 92)), script.getString6(context.runtime, 32)));
    }

    public static IRubyObject method__4$RUBY$get_dict_value(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 2);
        return method__4$RUBY$get_dict_value(script, context, self, args[0], args[1], block);
    }

    @JRubyMethod(name = {"match_this_or_that"}, frame = true, required = 3, optional = 0)
    public static IRubyObject method__5$RUBY$match_this_or_that(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject arg0, IRubyObject arg1, IRubyObject arg2, Block block) {
        DynamicScope scope = context.getCurrentScope();
        // The three arguments fill slots 0 to 2; slot 2 must hold replacement_dict before gsub
        // runs, because the block reads it from there.
        scope.setValueZeroDepthZero(arg0);
        scope.setValueOneDepthZero(arg1);
        scope.setValueTwoDepthZero(arg2);
        // Rewrites each "\[" in string_to_match to "[" and stores the result back in slot 0, so
        // the pattern below is applied to the rewritten string.
        scope.setValueZeroDepthZero(script.getCallSite(15).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), script.getString7(context.runtime, 32), script.getString2(context.runtime, 32)));
        // gsub with matchpat replaces each match with the block's value, and the result is stored
        // in slot 3 and returned. A match that replace_guids cannot resolve yields nil, which gsub
        // turns into an empty string.
        return scope.setValueThreeDepthZero(script.getCallSite(16).callIter(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), scope.getValueOneDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, script.getBlockBody0(context, "block_0$RUBY$match_this_or_that,1,mo,false,2,lib/kinetic_cloner/cloner_helper.rb,30,true"))));
    }

    /**
     * Runs once per match, with mo as the matched text, and calls replace_guids on the same
     * receiver with the replacement_dict captured from the enclosing method's slot 2.
     */
    public static IRubyObject block_0$RUBY$match_this_or_that(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject mo, Block block) {
        DynamicScope scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        return script.getCallSite(17).call(context, self, self, mo, scope.getNextCapturedScope().getValueTwoDepthZeroOrNil(context.nil));
    }

    public static IRubyObject method__5$RUBY$match_this_or_that(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 3);
        return method__5$RUBY$match_this_or_that(script, context, self, args[0], args[1], args[2], block);
    }

    @JRubyMethod(name = {"replace_guids"}, frame = true, required = 2, optional = 0)
    public static IRubyObject method__6$RUBY$replace_guids(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject arg0, IRubyObject arg1, Block block) {
        DynamicScope scope = context.getCurrentScope();
        // match_object goes in slot 0 and dictionary in slot 1, the reverse of the receiver order
        // in the lookups below.
        scope.setValueZeroDepthZero(arg0);
        scope.setValueOneDepthZero(arg1);
        // Same lookup order as get_dict_value: an exact key first, then the Regexp.escape form.
        if (script.getCallSite(18).call(context, self, scope.getValueOneDepthZeroOrNil(context.nil), scope.getValueZeroDepthZeroOrNil(context.nil)).isTrue()) {
            return script.getCallSite(19).call(context, self, scope.getValueOneDepthZeroOrNil(context.nil), scope.getValueZeroDepthZeroOrNil(context.nil));
        }
        if (script.getCallSite(20).call(context, self, scope.getValueOneDepthZeroOrNil(context.nil), script.getCallSite(21).call(context, self, script.getConstant2(context, "Regexp"), scope.getValueZeroDepthZeroOrNil(context.nil))).isTrue()) {
            return script.getCallSite(22).call(context, self, scope.getValueOneDepthZeroOrNil(context.nil), script.getCallSite(23).call(context, self, script.getConstant3(context, "Regexp"), scope.getValueZeroDepthZeroOrNil(context.nil)));
        }
        // Unlike get_dict_value, there is no backslash fallback: a miss on both keys returns nil.
        return context.nil;
    }

    public static IRubyObject method__6$RUBY$replace_guids(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 2);
        return method__6$RUBY$replace_guids(script, context, self, args[0], args[1], block);
    }

    public static IRubyObject class_1$RUBY$Cloner(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        // Class and module bodies take no arguments, so any argument raises an ArgumentError
        // before the body runs.
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_1$RUBY$Cloner(script, context, self, block);
    }

    public static IRubyObject module__0$RUBY$KineticCloner(cloner_helper script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return module__0$RUBY$KineticCloner(script, context, self, block);
    }

    public IRubyObject load(ThreadContext context, IRubyObject self, boolean wrap) {
        try {
            // postLoad runs on both the normal and the failing path, so the load state is unwound
            // before a Throwable is rethrown unchanged.
            RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
            IRubyObject result = __file__(this, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            RuntimeHelpers.postLoad(context);
            return result;
        } catch (Throwable th) {
            RuntimeHelpers.postLoad(context);
            throw th;
        }
    }

    /**
     * Runs this Ruby file on its own: a fresh runtime gets the command-line arguments as ARGV and
     * loads the script on the top-level object without wrapping.
     */
    public static void main(String[] args) {
        cloner_helper script = new cloner_helper();
        // The file name is the URL of this class file as found through its class loader.
        String filename = cloner_helper.class.getClassLoader().getResource("lib/kinetic_cloner/cloner_helper.class").toString();
        script.setFilename(filename);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(filename);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), false);
    }
}
