/*
 * End-to-end tests of the built jar. A one-time setup writes a small template as both a zip and a
 * plain folder, clones the zip once, and keeps the source and clone entry maps for the tests to
 * share. Each test then checks one behaviour of the clone: the renamed template record, consistent
 * GUID replacement, untouched files, length limits, overwrite handling, folder output and error
 * reporting. The tests read XML values with a regex rather than a parser, so the entry text must
 * keep the exact shape that xml builds.
 */
package lib;

import static org.junit.jupiter.api.Assertions.*;

import java.io.OutputStream;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Clones template zips and folders written here, through the built jar. */
class CloneIT {
    /**
     * Each GUID is a two-letter prefix followed by 38 digits, which makes every occurrence easy to
     * search for; the clone must keep the prefix and change the rest.
     */
    static final String G1 = "KS" + "1".repeat(38), G2 = "QU" + "2".repeat(38), G3 = "EL" + "3".repeat(38);
    /**
     * Sets the new name, category, category name and web address, in the same order as the
     * expected values checked in the template record.
     */
    static final String[] NEW = {"-t=New name", "-c=CAT", "-z=Cat name", "-w=http://host/app/"};
    @TempDir static Path dir;
    /**
     * Filled once in cloneAZip and read by the other tests, which only read them.
     */
    static Map<String, byte[]> source, clone;
    static Path out;

