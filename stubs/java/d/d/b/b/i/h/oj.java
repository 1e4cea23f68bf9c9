package d.d.b.b.i.h;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the registry of pending phone verifications, by phone number: every adapter
 * registered for a number is told when its verification is answered.
 */
public class oj {
    public final Map<String, List<ai>> pending = new HashMap<>();

    public synchronized boolean a(String key) {
        return pending.containsKey(key);
    }

    public synchronized void b(String key, ai adapter, long timeout, boolean instant) {
        pending.computeIfAbsent(key, k -> new ArrayList<>()).add(adapter);
    }

    public synchronized void c(ai adapter, String key) {
        pending.get(key).add(adapter);
    }

    /** The app's hash, for automatic retrieval of the verification text. */
    public String d() {
        return "standin-app-hash";
    }

    public synchronized void e(String key) {
        pending.remove(key);
    }

    synchronized List<ai> answered(String key) {
        List<ai> adapters = pending.remove(key);
        return adapters == null ? new ArrayList<>() : adapters;
    }
}
