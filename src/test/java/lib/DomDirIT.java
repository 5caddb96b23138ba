/*
 * Exercises the Ruby DOM, XPath and directory helpers by evaluating Ruby snippets in the shared
 * JRuby runtime and comparing one joined string of results. DOM is a common prefix that loads the
 * helpers and parses a three-element document into doc.
 */
package lib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** DomUtilities, XmlCollection and ExtendedDir, called from Ruby. */
class DomDirIT {
    private static final String DOM = "require 'kinetic_cloner/dom_utilities'; require 'kinetic_cloner/xml_collection'; d = KineticCloner::DomUtilities;"
        + " doc = d.parse('<r><v id=\"1\">a</v><v id=\"2\">b</v><v id=\"3\">c</v></r>');";

    @Test
    void parseXpathAndSave(@TempDir Path dir) {
        String out = dir.resolve("out.xml").toString();
        // The expected string shows that a bad parse returns the SAXParseException object instead
        // of raising it, that 'node' mode gives the first match or nil, and that the saved file,
        // once its XML declaration is removed, matches the input.
        assertEquals("r|Java::OrgXmlSax::SAXParseException|3|a|nil|<r><v id=\"1\">a</v><v id=\"2\">b</v><v id=\"3\">c</v></r>", Scripts.text(DOM
            + " bad = d.parse('<r><v>');"
            + " d.save(doc, '" + out + "');"
            + " [doc.getDocumentElement.getTagName, bad.class, d.xpath('//v', doc).getLength, d.xpath('//v', doc, 'node').getTextContent,"
            + "  d.xpath('//w', doc, 'node').inspect, File.read('" + out + "').sub(/^<\\?xml.*?\\?>/, '')].join('|')"));
    }

    @Test
    void nodeListsAreEnumerable() {
        // The XPath result supports each, map, select and indexing; with no matches, map yields an
        // empty array.
        assertEquals("a,b,c|1,2,3|c|b|0", Scripts.text(DOM
            + " nodes = d.xpath('//v', doc); seen = []; nodes.each { |n| seen << n.getTextContent };"
            + " [seen.join(','), nodes.map { |n| n.getAttribute('id') }.join(','), nodes.select { |n| n.getAttribute('id') == '3' }.map { |n| n.getTextContent }.join,"
            + "  nodes[1].getTextContent, d.xpath('//w', doc).map { |n| n }.size].join('|')"));
    }

    @Test
    void extendedDirReadsFindsAndJoins(@TempDir Path dir) throws Exception {
        Files.write(dir.resolve("a.bin"), new byte[] {97, 0, (byte) 255});
        Files.createDirectories(dir.resolve("sub"));
        Files.writeString(dir.resolve("sub/x.txt"), "hi");
        // read returns a binary string, and nil for a missing name or a directory. find_entry
        // returns an open File, which is closed here, for a file; an ExtendedDir for a directory;
        // and nil when nothing matches.
        assertEquals(dir + "/a.bin|97,0,255|nil|nil|File|KineticCloner::ExtendedDir|hi|nil", Scripts.text(
            "require 'kinetic_cloner/extended_dir'; d = KineticCloner::ExtendedDir.new('" + dir + "'); f = d.find_entry('a.bin'); f.close;"
            + " [d.fullname('a.bin'), d.read('a.bin').unpack('C*').join(','), d.read('missing').inspect, d.read('sub').inspect,"
            + "  f.class, d.find_entry('sub').class, d.find_entry('sub').read('x.txt'), d.find_entry('missing').inspect].join('|')"));
    }
}
