/*
 * Sets up, in a JRuby runtime, a class KineticCloner::DomUtilities with three class-level methods,
 * parse, xpath and save, built on the JAXP XML parser, XPath and transformer classes. Loading
 * first fills the script's tables in the constructor. load then binds nine Java class constants in
 * the current scope, opens the module, and opens the class, which declares the @@xpath_factory
 * class variable and defines the three methods. parse gets a document builder from a factory whose
 * external entity features are switched off. xpath shares one factory stored in @@xpath_factory
 * across calls, and save sends a document through a transformer into an output stream that is
 * handed to a final call even if the transform raises.
 */
package lib.kinetic_cloner;

import java.net.URL;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.jruby.MetaClass;
import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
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
import org.jruby.util.ByteList;

public class dom_utilities extends AbstractScript {
    private static void setPosition(ThreadContext context, int i) {
        context.setFileAndLine("lib/kinetic_cloner/dom_utilities.rb", i);
    }

    /**
     * Switches off the three listed parser features and entity-reference expansion on the Java
     * factory behind a Ruby wrapper, so builders made from it do not load external general or
     * parameter entities or external DTDs. If the wrapper does not convert to a
     * DocumentBuilderFactory, the method returns and leaves the object as it is.
     */
    private static void disableExternalEntities(IRubyObject factoryObject) {
        Object javaObject = factoryObject.toJava(DocumentBuilderFactory.class);
        if (!(javaObject instanceof DocumentBuilderFactory)) {
            return;
        }
        DocumentBuilderFactory factory = (DocumentBuilderFactory) javaObject;
        String[] features = {
            "http://xml.org/sax/features/external-general-entities",
            "http://xml.org/sax/features/external-parameter-entities",
            "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };
        // Each feature is set on its own, so one that the parser does not support raises
        // ParserConfigurationException and is skipped without stopping the rest; entity expansion
        // is switched off in every case.
        for (String feature : features) {
            try {
                factory.setFeature(feature, false);
            } catch (ParserConfigurationException e) {
                // feature not supported by this parser implementation
            }
        }
        factory.setExpandEntityReferences(false);
    }

    /**
     * Fills the script's fixed tables before any method runs: the file name used for reported
     * positions, an empty runtime cache for call sites and constants, the call-site and constant
     * tables sized from the descriptor, encoding slot 0, and two byte lists in that encoding. Byte
     * list 1 serves as xpath's non-null marker when the class variable is found.
     */
    public dom_utilities() {
        this.filename = "lib/kinetic_cloner/dom_utilities.rb";
        this.runtimeCache = new RuntimeCache();
        this.initFromDescriptor("DocumentBuilderFactory\uFFFFN\uFFFFparsers\uFFFFN\uFFFFxml\uFFFFN\uFFFFjavax\uFFFFV\uFFFFInputSource\uFFFFN\uFFFFsax\uFFFFN\uFFFFxml\uFFFFN\uFFFForg\uFFFFV\uFFFFStringReader\uFFFFN\uFFFFio\uFFFFN\uFFFFjava\uFFFFV\uFFFFFileOutputStream\uFFFFN\uFFFFio\uFFFFN\uFFFFjava\uFFFFV\uFFFFXPathFactory\uFFFFN\uFFFFxpath\uFFFFN\uFFFFxml\uFFFFN\uFFFFjavax\uFFFFV\uFFFFXPathConstants\uFFFFN\uFFFFxpath\uFFFFN\uFFFFxml\uFFFFN\uFFFFjavax\uFFFFV\uFFFFTransformerFactory\uFFFFN\uFFFFtransform\uFFFFN\uFFFFxml\uFFFFN\uFFFFjavax\uFFFFV\uFFFFDOMSource\uFFFFN\uFFFFdom\uFFFFN\uFFFFtransform\uFFFFN\uFFFFxml\uFFFFN\uFFFFjavax\uFFFFV\uFFFFStreamResult\uFFFFN\uFFFFstream\uFFFFN\uFFFFtransform\uFFFFN\uFFFFxml\uFFFFN\uFFFFjavax\uFFFFV\uFFFFnewDocumentBuilder\uFFFFN\uFFFFnewInstance\uFFFFN\uFFFFparse\uFFFFN\uFFFFnew\uFFFFN\uFFFFnew\uFFFFN\uFFFFcause\uFFFFN\uFFFF==\uFFFFN\uFFFFnewInstance\uFFFFN\uFFFFnewInstance\uFFFFN\uFFFFnewXPath\uFFFFN\uFFFFevaluate\uFFFFN\uFFFFnewInstance\uFFFFN\uFFFFnewTransformer\uFFFFN\uFFFFnew\uFFFFN\uFFFFnew\uFFFFN\uFFFFFile\uFFFFN\uFFFFio\uFFFFN\uFFFFjava\uFFFFV\uFFFFnew\uFFFFN\uFFFFnew\uFFFFN\uFFFFtransform\uFFFFN\uFFFFclose\uFFFFN\uFFFF\002\000\000\000\016\000\000\000\000\000\000\000\002\001");
        this.setEncoding(0, "ASCII-8BIT");
        this.setByteList(1, "class variable", this.getEncoding0());
        this.setByteList(0, "node", this.getEncoding0());
    }

    /**
     * Top-level body: binds nine constants in the current lexical scope, each to the value at the
     * end of a chain of three to five nested call sites that starts at self, then enters the
     * KineticCloner module body and returns its result. parse, xpath and save later read these
     * constants by name through the script's constant caches.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(dom_utilities script, ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.setConstantInCurrent(script.getCallSite0().call(threadContext, self, script.getCallSite1().call(threadContext, self, script.getCallSite2().call(threadContext, self, script.getCallSite3().call(threadContext, self, self)))), threadContext, "DocumentBuilderFactory");
        RuntimeHelpers.setConstantInCurrent(script.getCallSite4().call(threadContext, self, script.getCallSite5().call(threadContext, self, script.getCallSite6().call(threadContext, self, script.getCallSite7().call(threadContext, self, self)))), threadContext, "InputSource");
        RuntimeHelpers.setConstantInCurrent(script.getCallSite8().call(threadContext, self, script.getCallSite9().call(threadContext, self, script.getCallSite(10).call(threadContext, self, self))), threadContext, "StringReader");
        RuntimeHelpers.setConstantInCurrent(script.getCallSite(11).call(threadContext, self, script.getCallSite(12).call(threadContext, self, script.getCallSite(13).call(threadContext, self, self))), threadContext, "FileOutputStream");
        RuntimeHelpers.setConstantInCurrent(script.getCallSite(14).call(threadContext, self, script.getCallSite(15).call(threadContext, self, script.getCallSite(16).call(threadContext, self, script.getCallSite(17).call(threadContext, self, self)))), threadContext, "XPathFactory");
        RuntimeHelpers.setConstantInCurrent(script.getCallSite(18).call(threadContext, self, script.getCallSite(19).call(threadContext, self, script.getCallSite(20).call(threadContext, self, script.getCallSite(21).call(threadContext, self, self)))), threadContext, "XPathConstants");
        RuntimeHelpers.setConstantInCurrent(script.getCallSite(22).call(threadContext, self, script.getCallSite(23).call(threadContext, self, script.getCallSite(24).call(threadContext, self, script.getCallSite(25).call(threadContext, self, self)))), threadContext, "TransformerFactory");
        RuntimeHelpers.setConstantInCurrent(script.getCallSite(26).call(threadContext, self, script.getCallSite(27).call(threadContext, self, script.getCallSite(28).call(threadContext, self, script.getCallSite(29).call(threadContext, self, script.getCallSite(30).call(threadContext, self, self))))), threadContext, "DOMSource");
        RuntimeHelpers.setConstantInCurrent(script.getCallSite(31).call(threadContext, self, script.getCallSite(32).call(threadContext, self, script.getCallSite(33).call(threadContext, self, script.getCallSite(34).call(threadContext, self, script.getCallSite(35).call(threadContext, self, self))))), threadContext, "StreamResult");
        return module__0$RUBY$KineticCloner(script, threadContext, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Instance entry point that forwards to the static body, with this script as the holder of the
     * call sites and constants.
     */
    public IRubyObject __file__(ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        return __file__(this, threadContext, self, args, block);
    }

    /**
     * Defines KineticCloner under the current class namespace, or reopens it if it exists, and
     * runs the DomUtilities class body with the module as self. The dummy scope pushed here is
     * popped in the finally block, so the frame stack stays balanced even if the class body
     * raises; on normal completion the module body returns nil.
     */
    public static IRubyObject module__0$RUBY$KineticCloner(dom_utilities script, ThreadContext threadContext, IRubyObject self, Block block) {
        RubyModule rubyModule;
        threadContext.preCompiledClassDummyScope(rubyModule = RuntimeHelpers.prepareClassNamespace(threadContext, threadContext.nil).defineOrGetModuleUnder("KineticCloner"), script.getScope0(threadContext, ",0,0,-1"));
        try {
            class_1$RUBY$DomUtilities(script, threadContext, rubyModule, Block.NULL_BLOCK);
            return threadContext.nil;
        }
        finally {
            threadContext.postCompiledClass();
        }
    }

    public static IRubyObject class_1$RUBY$DomUtilities(dom_utilities script, ThreadContext threadContext, IRubyObject self, Block block) {
        RubyClass rubyClass;
        threadContext.preCompiledClassDummyScope(rubyClass = RuntimeHelpers.prepareClassNamespace(threadContext, threadContext.nil).defineOrGetClassUnder("DomUtilities", null), script.getScope1(threadContext, ",0,0,-1"));
        try {
            // Starting the variable at nil means xpath's falsy check creates the factory on first
            // use, not when the class is defined.
            RuntimeHelpers.fastDeclareClassVariable(threadContext, threadContext.runtime, rubyClass, "@@xpath_factory", threadContext.nil);
            RuntimeHelpers.defs(threadContext, rubyClass, rubyClass, script, "parse", "method__2$RUBY$parse", "text;db,1,0,-1", 1, "lib/kinetic_cloner/dom_utilities.rb", 21, CallConfiguration.FrameFullScopeFull, "qtext");
            RuntimeHelpers.defs(threadContext, rubyClass, rubyClass, script, "xpath", "method__5$RUBY$xpath", "path;data;qname;xp,2,1,-1", -3, "lib/kinetic_cloner/dom_utilities.rb", 31, CallConfiguration.FrameNoneScopeDummy, "qpath;qdata;oqname");
            IRubyObject result = RuntimeHelpers.defs(threadContext, rubyClass, rubyClass, script, "save", "method__6$RUBY$save", "document;file;trans_factory;transformer;source;new_xml_file;os;result,2,0,-1", 2, "lib/kinetic_cloner/dom_utilities.rb", 39, CallConfiguration.FrameNoneScopeDummy, "qdocument;qfile");
            return result;
        }
        finally {
            threadContext.postCompiledClass();
        }
    }

    /**
     * Stores text in local slot 0 of the full scope that parse declares, where the rescue wrapper
     * reads it back, then runs the body inside that wrapper.
     */
    @JRubyMethod(name = "parse", frame = true, required = 1, optional = 0)
    public static IRubyObject method__2$RUBY$parse(dom_utilities script, ThreadContext threadContext, IRubyObject self, IRubyObject text, Block block) {
        threadContext.getCurrentScope().setValueZeroDepthZero(text);
        return chained_3_rescue_1$RUBY$SYNTHETICparse(script, threadContext, self, text, block);
    }

    /**
     * Runs the body of parse under a NativeException rescue. The result leaves as a return jump,
     * not as a normal return value. Flow-control exceptions such as that jump are rethrown by the
     * first catch before the general catch can see them, and the outer catch restores the caller's
     * $! before letting them out.
     */
    public static IRubyObject chained_3_rescue_1$RUBY$SYNTHETICparse(dom_utilities script, ThreadContext threadContext, IRubyObject self, IRubyObject text, Block block) {
        DynamicScope dynamicScope = threadContext.getCurrentScope();
        IRubyObject errorInfo = threadContext.getErrorInfo();
        try {
            try {
                // Call site 37 on the DocumentBuilderFactory constant yields the factory whose
                // entity handling is adjusted next.
                IRubyObject factory = script.getCallSite(37).call(threadContext, self, script.getConstant0(threadContext, "DocumentBuilderFactory"));
                // Must happen before the builder is made, because factory features apply only to
                // builders created after they are set.
                disableExternalEntities(factory);
                // Call site 36 derives the builder from the adjusted factory, and the builder is
                // kept in scope slot 1.
                dynamicScope.setValueOneDepthZero(script.getCallSite(36).call(threadContext, self, factory));
                // Passes the builder from slot 1, plus an InputSource-built object wrapped around
                // a StringReader-built object over the text in slot 0, to call site 38; an unset
                // slot is read as nil.
                JumpException jumpException = RuntimeHelpers.returnJump(script.getCallSite(38).call(threadContext, self, dynamicScope.getValueOneDepthZeroOrNil(threadContext.nil), script.getCallSite(39).call(threadContext, self, script.getConstant1(threadContext, "InputSource"), script.getCallSite(40).call(threadContext, self, script.getConstant2(threadContext, "StringReader"), dynamicScope.getValueZeroDepthZeroOrNil(threadContext.nil)))), threadContext);
                throw jumpException;
            }
            catch (JumpException.FlowControlException flowControlException) {
                throw flowControlException;
            }
            catch (Throwable throwable) {
                // only Java exceptions surfacing as NativeException are rescued
                if (RuntimeHelpers.isJavaExceptionHandled(throwable, script.getConstant3(threadContext, "NativeException"), threadContext).isTrue()) {
                    RuntimeHelpers.storeExceptionInErrorInfo(throwable, threadContext);
                    IRubyObject rescued = chained_4_rescue_line_25(script, threadContext, self, text, block);
                    RuntimeHelpers.clearErrorInfo(threadContext);
                    IRubyObject result = rescued;
                    threadContext.setErrorInfo(errorInfo);
                    return result;
                }
                throw throwable;
            }
        }
        catch (JumpException.FlowControlException flowControlException) {
            // Puts back the $! seen on entry, so returning from the body or from the rescue does
            // not expose the rescued exception to the caller.
            threadContext.setErrorInfo(errorInfo);
            throw flowControlException;
        }
    }

    /**
     * Rescue body: makes parse return the result of call site 41 applied to the current $!, which
     * holds the NativeException stored just before, so a failure comes back as a value instead of
     * being raised.
     */
    public static IRubyObject chained_4_rescue_line_25(dom_utilities script, ThreadContext threadContext, IRubyObject self, IRubyObject text, Block block) {
        threadContext.getCurrentScope();
        JumpException jumpException = RuntimeHelpers.returnJump(script.getCallSite(41).call(threadContext, self, RuntimeHelpers.getGlobalVariable(threadContext.runtime, "$!")), threadContext);
        throw jumpException;
    }

    /**
     * Overload for packed arguments: unless exactly one argument is given, an ArgumentError is
     * raised before any factory is made, e.g. parse(a, b) fails.
     */
    public static IRubyObject method__2$RUBY$parse(dom_utilities script, ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(threadContext, args, 1);
        return method__2$RUBY$parse(script, threadContext, self, args[0], block);
    }

    @JRubyMethod(name = "xpath", frame = true, required = 2, optional = 1)
    public static IRubyObject method__5$RUBY$xpath(dom_utilities script, ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.raiseArgumentError(threadContext.runtime, args, 2, 3);
        IRubyObject path = args[0];
        IRubyObject data = args[1];
        IRubyObject givenQname = RuntimeHelpers.elementOrNull(args, 2);
        IRubyObject attached;
        // With two arguments, elementOrNull returns null and qname becomes
        // XPathConstants::NODESET. For example, xpath(p, d) uses NODESET and xpath(p, d, q) keeps
        // q.
        IRubyObject qname = givenQname != null ? givenQname : script.getConstantFrom5(RuntimeHelpers.checkIsModule(script.getConstant4(threadContext, "XPathConstants")), threadContext, "NODESET");
        // When call site 42 reports that qname matches script string 0, qname is replaced with
        // XPathConstants::NODE.
        if (script.getCallSite(42).call(threadContext, self, qname, script.getString0(threadContext.runtime, 32)).isTrue()) {
            qname = script.getConstantFrom7(RuntimeHelpers.checkIsModule(script.getConstant6(threadContext, "XPathConstants")), threadContext, "NODE");
        }
        // lazily create the cached XPath factory held in a class variable
        RubyModule rubyModule = threadContext.getCurrentScope().getStaticScope().getModule();
        // byteList ends up non-null only when @@xpath_factory is found to be defined. It is looked
        // up on the scope's module, or on self's metaclass when there is no module, and also on
        // the object a singleton class is attached to. Null means the variable is undefined.
        ByteList byteList = null;
        if (rubyModule != null || !(rubyModule = self.getMetaClass()).fastIsClassVarDefined("@@xpath_factory")) {
            if (rubyModule.fastIsClassVarDefined("@@xpath_factory")) {
                byteList = script.getByteList1();
            } else if (rubyModule.isSingleton() && (attached = ((MetaClass) rubyModule).getAttached()) instanceof RubyModule && ((RubyModule) attached).fastIsClassVarDefined("@@xpath_factory")) {
                byteList = script.getByteList1();
            }
        } else {
            byteList = script.getByteList1();
        }
        // If the variable is undefined, it is set from call site 43 on XPathFactory. If it is
        // defined but nil or false, as the class body leaves it, it is set from call site 44. A
        // truthy value is kept, so later calls reuse the same factory.
        if (byteList == null) {
            RuntimeHelpers.fastSetClassVariable(threadContext, threadContext.runtime, self, "@@xpath_factory", script.getCallSite(43).call(threadContext, self, script.getConstant8(threadContext, "XPathFactory")));
        } else if (!RuntimeHelpers.fastFetchClassVariable(threadContext, threadContext.runtime, self, "@@xpath_factory").isTrue()) {
            RuntimeHelpers.fastSetClassVariable(threadContext, threadContext.runtime, self, "@@xpath_factory", script.getCallSite(44).call(threadContext, self, script.getConstant9(threadContext, "XPathFactory")));
        }
        // Lets the runtime act on pending thread events, such as a kill or a raise from another
        // thread, before evaluation starts.
        threadContext.pollThreadEvents();
        // Call site 45 derives an evaluator from the shared factory on every call; call site 46
        // then receives path, data and qname in that order.
        IRubyObject xp = script.getCallSite(45).call(threadContext, self, RuntimeHelpers.fastFetchClassVariable(threadContext, threadContext.runtime, self, "@@xpath_factory"));
        return script.getCallSite(46).call(threadContext, self, xp, path, data, qname);
    }

    /**
     * Writes document to file through a transformer taken from the TransformerFactory constant. It
     * builds a DOMSource-made wrapper of the document, an output stream made with FileOutputStream
     * over the value call site 50 builds from file, and a StreamResult-made target over that
     * stream. All six locals start as nil, matching the names in the class body's scope
     * descriptor.
     */
    @JRubyMethod(name = "save", frame = true, required = 2, optional = 0)
    public static IRubyObject method__6$RUBY$save(dom_utilities script, ThreadContext threadContext, IRubyObject self, IRubyObject document, IRubyObject file, Block block) {
        IRubyObject nil = threadContext.nil;
        IRubyObject transFactory = nil;
        IRubyObject transformer = nil;
        IRubyObject source = nil;
        IRubyObject newXmlFile = nil;
        IRubyObject os = nil;
        IRubyObject result = nil;
        transFactory = script.getCallSite(47).call(threadContext, self, script.getConstant(threadContext, "TransformerFactory", 10));
        transformer = script.getCallSite(48).call(threadContext, self, transFactory);
        source = script.getCallSite(49).call(threadContext, self, script.getConstant(threadContext, "DOMSource", 11), document);
        newXmlFile = script.getCallSite(50).call(threadContext, self, script.getCallSite(51).call(threadContext, self, script.getCallSite(52).call(threadContext, self, script.getCallSite(53).call(threadContext, self, self))), file);
        os = script.getCallSite(54).call(threadContext, self, script.getConstant(threadContext, "FileOutputStream", 12), newXmlFile);
        result = script.getCallSite(55).call(threadContext, self, script.getConstant(threadContext, "StreamResult", 13), os);
        // Only the transform is inside the try, so call site 57 gets os afterwards even when the
        // transform raises; a failure while building the stream or the result happens before the
        // try and skips it.
        try {
            return script.getCallSite(56).call(threadContext, self, transformer, source, result);
        } finally {
            script.getCallSite(57).call(threadContext, self, os);
        }
    }

    /**
     * Overload for packed arguments: exactly two are required, e.g. save(doc) raises
     * ArgumentError.
     */
    public static IRubyObject method__6$RUBY$save(dom_utilities script, ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(threadContext, args, 2);
        return method__6$RUBY$save(script, threadContext, self, args[0], args[1], block);
    }

    /**
     * Class body entry for packed arguments; any argument count other than zero raises
     * ArgumentError.
     */
    public static IRubyObject class_1$RUBY$DomUtilities(dom_utilities script, ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 0, 0);
        return class_1$RUBY$DomUtilities(script, threadContext, self, block);
    }

