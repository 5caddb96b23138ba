/*
 * Tests the cloner's string and dictionary helpers and the GUID manager by evaluating Ruby in the
 * shared runtime and comparing the inspected results. HELPER and GUIDS are prefixes that load one
 * library each and bind c or g.
 */
package lib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HelpersIT {
    private static final String HELPER = "require 'kinetic_cloner/cloner_helper'; c = KineticCloner::Cloner.new; ";
    private static final String GUIDS = "require 'kinetic_cloner/guid_manager'; g = KineticCloner::GuidManager.new; ";

    @Test
    void helpersFindCharactersAndLookUpPlainEscapedAndDoubledKeys() {
        assertEquals("[true, false]", Scripts.text(HELPER + "[c.has_hash_symbol?('a#b'), c.has_hash_symbol?('ab')].inspect"));
        // A backslash, brackets, a star and a caret count as metacharacters, but a dot, plus and
        // question mark do not.
        assertEquals("[true, true, true, true, true, false]",
                Scripts.text(HELPER + "['a\\\\b', 'a[b', 'a*b', 'a]b', 'a^b', 'a.b+?'].map { |s| c.has_metacharacters?(s) }.inspect"));
        // keys: plain, Regexp.escape'd, and with the backslash doubled (the last resort of get_dict_value)
        String dict = "d = {'k' => 'plain', Regexp.escape('a.b[c]') => 'escaped', 'x.y' + 92.chr * 2 + 'z' => 'doubled'}; ";
        assertEquals("[\"plain\", \"escaped\", \"doubled\", nil]",
                Scripts.text(HELPER + dict + "['k', 'a.b[c]', 'x.y' + 92.chr + 'z', 'none'].map { |v| c.get_dict_value(d, v) }.inspect"));
        // Unlike get_dict_value, replace_guids gives nil for the doubled-backslash key.
        assertEquals("[\"plain\", \"escaped\", nil]",
                Scripts.text(HELPER + dict + "['k', 'a.b[c]', 'x.y' + 92.chr + 'z'].map { |v| c.replace_guids(v, d) }.inspect"));
        // \[ becomes [ first; a match with no entry is replaced by nothing
        assertEquals("id=[plain] at=escaped q=!",
                Scripts.text(HELPER + dict + "c.match_this_or_that('id=' + 92.chr + '[k] at=a.b[c] q=zz!', /k|a\\.b\\[c\\]|zz/, d)"));
    }

    @Test
    void createGuidGivesPrefixAndShortenedSha1NeverRepeated() {
        // =~ returning 0 means the value matches from the start: the prefix plus 33 hex
        // characters, or 33 hex characters with no prefix. All 200 values are distinct and
        // generated_guids holds exactly them.
        assertEquals("[0, 0, 200, true]", Scripts.text(GUIDS
                + "a = g.create_guid('AB'); b = g.create_guid; all = (1..198).map { g.create_guid('AB') } + [a, b]; "
                + "[a =~ /\\AAB[0-9a-f]{33}\\z/, b =~ /\\A[0-9a-f]{33}\\z/, all.uniq.size, g.generated_guids.sort == all.sort].inspect"));
        // a value generated twice is not handed out again
        assertEquals("[\"pa\", \"pb\"]", Scripts.text(GUIDS
                + "m = KineticCloner::GuidManager; values = %w(a a b); class << m; alias_method :real_generate_guid, :generate_guid; end; "
                + "def m.generate_guid(prefix) prefix + $values.shift end; $values = values; "
                + "begin; [g.create_guid('p'), g.create_guid('p')].inspect; ensure; class << m; alias_method :generate_guid, :real_generate_guid; end; end"));
    }

    @Test
    void addReportsOnlyAReplacedValueAndDeleteDropsAMapping() {
        // Adding the same value twice prints nothing; only the change to v2 is printed. delete
        // returns the removed value, and nil once the key is gone.
        assertEquals("GUID k exists : existing value: v1 : new value: v2\n|{\"k\"=>\"v2\"}|\"v2\"|{}|nil", Scripts.text(GUIDS
                + "require 'stringio'; out = StringIO.new; old = $stdout; $stdout = out; "
                + "begin; g.add('k', 'v1'); g.add('k', 'v1'); g.add('k', 'v2'); ensure; $stdout = old; end; "
                + "[out.string, g.guid_map.inspect, g.delete('k').inspect, g.guid_map.inspect, g.delete('k').inspect].join('|')"));
    }
}
