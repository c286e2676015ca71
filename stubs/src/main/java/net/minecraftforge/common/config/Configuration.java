// Stand-in for Forge's configuration file, kept as category.name=value lines.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;

public class Configuration {
    private final File file;
    private final Properties values = new Properties();
    private boolean changed;

    public Configuration(File file) { this.file = file; }

    public boolean hasChanged() { return changed; }

    public void load() {
        values.clear();
        if (!file.exists()) return;
        try (FileReader reader = new FileReader(file)) {
            values.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            values.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    /** A missing property is added with its default, which marks the file changed. */
    public Property get(String category, String key, Object defaultValue) {
        String name = category + "." + key;
        if (!values.containsKey(name)) {
            values.setProperty(name, String.valueOf(defaultValue));
            changed = true;
        }
        return new Property(values, name);
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        get(category, name, defaultValue);
        return values.getProperty(category + "." + name);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return Boolean.parseBoolean(getString(name, category, String.valueOf(defaultValue), comment));
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        // A value that is not a number throws here, while Forge falls back to the default.
        int value = Integer.parseInt(getString(name, category, String.valueOf(defaultValue), comment));
        // An out-of-range value gives the default here, while Forge clamps it to the nearer bound;
        // the comment argument is ignored, unlike in Forge, which writes it to the file.
        return value < minValue || value > maxValue ? defaultValue : value;
    }
}
