/*
 * Defines KineticCloner::ExtendedDir, a subclass of Dir that looks up entries by name and opens
 * them. fullname joins the directory's path with a name. find_entry walks the entries with a
 * block; on the first name match it returns from itself either a File opened in rb mode or, for a
 * directory, a nested ExtendedDir. read reuses find_entry and reads the result only when the entry
 * is a regular file. find_entry passes the wanted name to its block through slot 0 of its own
 * scope, which is why it is registered with a full scope.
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

public class extended_dir extends AbstractScript {
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("lib/kinetic_cloner/extended_dir.rb", line);
    }
    public extended_dir() {
        this.filename = "lib/kinetic_cloner/extended_dir.rb";
        this.runtimeCache = new RuntimeCache();
        // Fills the call-site slots that the methods below use by index, from 0 to 19; string slot
        // 0 is rb, the mode used when a matched file is opened.
        this.initFromDescriptor("initialize\uFFFFS\uFFFFfind_entry\uFFFFF\uFFFFfile?\uFFFFN\uFFFFfullname\uFFFFF\uFFFFread\uFFFFN\uFFFFeach\uFFFFF\uFFFFfile?\uFFFFN\uFFFFfullname\uFFFFF\uFFFF==\uFFFFN\uFFFFto_s\uFFFFN\uFFFFnew\uFFFFN\uFFFFfullname\uFFFFF\uFFFFdirectory?\uFFFFN\uFFFFfullname\uFFFFF\uFFFF==\uFFFFN\uFFFFto_s\uFFFFN\uFFFFnew\uFFFFN\uFFFFfullname\uFFFFF\uFFFFjoin\uFFFFN\uFFFFpath\uFFFFV\uFFFF\002\000\000\000\007\000\000\000\000\001\000\000\001\001");
        this.setEncoding(0,"ASCII-8BIT");
        this.setByteList(0,"rb",this.getEncoding0());
    }
    @JRubyMethod(
        name = "__file__",
        frame = true,
        required = 0,
        optional = 0
    )
    public static IRubyObject __file__(extended_dir script, ThreadContext context, IRubyObject recv, IRubyObject[] args, Block block) {
        // The top level does nothing but run the module body.
        return module__0$RUBY$KineticCloner(script,context,recv,IRubyObject.NULL_ARRAY,Block.NULL_BLOCK);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject recv, IRubyObject[] args, Block block) {
        return extended_dir.__file__(this,context,recv,args,block);
    }

    public static IRubyObject module__0$RUBY$KineticCloner(extended_dir script, ThreadContext context, IRubyObject recv, Block block) {
        RubyModule module;
        IRubyObject nil = context.nil;
        context.preCompiledClassDummyScope(module = RuntimeHelpers.prepareClassNamespace(context,nil).defineOrGetModuleUnder("KineticCloner"),script.getScope0(context,",0,0,-1"));
        try {
            // The superclass is the Dir constant read from Object, not from the current lexical
            // scope.
            class_1$RUBY$ExtendedDir(script,context,script.getConstantFrom6(context.runtime.getObject(),context,"Dir"),Block.NULL_BLOCK);

            return context.nil;
        } finally {
            context.postCompiledClass();
        }
    }

    public static IRubyObject class_1$RUBY$ExtendedDir(extended_dir script, ThreadContext context, IRubyObject parent, Block block) {
        RubyClass superClazz;
        IRubyObject nil = context.nil;
        superClazz = RuntimeHelpers.prepareSuperClass(context.runtime,parent);
        RubyClass cls;
        context.preCompiledClassDummyScope(cls = RuntimeHelpers.prepareClassNamespace(context,nil).defineOrGetClassUnder("ExtendedDir",superClazz),script.getScope1(context,",0,0,-1"));
        try{
            // Registers the four instance methods, each taking one required argument and bound to
            // the named static Java method. Only find_entry gets a full scope, because its block
            // reads file_name from that scope.
            RuntimeHelpers.def(context,cls, script,"initialize", "method__2$RUBY$initialize","source,1,0,-1", 1, "lib/kinetic_cloner/extended_dir.rb", 3, CallConfiguration.FrameFullScopeNone,"qsource");
            RuntimeHelpers.def(context,cls, script,"read", "method__3$RUBY$read","file_name;file,1,0,-1", 1, "lib/kinetic_cloner/extended_dir.rb", 8, CallConfiguration.FrameNoneScopeDummy,"qfile_name");
            RuntimeHelpers.def(context,cls, script,"find_entry", "method__4$RUBY$find_entry","file_name,1,0,-1", 1, "lib/kinetic_cloner/extended_dir.rb", 14, CallConfiguration.FrameFullScopeFull,"qfile_name");
            // The value of the last def becomes the class body's result.
            return RuntimeHelpers.def(context,cls, script,"fullname", "method__5$RUBY$fullname","file_name,1,0,-1", 1, "lib/kinetic_cloner/extended_dir.rb", 31, CallConfiguration.FrameNoneScopeDummy,"qfile_name");
        }finally {
            context.postCompiledClass();
        }
    }

    @JRubyMethod(
        name = "initialize",
        frame = true,
        required = 1,
        optional = 0
    )
    public static IRubyObject method__2$RUBY$initialize(extended_dir script, ThreadContext context, IRubyObject recv, IRubyObject source, Block block) {
        // Forwards source and the caller's block through call site 0, so the Dir part of the
        // object is set up from source; fullname later relies on that object's path.
        return script.getCallSite0().call(context,recv,recv,source,block);
    }

    public static IRubyObject method__2$RUBY$initialize(extended_dir script, ThreadContext context, IRubyObject recv, IRubyObject[] args, Block block) {
        // Raises ArgumentError unless exactly one argument was passed, then forwards args[0].
        RuntimeHelpers.checkArgumentCount(context,args,1);
        return method__2$RUBY$initialize(script,context,recv,args[0],block);
    }

    @JRubyMethod(
        name = "read",
        frame = true,
        required = 1,
        optional = 0
    )
    public static IRubyObject method__3$RUBY$read(extended_dir script, ThreadContext context, IRubyObject recv, IRubyObject file_name, Block block) {
        IRubyObject nil = context.nil;
        // Looks the name up through find_entry; the result is nil when no entry matches.
        IRubyObject file = script.getCallSite1().call(context,recv,recv,file_name);
        IRubyObject ok = file;
        // Works like Ruby's and: the File check runs only when an entry was found.
        if(ok.isTrue()) {
            // Tests File.file? on the joined path rather than on the returned object, so a
            // matching directory yields false and read returns nil. Example: with path /data and a
            // regular file a.txt, this checks /data/a.txt and then reads the opened File.
            ok = script.getCallSite2().call(context,recv,script.getConstant0(context,"File"),script.getCallSite3().call(context,recv,recv,file_name));
        }
        // Calls read on the opened entry only when both checks passed; otherwise the result is
        // nil.
        return ok.isTrue() ? script.getCallSite4().call(context,recv,file) : context.nil;
    }

    public static IRubyObject method__3$RUBY$read(extended_dir script, ThreadContext context, IRubyObject recv, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context,args,1);
        return method__3$RUBY$read(script,context,recv,args[0],block);
    }

    @JRubyMethod(
        name = "find_entry",
        frame = true,
        required = 1,
        optional = 0
    )
    public static IRubyObject method__4$RUBY$find_entry(extended_dir script, ThreadContext context, IRubyObject recv, IRubyObject file_name, Block block) {
        // Stores file_name in slot 0 of this method's scope, where the block reads it as its
        // captured parent scope.
        context.getCurrentScope().setValueZeroDepthZero(file_name);
        // each yields every entry name of self to the block. A match leaves both the block and
        // this method through a return jump, so reaching the next line means no entry matched, and
        // the result is nil.
        script.getCallSite5().callIter(context,recv,recv,RuntimeHelpers.createBlock(context,recv,script.getBlockBody0(context,"block_0$RUBY$find_entry,1,filename,false,2,lib/kinetic_cloner/extended_dir.rb,15,true")));
        return context.nil;
    }

    /**
     * Tests one entry: a regular file whose name equals file_name.to_s is checked first, then a
     * directory with that name. Example: if a directory sub exists, find_entry(:sub) matches
     * through to_s and returns ExtendedDir.new(fullname("sub")). Dir's each also yields . and ..,
     * so asking for .. gives an ExtendedDir on the joined parent path.
     */
    public static IRubyObject block_0$RUBY$find_entry(extended_dir script, ThreadContext context, IRubyObject recv, IRubyObject filename, Block block) {
        DynamicScope _lvarscope = context.getCurrentScope();
        IRubyObject nil = context.nil;
        RuntimeHelpers.processBlockArgument(context.runtime, block);
        IRubyObject matchA = script.getCallSite6().call(context,recv,script.getConstant1(context,"File"),script.getCallSite7().call(context,recv,recv,filename));
        if(matchA.isTrue()) {
            // Compares the entry name with file_name.to_s read from the enclosing find_entry
            // scope; getValueZeroDepthZeroOrNil gives nil if that slot was never set.
            matchA = script.getCallSite8().call(context,recv,filename,script.getCallSite9().call(context,recv,_lvarscope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil)));
        }
        if(matchA.isTrue()) {
            // returnJump exits find_entry itself, not just the block, and carries the File opened
            // with string slot 0, rb, as its mode.
            throw RuntimeHelpers.returnJump(script.getCallSite(10).call(context,recv,script.getConstant2(context,"File"),script.getCallSite(11).call(context,recv,recv,filename),script.getString0(context.runtime,32)),context);
        }else {
            // Reached only when the entry is not a regular file with that name; directories get
            // the same name comparison.
            IRubyObject matchB = script.getCallSite(12).call(context,recv,script.getConstant3(context,"File"),script.getCallSite(13).call(context,recv,recv,filename));
            if(matchB.isTrue()) {
                matchB = script.getCallSite(14).call(context,recv,filename,script.getCallSite(15).call(context,recv,_lvarscope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil)));
            }
            if(matchB.isTrue()) {
                // Wraps a matching directory in a new ExtendedDir on its joined path, so the
                // caller can go on using find_entry and read inside it.
                throw RuntimeHelpers.returnJump(script.getCallSite(16).call(context,recv,script.getConstant4(context,"ExtendedDir"),script.getCallSite(17).call(context,recv,recv,filename)),context);
            }else {
                // Non-matching entry: each ignores this value and moves on to the next name.
                return context.nil;
            }
        }
    }

    public static IRubyObject method__4$RUBY$find_entry(extended_dir script, ThreadContext context, IRubyObject recv, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context,args,1);
        return method__4$RUBY$find_entry(script,context,recv,args[0],block);
    }

    @JRubyMethod(
        name = "fullname",
        frame = true,
        required = 1,
        optional = 0
    )
    public static IRubyObject method__5$RUBY$fullname(extended_dir script, ThreadContext context, IRubyObject recv, IRubyObject file_name, Block block) {
        // Joins the receiver's path with file_name through File.join. Example: path /data and
        // file_name a.txt give /data/a.txt, and a path of /data/ gives the same result, because
        // File.join does not double the separator.
        return script.getCallSite(18).call(context,recv,script.getConstant5(context,"File"),script.getCallSite(19).call(context,recv,recv),file_name);
    }

    public static IRubyObject method__5$RUBY$fullname(extended_dir script, ThreadContext context, IRubyObject recv, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context,args,1);
        return method__5$RUBY$fullname(script,context,recv,args[0],block);
    }

    /**
     * Rejects any passed argument, then forwards to the fixed-arity class definer.
     */
    public static IRubyObject class_1$RUBY$ExtendedDir(extended_dir script, ThreadContext context, IRubyObject parent, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return extended_dir.class_1$RUBY$ExtendedDir(script,context,parent, block);
    }
    public static IRubyObject module__0$RUBY$KineticCloner(extended_dir script, ThreadContext context, IRubyObject recv, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return extended_dir.module__0$RUBY$KineticCloner(script,context,recv, block);
    }
    /**
     * Runs the top-level body between preLoad and postLoad, passing wrap only to preLoad.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, boolean wrap) {
        try {
            RuntimeHelpers.preLoad(context,",0,0,-2",wrap);
            IRubyObject result = extended_dir.__file__(this,context,self,IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            RuntimeHelpers.postLoad(context);
            return result;
        } catch (Throwable t) {
            // Unwinds the load state on failure too, then rethrows the same throwable.
            RuntimeHelpers.postLoad(context);
            throw t;
        }
    }

    /**
     * Standalone entry point: starts a new Ruby runtime with args as ARGV and loads this script at
     * the top-level self without wrapping.
     */
    public static void main(String[] args) {
        extended_dir script = new extended_dir();
        String fn = extended_dir.class.getClassLoader().getResource("lib/kinetic_cloner/extended_dir.class").toString();
        script.setFilename(fn);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(fn);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), false);
    }

}
