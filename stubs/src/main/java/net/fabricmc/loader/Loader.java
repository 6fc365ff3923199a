// Stand-in for Fabric Loader: starts every mod whose fabric.mod.json is on the class path.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import net.fabricmc.api.ModInitializer;

public final class Loader {
    private Loader() {
    }

    /** Creates each class listed under entrypoints "main" and calls its onInitialize. */
    public static void loadMods() throws Exception {
        for (URL file : Collections.list(Loader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                JsonElement mod = JsonParser.parseReader(reader);
                for (JsonElement entrypoint : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                    Class<?> type = Class.forName(entrypoint.getAsString());
                    ((ModInitializer) type.getConstructor().newInstance()).onInitialize();
                }
            }
        }
    }
}
