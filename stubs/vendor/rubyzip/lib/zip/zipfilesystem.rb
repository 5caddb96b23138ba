# Stand-in for the Ruby zip library's 'zip/zipfilesystem' (the 0.9-era Zip::ZipFile API), which no
# registry serves in a form that runs on JRuby 1.6. It holds only what errors.rb and template.rb
# call, and hands the reading and writing of archives to java.util.zip.
require 'java'

module Zip
  class ZipError < StandardError; end
  class ZipEntryExistsError < ZipError; end

  # An entry of an archive; it gives its name.
  class ZipEntry
    attr_reader :name

    def initialize(name)
      @name = name
    end

    def to_s
      @name
    end
  end

  # An archive, read whole when opened; the entries that are added are written when the
  # block given to ZipFile.open ends.
  class ZipFile
    CREATE = 1

    attr_reader :name, :entries

    def self.open(name, create = nil)
      zip = new(name)
      return zip unless block_given?
      yield zip
      zip.commit
    end

    def initialize(name)
      @name = name
      @entries = []
      @contents = {}
      return unless File.exist?(name)
      zip = java.util.zip.ZipFile.new(name)
      begin
        zip.entries.each do |entry|
          next if entry.directory? # the callers save each entry as a file
          @entries << ZipEntry.new(entry.name)
          @contents[entry.name] = String.from_java_bytes(zip.get_input_stream(entry).read_all_bytes)
        end
      ensure
        zip.close
      end
    end

    def find_entry(entry_name)
      @entries.find { |entry| entry.name == entry_name }
    end

    # The bytes of an entry, given as a ZipEntry or by its name.
    def read(entry)
      @contents.fetch(entry.to_s)
    end

    def add(entry_name, file_path)
      raise ZipEntryExistsError, "'#{entry_name}' already exists in '#{@name}'" if find_entry(entry_name)
      @entries << ZipEntry.new(entry_name)
      @contents[entry_name] = File.open(file_path, 'rb') { |file| file.read }
    end

    def commit
      out = java.util.zip.ZipOutputStream.new(java.io.FileOutputStream.new(@name))
      begin
        @entries.each do |entry|
          out.put_next_entry(java.util.zip.ZipEntry.new(entry.name))
          out.write(@contents[entry.name].to_java_bytes)
          out.close_entry
        end
      ensure
        out.close
      end
    end

    def close
    end
  end
end
