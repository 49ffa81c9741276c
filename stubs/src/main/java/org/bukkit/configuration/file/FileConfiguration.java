/*
 * Values are read and written under top-level keys only, unlike Bukkit, where a dot in a path
 * steps into nested sections.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit API: a plug-in's config.yml in its data folder, laid over the defaults in its own config.yml.
public class FileConfiguration{
	private final Map<String, Object> defaults;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final File file;
	private final Options options = new Options();

	public FileConfiguration(InputStream defaults, File file){
		this.defaults = new Yaml().load(defaults);
		this.file = file;
		if(file.exists()){
			try(Reader reader = new FileReader(file)){
				values.putAll(new Yaml().<Map<String, Object>>load(reader));
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
	}

	public Options options(){
		return options;
	}

	public String getString(String path){
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}

	public void save(){
		Map<String, Object> saved = new LinkedHashMap<>();
		if(options.copyDefaults){
			saved.putAll(defaults);
		}
		saved.putAll(values);
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer writer = new FileWriter(file)){
			new Yaml(dumperOptions).dump(saved, writer);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public class Options{
		private boolean copyDefaults;

		public void copyDefaults(boolean value){
			copyDefaults = value;
		}
	}
}
