/*
 * Implements the Ruby class KineticCloner::Template, which copies a template package, read from
 * either a .zip file or a directory, into a destination directory while giving it fresh GUIDs and
 * a new name, and then packages or prunes the copy. Construction checks the source, reads the
 * template's name and category from its main XML file, and splits the package's entries into an
 * all-files list and an XML-files list. process then maps each GUID found in the listed XML files
 * to a new one, rewrites those files through that map plus per-file field edits, copies the other
 * entries unchanged, and finally zips the copy (zip sources) or may delete certain copied files
 * (directory sources). Instance variables such as @source, @guid_manager, @regex_string,
 * @cloned_files and @cloned_dirs carry state from step to step. The order is therefore fixed:
 * construct, assign destination and any clone options through the accessors, then call process
 * once.
 */
package lib.kinetic_cloner;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyRange;
import org.jruby.RubyRegexp;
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
 * Holds the call-site table, the indexed string table and the Java body of each Ruby method and
 * block of Template; the method bodies are static and receive this script instance so they can
 * reach call sites, strings, constants and instance variables by index.
 */
public class template extends AbstractScript {
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("lib/kinetic_cloner/template.rb", line);
    }
    
    /**
     * Raises a Ruby ArgumentError unless the canonical form of fullName is the destination
     * directory itself or lies beneath it; an IOException from canonicalisation becomes a Ruby
     * IOError. When the destination's string form is empty the check is skipped. Example:
     * destination /out with entry name ../x gives /out/../x, which canonicalises to /x and is
     * rejected, while sub/a.txt gives /out/sub/a.txt and passes.
     */
    private static void checkInsideDestination(ThreadContext context, IRubyObject destination, IRubyObject fullName) {
        String base = destination.asString().toString();
        if (base.isEmpty()) {
            return;
        }
        String target = fullName.asString().toString();
        try {
            // Canonical paths resolve ".." segments and symbolic links, so the comparison below
            // works on the real locations rather than on the raw strings.
            String basePath = new java.io.File(base).getCanonicalPath();
            String targetPath = new java.io.File(target).getCanonicalPath();
            // A trailing separator is added to the base so that a sibling such as /outside does
            // not pass as being inside /out just because its text starts with /out.
            String prefix = basePath.endsWith(java.io.File.separator) ? basePath : basePath + java.io.File.separator;
            if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
                throw context.getRuntime().newArgumentError("Entry is outside the destination directory: " + target);
            }
        } catch (java.io.IOException e) {
            throw context.getRuntime().newIOErrorFromException(e);
        }
    }
    
    /**
     * Builds the script: sets its reported path, creates the cache that call sites and constants
     * use, loads the call-site descriptor, and fills the string table that getString and
     * getByteList read by index. Every index used in a method below has to have an entry here; the
     * order of the setByteList calls does not matter, only the index each string is stored under.
     */
    public template() {
        this.filename = "lib/kinetic_cloner/template.rb";
        // The runtime cache must exist before initFromDescriptor runs, because the call sites and
        // the later string, symbol, regexp and constant lookups are kept in it; the strings that
        // follow all use encoding slot 0, which is set to ASCII-8BIT.
        super.runtimeCache = new RuntimeCache();
        (this).initFromDescriptor("require\uFFFFF\uFFFFrequire\uFFFFF\uFFFFattr_reader\uFFFFF\uFFFFattr_reader\uFFFFF\uFFFFattr_reader\uFFFFF\uFFFFattr_reader\uFFFFF\uFFFFattr_reader\uFFFFF\uFFFFattr_reader\uFFFFF\uFFFFattr_accessor\uFFFFF\uFFFFattr_accessor\uFFFFF\uFFFFattr_accessor\uFFFFF\uFFFFattr_accessor\uFFFFF\uFFFFattr_accessor\uFFFFF\uFFFFattr_reader\uFFFFF\uFFFFattr_accessor\uFFFFF\uFFFFinfo\uFFFFN\uFFFFfile?\uFFFFN\uFFFF==\uFFFFN\uFFFFextname\uFFFFN\uFFFFraise\uFFFFF\uFFFFdebug\uFFFFN\uFFFFnew\uFFFFN\uFFFFdirectory?\uFFFFN\uFFFFdebug\uFFFFN\uFFFFnew\uFFFFN\uFFFFraise\uFFFFF\uFFFFvalidate_required_files\uFFFFV\uFFFFget_properties_from_source\uFFFFV\uFFFFnew\uFFFFN\uFFFFgenerate_guid_map\uFFFFV\uFFFFdebug\uFFFFN\uFFFFinspect\uFFFFN\uFFFFguid_map\uFFFFN\uFFFF%\uFFFFN\uFFFFjoin\uFFFFN\uFFFFkeys\uFFFFN\uFFFFguid_map\uFFFFN\uFFFFdebug\uFFFFN\uFFFFexists?\uFFFFN\uFFFFdirectory?\uFFFFN\uFFFFmkdir\uFFFFN\uFFFFswap_guids_and_save_cloned_files\uFFFFV\uFFFFpackage_cloned_zip\uFFFFF\uFFFFprivate\uFFFFV\uFFFFreject\uFFFFN\uFFFFrequired_files\uFFFFV\uFFFFfind_entry\uFFFFN\uFFFF>\uFFFFN\uFFFFlength\uFFFFN\uFFFFeach\uFFFFN\uFFFF+\uFFFFN\uFFFFraise\uFFFFF\uFFFFfile_name\uFFFFN\uFFFFparse\uFFFFN\uFFFFsource_xml_text\uFFFFV\uFFFFread\uFFFFN\uFFFFfile_name\uFFFFN\uFFFFdebug\uFFFFN\uFFFFget_attributes\uFFFFV\uFFFFdebug\uFFFFN\uFFFFget_files\uFFFFV\uFFFFxpath\uFFFFN\uFFFFsource_xml_doc\uFFFFV\uFFFFeach\uFFFFN\uFFFFgetLength\uFFFFN\uFFFFitem\uFFFFN\uFFFFgetAttribute\uFFFFN\uFFFFgetParentNode\uFFFFN\uFFFF==\uFFFFN\uFFFFgetTextContent\uFFFFN\uFFFF==\uFFFFN\uFFFFgetTextContent\uFFFFN\uFFFF==\uFFFFN\uFFFFgetTextContent\uFFFFN\uFFFFgenerate_name\uFFFFV\uFFFFis_a?\uFFFFN\uFFFFget_list_of_files_in_zip\uFFFFV\uFFFFis_a?\uFFFFN\uFFFFget_list_of_files_in_dir\uFFFFV\uFFFFreject\uFFFFN\uFFFFentries\uFFFFN\uFFFFdelete_if\uFFFFN\uFFFFdup\uFFFFN\uFFFF==\uFFFFN\uFFFFextname\uFFFFN\uFFFFto_s\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFfile_exclusions\uFFFFV\uFFFFto_s\uFFFFN\uFFFFdebug\uFFFFN\uFFFFinspect\uFFFFN\uFFFFdebug\uFFFFN\uFFFFinspect\uFFFFN\uFFFFreject\uFFFFN\uFFFFentries\uFFFFN\uFFFFdelete_if\uFFFFN\uFFFFdup\uFFFFN\uFFFF==\uFFFFN\uFFFFextname\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFfile_exclusions\uFFFFV\uFFFFdebug\uFFFFN\uFFFFinspect\uFFFFN\uFFFFdebug\uFFFFN\uFFFFinspect\uFFFFN\uFFFFeach\uFFFFN\uFFFFparse\uFFFFN\uFFFFread\uFFFFN\uFFFFxpath\uFFFFN\uFFFFeach\uFFFFN\uFFFFgetLength\uFFFFN\uFFFFitem\uFFFFN\uFFFFescape_bad_regex_chars\uFFFFF\uFFFFgetTextContent\uFFFFN\uFFFFcreate_guid\uFFFFN\uFFFF[]\uFFFFN\uFFFFadd\uFFFFN\uFFFFescape\uFFFFN\uFFFFescape\uFFFFN\uFFFF==\uFFFFN\uFFFFbasename\uFFFFN\uFFFFto_s\uFFFFN\uFFFFfile_name\uFFFFN\uFFFF+\uFFFFN\uFFFFto_s\uFFFFN\uFFFFto_i\uFFFFN\uFFFFnow\uFFFFN\uFFFF>\uFFFFN\uFFFFlength\uFFFFN\uFFFF[]\uFFFFN\uFFFF-\uFFFFN\uFFFFmax_size\uFFFFN\uFFFF+\uFFFFN\uFFFF[]\uFFFFN\uFFFF-\uFFFFN\uFFFF-\uFFFFN\uFFFFmax_size\uFFFFN\uFFFFlength\uFFFFN\uFFFFdebug\uFFFFN\uFFFFsave\uFFFFN\uFFFF<<\uFFFFN\uFFFFis_a?\uFFFFN\uFFFFsave_cloned_file_from_zip\uFFFFF\uFFFFis_a?\uFFFFN\uFFFFsave_cloned_file_from_dir\uFFFFF\uFFFFdebug\uFFFFN\uFFFFdebug\uFFFFN\uFFFFjoin\uFFFFN\uFFFFpath\uFFFFN\uFFFFfind_entry\uFFFFN\uFFFFis_a?\uFFFFN\uFFFFdebug\uFFFFN\uFFFFpath\uFFFFN\uFFFFdebug\uFFFFN\uFFFFexists?\uFFFFN\uFFFFdebug\uFFFFN\uFFFFmkdir\uFFFFN\uFFFF<<\uFFFFN\uFFFFdebug\uFFFFN\uFFFFeach\uFFFFN\uFFFFis_a?\uFFFFN\uFFFFfind_entry\uFFFFN\uFFFFdebug\uFFFFN\uFFFFsave_cloned_file_from_dir\uFFFFF\uFFFFjoin\uFFFFN\uFFFFdebug\uFFFFN\uFFFFpath\uFFFFN\uFFFFsave_cloned_non_xml_file\uFFFFF\uFFFFdebug\uFFFFN\uFFFFdirname\uFFFFN\uFFFFexists?\uFFFFN\uFFFFdebug\uFFFFN\uFFFFmkdir\uFFFFN\uFFFF<<\uFFFFN\uFFFFsave_cloned_non_xml_file\uFFFFF\uFFFFdebug\uFFFFN\uFFFFopen\uFFFFN\uFFFFwrite\uFFFFN\uFFFFread\uFFFFN\uFFFFclose\uFFFFN\uFFFF<<\uFFFFN\uFFFFeach\uFFFFN\uFFFFjoin\uFFFFN\uFFFFto_s\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFdebug\uFFFFN\uFFFFsubstitute_text\uFFFFF\uFFFFparse\uFFFFN\uFFFFxpath\uFFFFN\uFFFFeach\uFFFFN\uFFFFgetLength\uFFFFN\uFFFFitem\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF==\uFFFFN\uFFFFto_s\uFFFFN\uFFFFcontent_element_html_name\uFFFFN\uFFFF==\uFFFFN\uFFFFto_s\uFFFFN\uFFFFfield_map_name\uFFFFN\uFFFFxpath\uFFFFN\uFFFFeach\uFFFFN\uFFFFgetLength\uFFFFN\uFFFFitem\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF==\uFFFFN\uFFFFto_s\uFFFFN\uFFFFsdr_file_name\uFFFFN\uFFFFxpath\uFFFFN\uFFFFeach\uFFFFN\uFFFFgetLength\uFFFFN\uFFFFitem\uFFFFN\uFFFFgetAttribute\uFFFFN\uFFFFgetParentNode\uFFFFN\uFFFFgetTextContent\uFFFFN\uFFFF==\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF[]\uFFFFN\uFFFF==\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF[]\uFFFFN\uFFFF==\uFFFFN\uFFFFto_s\uFFFFN\uFFFFquestions_file_name\uFFFFN\uFFFFxpath\uFFFFN\uFFFFeach\uFFFFN\uFFFFgetLength\uFFFFN\uFFFFitem\uFFFFN\uFFFFgetTextContent\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF[]\uFFFFN\uFFFF==\uFFFFN\uFFFFto_s\uFFFFN\uFFFFtask_tree_name\uFFFFN\uFFFFxpath\uFFFFN\uFFFFnil?\uFFFFN\uFFFF>\uFFFFN\uFFFFgetLength\uFFFFN\uFFFFeach\uFFFFN\uFFFFgetLength\uFFFFN\uFFFFitem\uFFFFN\uFFFF+\uFFFFN\uFFFF+\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF==\uFFFFN\uFFFFto_s\uFFFFN\uFFFFfile_name\uFFFFN\uFFFF+\uFFFFN\uFFFF+\uFFFFN\uFFFF+\uFFFFN\uFFFF+\uFFFFN\uFFFFxpath\uFFFFN\uFFFFeach\uFFFFN\uFFFFgetLength\uFFFFN\uFFFFitem\uFFFFN\uFFFFgetAttribute\uFFFFN\uFFFFgetParentNode\uFFFFN\uFFFF==\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF==\uFFFFN\uFFFFinfo\uFFFFN\uFFFF==\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF==\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF==\uFFFFN\uFFFF>\uFFFFN\uFFFFlength\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF==\uFFFFN\uFFFF>\uFFFFN\uFFFFlength\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF==\uFFFFN\uFFFF>\uFFFFN\uFFFFlength\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF==\uFFFFN\uFFFF>\uFFFFN\uFFFFlength\uFFFFN\uFFFFsetTextContent\uFFFFN\uFFFF+\uFFFFN\uFFFFsave_cloned_xml_file\uFFFFF\uFFFFsave_cloned_file\uFFFFF\uFFFFescape_bad_regex_chars\uFFFFF\uFFFFread\uFFFFN\uFFFFgsub!\uFFFFN\uFFFF[]\uFFFFN\uFFFFguid_map\uFFFFN\uFFFFtrace\uFFFFN\uFFFFunescape_bad_regex_chars\uFFFFF\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFgsub\uFFFFN\uFFFFclose\uFFFFN\uFFFFis_a?\uFFFFN\uFFFFinfo\uFFFFN\uFFFFinfo\uFFFFN\uFFFFinfo\uFFFFN\uFFFFjoin\uFFFFN\uFFFF+\uFFFFN\uFFFFbasename\uFFFFN\uFFFFname\uFFFFN\uFFFFexists?\uFFFFN\uFFFFdelete\uFFFFN\uFFFFopen\uFFFFN\uFFFFeach\uFFFFN\uFFFFadd\uFFFFN\uFFFFsub\uFFFFN\uFFFF+\uFFFFN\uFFFFeach\uFFFFN\uFFFFdelete\uFFFFN\uFFFFeach\uFFFFN\uFFFFrm_rf\uFFFFN\uFFFFraise\uFFFFF\uFFFFdebug\uFFFFN\uFFFFnil?\uFFFFN\uFFFF==\uFFFFN\uFFFFeach\uFFFFN\uFFFFbasename\uFFFFN\uFFFFto_s\uFFFFN\uFFFFdebug\uFFFFN\uFFFFinclude?\uFFFFN\uFFFFinfo\uFFFFN\uFFFFdelete\uFFFFN\uFFFFto_s\uFFFFN\uFFFFException\uFFFFN\uFFFFlang\uFFFFN\uFFFFjava\uFFFFV\uFFFF\002\016\003\000\117\002\000\152\021\025\002\000\157\001");
    (this).setEncoding(0, "ASCII-8BIT");
    (this).setByteList(2, "", this.getEncoding0());
    (this).setByteList(106, "Cloned zip file already exists for this template - use the overwrite flag (-overwrite) to overwrite the file.", this.getEncoding0());
    (this).setByteList(59, "1002", this.getEncoding0());
    (this).setByteList(107, "Cleaning up:  @cloned_cat_id: ", this.getEncoding0());
    (this).setByteList(51, "Clone From Dir - source file is not a directory: ", this.getEncoding0());
    (this).setByteList(75, "  Matched: [", this.getEncoding0());
    (this).setByteList(46, "Clone From Dir - check if cloner output directory exists: ", this.getEncoding0());
    (this).setByteList(30, "//field_value[@id=\"700001000\" or @id=\"700001923\" or @id=\"600000500\"]/value", this.getEncoding0());
    (this).setByteList(109, "Checking file to see if it needs to be removed: ", this.getEncoding0());
    (this).setByteList(38, "XML Files: ", this.getEncoding0());
    (this).setByteList(5, "The source file is not a valid Zip file.", this.getEncoding0());
    (this).setByteList(104, "_ExtClone.zip", this.getEncoding0());
    (this).setByteList(11, "(%s)", this.getEncoding0());
    (this).setByteList(66, "@id=\"700002481\" or @id=\"700002482\"", this.getEncoding0());
    (this).setByteList(108, "KS_MSG_MessageTemplate.xml", this.getEncoding0());
    (this).setByteList(13, "REGEX SEARCH: ", this.getEncoding0());
    (this).setByteList(92, "#", this.getEncoding0());
    (this).setByteList(40, " ", this.getEncoding0());
    (this).setByteList(87, "RPAREN", this.getEncoding0());
    (this).setByteList(9, "'", this.getEncoding0());
    (this).setByteList(71, "700002480", this.getEncoding0());
    (this).setByteList(94, "*", this.getEncoding0());
    (this).setByteList(98, "+", this.getEncoding0());
    (this).setByteList(84, "(", this.getEncoding0());
    (this).setByteList(86, ")", this.getEncoding0());
    (this).setByteList(105, "/", this.getEncoding0());
    (this).setByteList(7, "Processing source directory: ", this.getEncoding0());
    (this).setByteList(91, "CARET", this.getEncoding0());
    (this).setByteList(28, "getting attributes", this.getEncoding0());
    (this).setByteList(96, "-", this.getEncoding0());
    (this).setByteList(47, "Making a subdir ", this.getEncoding0());
    (this).setByteList(44, "Clone From Dir - check if source file is a directory: ", this.getEncoding0());
    (this).setByteList(45, "Clone From Dir - source file is a directory: ", this.getEncoding0());
    (this).setByteList(69, "0", this.getEncoding0());
    (this).setByteList(49, "Clone From Dir - writing each subdirectory source file", this.getEncoding0());
    (this).setByteList(68, "7", this.getEncoding0());
    (this).setByteList(1, "zip/zipfilesystem", this.getEncoding0());
    (this).setByteList(37, "ALL FILES: ", this.getEncoding0());
    (this).setByteList(64, "@id=\"7\" or @id=\"700001000\" or ", this.getEncoding0());
    (this).setByteList(53, "wb", this.getEncoding0());
    (this).setByteList(61, "//field_value[@id=\"700000911\"]/value", this.getEncoding0());
    (this).setByteList(24, "KS_SRV_Category.xml", this.getEncoding0());
    (this).setByteList(35, "^\\.", this.getEncoding0());
    (this).setByteList(79, "RBRACK", this.getEncoding0());
    (this).setByteList(100, "***** Starting zip section *****", this.getEncoding0());
    (this).setByteList(17, "KS_SRV_SurveyQuestion.xml", this.getEncoding0());
    (this).setByteList(83, "RBRACE", this.getEncoding0());
    (this).setByteList(74, "DisplayPage?srv=", this.getEncoding0());
    (this).setByteList(67, "]/value", this.getEncoding0());
    (this).setByteList(57, "//field_value[@id=\"700002396\" or @id=\"1002\"]/value", this.getEncoding0());
    (this).setByteList(32, "700001000", this.getEncoding0());
    (this).setByteList(3, "Processing source: ", this.getEncoding0());
    (this).setByteList(43, "]", this.getEncoding0());
    (this).setByteList(88, "\\", this.getEncoding0());
    (this).setByteList(10, "GUID_MAP: ", this.getEncoding0());
    (this).setByteList(90, "^", this.getEncoding0());
    (this).setByteList(77, "[", this.getEncoding0());
    (this).setByteList(6, "Processing source zip file: ", this.getEncoding0());
    (this).setByteList(50, "Clone From Dir - writing file: ", this.getEncoding0());
    (this).setByteList(0, "fileutils", this.getEncoding0());
    (this).setByteList(110, "Removing file: ", this.getEncoding0());
    (this).setByteList(29, "getting files", this.getEncoding0());
    (this).setByteList(26, "KS_RQT_ServiceItemCategory.xml", this.getEncoding0());
    (this).setByteList(82, "}", this.getEncoding0());
    (this).setByteList(12, "|", this.getEncoding0());
    (this).setByteList(80, "{", this.getEncoding0());
    (this).setByteList(55, "//field_value[@id=\"1\"]/value", this.getEncoding0());
    (this).setByteList(89, "BACKSLASH", this.getEncoding0());
    (this).setByteList(41, "Writing XML file: ", this.getEncoding0());
    (this).setByteList(52, "Writing non-XML file: ", this.getEncoding0());
    (this).setByteList(101, "Outputting to: ", this.getEncoding0());
    (this).setByteList(78, "LBRACK", this.getEncoding0());
    (this).setByteList(42, "Not an XML file... [", this.getEncoding0());
    (this).setByteList(34, "600000500", this.getEncoding0());
    (this).setByteList(56, "//field_value[@id=\"700001000\"]/value", this.getEncoding0());
    (this).setByteList(33, "700001923", this.getEncoding0());
    (this).setByteList(25, "KS_RQT_ServiceCatalog_base.xml", this.getEncoding0());
    (this).setByteList(20, "\n  Missing the following required files:", this.getEncoding0());
    (this).setByteList(81, "LBRACE", this.getEncoding0());
    (this).setByteList(19, "KS_TSK_TaskTree.xml", this.getEncoding0());
    (this).setByteList(23, "KS_ExportInfo.txt", this.getEncoding0());
    (this).setByteList(65, "@id=\"700002480\" or @id=\"700001923\" or @id=\"600000500\" or ", this.getEncoding0());
    (this).setByteList(18, "KS_SRV_SurveyTemplate.xml", this.getEncoding0());
    (this).setByteList(102, "Zipping files...", this.getEncoding0());
    (this).setByteList(48, " for an attachment", this.getEncoding0());
    (this).setByteList(70, "Setting New Template Name: ", this.getEncoding0());
    (this).setByteList(85, "LPAREN", this.getEncoding0());
    (this).setByteList(95, "ASTERISK", this.getEncoding0());
    (this).setByteList(58, "700002396", this.getEncoding0());
    (this).setByteList(22, "The source is not a valid Kinetic SR template. ", this.getEncoding0());
    (this).setByteList(76, "]  Swapped: [", this.getEncoding0());
    (this).setByteList(63, "//field_value[", this.getEncoding0());
    (this).setByteList(99, "PLUS", this.getEncoding0());
    (this).setByteList(36, ".xml", this.getEncoding0());
    (this).setByteList(39, "//field_value[@id=\"179\"]/value", this.getEncoding0());
    (this).setByteList(62, " > ", this.getEncoding0());
    (this).setByteList(4, ".zip", this.getEncoding0());
    (this).setByteList(31, "id", this.getEncoding0());
    (this).setByteList(93, "HASH", this.getEncoding0());
    (this).setByteList(97, "MINUS", this.getEncoding0());
    (this).setByteList(54, "Swapping guids on XML file: ", this.getEncoding0());
    (this).setByteList(16, "KS_SRV_SimpleDataRequest.xml", this.getEncoding0());
    (this).setByteList(21, "\n    ", this.getEncoding0());
    (this).setByteList(73, "700002482", this.getEncoding0());
    (this).setByteList(72, "700002481", this.getEncoding0());
    (this).setByteList(103, ".*", this.getEncoding0());
    (this).setByteList(15, "KS_SRV_FieldMap.xml", this.getEncoding0());
    (this).setByteList(27, "KS_SRV_DataSet.xml", this.getEncoding0());
    (this).setByteList(14, "KS_SRV_ContentsElementHTML.xml", this.getEncoding0());
    (this).setByteList(8, "Bad clone package, source was not found: '", this.getEncoding0());
    (this).setByteList(60, "//field_value[@id=\"700000875\"]/value", this.getEncoding0());
}
    
    /**
     * Top-level body of the Ruby file: it requires fileutils and zip/zipfilesystem (strings 0 and
     * 1) and then opens the module. Both requires must run first, because methods defined below
     * name Zip::ZipFile, Zip::ZipEntryExistsError and FileUtils, which are resolved only when
     * those methods execute.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        script.getCallSite0().call(context, self, self, script.getString0(context.getRuntime(), 32));
        script.getCallSite1().call(context, self, self, script.getString1(context.getRuntime(), 32));
        // The module body's return value becomes the result of loading the file.
        return module__0$RUBY$KineticCloner(script, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    /**
     * Instance entry point used by the script machinery; it only forwards to the static body so
     * both paths share one implementation.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        return __file__(this, context, self, args, block);
    }
    
    /**
     * Opens the KineticCloner module, creating it if absent or reopening it if already defined,
     * and runs the class body inside it. The dummy scope pushed before the body is popped in the
     * finally block, so the scope stack stays balanced even when the class body raises.
     */
    public static IRubyObject module__0$RUBY$KineticCloner(template script, ThreadContext context, IRubyObject self, Block block) {
        RubyModule module = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetModuleUnder("KineticCloner");
        context.preCompiledClassDummyScope(module, script.getScope0(context, ",0,0,-1"));
        try {
            class_1$RUBY$Template(script, context, module, Block.NULL_BLOCK);
            return context.nil;
        } finally {
            context.postCompiledClass();
        }
    }
    
    /**
     * Opens or creates class Template under the module and defines its attributes and methods in
     * order. Everything defined after the private call at the end of the attribute section is
     * private, so only initialize, process, the class-level name methods and the accessors are
     * reachable from outside with an explicit receiver. The scope pushed here is popped in the
     * finally block whatever happens.
     */
    public static IRubyObject class_1$RUBY$Template(template script, ThreadContext context, IRubyObject self, Block block) {
        RubyClass templateClass = RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetClassUnder("Template", null);
        context.preCompiledClassDummyScope(templateClass, script.getScope1(context, ",0,0,-1"));
        try {
            // Read-only attributes: name, category_id and category_name come from the source
            // template's XML, source is the opened package, and all_files and xml_files are the
            // entry lists built by get_files.
            script.getCallSite2().call(context, templateClass, templateClass, script.getSymbol0(context.getRuntime(), "name"));
            script.getCallSite3().call(context, templateClass, templateClass, script.getSymbol1(context.getRuntime(), "category_id"));
            script.getCallSite4().call(context, templateClass, templateClass, script.getSymbol2(context.getRuntime(), "category_name"));
            script.getCallSite5().call(context, templateClass, templateClass, script.getSymbol3(context.getRuntime(), "source"));
            script.getCallSite6().call(context, templateClass, templateClass, script.getSymbol4(context.getRuntime(), "all_files"));
            script.getCallSite7().call(context, templateClass, templateClass, script.getSymbol5(context.getRuntime(), "xml_files"));
            // destination is an accessor because callers must assign it before process; process
            // creates the directory if needed and every cloned path is joined under it.
            script.getCallSite8().call(context, templateClass, templateClass, script.getSymbol6(context.getRuntime(), "destination"));
            // cloned_name is writable by callers, but get_attributes already assigns it from
            // generate_name during construction, so an assignment made after new overrides that
            // generated value.
            script.getCallSite9().call(context, templateClass, templateClass, script.getSymbol7(context.getRuntime(), "cloned_name"));
            // cloned_cat_id, cloned_cat_name and cloned_web_url are optional clone settings;
            // block_16 writes each into the template XML only when it is set and has a length
            // above zero.
            script.getCallSite(10).call(context, templateClass, templateClass, script.getSymbol8(context.getRuntime(), "cloned_cat_id"));
            script.getCallSite(11).call(context, templateClass, templateClass, script.getSymbol9(context.getRuntime(), "cloned_cat_name"));
            script.getCallSite(12).call(context, templateClass, templateClass, script.getSymbol(context.getRuntime(), 10, "cloned_web_url"));
            // cloned_template_guid is read-only and is filled by generate_guid_map with the new
            // GUID produced for the main template file.
            script.getCallSite(13).call(context, templateClass, templateClass, script.getSymbol(context.getRuntime(), 11, "cloned_template_guid"));
            // debug and overwrite are plain flags: package_cloned_zip keeps the unzipped copies on
            // disk when @debug is truthy, and process passes @overwrite into package_cloned_zip.
            script.getCallSite(14).call(context, templateClass, templateClass, script.getSymbol(context.getRuntime(), 12, "debug"), script.getSymbol(context.getRuntime(), 13, "overwrite"));
            // initialize takes exactly two required arguments, the source path and the logger.
            RuntimeHelpers.def(context, templateClass, script, "initialize", "method__2$RUBY$initialize", "source;logger,2,0,-1", 2, "lib/kinetic_cloner/template.rb", 36, CallConfiguration.FrameFullScopeDummy, "qsource;qlogger");
            // process takes no arguments and runs the whole clone once construction and option
            // setting are done.
            RuntimeHelpers.def(context, templateClass, script, "process", "method__3$RUBY$process", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 70, CallConfiguration.FrameNoneScopeDummy, "NONE");
            // The following seven definitions use defs, so they are singleton methods called as
            // Template.content_element_html_name and so on, each returning a fixed file name or
            // limit from the string table.
            RuntimeHelpers.defs(context, templateClass, templateClass, script, "content_element_html_name", "method__4$RUBY$content_element_html_name", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 94, CallConfiguration.FrameNoneScopeNone, "NONE");
            RuntimeHelpers.defs(context, templateClass, templateClass, script, "field_map_name", "method__5$RUBY$field_map_name", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 100, CallConfiguration.FrameNoneScopeNone, "NONE");
            RuntimeHelpers.defs(context, templateClass, templateClass, script, "sdr_file_name", "method__6$RUBY$sdr_file_name", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 106, CallConfiguration.FrameNoneScopeNone, "NONE");
            RuntimeHelpers.defs(context, templateClass, templateClass, script, "questions_file_name", "method__7$RUBY$questions_file_name", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 112, CallConfiguration.FrameNoneScopeNone, "NONE");
            RuntimeHelpers.defs(context, templateClass, templateClass, script, "file_name", "method__8$RUBY$file_name", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 118, CallConfiguration.FrameNoneScopeNone, "NONE");
            RuntimeHelpers.defs(context, templateClass, templateClass, script, "task_tree_name", "method__9$RUBY$task_tree_name", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 124, CallConfiguration.FrameNoneScopeNone, "NONE");
            // max_size is the length limit that generate_name uses for the cloned template name.
            RuntimeHelpers.defs(context, templateClass, templateClass, script, "max_size", "method__10$RUBY$max_size", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 129, CallConfiguration.FrameNoneScopeNone, "NONE");
            // private with no arguments makes every instance method defined after it in this class
            // body private.
            script.getCallSite(43).call(context, templateClass, templateClass);
            RuntimeHelpers.def(context, templateClass, script, "validate_required_files", "method__11$RUBY$validate_required_files", "missing_files;msg,0,0,-1", 0, "lib/kinetic_cloner/template.rb", 139, CallConfiguration.FrameFullScopeFull, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "required_files", "method__12$RUBY$required_files", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 151, CallConfiguration.FrameNoneScopeDummy, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "file_exclusions", "method__13$RUBY$file_exclusions", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 156, CallConfiguration.FrameNoneScopeNone, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "source_xml_doc", "method__14$RUBY$source_xml_doc", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 161, CallConfiguration.FrameNoneScopeDummy, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "source_xml_text", "method__15$RUBY$source_xml_text", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 166, CallConfiguration.FrameNoneScopeDummy, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "get_properties_from_source", "method__16$RUBY$get_properties_from_source", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 171, CallConfiguration.FrameNoneScopeNone, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "get_attributes", "method__17$RUBY$get_attributes", "nodes,0,0,-1", 0, "lib/kinetic_cloner/template.rb", 179, CallConfiguration.FrameFullScopeFull, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "get_files", "method__18$RUBY$get_files", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 198, CallConfiguration.FrameNoneScopeDummy, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "get_list_of_files_in_zip", "method__19$RUBY$get_list_of_files_in_zip", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 205, CallConfiguration.FrameFullScopeFull, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "get_list_of_files_in_dir", "method__20$RUBY$get_list_of_files_in_dir", ",0,0,-1", 0, "lib/kinetic_cloner/template.rb", 218, CallConfiguration.FrameFullScopeFull, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "generate_guid_map", "method__21$RUBY$generate_guid_map", "file;doc;guid_value_nodes,0,0,-1", 0, "lib/kinetic_cloner/template.rb", 230, CallConfiguration.FrameFullScopeFull, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "generate_name", "method__22$RUBY$generate_name", "suffix,0,0,-1", 0, "lib/kinetic_cloner/template.rb", 251, CallConfiguration.FrameNoneScopeFull, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "save_cloned_xml_file", "method__23$RUBY$save_cloned_xml_file", "cloned_doc;full_name,2,0,-1", 2, "lib/kinetic_cloner/template.rb", 258, CallConfiguration.FrameNoneScopeDummy, "qcloned_doc;qfull_name");
            RuntimeHelpers.def(context, templateClass, script, "save_cloned_file", "method__24$RUBY$save_cloned_file", "source_file;full_name,2,0,-1", 2, "lib/kinetic_cloner/template.rb", 265, CallConfiguration.FrameNoneScopeDummy, "qsource_file;qfull_name");
            // save_cloned_file_from_dir has three required parameters plus a fourth local slot,
            // check_source_file, which holds the looked-up entry between the branches of the
            // method.
            RuntimeHelpers.def(context, templateClass, script, "save_cloned_file_from_dir", "method__25$RUBY$save_cloned_file_from_dir", "source;source_file;full_name;check_source_file,3,0,-1", 3, "lib/kinetic_cloner/template.rb", 271, CallConfiguration.FrameFullScopeFull, "qsource;qsource_file;qfull_name");
            RuntimeHelpers.def(context, templateClass, script, "save_cloned_file_from_zip", "method__26$RUBY$save_cloned_file_from_zip", "source_file;full_name;file_dir,2,0,-1", 2, "lib/kinetic_cloner/template.rb", 307, CallConfiguration.FrameNoneScopeDummy, "qsource_file;qfull_name");
            RuntimeHelpers.def(context, templateClass, script, "save_cloned_non_xml_file", "method__27$RUBY$save_cloned_non_xml_file", "source;source_file;full_clone_name;file,3,0,-1", 3, "lib/kinetic_cloner/template.rb", 326, CallConfiguration.FrameNoneScopeDummy, "qsource;qsource_file;qfull_clone_name");
            // swap_guids_and_save_cloned_files declares eight locals in one scope because its loop
            // is a for loop that shares the method's scope; the blocks inside read nodes,
            // template_name_nodes and value_nodes from that scope by slot index.
            RuntimeHelpers.def(context, templateClass, script, "swap_guids_and_save_cloned_files", "method__28$RUBY$swap_guids_and_save_cloned_files", "source_file;full_name;cloned_text;cloned_doc;nodes;template_name_nodes;query;value_nodes,0,0,-1", 0, "lib/kinetic_cloner/template.rb", 336, CallConfiguration.FrameFullScopeFull, "NONE");
            RuntimeHelpers.def(context, templateClass, script, "substitute_text", "method__29$RUBY$substitute_text", "file_name;doc_text,1,0,-1", 1, "lib/kinetic_cloner/template.rb", 467, CallConfiguration.FrameFullScopeFull, "qfile_name");
            RuntimeHelpers.def(context, templateClass, script, "escape_bad_regex_chars", "method__30$RUBY$escape_bad_regex_chars", "str,1,0,-1", 1, "lib/kinetic_cloner/template.rb", 485, CallConfiguration.FrameNoneScopeFull, "");
            RuntimeHelpers.def(context, templateClass, script, "unescape_bad_regex_chars", "method__31$RUBY$unescape_bad_regex_chars", "str,1,0,-1", 1, "lib/kinetic_cloner/template.rb", 500, CallConfiguration.FrameNoneScopeFull, "");
            // package_cloned_zip accepts zero or one argument (overwrite); the result of this last
            // definition is the value of the class body.
            return RuntimeHelpers.def(context, templateClass, script, "package_cloned_zip", "method__32$RUBY$package_cloned_zip", "overwrite;full_name;msg;files_to_remove,0,1,-1", -1, "lib/kinetic_cloner/template.rb", 516, CallConfiguration.FrameFullScopeFull, "ooverwrite");
        } finally {
            context.postCompiledClass();
        }
    }
    
    /**
     * Constructor body. It stores the logger, opens the source as a zip file or a directory,
     * validates that the required files exist, reads the template properties and file lists, then
     * creates the GUID manager and the empty tracking arrays. Any raise here aborts construction,
     * so a Template object only exists once its source has passed these checks.
     */
    @JRubyMethod(name = "initialize", frame = true, required = 2, optional = 0)
    public static IRubyObject method__2$RUBY$initialize(template script, ThreadContext context, IRubyObject self, IRubyObject source, IRubyObject logger, Block block) {
        // The logger is stored first because the very next line and every later step log through
        // @logger.
        script.setVariable0(context.getRuntime(), "@logger", self, logger);
        // Each log message is built as a new mutable string copied from byte list 2 with the
        // message parts appended, so the shared table entry itself is never changed.
        script.getCallSite(15).call(context, self, script.getVariable0(context.getRuntime(), "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString3(context.getRuntime(), 32)).append(source.asString()));
        // A path that is an existing regular file takes the zip branch; anything else falls
        // through to the directory test and then to the error.
        if (script.getCallSite(16).call(context, self, script.getConstant0(context, "File"), source).isTrue()) {
            // The extension test is an exact string comparison with ".zip", so a name such as
            // a.ZIP raises ClonerZipFileTypeError here.
            if (RuntimeHelpers.negate(script.getCallSite(17).call(context, self, script.getCallSite(18).call(context, self, script.getConstant1(context, "File"), source), script.getString4(context.getRuntime(), 32)), context.getRuntime()).isTrue()) {
                script.getCallSite(19).call(context, self, self, script.getConstant2(context, "ClonerZipFileTypeError"), script.getString5(context.getRuntime(), 32));
            }
            script.getCallSite(20).call(context, self, script.getVariable1(context.getRuntime(), "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString6(context.getRuntime(), 32)).append(source.asString()));
            // @source becomes a Zip::ZipFile; later methods test its class with is_a? to decide
            // between zip and directory handling.
            script.setVariable1(context.getRuntime(), "@source", self, script.getCallSite(21).call(context, self, script.getConstantFrom4(RuntimeHelpers.checkIsModule(script.getConstant3(context, "Zip")), context, "ZipFile"), source));
        } else if (script.getCallSite(22).call(context, self, script.getConstant5(context, "File"), source).isTrue()) {
            script.getCallSite(23).call(context, self, script.getVariable2(context.getRuntime(), "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString7(context.getRuntime(), 32)).append(source.asString()));
            // For a directory source, @source is an ExtendedDir; get_files and save_cloned_file
            // branch on this class.
            script.setVariable2(context.getRuntime(), "@source", self, script.getCallSite(24).call(context, self, script.getConstant6(context, "ExtendedDir"), source));
        } else {
            // A path that is neither a file nor a directory raises StandardError, with the path
            // quoted in the message.
            script.getCallSite(25).call(context, self, self, script.getConstant7(context, "StandardError"), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString8(context.getRuntime(), 32)).append(source.asString()).append(script.getString9(context.getRuntime(), 32)));
        }
        // Validation runs before the properties are read because get_properties_from_source reads
        // the main template file, one of the required files; a missing file therefore surfaces as
        // ClonerMissingFilesError listing every missing name rather than as a read failure.
        script.getCallSite(26).call(context, self, self);
        script.getCallSite(27).call(context, self, self);
        // A fresh GuidManager per instance; it stays empty until process calls generate_guid_map.
        script.setVariable3(context.getRuntime(), "@guid_manager", self, script.getCallSite(28).call(context, self, script.getConstant8(context, "GuidManager")));
        // The parallel assignment gives @cloned_files and @cloned_dirs two separate new arrays;
        // the array returned by initialize is ignored by Ruby's new.
        RubyArray emptyLists = RuntimeHelpers.ensureMultipleAssignableRubyArray(RuntimeHelpers.constructRubyArray(context.getRuntime(), context.getRuntime().newArray(), context.getRuntime().newArray()), context.getRuntime(), true);
        IRubyObject clonedFiles = RuntimeHelpers.arrayEntryOrNilZero(emptyLists);
        script.setVariable4(context.getRuntime(), "@cloned_files", self, clonedFiles);
        IRubyObject clonedDirs = RuntimeHelpers.arrayEntryOrNilOne(emptyLists);
        script.setVariable5(context.getRuntime(), "@cloned_dirs", self, clonedDirs);
        return emptyLists;
    }
    
    public static IRubyObject method__2$RUBY$initialize(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 2);
        return method__2$RUBY$initialize(script, context, self, args[0], args[1], block);
    }
    
    @JRubyMethod(name = "process", frame = true, required = 0, optional = 0)
    public static IRubyObject method__3$RUBY$process(template script, ThreadContext context, IRubyObject self, Block block) {
        // generate_guid_map fills the GuidManager's map and sets @cloned_template_guid, both read
        // later in this method's callees.
        script.getCallSite(29).call(context, self, self);
        script.getCallSite(30).call(context, self, script.getVariable3(context.getRuntime(), "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 10, 32)).append(script.getCallSite(31).call(context, self, script.getCallSite(32).call(context, self, script.getVariable4(context.getRuntime(), "@guid_manager", self))).asString()));
        // Builds the search pattern "(%s)" formatted with the map's keys joined by "|". Example:
        // keys AB12 and CD34 give (AB12|CD34), and the single outer group is what substitute_text
        // reads as $1.
        script.setVariable6(context.getRuntime(), "@regex_string", self, script.getCallSite(33).call(context, self, script.getString(context.getRuntime(), 11, 32), script.getCallSite(34).call(context, self, script.getCallSite(35).call(context, self, script.getCallSite(36).call(context, self, script.getVariable5(context.getRuntime(), "@guid_manager", self))), script.getString(context.getRuntime(), 12, 32))));
        script.getCallSite(37).call(context, self, script.getVariable6(context.getRuntime(), "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 13, 32)).append(script.getVariable7(context.getRuntime(), "@regex_string", self).asString()));
        // The destination counts as present only if it exists and is a directory; otherwise
        // Dir.mkdir is called, which creates just the last path component and raises if something
        // else already occupies the path.
        IRubyObject destinationExists = script.getCallSite(38).call(context, self, script.getConstant9(context, "File"), script.getVariable8(context.getRuntime(), "@destination", self));
        if (destinationExists.isTrue()) {
            destinationExists = script.getCallSite(39).call(context, self, script.getConstant(context, "File", 10), script.getVariable9(context.getRuntime(), "@destination", self));
        }
        if (!destinationExists.isTrue()) {
            script.getCallSite(40).call(context, self, script.getConstant(context, "Dir", 11), script.getVariable(context.getRuntime(), 10, "@destination", self));
        }
        // Rewrites and writes all entries into the destination, filling @cloned_files and
        // @cloned_dirs for the packaging step.
        script.getCallSite(41).call(context, self, self);
        // The @overwrite accessor value is handed to package_cloned_zip, whose result is what
        // process returns.
        return script.getCallSite(42).call(context, self, self, script.getVariable(context.getRuntime(), 11, "@overwrite", self));
    }
    
    public static IRubyObject method__3$RUBY$process(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__3$RUBY$process(script, context, self, block);
    }
    
    /**
     * Name of the contents-element XML file; it is required in every source and its cloned copy
     * gets the new template name written into field 700001000.
     */
    @JRubyMethod(name = "content_element_html_name", frame = true, required = 0, optional = 0)
    public static IRubyObject method__4$RUBY$content_element_html_name(template script, ThreadContext context, IRubyObject self, Block block) {
        return script.getString(context.getRuntime(), 14, 32);
    }
    
    /**
     * Array-argument entry point: rejects any arguments, then calls the fixed-arity body; the
     * other zero-argument entry points below follow the same pattern.
     */
    public static IRubyObject method__4$RUBY$content_element_html_name(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__4$RUBY$content_element_html_name(script, context, self, block);
    }
    
    /**
     * Name of the field-map XML file, which receives the same template-name rewrite as the
     * contents-element file.
     */
    @JRubyMethod(name = "field_map_name", frame = true, required = 0, optional = 0)
    public static IRubyObject method__5$RUBY$field_map_name(template script, ThreadContext context, IRubyObject self, Block block) {
        return script.getString(context.getRuntime(), 15, 32);
    }
    
    public static IRubyObject method__5$RUBY$field_map_name(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__5$RUBY$field_map_name(script, context, self, block);
    }
    
    /**
     * Name of the simple-data-request XML file, whose fields 700002396 and 1002 are truncated in
     * the cloned copy.
     */
    @JRubyMethod(name = "sdr_file_name", frame = true, required = 0, optional = 0)
    public static IRubyObject method__6$RUBY$sdr_file_name(template script, ThreadContext context, IRubyObject self, Block block) {
        return script.getString(context.getRuntime(), 16, 32);
    }
    
    public static IRubyObject method__6$RUBY$sdr_file_name(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__6$RUBY$sdr_file_name(script, context, self, block);
    }
    
    /**
     * Name of the survey-question XML file, whose field 700000875 values are cut to 255 characters
     * in the cloned copy.
     */
    @JRubyMethod(name = "questions_file_name", frame = true, required = 0, optional = 0)
    public static IRubyObject method__7$RUBY$questions_file_name(template script, ThreadContext context, IRubyObject self, Block block) {
        return script.getString(context.getRuntime(), 17, 32);
    }
    
    public static IRubyObject method__7$RUBY$questions_file_name(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__7$RUBY$questions_file_name(script, context, self, block);
    }
    
    @JRubyMethod(name = "file_name", frame = true, required = 0, optional = 0)
    public static IRubyObject method__8$RUBY$file_name(template script, ThreadContext context, IRubyObject self, Block block) {
        return script.getString(context.getRuntime(), 18, 32);
    }
    
    public static IRubyObject method__8$RUBY$file_name(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__8$RUBY$file_name(script, context, self, block);
    }
    
    /**
     * Name of the task-tree XML file, whose field 700000911 is set to the category and cloned name
     * joined by " > ".
     */
    @JRubyMethod(name = "task_tree_name", frame = true, required = 0, optional = 0)
    public static IRubyObject method__9$RUBY$task_tree_name(template script, ThreadContext context, IRubyObject self, Block block) {
        return script.getString(context.getRuntime(), 19, 32);
    }
    
    public static IRubyObject method__9$RUBY$task_tree_name(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__9$RUBY$task_tree_name(script, context, self, block);
    }
    
    /**
     * Fixed limit of 50 used by generate_name.
     */
    @JRubyMethod(name = "max_size", frame = true, required = 0, optional = 0)
    public static IRubyObject method__10$RUBY$max_size(template script, ThreadContext context, IRubyObject self, Block block) {
        return script.getFixnum0(context.getRuntime(), 50);
    }
    
    public static IRubyObject method__10$RUBY$max_size(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__10$RUBY$max_size(script, context, self, block);
    }
    
    @JRubyMethod(name = "validate_required_files", frame = true, required = 0, optional = 0)
    public static IRubyObject method__11$RUBY$validate_required_files(template script, ThreadContext context, IRubyObject self, Block block) {
        DynamicScope scope = context.getCurrentScope();
        // missing_files keeps each required name for which @source.find_entry returns a falsy
        // value; the result is stored in scope slot 0 so the second block can read it.
        scope.setValueZeroDepthZero(script.getCallSite(44).callIter(context, self, script.getCallSite(45).call(context, self, self), RuntimeHelpers.createBlock(context, self, script.getBlockBody0(context, "block_0$RUBY$validate_required_files,1,f,false,2,lib/kinetic_cloner/template.rb,142,true"))));
        IRubyObject ifResult;
        // Only a non-empty missing list builds and raises the error.
        if (script.getCallSite(47).call(context, self, script.getCallSite(48).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil)), 0L).isTrue()) {
            // msg starts as the header line and is stored in scope slot 1, the slot the appending
            // block writes back into.
            scope.setValueOneDepthZero(script.getString(context.getRuntime(), 20, 32));
            // Each missing name is appended to msg on a new indented line by block_1, which
            // updates the method's captured scope instead of a block-local copy.
            script.getCallSite(49).callIter(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, script.getBlockBody1(context, "block_1$RUBY$validate_required_files,1,f,false,2,lib/kinetic_cloner/template.rb,145,true")));
            ifResult = script.getCallSite(51).call(context, self, self, script.getConstant(context, "ClonerMissingFilesError", 12), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 22, 32)).append(scope.getValueOneDepthZeroOrNil(context.nil).asString()));
        } else {
            ifResult = context.nil;
        }
        return ifResult;
    }
    
    /**
     * Test used by reject: the entry lookup result; a falsy result keeps the name in
     * missing_files.
     */
    public static IRubyObject block_0$RUBY$validate_required_files(template script, ThreadContext context, IRubyObject self, IRubyObject f, Block block) {
        context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        return script.getCallSite(46).call(context, self, script.getVariable(context.getRuntime(), 12, "@source", self), f);
    }
    
    /**
     * Replaces msg in the enclosing method's scope with msg + newline-indent + f, so the names
     * accumulate across iterations.
     */
    public static IRubyObject block_1$RUBY$validate_required_files(template script, ThreadContext context, IRubyObject self, IRubyObject f, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        return blockScope.getNextCapturedScope().setValueOneDepthZero(script.getCallSite(50).call(context, self, blockScope.getNextCapturedScope().getValueOneDepthZeroOrNil(context.nil), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 21, 32)).append(f.asString())));
    }
    
    public static IRubyObject method__11$RUBY$validate_required_files(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__11$RUBY$validate_required_files(script, context, self, block);
    }
    
    /**
     * Required entries: the main template file, the contents-element file and the export-info text
     * file, in that order, which is also the order any missing ones are listed in.
     */
    @JRubyMethod(name = "required_files", frame = true, required = 0, optional = 0)
    public static IRubyObject method__12$RUBY$required_files(template script, ThreadContext context, IRubyObject self, Block block) {
        return RuntimeHelpers.constructRubyArray(context.getRuntime(), script.getCallSite(52).call(context, self, script.getConstant(context, "Template", 13)), script.getString(context.getRuntime(), 14, 32), script.getString(context.getRuntime(), 23, 32));
    }
    
    public static IRubyObject method__12$RUBY$required_files(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__12$RUBY$required_files(script, context, self, block);
    }
    
    @JRubyMethod(name = "file_exclusions", frame = true, required = 0, optional = 0)
    public static IRubyObject method__13$RUBY$file_exclusions(template script, ThreadContext context, IRubyObject self, Block block) {
        return RuntimeHelpers.constructRubyArray(context.getRuntime(), script.getString(context.getRuntime(), 24, 32), script.getString(context.getRuntime(), 25, 32), script.getString(context.getRuntime(), 26, 32), script.getString(context.getRuntime(), 27, 32));
    }
    
    public static IRubyObject method__13$RUBY$file_exclusions(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__13$RUBY$file_exclusions(script, context, self, block);
    }
    
    /**
     * Parses the main template text into a DOM each time it is called; nothing is cached.
     */
    @JRubyMethod(name = "source_xml_doc", frame = true, required = 0, optional = 0)
    public static IRubyObject method__14$RUBY$source_xml_doc(template script, ThreadContext context, IRubyObject self, Block block) {
        return script.getCallSite(53).call(context, self, script.getConstant(context, "DomUtilities", 14), script.getCallSite(54).call(context, self, self));
    }
    
    public static IRubyObject method__14$RUBY$source_xml_doc(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__14$RUBY$source_xml_doc(script, context, self, block);
    }
    
    @JRubyMethod(name = "source_xml_text", frame = true, required = 0, optional = 0)
    public static IRubyObject method__15$RUBY$source_xml_text(template script, ThreadContext context, IRubyObject self, Block block) {
        return script.getCallSite(55).call(context, self, script.getVariable(context.getRuntime(), 13, "@source", self), script.getCallSite(56).call(context, self, script.getConstant(context, "Template", 15)));
    }
    
    public static IRubyObject method__15$RUBY$source_xml_text(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__15$RUBY$source_xml_text(script, context, self, block);
    }
    
    @JRubyMethod(name = "get_properties_from_source", frame = true, required = 0, optional = 0)
    public static IRubyObject method__16$RUBY$get_properties_from_source(template script, ThreadContext context, IRubyObject self, Block block) {
        script.getCallSite(57).call(context, self, script.getVariable(context.getRuntime(), 14, "@logger", self), script.getString(context.getRuntime(), 28, 32));
        script.getCallSite(58).call(context, self, self);
        script.getCallSite(59).call(context, self, script.getVariable(context.getRuntime(), 15, "@logger", self), script.getString(context.getRuntime(), 29, 32));
        return script.getCallSite(60).call(context, self, self);
    }
    
    public static IRubyObject method__16$RUBY$get_properties_from_source(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__16$RUBY$get_properties_from_source(script, context, self, block);
    }
    
    @JRubyMethod(name = "get_attributes", frame = true, required = 0, optional = 0)
    public static IRubyObject method__17$RUBY$get_attributes(template script, ThreadContext context, IRubyObject self, Block block) {
        DynamicScope scope = context.getCurrentScope();
        // The query selects value children of field_value elements with ids 700001000, 700001923
        // or 600000500; the node list is stored in scope slot 0 for the block.
        scope.setValueZeroDepthZero(script.getCallSite(61).call(context, self, script.getConstant(context, "DomUtilities", 16), script.getString(context.getRuntime(), 30, 32), script.getCallSite(62).call(context, self, self)));
        // Iterates indices 0 up to but not including the node list's getLength; an empty list runs
        // no iterations.
        script.getCallSite(63).callIter(context, self, RubyRange.newExclusiveRange(context.getRuntime(), context, RubyFixnum.zero(context.getRuntime()), script.getCallSite(64).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil))), RuntimeHelpers.createBlock(context, self, script.getBlockBody2(context, "block_2$RUBY$get_attributes,1,index;node;id,false,2,lib/kinetic_cloner/template.rb,181,true")));
        // Runs after the loop so generate_name can use @name. During construction @cloned_name has
        // not been assigned yet, so generate_name takes its timestamp-suffix branch.
        return script.setVariable(context.getRuntime(), 10, "@cloned_name", self, script.getCallSite(74).call(context, self, self));
    }
    
    /**
     * Handles one index: reads the node, takes the id from its parent field_value element, and
     * copies the node text into the attribute that id selects.
     */
    public static IRubyObject block_2$RUBY$get_attributes(template script, ThreadContext context, IRubyObject self, IRubyObject index, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        IRubyObject node = script.getCallSite(65).call(context, self, blockScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), index);
        // The id lives on the parent field_value element, not on the selected value node, hence
        // getParentNode before getAttribute.
        IRubyObject id = script.getCallSite(66).call(context, self, script.getCallSite(67).call(context, self, node), script.getString(context.getRuntime(), 31, 32));
        if (script.getCallSite(68).call(context, self, id, script.getString(context.getRuntime(), 32, 32)).isTrue()) {
            script.setVariable7(context.getRuntime(), "@name", self, script.getCallSite(69).call(context, self, node));
        }
        if (script.getCallSite(70).call(context, self, id, script.getString(context.getRuntime(), 33, 32)).isTrue()) {
            script.setVariable8(context.getRuntime(), "@category_id", self, script.getCallSite(71).call(context, self, node));
        }
        // The block's value is the assignment for id 600000500 or nil; each's caller ignores it.
        return script.getCallSite(72).call(context, self, id, script.getString(context.getRuntime(), 34, 32)).isTrue()
                ? script.setVariable9(context.getRuntime(), "@category_name", self, script.getCallSite(73).call(context, self, node))
                : context.nil;
    }
    
    public static IRubyObject method__17$RUBY$get_attributes(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__17$RUBY$get_attributes(script, context, self, block);
    }
    
    @JRubyMethod(name = "get_files", frame = true, required = 0, optional = 0)
    public static IRubyObject method__18$RUBY$get_files(template script, ThreadContext context, IRubyObject self, Block block) {
        // The two tests are independent ifs, not an if/else, so the second runs even after the
        // first has matched.
        if (script.getCallSite(75).call(context, self, script.getVariable(context.getRuntime(), 16, "@source", self), script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "Zip", 17)), context, "ZipFile", 18)).isTrue()) {
            script.getCallSite(76).call(context, self, self);
        }
        return script.getCallSite(77).call(context, self, script.getVariable(context.getRuntime(), 17, "@source", self), script.getConstant(context, "ExtendedDir", 19)).isTrue()
                ? script.getCallSite(78).call(context, self, self)
                : context.nil;
    }
    
    public static IRubyObject method__18$RUBY$get_files(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__18$RUBY$get_files(script, context, self, block);
    }
    
    @JRubyMethod(name = "get_list_of_files_in_zip", frame = true, required = 0, optional = 0)
    public static IRubyObject method__19$RUBY$get_list_of_files_in_zip(template script, ThreadContext context, IRubyObject self, Block block) {
        // reject drops entries for which fname =~ /^\./ is truthy, for example a string name that
        // starts with a dot.
        script.setVariable(context.getRuntime(), 11, "@all_files", self, script.getCallSite(79).callIter(context, self, script.getCallSite(80).call(context, self, script.getVariable(context.getRuntime(), 18, "@source", self)), RuntimeHelpers.createBlock(context, self, script.getBlockBody3(context, "block_3$RUBY$get_list_of_files_in_zip,1,fname,false,2,lib/kinetic_cloner/template.rb,207,false"))));
        // @all_files is duplicated before the destructive delete_if, so filtering the XML list
        // leaves @all_files untouched and both arrays hold the same entry objects, which lets swap
        // test membership with include?.
        script.setVariable(context.getRuntime(), 12, "@xml_files", self, script.getCallSite(81).callIter(context, self, script.getCallSite(82).call(context, self, script.getVariable(context.getRuntime(), 19, "@all_files", self)), RuntimeHelpers.createBlock(context, self, script.getBlockBody4(context, "block_4$RUBY$get_list_of_files_in_zip,1,fname,false,2,lib/kinetic_cloner/template.rb,209,true"))));
        script.getCallSite(89).call(context, self, script.getVariable(context.getRuntime(), 20, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 37, 32)).append(script.getCallSite(90).call(context, self, script.getVariable(context.getRuntime(), 21, "@all_files", self)).asString()));
        return script.getCallSite(91).call(context, self, script.getVariable(context.getRuntime(), 22, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 38, 32)).append(script.getCallSite(92).call(context, self, script.getVariable(context.getRuntime(), 23, "@xml_files", self)).asString()));
    }
    
    /**
     * Block for reject: clears its block variable, binds fname and returns the match position or
     * nil. Example: .DS_Store gives 0, which rejects it; KS_SRV_FieldMap.xml gives nil, which
     * keeps it.
     */
    public static IRubyObject block_3$RUBY$get_list_of_files_in_zip(template script, ThreadContext context, IRubyObject self, IRubyObject fname, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        blockScope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        blockScope.setValueZeroDepthZero(fname);
        while (true) {
            try {
                return RuntimeHelpers.match3(script.getRegexp0(context.getRuntime(), script.getByteList(35), 512), blockScope.getValueZeroDepthZeroOrNil(context.nil), context);
            } catch (JumpException.RedoJump redo) {
                // redo re-runs the block body
            }
        }
    }
    
    /**
     * Block for delete_if: returns truthy, deleting the entry, when its extension is not .xml or
     * when its name is one of file_exclusions.
     */
    public static IRubyObject block_4$RUBY$get_list_of_files_in_zip(template script, ThreadContext context, IRubyObject self, IRubyObject fname, Block block) {
        context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        // The negated extension test short-circuits: a non-XML entry is deleted without consulting
        // the exclusions. Example: a.txt is deleted here, KS_SRV_Category.xml reaches the
        // exclusion test and is deleted there, and KS_SRV_SurveyTemplate.xml is kept.
        IRubyObject callResult = RuntimeHelpers.negate(script.getCallSite(83).call(context, self, script.getCallSite(84).call(context, self, script.getConstant(context, "File", 20), script.getCallSite(85).call(context, self, fname)), script.getString(context.getRuntime(), 36, 32)), context.getRuntime());
        if (!callResult.isTrue()) {
            // Zip entries are converted with to_s before the exclusion lookup because
            // file_exclusions holds strings.
            callResult = script.getCallSite(86).call(context, self, script.getCallSite(87).call(context, self, self), script.getCallSite(88).call(context, self, fname));
        }
        return callResult;
    }
    
    public static IRubyObject method__19$RUBY$get_list_of_files_in_zip(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__19$RUBY$get_list_of_files_in_zip(script, context, self, block);
    }
    
    /**
     * Directory counterpart of get_list_of_files_in_zip with the same dot-name rejection, the same
     * dup-then-delete_if filtering and the same logging.
     */
    @JRubyMethod(name = "get_list_of_files_in_dir", frame = true, required = 0, optional = 0)
    public static IRubyObject method__20$RUBY$get_list_of_files_in_dir(template script, ThreadContext context, IRubyObject self, Block block) {
        script.setVariable(context.getRuntime(), 13, "@all_files", self, script.getCallSite(93).callIter(context, self, script.getCallSite(94).call(context, self, script.getVariable(context.getRuntime(), 24, "@source", self)), RuntimeHelpers.createBlock(context, self, script.getBlockBody5(context, "block_5$RUBY$get_list_of_files_in_dir,1,fname,false,2,lib/kinetic_cloner/template.rb,220,false"))));
        // The dup keeps @all_files intact for the same reason as in the zip version.
        script.setVariable(context.getRuntime(), 14, "@xml_files", self, script.getCallSite(95).callIter(context, self, script.getCallSite(96).call(context, self, script.getVariable(context.getRuntime(), 25, "@all_files", self)), RuntimeHelpers.createBlock(context, self, script.getBlockBody6(context, "block_6$RUBY$get_list_of_files_in_dir,1,fname,false,2,lib/kinetic_cloner/template.rb,222,true"))));
        script.getCallSite(101).call(context, self, script.getVariable(context.getRuntime(), 26, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 37, 32)).append(script.getCallSite(102).call(context, self, script.getVariable(context.getRuntime(), 27, "@all_files", self)).asString()));
        return script.getCallSite(103).call(context, self, script.getVariable(context.getRuntime(), 28, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 38, 32)).append(script.getCallSite(104).call(context, self, script.getVariable(context.getRuntime(), 29, "@xml_files", self)).asString()));
    }
    
    /**
     * Same dot-name test as block_3, applied to directory entries.
     */
    public static IRubyObject block_5$RUBY$get_list_of_files_in_dir(template script, ThreadContext context, IRubyObject self, IRubyObject fname, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        blockScope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        blockScope.setValueZeroDepthZero(fname);
        while (true) {
            try {
                return RuntimeHelpers.match3(script.getRegexp1(context.getRuntime(), script.getByteList(35), 512), blockScope.getValueZeroDepthZeroOrNil(context.nil), context);
            } catch (JumpException.RedoJump redo) {
                // redo re-runs the block body
            }
        }
    }
    
    /**
     * Same keep/delete rule as block_4, but the entry is passed to File.extname and include? as it
     * is, without to_s.
     */
    public static IRubyObject block_6$RUBY$get_list_of_files_in_dir(template script, ThreadContext context, IRubyObject self, IRubyObject fname, Block block) {
        context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        IRubyObject callResult = RuntimeHelpers.negate(script.getCallSite(97).call(context, self, script.getCallSite(98).call(context, self, script.getConstant(context, "File", 21), fname), script.getString(context.getRuntime(), 36, 32)), context.getRuntime());
        if (!callResult.isTrue()) {
            callResult = script.getCallSite(99).call(context, self, script.getCallSite(100).call(context, self, self), fname);
        }
        return callResult;
    }
    
    public static IRubyObject method__20$RUBY$get_list_of_files_in_dir(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__20$RUBY$get_list_of_files_in_dir(script, context, self, block);
    }
    
    /**
     * Builds the GUID map: for each listed XML file it parses the file, collects the values of
     * field 179, and records a new GUID for each one. The for loop shares this method's scope, so
     * file, doc and guid_value_nodes live in the method scope where the inner block reads them.
     */
    @JRubyMethod(name = "generate_guid_map", frame = true, required = 0, optional = 0)
    public static IRubyObject method__21$RUBY$generate_guid_map(template script, ThreadContext context, IRubyObject self, Block block) {
        context.getCurrentScope();
        // @xml_files is iterated, so excluded and non-XML entries contribute no GUIDs.
        return script.getCallSite(105).callIter(context, self, script.getVariable(context.getRuntime(), 30, "@xml_files", self), RuntimeHelpers.createSharedScopeBlock(context, self, 1, script.getBlockCallback0(context.getRuntime(), "block_7$RUBY$__for__"), false, 2));
    }
    
    /**
     * Loop body for one XML file: stores the file in slot 0, its parsed DOM in slot 1 and the
     * field-179 value nodes in slot 2, then walks the node indices.
     */
    public static IRubyObject block_7$RUBY$__for__(template script, ThreadContext context, IRubyObject self, IRubyObject file, Block block) {
        DynamicScope scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        scope.setValueZeroDepthZero(file);
        // The file is read from @source and parsed fresh; no DOM is kept after the loop.
        scope.setValueOneDepthZero(script.getCallSite(106).call(context, self, script.getConstant(context, "DomUtilities", 22), script.getCallSite(107).call(context, self, script.getVariable(context.getRuntime(), 31, "@source", self), scope.getValueZeroDepthZeroOrNil(context.nil))));
        scope.setValueTwoDepthZero(script.getCallSite(108).call(context, self, script.getConstant(context, "DomUtilities", 23), script.getString(context.getRuntime(), 39, 32), scope.getValueOneDepthZeroOrNil(context.nil)));
        return script.getCallSite(109).callIter(context, self, RubyRange.newExclusiveRange(context.getRuntime(), context, RubyFixnum.zero(context.getRuntime()), script.getCallSite(110).call(context, self, scope.getValueTwoDepthZeroOrNil(context.nil))), RuntimeHelpers.createBlock(context, self, script.getBlockBody7(context, "block_8$RUBY$generate_guid_map,1,index;guid_value_node;guid;new_guid,false,2,lib/kinetic_cloner/template.rb,236,false")));
    }
    
    /**
     * Handles one field-179 value node: escapes its text, asks the GuidManager for a new GUID
     * built from the first two characters of that text, and records the pair.
     */
    public static IRubyObject block_8$RUBY$generate_guid_map(template script, ThreadContext context, IRubyObject self, IRubyObject index, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        // Resets the four block locals to nil before binding the index, so nothing from a previous
        // yield is read.
        blockScope.setValueThreeDepthZero(blockScope.setValueTwoDepthZero(blockScope.setValueOneDepthZero(blockScope.setValueZeroDepthZero(context.nil))));
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        blockScope.setValueZeroDepthZero(index);
        while (true) {
            try {
                blockScope.setValueOneDepthZero(script.getCallSite(111).call(context, self, blockScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(context.nil), blockScope.getValueZeroDepthZeroOrNil(context.nil)));
                // The GUID text is passed through escape_bad_regex_chars so it matches the equally
                // escaped document text that substitute_text searches.
                blockScope.setValueTwoDepthZero(script.getCallSite(112).call(context, self, self, script.getCallSite(113).call(context, self, blockScope.getValueOneDepthZeroOrNil(context.nil))));
                // create_guid receives guid[0, 2], the first two characters of the escaped text.
                // Example: text {X... becomes LBRACEX... after escaping, so LB is passed.
                blockScope.setValueThreeDepthZero(script.getCallSite(114).call(context, self, script.getVariable(context.getRuntime(), 32, "@guid_manager", self), script.getCallSite(115).call(context, self, blockScope.getValueTwoDepthZeroOrNil(context.nil), RubyFixnum.zero(context.getRuntime()), RubyFixnum.two(context.getRuntime()))));
                // Both strings go through Regexp.escape before being added, so a key placed in the
                // alternation at process time matches literally.
                script.getCallSite(116).call(context, self, script.getVariable(context.getRuntime(), 33, "@guid_manager", self), script.getCallSite(117).call(context, self, script.getConstant(context, "Regexp", 24), blockScope.getValueTwoDepthZeroOrNil(context.nil)), script.getCallSite(118).call(context, self, script.getConstant(context, "Regexp", 25), blockScope.getValueThreeDepthZeroOrNil(context.nil)));
                // When the current file is the main template file, its new GUID becomes
                // @cloned_template_guid; with several field-179 nodes in that file, the last one
                // processed wins.
                return script.getCallSite(119).call(context, self, script.getCallSite(120).call(context, self, script.getConstant(context, "File", 26), script.getCallSite(121).call(context, self, blockScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil))), script.getCallSite(122).call(context, self, script.getConstant(context, "Template", 27))).isTrue()
                        ? script.setVariable(context.getRuntime(), 15, "@cloned_template_guid", self, blockScope.getValueThreeDepthZeroOrNil(context.nil))
                        : context.nil;
            } catch (JumpException.RedoJump redo) {
                // redo re-runs the block body
            }
        }
    }
    
    public static IRubyObject method__21$RUBY$generate_guid_map(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__21$RUBY$generate_guid_map(script, context, self, block);
    }
    
    @JRubyMethod(name = "generate_name", frame = true, required = 0, optional = 0)
    public static IRubyObject method__22$RUBY$generate_name(template script, ThreadContext context, IRubyObject self, Block block) {
        DynamicScope scope = context.getCurrentScope();
        // suffix is a space followed by Time.now.to_i as text. Example: a ten-digit seconds value
        // gives an 11-character suffix.
        scope.setValueZeroDepthZero(script.getCallSite(123).call(context, self, script.getString(context.getRuntime(), 40, 32), script.getCallSite(124).call(context, self, script.getCallSite(125).call(context, self, script.getCallSite(126).call(context, self, script.getConstant(context, "Time", 28))))));
        IRubyObject hasClonedName = script.getVariable(context.getRuntime(), 34, "@cloned_name", self);
        // The length test runs only for a truthy @cloned_name, so a nil value skips straight to
        // the suffix branch.
        if (hasClonedName.isTrue()) {
            hasClonedName = script.getCallSite(127).call(context, self, script.getCallSite(128).call(context, self, script.getVariable(context.getRuntime(), 35, "@cloned_name", self)), 0L);
        }
        if (hasClonedName.isTrue()) {
            // Example: with max_size 50, a 70-character @cloned_name is cut to its first 49
            // characters.
            return script.getCallSite(129).call(context, self, script.getVariable(context.getRuntime(), 36, "@cloned_name", self), RubyFixnum.zero(context.getRuntime()), script.getCallSite(130).call(context, self, script.getCallSite(131).call(context, self, script.getConstant(context, "Template", 29)), 1L));
        }
        // Example: with max_size 50 and an 11-character suffix, @name keeps its first 50 - 11 - 1
        // = 38 characters and the result is at most 49 characters long.
        return script.getCallSite(132).call(context, self, script.getCallSite(133).call(context, self, script.getVariable(context.getRuntime(), 37, "@name", self), RubyFixnum.zero(context.getRuntime()), script.getCallSite(134).call(context, self, script.getCallSite(135).call(context, self, script.getCallSite(136).call(context, self, script.getConstant(context, "Template", 30)), script.getCallSite(137).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil))), 1L)), scope.getValueZeroDepthZeroOrNil(context.nil));
    }
    
    public static IRubyObject method__22$RUBY$generate_name(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__22$RUBY$generate_name(script, context, self, block);
    }
    
    @JRubyMethod(name = "save_cloned_xml_file", frame = true, required = 2, optional = 0)
    public static IRubyObject method__23$RUBY$save_cloned_xml_file(template script, ThreadContext context, IRubyObject self, IRubyObject cloned_doc, IRubyObject full_name, Block block) {
        script.getCallSite(138).call(context, self, script.getVariable(context.getRuntime(), 38, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 41, 32)).append(full_name.asString()));
        script.getCallSite(139).call(context, self, script.getConstant(context, "DomUtilities", 31), cloned_doc, full_name);
        // Recording the path is what makes the file part of the zip, and a candidate for deletion,
        // in package_cloned_zip.
        return script.getCallSite(140).call(context, self, script.getVariable(context.getRuntime(), 39, "@cloned_files", self), full_name);
    }
    
    public static IRubyObject method__23$RUBY$save_cloned_xml_file(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 2);
        return method__23$RUBY$save_cloned_xml_file(script, context, self, args[0], args[1], block);
    }
    
    @JRubyMethod(name = "save_cloned_file", frame = true, required = 2, optional = 0)
    public static IRubyObject method__24$RUBY$save_cloned_file(template script, ThreadContext context, IRubyObject self, IRubyObject source_file, IRubyObject full_name, Block block) {
        if (script.getCallSite(141).call(context, self, script.getVariable(context.getRuntime(), 40, "@source", self), script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "Zip", 32)), context, "ZipFile", 33)).isTrue()) {
            script.getCallSite(142).call(context, self, self, source_file, full_name);
        }
        // This test names KineticCloner::ExtendedDir explicitly, while get_files resolves
        // ExtendedDir through the lexical scope.
        return script.getCallSite(143).call(context, self, script.getVariable(context.getRuntime(), 41, "@source", self), script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "KineticCloner", 34)), context, "ExtendedDir", 35)).isTrue()
                ? script.getCallSite(144).call(context, self, self, script.getVariable(context.getRuntime(), 42, "@source", self), source_file, full_name)
                : context.nil;
    }
    
    public static IRubyObject method__24$RUBY$save_cloned_file(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 2);
        return method__24$RUBY$save_cloned_file(script, context, self, args[0], args[1], block);
    }
    
    /**
     * Copies one entry from a directory source. A plain entry goes to save_cloned_non_xml_file; a
     * subdirectory entry makes the matching destination directory and then copies the
     * subdirectory's File entries one level deep, skipping entries that are not File objects.
     */
    @JRubyMethod(name = "save_cloned_file_from_dir", frame = true, required = 3, optional = 0)
    public static IRubyObject method__25$RUBY$save_cloned_file_from_dir(template script, ThreadContext context, IRubyObject self, IRubyObject source, IRubyObject source_file, IRubyObject full_name, Block block) {
        // The three arguments sit in scope slots 0 to 2 and the looked-up entry in slot 3, so
        // block_9 can reach them through the captured scope.
        DynamicScope scope = context.getCurrentScope();
        scope.setValueZeroDepthZero(source);
        scope.setValueOneDepthZero(source_file);
        scope.setValueTwoDepthZero(full_name);
        script.getCallSite(145).call(context, self, script.getVariable(context.getRuntime(), 43, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 42, 32)).append(scope.getValueTwoDepthZeroOrNil(context.nil).asString()).append(script.getString(context.getRuntime(), 43, 32)));
        // The joined path is built only for this log line; the lookup below uses find_entry with
        // the bare entry name.
        script.getCallSite(146).call(context, self, script.getVariable(context.getRuntime(), 44, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 44, 32)).append(script.getCallSite(147).call(context, self, script.getConstant(context, "File", 36), script.getCallSite(148).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil)), scope.getValueOneDepthZeroOrNil(context.nil)).asString()));
        scope.setValueThreeDepthZero(script.getCallSite(149).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), scope.getValueOneDepthZeroOrNil(context.nil)));
        IRubyObject ifResult;
        // The branch depends on the class of the entry find_entry returns, not on the destination
        // path.
        if (script.getCallSite(150).call(context, self, scope.getValueThreeDepthZeroOrNil(context.nil), script.getConstant(context, "Dir", 37)).isTrue()) {
            script.getCallSite(151).call(context, self, script.getVariable(context.getRuntime(), 45, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 45, 32)).append(script.getCallSite(152).call(context, self, scope.getValueThreeDepthZeroOrNil(context.nil)).asString()));
            script.getCallSite(153).call(context, self, script.getVariable(context.getRuntime(), 46, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 46, 32)).append(scope.getValueTwoDepthZeroOrNil(context.nil).asString()));
            // Only a directory this call creates is pushed onto @cloned_dirs, so the cleanup's
            // rm_rf never removes a directory that already existed.
            if (!script.getCallSite(154).call(context, self, script.getConstant(context, "File", 38), scope.getValueTwoDepthZeroOrNil(context.nil)).isTrue()) {
                script.getCallSite(155).call(context, self, script.getVariable(context.getRuntime(), 47, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 47, 32)).append(scope.getValueTwoDepthZeroOrNil(context.nil).asString()).append(script.getString(context.getRuntime(), 48, 32)));
                script.getCallSite(156).call(context, self, script.getConstant(context, "Dir", 39), scope.getValueTwoDepthZeroOrNil(context.nil));
                script.getCallSite(157).call(context, self, script.getVariable(context.getRuntime(), 48, "@cloned_dirs", self), scope.getValueTwoDepthZeroOrNil(context.nil));
            }
            script.getCallSite(158).call(context, self, script.getVariable(context.getRuntime(), 49, "@logger", self), script.getString(context.getRuntime(), 49, 32));
            // Iterates the subdirectory's names; block_9 filters and recurses for each.
            ifResult = script.getCallSite(159).callIter(context, self, scope.getValueThreeDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, script.getBlockBody8(context, "block_9$RUBY$save_cloned_file_from_dir,1,file_name,false,2,lib/kinetic_cloner/template.rb,293,true")));
        } else {
            script.getCallSite(165).call(context, self, script.getVariable(context.getRuntime(), 51, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 51, 32)).append(script.getCallSite(166).call(context, self, scope.getValueThreeDepthZeroOrNil(context.nil)).asString()));
            // Non-directory entries are copied using the source object that was passed in, which
            // for a recursive call is the subdirectory.
            ifResult = script.getCallSite(167).call(context, self, self, scope.getValueZeroDepthZeroOrNil(context.nil), scope.getValueOneDepthZeroOrNil(context.nil), scope.getValueTwoDepthZeroOrNil(context.nil));
        }
        return ifResult;
    }
    
    /**
     * For one name inside a subdirectory: when it resolves to a File, the method recurses with the
     * subdirectory as source and File.join(full_name, file_name) as target, which then takes the
     * non-directory branch.
     */
    public static IRubyObject block_9$RUBY$save_cloned_file_from_dir(template script, ThreadContext context, IRubyObject self, IRubyObject file_name, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        IRubyObject ifResult;
        if (script.getCallSite(160).call(context, self, script.getCallSite(161).call(context, self, blockScope.getNextCapturedScope().getValueThreeDepthZeroOrNil(context.nil), file_name), script.getConstant(context, "File", 40)).isTrue()) {
            script.getCallSite(162).call(context, self, script.getVariable(context.getRuntime(), 50, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 50, 32)).append(file_name.asString()));
            ifResult = script.getCallSite(163).call(context, self, self, blockScope.getNextCapturedScope().getValueThreeDepthZeroOrNil(context.nil), file_name, script.getCallSite(164).call(context, self, script.getConstant(context, "File", 41), blockScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(context.nil), file_name));
        } else {
            ifResult = context.nil;
        }
        return ifResult;
    }
    
    public static IRubyObject method__25$RUBY$save_cloned_file_from_dir(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 3);
        return method__25$RUBY$save_cloned_file_from_dir(script, context, self, args[0], args[1], args[2], block);
    }
    
    /**
     * Copies one non-XML zip entry, first creating its parent directory in the destination when
     * that directory does not exist.
     */
    @JRubyMethod(name = "save_cloned_file_from_zip", frame = true, required = 2, optional = 0)
    public static IRubyObject method__26$RUBY$save_cloned_file_from_zip(template script, ThreadContext context, IRubyObject self, IRubyObject source_file, IRubyObject full_name, Block block) {
        script.getCallSite(168).call(context, self, script.getVariable(context.getRuntime(), 52, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 42, 32)).append(full_name.asString()).append(script.getString(context.getRuntime(), 43, 32)));
        // Example: full_name /out/attachments/a.pdf gives file_dir /out/attachments.
        IRubyObject file_dir = script.getCallSite(169).call(context, self, script.getConstant(context, "File", 42), full_name);
        if (!script.getCallSite(170).call(context, self, script.getConstant(context, "File", 43), file_dir).isTrue()) {
            script.getCallSite(171).call(context, self, script.getVariable(context.getRuntime(), 53, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 47, 32)).append(file_dir.asString()).append(script.getString(context.getRuntime(), 48, 32)));
            // Dir.mkdir creates only the last component, so the parent of file_dir has to exist
            // already; the new directory is then recorded for cleanup.
            script.getCallSite(172).call(context, self, script.getConstant(context, "Dir", 44), file_dir);
            script.getCallSite(173).call(context, self, script.getVariable(context.getRuntime(), 54, "@cloned_dirs", self), file_dir);
        }
        // The copy reads from @source rather than from an argument, since a zip source has no
        // subdirectory objects to pass.
        return script.getCallSite(174).call(context, self, self, script.getVariable(context.getRuntime(), 55, "@source", self), source_file, full_name);
    }
    
    public static IRubyObject method__26$RUBY$save_cloned_file_from_zip(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 2);
        return method__26$RUBY$save_cloned_file_from_zip(script, context, self, args[0], args[1], block);
    }
    
    /**
     * Writes the bytes of source_file, read through source.read, to full_clone_name in binary mode
     * and records the path for packaging.
     */
    @JRubyMethod(name = "save_cloned_non_xml_file", frame = true, required = 3, optional = 0)
    public static IRubyObject method__27$RUBY$save_cloned_non_xml_file(template script, ThreadContext context, IRubyObject self, IRubyObject source, IRubyObject source_file, IRubyObject full_clone_name, Block block) {
        script.getCallSite(175).call(context, self, script.getVariable(context.getRuntime(), 56, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 52, 32)).append(full_clone_name.asString()));
        // Mode wb truncates an existing file and writes bytes unchanged, without newline
        // conversion.
        IRubyObject file = script.getCallSite(176).call(context, self, script.getConstant(context, "File", 45), full_clone_name, script.getString(context.getRuntime(), 53, 32));
        try {
            script.getCallSite(177).call(context, self, file, script.getCallSite(178).call(context, self, source, source_file));
        } finally {
            // The file handle is closed even when read or write raises; in that case the next line
            // is not reached, so the partial file is not recorded in @cloned_files.
            script.getCallSite(179).call(context, self, file);
        }
        return script.getCallSite(180).call(context, self, script.getVariable(context.getRuntime(), 57, "@cloned_files", self), full_clone_name);
    }
    
    public static IRubyObject method__27$RUBY$save_cloned_non_xml_file(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 3);
        return method__27$RUBY$save_cloned_non_xml_file(script, context, self, args[0], args[1], args[2], block);
    }
    
    @JRubyMethod(name = "swap_guids_and_save_cloned_files", frame = true, required = 0, optional = 0)
    public static IRubyObject method__28$RUBY$swap_guids_and_save_cloned_files(template script, ThreadContext context, IRubyObject self, Block block) {
        // Sets every slot of the method scope to nil before the loop, since the for loop and its
        // blocks read those slots directly by index.
        RuntimeHelpers.fillNil(context.getCurrentScope().getValues(), context.getRuntime());
        return script.getCallSite(181).callIter(context, self, script.getVariable(context.getRuntime(), 58, "@all_files", self), RuntimeHelpers.createSharedScopeBlock(context, self, 1, script.getBlockCallback1(context.getRuntime(), "block_10$RUBY$__for__"), false, 2));
    }
    
    /**
     * Loop body for one entry. scopeValues indexes the method scope directly: slot 4 is nodes, 5
     * template_name_nodes, 6 query and 7 value_nodes, and the blocks read those slots one level
     * up.
     */
    public static IRubyObject block_10$RUBY$__for__(template script, ThreadContext context, IRubyObject self, IRubyObject sourceFile, Block block) {
        DynamicScope scope = context.getCurrentScope();
        IRubyObject[] scopeValues = scope.getValues();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        scope.setValueZeroDepthZero(sourceFile);
        // Example: destination /out and entry KS_SRV_FieldMap.xml give /out/KS_SRV_FieldMap.xml.
        scope.setValueOneDepthZero(script.getCallSite(182).call(context, self, script.getConstant(context, "File", 46), script.getVariable(context.getRuntime(), 59, "@destination", self), script.getCallSite(183).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil))));
        // The containment check runs before either branch writes anything, so a rejected entry
        // raises before its file or directory is created; entries earlier in @all_files are
        // already written by then.
        checkInsideDestination(context, script.getVariable(context.getRuntime(), 59, "@destination", self), scope.getValueOneDepthZeroOrNil(context.nil));
        IRubyObject callResult;
        // include? finds the same objects because @xml_files was built from a dup of @all_files.
        if (script.getCallSite(184).call(context, self, script.getVariable(context.getRuntime(), 60, "@xml_files", self), scope.getValueZeroDepthZeroOrNil(context.nil)).isTrue()) {
            script.getCallSite(185).call(context, self, script.getVariable(context.getRuntime(), 61, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 54, 32)).append(scope.getValueZeroDepthZeroOrNil(context.nil).asString()));
            // cloned_text is the file's text with every mapped GUID replaced; the field edits
            // below therefore act on the already swapped content.
            scope.setValueTwoDepthZero(script.getCallSite(186).call(context, self, self, scope.getValueZeroDepthZeroOrNil(context.nil)));
            scope.setValueThreeDepthZero(script.getCallSite(187).call(context, self, script.getConstant(context, "DomUtilities", 47), scope.getValueTwoDepthZeroOrNil(context.nil)));
            // Value nodes of field 1 are collected in slot 4, and block_11 overwrites each of them
            // with string 2.
            scopeValues[4] = script.getCallSite(188).call(context, self, script.getConstant(context, "DomUtilities", 48), script.getString(context.getRuntime(), 55, 32), scope.getValueThreeDepthZeroOrNil(context.nil));
            script.getCallSite(189).callIter(context, self, RubyRange.newExclusiveRange(context.getRuntime(), context, RubyFixnum.zero(context.getRuntime()), script.getCallSite(190).call(context, self, scopeValues[4])), RuntimeHelpers.createBlock(context, self, script.getBlockBody9(context, "block_11$RUBY$swap_guids_and_save_cloned_files,1,index;node,false,2,lib/kinetic_cloner/template.rb,354,true")));
            // Either the contents-element file or the field-map file triggers the template-name
            // rewrite below.
            IRubyObject isTemplateFile = script.getCallSite(193).call(context, self, script.getCallSite(194).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil)), script.getCallSite(195).call(context, self, script.getConstant(context, "Template", 49)));
            if (!isTemplateFile.isTrue()) {
                isTemplateFile = script.getCallSite(196).call(context, self, script.getCallSite(197).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil)), script.getCallSite(198).call(context, self, script.getConstant(context, "Template", 50)));
            }
            if (isTemplateFile.isTrue()) {
                // Value nodes of field 700001000 in those two files receive @cloned_name.
                scopeValues[5] = script.getCallSite(199).call(context, self, script.getConstant(context, "DomUtilities", 51), script.getString(context.getRuntime(), 56, 32), scope.getValueThreeDepthZeroOrNil(context.nil));
                script.getCallSite(200).callIter(context, self, RubyRange.newExclusiveRange(context.getRuntime(), context, RubyFixnum.zero(context.getRuntime()), script.getCallSite(201).call(context, self, scopeValues[5])), RuntimeHelpers.createBlock(context, self, script.getBlockBody(context, 10, "block_12$RUBY$swap_guids_and_save_cloned_files,1,index;template_name_node,false,2,lib/kinetic_cloner/template.rb,366,true")));
            }
            if (script.getCallSite(204).call(context, self, script.getCallSite(205).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil)), script.getCallSite(206).call(context, self, script.getConstant(context, "Template", 52))).isTrue()) {
                // The simple-data-request file truncates fields 700002396 and 1002; slot 6 holds
                // the query and slot 4 is reused for its nodes.
                scopeValues[6] = script.getString(context.getRuntime(), 57, 32);
                scopeValues[4] = script.getCallSite(207).call(context, self, script.getConstant(context, "DomUtilities", 53), scopeValues[6], scope.getValueThreeDepthZeroOrNil(context.nil));
                script.getCallSite(208).callIter(context, self, RubyRange.newExclusiveRange(context.getRuntime(), context, RubyFixnum.zero(context.getRuntime()), script.getCallSite(209).call(context, self, scopeValues[4])), RuntimeHelpers.createBlock(context, self, script.getBlockBody(context, 11, "block_13$RUBY$swap_guids_and_save_cloned_files,1,index;node;id;value,false,2,lib/kinetic_cloner/template.rb,376,false")));
            }
            if (script.getCallSite(220).call(context, self, script.getCallSite(221).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil)), script.getCallSite(222).call(context, self, script.getConstant(context, "Template", 54))).isTrue()) {
                // In the survey-question file, field 700000875 values are cut to 255 characters by
                // block_14.
                scopeValues[6] = script.getString(context.getRuntime(), 60, 32);
                scopeValues[4] = script.getCallSite(223).call(context, self, script.getConstant(context, "DomUtilities", 55), scopeValues[6], scope.getValueThreeDepthZeroOrNil(context.nil));
                script.getCallSite(224).callIter(context, self, RubyRange.newExclusiveRange(context.getRuntime(), context, RubyFixnum.zero(context.getRuntime()), script.getCallSite(225).call(context, self, scopeValues[4])), RuntimeHelpers.createBlock(context, self, script.getBlockBody(context, 12, "block_14$RUBY$swap_guids_and_save_cloned_files,1,index;node;value,false,2,lib/kinetic_cloner/template.rb,392,false")));
            }
            if (script.getCallSite(230).call(context, self, script.getCallSite(231).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil)), script.getCallSite(232).call(context, self, script.getConstant(context, "Template", 56))).isTrue()) {
                scopeValues[6] = script.getString(context.getRuntime(), 61, 32);
                scopeValues[4] = script.getCallSite(233).call(context, self, script.getConstant(context, "DomUtilities", 57), scopeValues[6], scope.getValueThreeDepthZeroOrNil(context.nil));
                // The task-tree edit runs only when the node list is not nil and has at least one
                // node.
                IRubyObject hasNodes = RuntimeHelpers.negate(script.getCallSite(234).call(context, self, scopeValues[4]), context.getRuntime());
                if (hasNodes.isTrue()) {
                    hasNodes = script.getCallSite(235).call(context, self, script.getCallSite(236).call(context, self, scopeValues[4]), 0L);
                }
                if (hasNodes.isTrue()) {
                    script.getCallSite(237).callIter(context, self, RubyRange.newExclusiveRange(context.getRuntime(), context, RubyFixnum.zero(context.getRuntime()), script.getCallSite(238).call(context, self, scopeValues[4])), RuntimeHelpers.createBlock(context, self, script.getBlockBody(context, 13, "block_15$RUBY$swap_guids_and_save_cloned_files,1,index;node;source_group,false,2,lib/kinetic_cloner/template.rb,408,true")));
                }
            }
            if (script.getCallSite(243).call(context, self, script.getCallSite(244).call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil)), script.getCallSite(245).call(context, self, script.getConstant(context, "Template", 58))).isTrue()) {
                // The query is concatenated from five table strings into a single XPath selecting
                // value children of the seven field ids that block_16 handles.
                scopeValues[6] = script.getCallSite(246).call(context, self, script.getCallSite(247).call(context, self, script.getCallSite(248).call(context, self, script.getCallSite(249).call(context, self, script.getString(context.getRuntime(), 63, 32), script.getString(context.getRuntime(), 64, 32)), script.getString(context.getRuntime(), 65, 32)), script.getString(context.getRuntime(), 66, 32)), script.getString(context.getRuntime(), 67, 32));
                scopeValues[7] = script.getCallSite(250).call(context, self, script.getConstant(context, "DomUtilities", 59), scopeValues[6], scope.getValueThreeDepthZeroOrNil(context.nil));
                script.getCallSite(251).callIter(context, self, RubyRange.newExclusiveRange(context.getRuntime(), context, RubyFixnum.zero(context.getRuntime()), script.getCallSite(252).call(context, self, scopeValues[7])), RuntimeHelpers.createBlock(context, self, script.getBlockBody(context, 14, "block_16$RUBY$swap_guids_and_save_cloned_files,1,index;value_node;id,false,2,lib/kinetic_cloner/template.rb,430,true")));
            }
            // The edited DOM, not cloned_text, is what gets written.
            callResult = script.getCallSite(281).call(context, self, self, scope.getValueThreeDepthZeroOrNil(context.nil), scope.getValueOneDepthZeroOrNil(context.nil));
        } else {
            // Non-XML entries and excluded XML files are copied byte for byte through
            // save_cloned_file.
            callResult = script.getCallSite(282).call(context, self, self, scope.getValueZeroDepthZeroOrNil(context.nil), scope.getValueOneDepthZeroOrNil(context.nil));
        }
        return callResult;
    }
    
    /**
     * Sets the text of one field-1 value node, read from the parent scope's slot 4, to string 2.
     */
    public static IRubyObject block_11$RUBY$swap_guids_and_save_cloned_files(template script, ThreadContext context, IRubyObject self, IRubyObject index, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        IRubyObject node = script.getCallSite(191).call(context, self, blockScope.getValueOrNil(4, 1, context.nil), index);
        return script.getCallSite(192).call(context, self, node, script.getString2(context.getRuntime(), 32));
    }
    
    public static IRubyObject block_12$RUBY$swap_guids_and_save_cloned_files(template script, ThreadContext context, IRubyObject self, IRubyObject index, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        IRubyObject template_name_node = script.getCallSite(202).call(context, self, blockScope.getValueOrNil(5, 1, context.nil), index);
        return script.getCallSite(203).call(context, self, template_name_node, script.getVariable(context.getRuntime(), 62, "@cloned_name", self));
    }
    
    /**
     * Truncates one value node from slot 4 depending on its parent's id; String#[0, n] returns the
     * whole string when it is shorter than n.
     */
    public static IRubyObject block_13$RUBY$swap_guids_and_save_cloned_files(template script, ThreadContext context, IRubyObject self, IRubyObject index, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        blockScope.setValueThreeDepthZero(blockScope.setValueTwoDepthZero(blockScope.setValueOneDepthZero(blockScope.setValueZeroDepthZero(context.nil))));
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        blockScope.setValueZeroDepthZero(index);
        while (true) {
            try {
                blockScope.setValueOneDepthZero(script.getCallSite(210).call(context, self, blockScope.getValueOrNil(4, 1, context.nil), blockScope.getValueZeroDepthZeroOrNil(context.nil)));
                blockScope.setValueTwoDepthZero(script.getCallSite(211).call(context, self, script.getCallSite(212).call(context, self, blockScope.getValueOneDepthZeroOrNil(context.nil)), script.getString(context.getRuntime(), 31, 32)));
                blockScope.setValueThreeDepthZero(script.getCallSite(213).call(context, self, blockScope.getValueOneDepthZeroOrNil(context.nil)));
                // Example: a 60-character value under id 700002396 is cut to its first 50
                // characters.
                if (script.getCallSite(214).call(context, self, blockScope.getValueTwoDepthZeroOrNil(context.nil), script.getString(context.getRuntime(), 58, 32)).isTrue()) {
                    script.getCallSite(215).call(context, self, blockScope.getValueOneDepthZeroOrNil(context.nil), script.getCallSite(216).call(context, self, blockScope.getValueThreeDepthZeroOrNil(context.nil), RubyFixnum.zero(context.getRuntime()), script.getFixnum0(context.getRuntime(), 50)));
                }
                // Example: a 120-character value under id 1002 is cut to its first 80 characters;
                // any other id leaves the node unchanged and yields nil.
                return script.getCallSite(217).call(context, self, blockScope.getValueTwoDepthZeroOrNil(context.nil), script.getString(context.getRuntime(), 59, 32)).isTrue()
                        ? script.getCallSite(218).call(context, self, blockScope.getValueOneDepthZeroOrNil(context.nil), script.getCallSite(219).call(context, self, blockScope.getValueThreeDepthZeroOrNil(context.nil), RubyFixnum.zero(context.getRuntime()), script.getFixnum1(context.getRuntime(), 80)))
                        : context.nil;
            } catch (JumpException.RedoJump redo) {
                // redo re-runs the block body
            }
        }
    }
    
    /**
     * Cuts one survey-question value to its first 255 characters; shorter values are written back
     * unchanged.
     */
    public static IRubyObject block_14$RUBY$swap_guids_and_save_cloned_files(template script, ThreadContext context, IRubyObject self, IRubyObject index, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        blockScope.setValueTwoDepthZero(blockScope.setValueOneDepthZero(blockScope.setValueZeroDepthZero(context.nil)));
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        blockScope.setValueZeroDepthZero(index);
        while (true) {
            try {
                blockScope.setValueOneDepthZero(script.getCallSite(226).call(context, self, blockScope.getValueOrNil(4, 1, context.nil), blockScope.getValueZeroDepthZeroOrNil(context.nil)));
                blockScope.setValueTwoDepthZero(script.getCallSite(227).call(context, self, blockScope.getValueOneDepthZeroOrNil(context.nil)));
                return script.getCallSite(228).call(context, self, blockScope.getValueOneDepthZeroOrNil(context.nil), script.getCallSite(229).call(context, self, blockScope.getValueTwoDepthZeroOrNil(context.nil), RubyFixnum.zero(context.getRuntime()), script.getFixnum2(context.getRuntime(), 255)));
            } catch (JumpException.RedoJump redo) {
                // redo re-runs the block body
            }
        }
    }
    
    public static IRubyObject block_15$RUBY$swap_guids_and_save_cloned_files(template script, ThreadContext context, IRubyObject self, IRubyObject index, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        IRubyObject node = script.getCallSite(239).call(context, self, blockScope.getValueOrNil(4, 1, context.nil), index);
        // The source template's @category_name is used here, not @cloned_cat_name.
        IRubyObject source_group = script.getCallSite(240).call(context, self, script.getCallSite(241).call(context, self, script.getVariable(context.getRuntime(), 63, "@category_name", self), script.getString(context.getRuntime(), 62, 32)), script.getVariable(context.getRuntime(), 64, "@cloned_name", self));
        return script.getCallSite(242).call(context, self, node, source_group);
    }
    
    /**
     * Applies the main template's per-field edits to one value node, chosen by its parent's id.
     * The checks are separate ifs, so each id is tested against every case; the setters for ids
     * 700001923, 600000500, 700002481 and 700002482 run only when the matching clone setting is
     * set and its length is above zero.
     */
    public static IRubyObject block_16$RUBY$swap_guids_and_save_cloned_files(template script, ThreadContext context, IRubyObject self, IRubyObject index, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        IRubyObject value_node = script.getCallSite(253).call(context, self, blockScope.getValueOrNil(7, 1, context.nil), index);
        IRubyObject id = script.getCallSite(254).call(context, self, script.getCallSite(255).call(context, self, value_node), script.getString(context.getRuntime(), 31, 32));
        // Field 7 is set to the literal text 0.
        if (script.getCallSite(256).call(context, self, id, script.getString(context.getRuntime(), 68, 32)).isTrue()) {
            script.getCallSite(257).call(context, self, value_node, script.getString(context.getRuntime(), 69, 32));
        }
        // For the name field, this check only logs; the next check on the same id performs the
        // assignment.
        if (script.getCallSite(258).call(context, self, id, script.getString(context.getRuntime(), 32, 32)).isTrue()) {
            script.getCallSite(259).call(context, self, script.getVariable(context.getRuntime(), 65, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 70, 32)).append(script.getVariable(context.getRuntime(), 66, "@cloned_name", self).asString()));
        }
        if (script.getCallSite(260).call(context, self, id, script.getString(context.getRuntime(), 32, 32)).isTrue()) {
            script.getCallSite(261).call(context, self, value_node, script.getVariable(context.getRuntime(), 67, "@cloned_name", self));
        }
        // Field 700002480 is overwritten with string 2.
        if (script.getCallSite(262).call(context, self, id, script.getString(context.getRuntime(), 71, 32)).isTrue()) {
            script.getCallSite(263).call(context, self, value_node, script.getString2(context.getRuntime(), 32));
        }
        // The category id is written only when @cloned_cat_id is truthy and non-empty, so an unset
        // option keeps the source's value.
        if (script.getCallSite(264).call(context, self, id, script.getString(context.getRuntime(), 33, 32)).isTrue()) {
            IRubyObject hasValue = script.getVariable(context.getRuntime(), 68, "@cloned_cat_id", self);
            if (hasValue.isTrue()) {
                hasValue = script.getCallSite(265).call(context, self, script.getCallSite(266).call(context, self, script.getVariable(context.getRuntime(), 69, "@cloned_cat_id", self)), 0L);
            }
            if (hasValue.isTrue()) {
                script.getCallSite(267).call(context, self, value_node, script.getVariable(context.getRuntime(), 70, "@cloned_cat_id", self));
            }
        }
        // Same rule for the category name field 600000500 with @cloned_cat_name.
        if (script.getCallSite(268).call(context, self, id, script.getString(context.getRuntime(), 34, 32)).isTrue()) {
            IRubyObject hasValue = script.getVariable(context.getRuntime(), 71, "@cloned_cat_name", self);
            if (hasValue.isTrue()) {
                hasValue = script.getCallSite(269).call(context, self, script.getCallSite(270).call(context, self, script.getVariable(context.getRuntime(), 72, "@cloned_cat_name", self)), 0L);
            }
            if (hasValue.isTrue()) {
                script.getCallSite(271).call(context, self, value_node, script.getVariable(context.getRuntime(), 73, "@cloned_cat_name", self));
            }
        }
        // Field 700002481 receives @cloned_web_url as is when it is set and non-empty.
        if (script.getCallSite(272).call(context, self, id, script.getString(context.getRuntime(), 72, 32)).isTrue()) {
            IRubyObject hasValue = script.getVariable(context.getRuntime(), 74, "@cloned_web_url", self);
            if (hasValue.isTrue()) {
                hasValue = script.getCallSite(273).call(context, self, script.getCallSite(274).call(context, self, script.getVariable(context.getRuntime(), 75, "@cloned_web_url", self)), 0L);
            }
            if (hasValue.isTrue()) {
                script.getCallSite(275).call(context, self, value_node, script.getVariable(context.getRuntime(), 76, "@cloned_web_url", self));
            }
        }
        IRubyObject callResult;
        if (script.getCallSite(276).call(context, self, id, script.getString(context.getRuntime(), 73, 32)).isTrue()) {
            IRubyObject hasValue = script.getVariable(context.getRuntime(), 77, "@cloned_web_url", self);
            if (hasValue.isTrue()) {
                hasValue = script.getCallSite(277).call(context, self, script.getCallSite(278).call(context, self, script.getVariable(context.getRuntime(), 78, "@cloned_web_url", self)), 0L);
            }
            // Field 700002482 becomes @cloned_web_url + DisplayPage?srv= + @cloned_template_guid,
            // which depends on generate_guid_map having run earlier in process.
            callResult = hasValue.isTrue()
                    ? script.getCallSite(279).call(context, self, value_node, script.getCallSite(280).call(context, self, script.getVariable(context.getRuntime(), 79, "@cloned_web_url", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 74, 32)).append(script.getVariable(context.getRuntime(), 80, "@cloned_template_guid", self).asString())))
                    : context.nil;
        } else {
            callResult = context.nil;
        }
        return callResult;
    }
    
    public static IRubyObject method__28$RUBY$swap_guids_and_save_cloned_files(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__28$RUBY$swap_guids_and_save_cloned_files(script, context, self, block);
    }
    
    /**
     * Returns the text of file_name with each GUID from the map replaced by its new GUID. The text
     * is escaped before matching because the map keys were escaped the same way, and it is
     * unescaped at the end so the original special characters come back.
     */
    @JRubyMethod(name = "substitute_text", frame = true, required = 1, optional = 0)
    public static IRubyObject method__29$RUBY$substitute_text(template script, ThreadContext context, IRubyObject self, IRubyObject file_name, Block block) {
        DynamicScope scope = context.getCurrentScope();
        scope.setValueZeroDepthZero(file_name);
        // doc_text is the escaped copy of the file contents, held in scope slot 1 where the gsub!
        // mutates it.
        scope.setValueOneDepthZero(script.getCallSite(283).call(context, self, self, script.getCallSite(284).call(context, self, script.getVariable(context.getRuntime(), 81, "@source", self), scope.getValueZeroDepthZeroOrNil(context.nil))));
        // The pattern is rebuilt from @regex_string on each call; gsub! changes doc_text in place
        // and its own return value, which is nil when nothing matched, is discarded.
        script.getCallSite(285).callIter(context, self, scope.getValueOneDepthZeroOrNil(context.nil), RubyRegexp.newDRegexpEmbedded(context.getRuntime(), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getVariable(context.getRuntime(), 82, "@regex_string", self).asString()), 512), RuntimeHelpers.createBlock(context, self, script.getBlockBody(context, 15, "block_17$RUBY$substitute_text,1,match;swap,false,2,lib/kinetic_cloner/template.rb,473,false")));
        // The mutated doc_text, not the gsub! result, is unescaped and returned.
        return script.getCallSite(289).call(context, self, self, scope.getValueOneDepthZeroOrNil(context.nil));
    }
    
    /**
     * Replacement block for gsub!: looks up the new GUID for the current match and returns it as
     * the replacement text, logging the pair at trace level.
     */
    public static IRubyObject block_17$RUBY$substitute_text(template script, ThreadContext context, IRubyObject self, IRubyObject match, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        blockScope.setValueOneDepthZero(blockScope.setValueZeroDepthZero(context.nil));
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        blockScope.setValueZeroDepthZero(match);
        while (true) {
            try {
                // $1 is the outer group of @regex_string, which spans the whole alternation, so it
                // equals the full matched text used as the map key.
                blockScope.setValueOneDepthZero(script.getCallSite(286).call(context, self, script.getCallSite(287).call(context, self, script.getVariable(context.getRuntime(), 83, "@guid_manager", self)), RubyRegexp.nth_match(1, RuntimeHelpers.getBackref(context.getRuntime(), context))));
                script.getCallSite(288).call(context, self, script.getVariable(context.getRuntime(), 84, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 75, 32)).append(blockScope.getValueZeroDepthZeroOrNil(context.nil).asString()).append(script.getString(context.getRuntime(), 76, 32)).append(blockScope.getValueOneDepthZeroOrNil(context.nil).asString()).append(script.getString(context.getRuntime(), 43, 32)));
                return blockScope.getValueOneDepthZeroOrNil(context.nil);
            } catch (JumpException.RedoJump redo) {
                // redo re-runs the block body
            }
        }
    }
    
    public static IRubyObject method__29$RUBY$substitute_text(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__29$RUBY$substitute_text(script, context, self, args[0], block);
    }
    
    /**
     * Replaces twelve regex-special characters with capitalised words, for example a[b]-c becomes
     * aLBRACKbRBRACKMINUSc. Each gsub takes a string pattern, so it matches literally; since the
     * inserted words consist only of capital letters, none of the later steps can change them, and
     * the order of the steps does not affect the result.
     */
    @JRubyMethod(name = "escape_bad_regex_chars", frame = true, required = 1, optional = 0)
    public static IRubyObject method__30$RUBY$escape_bad_regex_chars(template script, ThreadContext context, IRubyObject self, IRubyObject str, Block block) {
        DynamicScope scope = context.getCurrentScope();
        scope.setValueZeroDepthZero(str);
        IRubyObject result = scope.getValueZeroDepthZeroOrNil(context.nil);
        // The innermost replacement, [ to LBRACK, runs first; each following line feeds the
        // previous result into the next gsub.
        result = script.getCallSite(301).call(context, self, result, script.getString(context.getRuntime(), 77, 32), script.getString(context.getRuntime(), 78, 32));
        result = script.getCallSite(300).call(context, self, result, script.getString(context.getRuntime(), 43, 32), script.getString(context.getRuntime(), 79, 32));
        result = script.getCallSite(299).call(context, self, result, script.getString(context.getRuntime(), 80, 32), script.getString(context.getRuntime(), 81, 32));
        result = script.getCallSite(298).call(context, self, result, script.getString(context.getRuntime(), 82, 32), script.getString(context.getRuntime(), 83, 32));
        result = script.getCallSite(297).call(context, self, result, script.getString(context.getRuntime(), 84, 32), script.getString(context.getRuntime(), 85, 32));
        result = script.getCallSite(296).call(context, self, result, script.getString(context.getRuntime(), 86, 32), script.getString(context.getRuntime(), 87, 32));
        result = script.getCallSite(295).call(context, self, result, script.getString(context.getRuntime(), 88, 32), script.getString(context.getRuntime(), 89, 32));
        result = script.getCallSite(294).call(context, self, result, script.getString(context.getRuntime(), 90, 32), script.getString(context.getRuntime(), 91, 32));
        result = script.getCallSite(293).call(context, self, result, script.getString(context.getRuntime(), 92, 32), script.getString(context.getRuntime(), 93, 32));
        result = script.getCallSite(292).call(context, self, result, script.getString(context.getRuntime(), 94, 32), script.getString(context.getRuntime(), 95, 32));
        result = script.getCallSite(291).call(context, self, result, script.getString(context.getRuntime(), 96, 32), script.getString(context.getRuntime(), 97, 32));
        return script.getCallSite(290).call(context, self, result, script.getString(context.getRuntime(), 98, 32), script.getString(context.getRuntime(), 99, 32));
    }
    
    public static IRubyObject method__30$RUBY$escape_bad_regex_chars(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__30$RUBY$escape_bad_regex_chars(script, context, self, args[0], block);
    }
    
    /**
     * Reverses escape_bad_regex_chars word by word, for example aLBRACKbRBRACKMINUSc becomes
     * a[b]-c again; it replaces those words wherever they appear in the text.
     */
    @JRubyMethod(name = "unescape_bad_regex_chars", frame = true, required = 1, optional = 0)
    public static IRubyObject method__31$RUBY$unescape_bad_regex_chars(template script, ThreadContext context, IRubyObject self, IRubyObject str, Block block) {
        DynamicScope scope = context.getCurrentScope();
        scope.setValueZeroDepthZero(str);
        IRubyObject result = scope.getValueZeroDepthZeroOrNil(context.nil);
        result = script.getCallSite(313).call(context, self, result, script.getString(context.getRuntime(), 78, 32), script.getString(context.getRuntime(), 77, 32));
        result = script.getCallSite(312).call(context, self, result, script.getString(context.getRuntime(), 79, 32), script.getString(context.getRuntime(), 43, 32));
        result = script.getCallSite(311).call(context, self, result, script.getString(context.getRuntime(), 81, 32), script.getString(context.getRuntime(), 80, 32));
        result = script.getCallSite(310).call(context, self, result, script.getString(context.getRuntime(), 83, 32), script.getString(context.getRuntime(), 82, 32));
        result = script.getCallSite(309).call(context, self, result, script.getString(context.getRuntime(), 85, 32), script.getString(context.getRuntime(), 84, 32));
        result = script.getCallSite(308).call(context, self, result, script.getString(context.getRuntime(), 87, 32), script.getString(context.getRuntime(), 86, 32));
        result = script.getCallSite(307).call(context, self, result, script.getString(context.getRuntime(), 89, 32), script.getString(context.getRuntime(), 88, 32));
        result = script.getCallSite(306).call(context, self, result, script.getString(context.getRuntime(), 91, 32), script.getString(context.getRuntime(), 90, 32));
        result = script.getCallSite(305).call(context, self, result, script.getString(context.getRuntime(), 93, 32), script.getString(context.getRuntime(), 92, 32));
        result = script.getCallSite(304).call(context, self, result, script.getString(context.getRuntime(), 95, 32), script.getString(context.getRuntime(), 94, 32));
        result = script.getCallSite(303).call(context, self, result, script.getString(context.getRuntime(), 97, 32), script.getString(context.getRuntime(), 96, 32));
        return script.getCallSite(302).call(context, self, result, script.getString(context.getRuntime(), 99, 32), script.getString(context.getRuntime(), 98, 32));
    }
    
    public static IRubyObject method__31$RUBY$unescape_bad_regex_chars(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__31$RUBY$unescape_bad_regex_chars(script, context, self, args[0], block);
    }
    
    @JRubyMethod(name = "package_cloned_zip", frame = true, required = 0, optional = 1)
    public static IRubyObject method__32$RUBY$package_cloned_zip(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        DynamicScope scope = context.getCurrentScope();
        // Raises ArgumentError unless zero or one argument is given.
        Arity.raiseArgumentError(context.getRuntime(), args, 0, 1);
        IRubyObject overwrite = RuntimeHelpers.elementOrNull(args, 0);
        // When the argument is omitted, overwrite defaults to false.
        if (overwrite != null) {
            scope.setValueZeroDepthZero(overwrite);
        } else {
            RubyBoolean defaultOverwrite = context.getRuntime().getFalse();
            context.pollThreadEvents();
            scope.setValueZeroDepthZero(defaultOverwrite);
        }
        // @source is closed before either branch; after this nothing in the clone reads from it
        // again.
        script.getCallSite(314).call(context, self, script.getVariable(context.getRuntime(), 85, "@source", self));
        IRubyObject callResult;
        if (script.getCallSite(315).call(context, self, script.getVariable(context.getRuntime(), 86, "@source", self), script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "Zip", 60)), context, "ZipFile", 61)).isTrue()) {
            // The argument, not the accessor, decides overwriting from here on, since it is stored
            // back into @overwrite.
            script.setVariable(context.getRuntime(), 16, "@overwrite", self, scope.getValueZeroDepthZeroOrNil(context.nil));
            script.getCallSite(316).call(context, self, script.getVariable(context.getRuntime(), 87, "@logger", self), script.getString(context.getRuntime(), 100, 32));
            script.getCallSite(317).call(context, self, script.getVariable(context.getRuntime(), 88, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 101, 32)).append(script.getVariable(context.getRuntime(), 89, "@destination", self).asString()));
            script.getCallSite(318).call(context, self, script.getVariable(context.getRuntime(), 90, "@logger", self), script.getString(context.getRuntime(), 102, 32));
            // Archive path: the destination joined with the source's base name without extension
            // plus _ExtClone.zip. Example: source /in/Foo.zip and destination /out give
            // /out/Foo_ExtClone.zip.
            scope.setValueOneDepthZero(script.getCallSite(319).call(context, self, script.getConstant(context, "File", 62), script.getVariable(context.getRuntime(), 91, "@destination", self), script.getCallSite(320).call(context, self, script.getCallSite(321).call(context, self, script.getConstant(context, "File", 63), script.getCallSite(322).call(context, self, script.getVariable(context.getRuntime(), 92, "@source", self)), script.getString(context.getRuntime(), 103, 32)), script.getString(context.getRuntime(), 104, 32))));
            // The archive work runs inside a helper that rescues Zip::ZipEntryExistsError.
            callResult = chained_33_rescue_1$RUBY$SYNTHETICpackage_cloned_zip(script, context, self, args, block);
        } else {
            // For a directory source, the cleanup below only acts when @cloned_cat_id is set.
            script.getCallSite(335).call(context, self, script.getVariable(context.getRuntime(), 99, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 107, 32)).append(script.getVariable(context.getRuntime(), 100, "@cloned_cat_id", self).asString()));
            // Nothing is removed when @cloned_cat_id is nil or equals string 2.
            IRubyObject noCategory = script.getCallSite(336).call(context, self, script.getVariable(context.getRuntime(), 101, "@cloned_cat_id", self));
            if (!noCategory.isTrue()) {
                noCategory = script.getCallSite(337).call(context, self, script.getVariable(context.getRuntime(), 102, "@cloned_cat_id", self), script.getString2(context.getRuntime(), 32));
            }
            if (noCategory.isTrue()) {
                callResult = context.nil;
            } else {
                // files_to_remove lists the catalog-base, category, data-set and message-template
                // file names; only copied files whose base name is in this list are deleted.
                scope.setValueThreeDepthZero(RuntimeHelpers.constructRubyArray(context.getRuntime(), script.getString(context.getRuntime(), 25, 32), script.getString(context.getRuntime(), 24, 32), script.getString(context.getRuntime(), 27, 32), script.getString(context.getRuntime(), 108, 32)));
                // Each recorded file is handled separately by block_22, so an error on one file
                // does not stop the others.
                callResult = script.getCallSite(338).callIter(context, self, script.getVariable(context.getRuntime(), 103, "@cloned_files", self), RuntimeHelpers.createBlock(context, self, script.getBlockBody(context, 20, "block_22$RUBY$package_cloned_zip,1,file;base_file,false,2,lib/kinetic_cloner/template.rb,555,false")));
            }
        }
        return callResult;
    }
    
    public static IRubyObject chained_33_rescue_1$RUBY$SYNTHETICpackage_cloned_zip(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        DynamicScope scope = context.getCurrentScope();
        // The current $! is saved so it can be restored on every exit path, keeping an error
        // rescued here from staying visible as $! afterwards.
        IRubyObject errorInfo = context.getErrorInfo();
        IRubyObject callResult;
        try {
            try {
                // Without overwrite, an existing archive is not deleted; ZipFile.open with CREATE
                // then opens it, and adding an entry name it already holds raises the error
                // rescued below.
                IRubyObject replaceExisting = script.getVariable(context.getRuntime(), 93, "@overwrite", self);
                if (replaceExisting.isTrue()) {
                    replaceExisting = script.getCallSite(323).call(context, self, script.getConstant(context, "File", 64), scope.getValueOneDepthZeroOrNil(context.nil));
                }
                if (replaceExisting.isTrue()) {
                    script.getCallSite(324).call(context, self, script.getConstant(context, "File", 65), scope.getValueOneDepthZeroOrNil(context.nil));
                }
                // Opens the archive at the path in scope slot 1 with Zip::ZipFile::CREATE, so a
                // missing archive is created, and adds every recorded file in block_18.
                script.getCallSite(325).callIter(context, self, script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "Zip", 66)), context, "ZipFile", 67), scope.getValueOneDepthZeroOrNil(context.nil), script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "Zip", 68)), context, "ZipFile", 69)), context, "CREATE", 70), RuntimeHelpers.createBlock(context, self, script.getBlockBody(context, 17, "block_18$RUBY$package_cloned_zip,1,clone_zip,false,2,lib/kinetic_cloner/template.rb,536,false")));
                // With @debug set, the unpacked copies and directories stay on disk next to the
                // archive.
                if (script.getVariable(context.getRuntime(), 96, "@debug", self).isTrue()) {
                    callResult = context.nil;
                } else {
                    // Recorded files are deleted first, then each recorded directory is removed
                    // recursively; the destination directory itself was never recorded and is left
                    // in place.
                    script.getCallSite(330).callIter(context, self, script.getVariable(context.getRuntime(), 97, "@cloned_files", self), RuntimeHelpers.createBlock(context, self, script.getBlockBody(context, 18, "block_20$RUBY$package_cloned_zip,1,file,false,2,lib/kinetic_cloner/template.rb,542,true")));
                    callResult = script.getCallSite(332).callIter(context, self, script.getVariable(context.getRuntime(), 98, "@cloned_dirs", self), RuntimeHelpers.createBlock(context, self, script.getBlockBody(context, 19, "block_21$RUBY$package_cloned_zip,1,dir,false,2,lib/kinetic_cloner/template.rb,543,true")));
                }
            } catch (JumpException.FlowControlException fce) {
                // Non-local exits such as break, next or return pass through unchanged instead of
                // being treated as errors.
                throw fce;
            } catch (Throwable x) {
                // Only Zip::ZipEntryExistsError is handled here; anything else is rethrown as is.
                if (!RuntimeHelpers.isJavaExceptionHandled(x, script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant(context, "Zip", 73)), context, "ZipEntryExistsError", 74), context).isTrue()) {
                    throw x;
                }
                // The rescued error is exposed as $! while the rescue body runs, then cleared.
                RuntimeHelpers.storeExceptionInErrorInfo(x, context);
                callResult = chained_34_rescue_line_545(script, context, self, args, block);
                RuntimeHelpers.clearErrorInfo(context);
            }
        } catch (JumpException.FlowControlException fce) {
            // The saved $! is restored before a flow-control exit leaves the method as well.
            context.setErrorInfo(errorInfo);
            throw fce;
        }
        context.setErrorInfo(errorInfo);
        return callResult;
    }
    
    /**
     * Archive block: binds the open archive in slot 0 and adds each recorded file to it through
     * block_19.
     */
    public static IRubyObject block_18$RUBY$package_cloned_zip(template script, ThreadContext context, IRubyObject self, IRubyObject clone_zip, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        blockScope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        blockScope.setValueZeroDepthZero(clone_zip);
        return script.getCallSite(326).callIter(context, self, script.getVariable(context.getRuntime(), 94, "@cloned_files", self), RuntimeHelpers.createBlock(context, self, script.getBlockBody(context, 16, "block_19$RUBY$package_cloned_zip,1,f,false,2,lib/kinetic_cloner/template.rb,537,false")));
    }
    
    public static IRubyObject block_19$RUBY$package_cloned_zip(template script, ThreadContext context, IRubyObject self, IRubyObject f, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        blockScope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        blockScope.setValueZeroDepthZero(f);
        while (true) {
            try {
                return script.getCallSite(327).call(context, self, blockScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), script.getCallSite(328).call(context, self, blockScope.getValueZeroDepthZeroOrNil(context.nil), script.getCallSite(329).call(context, self, script.getVariable(context.getRuntime(), 95, "@destination", self), script.getString(context.getRuntime(), 105, 32)), script.getString2(context.getRuntime(), 32)), blockScope.getValueZeroDepthZeroOrNil(context.nil));
            } catch (JumpException.RedoJump redo) {
                // redo re-runs the block body
            }
        }
    }
    
    /**
     * Cleanup step: deletes one recorded file.
     */
    public static IRubyObject block_20$RUBY$package_cloned_zip(template script, ThreadContext context, IRubyObject self, IRubyObject file, Block block) {
        context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        return script.getCallSite(331).call(context, self, script.getConstant(context, "File", 71), file);
    }
    
    /**
     * Cleanup step: recursively removes one directory that this run created.
     */
    public static IRubyObject block_21$RUBY$package_cloned_zip(template script, ThreadContext context, IRubyObject self, IRubyObject dir, Block block) {
        context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        return script.getCallSite(333).call(context, self, script.getConstant(context, "FileUtils", 72), dir);
    }
    
    /**
     * Rescue body: raises ClonerZipExists with string 106, the message telling the user to rerun
     * with the overwrite flag.
     */
    public static IRubyObject chained_34_rescue_line_545(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        DynamicScope scope = context.getCurrentScope();
        scope.setValueTwoDepthZero(script.getString(context.getRuntime(), 106, 32));
        return script.getCallSite(334).call(context, self, self, script.getConstant(context, "ClonerZipExists", 75), scope.getValueTwoDepthZeroOrNil(context.nil));
    }
    
    /**
     * Per-file cleanup for directory sources; it resets its two block locals and then delegates to
     * the rescuing helper.
     */
    public static IRubyObject block_22$RUBY$package_cloned_zip(template script, ThreadContext context, IRubyObject self, IRubyObject file, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        blockScope.setValueOneDepthZero(blockScope.setValueZeroDepthZero(context.nil));
        RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        blockScope.setValueZeroDepthZero(file);
        while (true) {
            try {
                return chained_35_rescue_2$RUBY$SYNTHETICpackage_cloned_zip(script, context, self, file, block);
            } catch (JumpException.RedoJump redo) {
                // redo re-runs the block body
            }
        }
    }
    
    /**
     * Deletes one copied file when its base name is in files_to_remove, logging the check and the
     * removal. Errors matching java.lang.Exception are swallowed so the loop continues with the
     * next file; $! is saved and restored around the attempt.
     */
    public static IRubyObject chained_35_rescue_2$RUBY$SYNTHETICpackage_cloned_zip(template script, ThreadContext context, IRubyObject self, IRubyObject file, Block block) {
        DynamicScope blockScope = context.getCurrentScope();
        IRubyObject errorInfo = context.getErrorInfo();
        IRubyObject callResult;
        try {
            try {
                // base_file is the last path component of the file's string form, stored in slot 1
                // for the membership test.
                blockScope.setValueOneDepthZero(script.getCallSite(339).call(context, self, script.getConstant(context, "File", 76), script.getCallSite(340).call(context, self, blockScope.getValueZeroDepthZeroOrNil(context.nil))));
                script.getCallSite(341).call(context, self, script.getVariable(context.getRuntime(), 104, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 109, 32)).append(blockScope.getValueOneDepthZeroOrNil(context.nil).asString()));
                // files_to_remove is read from slot 3 of the enclosing method scope.
                if (script.getCallSite(342).call(context, self, blockScope.getNextCapturedScope().getValueThreeDepthZeroOrNil(context.nil), blockScope.getValueOneDepthZeroOrNil(context.nil)).isTrue()) {
                    script.getCallSite(343).call(context, self, script.getVariable(context.getRuntime(), 105, "@logger", self), RubyString.newStringShared(context.getRuntime(), script.getByteList2().dup(), 32).append(script.getString(context.getRuntime(), 110, 32)).append(blockScope.getValueOneDepthZeroOrNil(context.nil).asString()));
                    callResult = script.getCallSite(344).call(context, self, script.getConstant(context, "File", 77), script.getCallSite(345).call(context, self, blockScope.getValueZeroDepthZeroOrNil(context.nil)));
                } else {
                    callResult = context.nil;
                }
            } catch (JumpException.FlowControlException fce) {
                throw fce;
            } catch (Throwable x) {
                // The handled class is resolved as java.lang.Exception through the java, lang and
                // Exception calls on self; other errors are rethrown.
                if (!RuntimeHelpers.isJavaExceptionHandled(x, script.getCallSite(346).call(context, self, script.getCallSite(347).call(context, self, script.getCallSite(348).call(context, self, self))), script.getConstant(context, "Exception", 78), context).isTrue()) {
                    throw x;
                }
                // A swallowed error yields nil for this file.
                callResult = context.nil;
                RuntimeHelpers.clearErrorInfo(context);
            }
        } catch (JumpException.FlowControlException fce) {
            context.setErrorInfo(errorInfo);
            throw fce;
        }
        context.setErrorInfo(errorInfo);
        return callResult;
    }
    
    /**
     * Array-argument entry for the class body; it accepts no arguments.
     */
    public static IRubyObject class_1$RUBY$Template(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_1$RUBY$Template(script, context, self, block);
    }
    
    /**
     * Array-argument entry for the module body; it accepts no arguments.
     */
    public static IRubyObject module__0$RUBY$KineticCloner(template script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return module__0$RUBY$KineticCloner(script, context, self, block);
    }
    
    /**
     * Runs the whole file once inside the runtime; postLoad runs on both the normal path and the
     * error path, so the load bookkeeping pushed by preLoad is always popped.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, boolean wrap) {
        try {
            // wrap is passed through so a load with wrapping runs the file under its own anonymous
            // top-level module.
            RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
            IRubyObject result = __file__(this, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            RuntimeHelpers.postLoad(context);
            return result;
        } catch (Throwable e) {
            RuntimeHelpers.postLoad(context);
            throw e;
        }
    }
    
    /**
     * Stand-alone entry point: builds the script, starts a fresh Ruby runtime with the
     * command-line arguments and loads the file at the runtime's top level.
     */
    public static void main(String[] args) {
        template script = new template();
        
        String aotName = "lib/kinetic_cloner/template.class";
        // getResource returns null when the class file is not on the class path, and calling
        // toString on that result throws NullPointerException before any Ruby code runs.
        String fileName = template.class.getClassLoader().getResource(aotName).toString();
        script.setFilename(fileName);
    
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(fileName);
        // A new runtime instance is created for each run, using the argv and script name set on
        // the configuration just above.
        Ruby ruby = Ruby.newInstance(config);
        
        // Loads with the runtime's top self as self and without wrapping, so KineticCloner becomes
        // a top-level constant.
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), false);
    }
}
