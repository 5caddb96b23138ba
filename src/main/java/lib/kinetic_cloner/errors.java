/*
 * Defines the Ruby module KineticCloner and three empty error classes inside it when the script is
 * loaded: ClonerZipFileTypeError, ClonerMissingFilesError and ClonerZipExists, each a subclass of
 * Zip::ZipError. load wraps the run in preLoad/postLoad and calls __file__. __file__ makes one
 * call with the string zip/zipfilesystem, then runs the module body. The module body enters the
 * KineticCloner namespace and calls each class_N method in turn, and each of those defines or
 * reopens one class. The array-taking overloads only check that no arguments were passed and then
 * forward to the fixed-arity versions.
 */
package lib.kinetic_cloner;

import org.jruby.Ruby;
import org.jruby.RubyClass;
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

public class errors extends AbstractScript {
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("lib/kinetic_cloner/errors.rb", line);
    }
    public errors() {
        this.filename = "lib/kinetic_cloner/errors.rb";
        this.runtimeCache = new RuntimeCache();
        // Fills the call-site, constant and scope slots from the descriptor; the next two lines
        // put zip/zipfilesystem in ASCII-8BIT into string slot 0.
        this.initFromDescriptor("require\uFFFFF\uFFFF\004\000\000\000\006\000\000\000\000\000\000\000\001\001");
        this.setEncoding(0,"ASCII-8BIT");
        this.setByteList(0,"zip/zipfilesystem",this.getEncoding0());
    }
    @JRubyMethod(
        name = "__file__",
        frame = true,
        required = 0,
        optional = 0
    )
    public static IRubyObject __file__(errors script, ThreadContext context, IRubyObject recv, IRubyObject[] args, Block block) {
        // Makes call site 0 on self with string slot 0 before the module body runs, so whatever it
        // sets up is in place when Zip::ZipError is looked up below.
        script.getCallSite0().call(context,recv,recv,script.getString0(context.runtime,32));
        // Passes an empty argument array to the checking overload, which accepts exactly zero
        // arguments; the result here is nil.
        return module__0$RUBY$KineticCloner(script,context,recv,IRubyObject.NULL_ARRAY,Block.NULL_BLOCK);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject recv, IRubyObject[] args, Block block) {
        return errors.__file__(this,context,recv,args,block);
    }

    public static IRubyObject module__0$RUBY$KineticCloner(errors script, ThreadContext context, IRubyObject recv, Block block) {
        RubyModule module;
        IRubyObject nil = context.nil;
        // defineOrGetModuleUnder reopens KineticCloner if it already exists instead of failing, so
        // a second load reuses the same module.
        context.preCompiledClassDummyScope(module = RuntimeHelpers.prepareClassNamespace(context,nil).defineOrGetModuleUnder("KineticCloner"),script.getScope0(context,",0,0,-1"));
        try {
            // Zip must resolve to a module, or checkIsModule raises; ZipError is then read from it
            // and becomes the parent handed to the class definer. Each class line does its own
            // lookup through its own constant slots.
            class_1$RUBY$ClonerZipFileTypeError(script,context,script.getConstantFrom1(RuntimeHelpers.checkIsModule(script.getConstant0(context,"Zip")),context,"ZipError"),Block.NULL_BLOCK);

            class_2$RUBY$ClonerMissingFilesError(script,context,script.getConstantFrom3(RuntimeHelpers.checkIsModule(script.getConstant2(context,"Zip")),context,"ZipError"),Block.NULL_BLOCK);

            class_3$RUBY$ClonerZipExists(script,context,script.getConstantFrom5(RuntimeHelpers.checkIsModule(script.getConstant4(context,"Zip")),context,"ZipError"),Block.NULL_BLOCK);

            return context.nil;
        } finally {
            // Runs even when a constant lookup raises, so the frame and scope pushed by
            // preCompiledClassDummyScope are popped exactly once.
            context.postCompiledClass();
        }
    }

    /**
     * Defines or reopens ClonerZipFileTypeError under the current namespace with parent as its
     * superclass; the body is empty, so the method returns nil. The other two class methods have
     * the same shape for their own names.
     */
    public static IRubyObject class_1$RUBY$ClonerZipFileTypeError(errors script, ThreadContext context, IRubyObject parent, Block block) {
        RubyClass superClazz;
        IRubyObject nil = context.nil;
        superClazz = RuntimeHelpers.prepareSuperClass(context.runtime,parent);
        RubyClass cls;
        context.preCompiledClassDummyScope(cls = RuntimeHelpers.prepareClassNamespace(context,nil).defineOrGetClassUnder("ClonerZipFileTypeError",superClazz),script.getScope1(context,",0,0,-1"));
        try {
            return context.nil;
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Rejects any passed argument through Arity.checkArgumentCount, then forwards to the
     * fixed-arity version.
     */
    public static IRubyObject class_1$RUBY$ClonerZipFileTypeError(errors script, ThreadContext context, IRubyObject parent, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return errors.class_1$RUBY$ClonerZipFileTypeError(script,context,parent, block);
    }
    public static IRubyObject class_2$RUBY$ClonerMissingFilesError(errors script, ThreadContext context, IRubyObject parent, Block block) {
        RubyClass superClazz;
        IRubyObject nil = context.nil;
        superClazz = RuntimeHelpers.prepareSuperClass(context.runtime,parent);
        RubyClass cls;
        context.preCompiledClassDummyScope(cls = RuntimeHelpers.prepareClassNamespace(context,nil).defineOrGetClassUnder("ClonerMissingFilesError",superClazz),script.getScope2(context,",0,0,-1"));
        try {
            return context.nil;
        } finally {
            context.postCompiledClass();
        }
    }

    public static IRubyObject class_2$RUBY$ClonerMissingFilesError(errors script, ThreadContext context, IRubyObject parent, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return errors.class_2$RUBY$ClonerMissingFilesError(script,context,parent, block);
    }
    public static IRubyObject class_3$RUBY$ClonerZipExists(errors script, ThreadContext context, IRubyObject parent, Block block) {
        RubyClass superClazz;
        IRubyObject nil = context.nil;
        superClazz = RuntimeHelpers.prepareSuperClass(context.runtime,parent);
        RubyClass cls;
        context.preCompiledClassDummyScope(cls = RuntimeHelpers.prepareClassNamespace(context,nil).defineOrGetClassUnder("ClonerZipExists",superClazz),script.getScope3(context,",0,0,-1"));
        try {
            return context.nil;
        } finally {
            context.postCompiledClass();
        }
    }

    public static IRubyObject class_3$RUBY$ClonerZipExists(errors script, ThreadContext context, IRubyObject parent, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return errors.class_3$RUBY$ClonerZipExists(script,context,parent, block);
    }
    public static IRubyObject module__0$RUBY$KineticCloner(errors script, ThreadContext context, IRubyObject recv, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return errors.module__0$RUBY$KineticCloner(script,context,recv, block);
    }
    /**
     * Runs the top-level body between preLoad and postLoad; wrap goes only to preLoad.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, boolean wrap) {
        try {
            RuntimeHelpers.preLoad(context,",0,0,-2",wrap);
            IRubyObject result = errors.__file__(this,context,self,IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            RuntimeHelpers.postLoad(context);
            return result;
        } catch (Throwable t) {
            RuntimeHelpers.postLoad(context);
            throw t;
        }
    }

    /**
     * Standalone entry point: creates a fresh Ruby runtime with the command-line args as ARGV,
     * names the script after this class's resource URL, and loads it against the top-level self
     * without wrapping.
     */
    public static void main(String[] args) {
        errors script = new errors();
        String fn = errors.class.getClassLoader().getResource("lib/kinetic_cloner/errors.class").toString();
        script.setFilename(fn);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(fn);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), false);
    }

}
