# Stand-in for JRuby 1.6's builtin/java/java.util.regex.rb, found ahead of jruby-complete's copy.
# That file can't load on Java 9 and later (Pattern's private static getClass(int) is bound as
# Pattern.class), so `require 'java'` would fail. It only adds Ruby methods to
# java.util.regex.Pattern and Matcher, which this program never calls, so this file adds none.
