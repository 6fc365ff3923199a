// Stand-in for the game: chat text, either literal or translated from en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public final class Component {
    /** Each namespace's en_us.json, read once. */
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    /** Nothing is drawn here. */
    public Component withStyle(ChatFormatting... formats) {
        return this;
    }

    /** A key with no entry reads as the key itself; %s and %1$s are filled from the arguments. */
    public String getString() {
        if (args == null) {
            return text;
        }
        // The language file is picked by the key's second dot-separated part, for example
        // shulkertransporter in item.shulkertransporter.x. The game instead merges all loaded
        // language files into one table.
        String[] parts = text.split("\\.");
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        String format = LANGUAGES.computeIfAbsent(namespace, Component::readLanguage).getOrDefault(text, text);
        return String.format(format, Arrays.stream(args)
                .map(arg -> arg instanceof Component component ? component.getString() : arg)
                .toArray());
    }

    private static Map<String, String> readLanguage(String namespace) {
        InputStream file = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (file == null) {
            return Map.of();
        }
        try (Reader reader = new InputStreamReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