    /**
     * Builds one record from id and value pairs; for example, xml("1", "a") gives a field_value
     * with id 1 and value a. An odd number of arguments throws on the last id.
     */
    static String xml(String... idValues) {
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\"?><records><record>");
        for (int i = 0; i < idValues.length; i += 2)
            s.append("<field_value id=\"").append(idValues[i]).append("\"><value>").append(idValues[i + 1]).append("</value></field_value>");
        return s.append("</record></records>").toString();
    }

    @BeforeAll
    static void cloneAZip() throws Exception {
        // A TreeMap keeps the key order sorted, so the zip entries and folder files are written in
        // a fixed order. The values cover GUID fields (179), fields past their length limits, the
        // old name inside the task tree path, and GUIDs cross-referenced between files.
        source = new TreeMap<>(Map.of(
            "KS_SRV_SurveyTemplate.xml", xml("179", G1, "1", "R1", "7", "New", "700001000", "Old", "700001923", "C0",
                "600000500", "Cat0", "700002480", "x", "700002481", "http://old/", "700002482", "http://old/DisplayPage?srv=" + G1, "9", "see " + G2).getBytes(),
            "KS_SRV_ContentsElementHTML.xml", xml("179", G3, "1", "R2", "700001000", "Old", "9", G2 + " " + G1).getBytes(),
            "KS_SRV_SurveyQuestion.xml", xml("179", G2, "700000875", "L".repeat(300)).getBytes(),
            "KS_SRV_SimpleDataRequest.xml", xml("179", "SD" + "4".repeat(38), "700002396", "N".repeat(60), "1002", "D".repeat(100)).getBytes(),
            "KS_TSK_TaskTree.xml", xml("179", "TT" + "5".repeat(38), "700000911", "Cat0 &gt; Old").getBytes(),
            "KS_SRV_Category.xml", xml("179", "CA" + "6".repeat(38), "9", G1).getBytes(),
            "KS_RQT_ServiceItemCategory.xml", xml("179", "SI" + "7".repeat(38)).getBytes(),
            "KS_ExportInfo.txt", ("Export " + G1).getBytes(),
            "attachments/a.bin", new byte[] {0, 1, (byte) 255}));
        Path folder = dir.resolve("t");
        // The same bytes go into the folder t and the zip t.zip, so the folder tests can clone
        // identical content.
        try (OutputStream zip = Files.newOutputStream(dir.resolve("t.zip")); ZipOutputStream z = new ZipOutputStream(zip)) {
            for (var e : source.entrySet()) {
                // Creates the attachments subdirectory before its file is written.
                Files.createDirectories(folder.resolve(e.getKey()).getParent());
                Files.write(folder.resolve(e.getKey()), e.getValue());
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue());
            }
        }
        out = dir.resolve("out");
        Run run = clone("t.zip", out);
        assertEquals(0, run.status, run.output);
        // Read back as a map so that tests compare entries by name, independent of their order in
        // the zip.
        clone = entries(out.resolve("t_ExtClone.zip"));
    }

    static Run clone(String src, Path to, String... more) throws Exception {
        // The source name is resolved against the temp directory, and the extra flags come after
        // the NEW switches.
        List<String> args = new ArrayList<>(List.of("-i=" + dir.resolve(src), "-o=" + to));
        args.addAll(List.of(NEW));
        args.addAll(List.of(more));
        return Run.jar(args.toArray(new String[0]));
    }

    static Map<String, byte[]> entries(Path zip) throws Exception {
        Map<String, byte[]> map = new TreeMap<>();
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) map.put(e.getName(), z.getInputStream(e).readAllBytes());
        }
        return map;
    }

    static String text(String file) {
        return new String(clone.get(file));
    }

    static String value(String xml, String id) {
        // Accepts either an empty self-closing value, which gives "", or text up to the next tag;
        // for example, id="7"><value>0</value> gives "0". The id goes into the pattern unescaped,
        // and a missing id fails with the id as the message.
        Matcher m = Pattern.compile("id=\"" + id + "\"><value(?:/>|>([^<]*)</value>)").matcher(xml);
        assertTrue(m.find(), id);
        return m.group(1) == null ? "" : m.group(1);
    }

    @Test
    void cloneZipSetsTheTemplateRecordAndRemovesIntermediatesUnlessDebug() throws Exception {
        // Only the zip may remain in the output folder, so the extracted files must have been
        // removed.
        assertEquals(List.of(out.resolve("t_ExtClone.zip").toFile()), Arrays.asList(out.toFile().listFiles()));
        assertEquals(source.keySet(), clone.keySet());
        String t = text("KS_SRV_SurveyTemplate.xml");
        String guid = value(t, "179");
        // Field 1 is emptied, 7 becomes 0, and 700002482 is rebuilt from the new web address and
        // the record's own new GUID.
        assertEquals(List.of("", "0", "New name", "CAT", "Cat name", "", "http://host/app/", "http://host/app/DisplayPage?srv=" + guid),
            List.of(value(t, "1"), value(t, "7"), value(t, "700001000"), value(t, "700001923"), value(t, "600000500"),
                value(t, "700002480"), value(t, "700002481"), value(t, "700002482")));
        assertEquals("", value(text("KS_SRV_ContentsElementHTML.xml"), "1"));
        assertEquals("New name", value(text("KS_SRV_ContentsElementHTML.xml"), "700001000"));
        // Only the last segment of the task tree path, the old name, is replaced.
        assertEquals("Cat0 &gt; New name", value(text("KS_TSK_TaskTree.xml"), "700000911"));

        // With -debug the extracted files remain next to the zip, including nested attachments.
        Path kept = dir.resolve("debug");
        assertEquals(0, clone("t.zip", kept, "-debug").status);
        assertTrue(Files.exists(kept.resolve("t_ExtClone.zip")));
        assertTrue(Files.exists(kept.resolve("KS_SRV_SurveyTemplate.xml")));
        assertTrue(Files.exists(kept.resolve("attachments/a.bin")));
    }

    @Test
    void withoutANameTheGeneratedOneIsSetEverywhere() throws Exception {
        Path to = dir.resolve("unnamed");
        Run run = Run.jar("-i=" + dir.resolve("t.zip"), "-o=" + to);
        Map<String, byte[]> files = entries(to.resolve("t_ExtClone.zip"));
        String name = value(new String(files.get("KS_SRV_SurveyTemplate.xml")), "700001000");
        // Without -t the name is the old name followed by a space and ten digits, and the same
        // value must appear in all three places.
        assertTrue(name.matches("Old \\d{10}"), run.output);
        assertEquals(name, value(new String(files.get("KS_SRV_ContentsElementHTML.xml")), "700001000"));
        assertEquals("Cat0 &gt; " + name, value(new String(files.get("KS_TSK_TaskTree.xml")), "700000911"));
    }

    @Test
    void sameNewGuidForTheSameOldOneInEveryFile() {
        String template = text("KS_SRV_SurveyTemplate.xml"), element = text("KS_SRV_ContentsElementHTML.xml");
        String g1 = value(template, "179"), g2 = value(text("KS_SRV_SurveyQuestion.xml"), "179");
        // Each new GUID differs from the old one but keeps its two-letter prefix.
        for (String[] pair : new String[][] {{G1, g1}, {G2, g2}, {G3, value(element, "179")}}) {
            assertNotEquals(pair[0], pair[1]);
            assertEquals(pair[0].substring(0, 2), pair[1].substring(0, 2));
        }
        assertEquals("see " + g2, value(template, "9"));
        assertEquals(g2 + " " + g1, value(element, "9"));
        // The (?s) flag lets the match span lines; no XML entry except the Category files may
        // still contain G1 or G2.
        clone.forEach((name, bytes) -> assertFalse(name.endsWith(".xml") && !name.contains("Category") && new String(bytes).matches("(?s).*(" + G1 + "|" + G2 + ").*"), name));
    }

    @Test
    void excludedAndNonXmlFilesKeepTheirBytes() {
        for (String name : List.of("KS_SRV_Category.xml", "KS_RQT_ServiceItemCategory.xml", "KS_ExportInfo.txt", "attachments/a.bin"))
            assertArrayEquals(source.get(name), clone.get(name), name);
    }

    @Test
    void valuesAreCutToTheirLengthLimits() {
        String request = text("KS_SRV_SimpleDataRequest.xml");
        // 60 characters are cut to 50, 100 to 80 and 300 to 255, keeping the start of each value.
        assertEquals("N".repeat(50), value(request, "700002396"));
        assertEquals("D".repeat(80), value(request, "1002"));
        assertEquals("L".repeat(255), value(text("KS_SRV_SurveyQuestion.xml"), "700000875"));
    }

    @Test
    void existingCloneIsReplacedOnlyWithOverwrite() throws Exception {
        Path to = dir.resolve("again"), zip = to.resolve("t_ExtClone.zip");
        assertEquals(0, clone("t.zip", to).status);
        byte[] before = Files.readAllBytes(zip);
        // A second run without -overwrite must print the message and leave the zip bytes
        // unchanged; with -overwrite the rewritten zip must differ.
        Run run = clone("t.zip", to);
        assertTrue(run.output.contains("Cloned zip file already exists for this template - use the overwrite flag (-overwrite)"), run.output);
        assertArrayEquals(before, Files.readAllBytes(zip));
        assertEquals(0, clone("t.zip", to, "-overwrite").status);
        assertFalse(Arrays.equals(before, Files.readAllBytes(zip)));
    }

    @Test
    void cloneFolderWritesFilesAndDropsCatalogFilesOnlyWithCategory() throws Exception {
        Path withCategory = dir.resolve("folder"), without = dir.resolve("folder2");
        // A folder source produces loose files and no zip.
        assertEquals(0, clone("t", withCategory).status);
        assertArrayEquals(source.get("attachments/a.bin"), Files.readAllBytes(withCategory.resolve("attachments/a.bin")));
        assertEquals("New name", value(Files.readString(withCategory.resolve("KS_SRV_SurveyTemplate.xml")), "700001000"));
        // With -c the Category file is dropped while ServiceItemCategory stays; the run with only
        // -t keeps it.
        assertFalse(Files.exists(withCategory.resolve("KS_SRV_Category.xml")));
        assertTrue(Files.exists(withCategory.resolve("KS_RQT_ServiceItemCategory.xml")));
        assertFalse(Files.exists(withCategory.resolve("t_ExtClone.zip")));
        assertEquals(0, Run.jar("-i=" + dir.resolve("t"), "-o=" + without, "-t=X").status);
        assertTrue(Files.exists(without.resolve("KS_SRV_Category.xml")));
    }

    @Test
    void badSourcesAreReported() throws Exception {
        // x.txt holds one zero byte and is not a zip, part.zip holds only the template file, and
        // "none" does not exist.
        Files.write(dir.resolve("x.txt"), new byte[1]);
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(dir.resolve("part.zip")))) {
            z.putNextEntry(new ZipEntry("KS_SRV_SurveyTemplate.xml"));
            z.write(source.get("KS_SRV_SurveyTemplate.xml"));
        }
        Map<String, String> errors = Map.of(
            "x.txt", "The source file is not a valid Zip file.",
            "part.zip", "The source is not a valid Kinetic SR template. \n  Missing the following required files:\n    KS_SRV_ContentsElementHTML.xml\n    KS_ExportInfo.txt\n",
            "none", "Bad clone package, source was not found: '" + dir.resolve("none") + "'");
        for (var e : errors.entrySet()) {
            Run run = clone(e.getKey(), dir.resolve("bad"));
            // Every case shares the same error prefix and is followed by its own message.
            assertTrue(run.output.contains("ERROR - \nAn exception was encountered while cloning the template:\n  " + e.getValue()), run.output);
        }
    }
}
