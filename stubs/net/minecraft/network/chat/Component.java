// Host stand-in.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import java.util.function.*;

public class Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = new Style(null);

    private Component(String text, Object[] args) { this.text = text; this.args = args; }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public static Component literal(String text) { return new Component(text, null); }
    public Style getStyle() { return style; }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Component withStyle(UnaryOperator<Style> modifier) {
        style = modifier.apply(style);
        return this;
    }

    public String getString() {
        StringBuilder out = new StringBuilder(args == null ? text : translate());
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    private String translate() {
        // Reads the en_us.json of the key's second segment, e.g. minecraft for
        // item.minecraft.iron_hoe. A missing file or entry gives the key itself, where Minecraft
        // uses its loaded language.
        InputStream lang = getClass().getResourceAsStream("/assets/" + (text + "..").split("\\.")[1] + "/lang/en_us.json");
        JsonObject entries = lang == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(lang)).getAsJsonObject();
        return !entries.has(text) ? text : String.format(entries.get(text).getAsString(),
                Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
    }
}
