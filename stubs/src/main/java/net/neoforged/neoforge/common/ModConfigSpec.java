// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;

public class ModConfigSpec {
    Config config = Config.inMemory();

    public void acceptConfig(Config config) { this.config = config; }

    public static class Builder extends ModConfigSpec {
        /**
         * Ignored here; NeoForge writes it into the config file.
         */
        public Builder comment(String comment) { return this; }
        public Builder translation(String key) { return this; }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return () -> config.get(path) instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : defaultValue;
        }

        public ModConfigSpec build() { return this; }
    }

    public interface DoubleValue { double get(); }
}
