// Stand-in for Forge's config property: a typed value kept as text.
package net.minecraftforge.common.config;

public class Property {
    final char type;
    String value;

    Property(char type, String value) {
        this.type = type;
        this.value = value;
    }

    public void set(String value) {
        this.value = value;
    }

    public void set(boolean value) {
        this.value = String.valueOf(value);
    }

    public void set(int value) {
        this.value = String.valueOf(value);
    }
}
