// Stand-in for Forge's config property.
package net.minecraftforge.common.config;

import java.util.Properties;

public class Property {
    private final Properties values;
    private final String name;

    Property(Properties values, String name) {
        this.values = values;
        this.name = name;
    }

    /**
     * Unlike Forge's setters, this does not mark the configuration changed.
     */
    public void set(Object value) { values.setProperty(name, String.valueOf(value)); }
}
