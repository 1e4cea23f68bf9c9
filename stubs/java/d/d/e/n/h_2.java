package d.d.e.n;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DatabaseException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Firebase Realtime Database (FirebaseDatabase): a small working store on this
 * machine. The tree is a JSON file (stubs/data/database.json, or the file named by the system
 * property database.seed) read once; values are kept as maps, lists, Long, Double, String and
 * Boolean. Listeners are told on the main thread. Paths named through deny() answer reads with a
 * permission error, as the real database does where its rules refuse a read.
 */
public class h_2 {
    private static h_2 instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final Set<String> denied = new HashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public static synchronized h_2 a() {
        if (instance == null) {
            instance = new h_2();
            try {
                String seed = System.getProperty("database.seed", "stubs/data/database.json");
                instance.root.putAll((Map<String, Object>) fromJson(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8))));
            } catch (IOException e) {
                throw new DatabaseException("Seed data not readable: " + e.getMessage());
            }
        }
        return instance;
    }

    /** Forgets the tree, so that the next a() reads the seed again. */
    public static synchronized void reset() {
        instance = null;
    }

    public e_2 b() {
        return new e_2(this, "");
    }

    /** Refuses reads at this path and below it. */
    public void deny(String path) {
        denied.add(path);
    }

    @SuppressWarnings("unchecked")
    synchronized Object get(String path) {
        Object node = root;
        for (String key : keys(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object value) {
        String[] keys = keys(path);
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        Object plain = toPlain(value);
        if (plain == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], plain);
        }
    }

    void deliver(String path, o listener) {
        for (String refused : denied) {
            // A denied path refuses every path that starts with its text, so denying "a/b" also
            // refuses "a/bc". Firebase's rules go by whole path segments.
            if (path.startsWith(refused)) {
                main.post(() -> listener.a(new c_2("Permission denied at " + path)));
                return;
            }
        }
        b_2 snapshot = new b_2(new e_2(this, path), get(path));
        main.post(() -> listener.b(snapshot));
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** JSON numbers without a fraction become Long, as the real database gives them. */
    static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        } else if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return map;
        } else if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            element.getAsJsonArray().forEach(item -> list.add(fromJson(item)));
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        } else if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            return number == Math.rint(number) ? (Object) primitive.getAsLong() : (Object) number;
        }
        return primitive.getAsString();
    }

    static Object toPlain(Object value) {
        return value == null ? null : fromJson(new Gson().toJsonTree(value));
    }
}
