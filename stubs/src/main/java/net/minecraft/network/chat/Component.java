// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.io.InputStreamReader;

public record Component(String key, Object[] args) {
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public Component withStyle(net.minecraft.ChatFormatting style) { return this; }

    public String getString() {
        // Always translates from en_us rather than the game's chosen language.
        var lang = new InputStreamReader(Component.class.getResourceAsStream("/assets/" + key.split("\\.")[1] + "/lang/en_us.json"));
        return String.format((String) new com.google.gson.Gson().fromJson(lang, java.util.Map.class).getOrDefault(key, key), args);
    }
}