    /**
     * Module body entry for packed arguments; any argument count other than zero raises
     * ArgumentError.
     */
    public static IRubyObject module__0$RUBY$KineticCloner(dom_utilities script, ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 0, 0);
        return module__0$RUBY$KineticCloner(script, threadContext, self, block);
    }

    /**
     * Runs the top-level body between preLoad and postLoad, with wrap passed to preLoad. postLoad
     * sits in finally, so load state is unwound even if a constant chain or the class definition
     * raises.
     */
    public IRubyObject load(ThreadContext threadContext, IRubyObject self, boolean wrap) {
        try {
            RuntimeHelpers.preLoad(threadContext, ",0,0,-2", wrap);
            IRubyObject result = __file__(this, threadContext, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            return result;
        }
        finally {
            RuntimeHelpers.postLoad(threadContext);
        }
    }

    /**
     * Runs on its own: sets the script's file name to its own class resource URL, passes the
     * command-line arguments to the new runtime as argv, and loads the script with the top-level
     * self and no wrapping.
     */
    public static void main(String[] stringArray) {
        dom_utilities script = new dom_utilities();
        URL url = dom_utilities.class.getClassLoader().getResource("lib/kinetic_cloner/dom_utilities.class");
        String fileName = url.toString();
        script.setFilename(fileName);
        RubyInstanceConfig rubyInstanceConfig = new RubyInstanceConfig();
        rubyInstanceConfig.setArgv(stringArray);
        rubyInstanceConfig.setScriptFileName(fileName);
        Ruby ruby = Ruby.newInstance(rubyInstanceConfig);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), false);
    }
}
