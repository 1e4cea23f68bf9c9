package d.d.e.n;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Stand-in for DataSnapshot: the value at a path, and its children in key order. */
public class b_2 {
    public final e_2 ref;
    public final Node a;

    public b_2(e_2 ref, Object value) {
        this.ref = ref;
        this.a = new Node(value);
    }

    /** getValue() */
    public Object a() {
        return a.d_5.getValue();
    }

    /** The indexed node at a snapshot: its value, and its children as (key, value) pairs. */
    public static class Node implements Iterable<Map.Entry<String, Object>> {
        public final Value d_5;

        Node(Object value) {
            d_5 = new Value(value);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Iterator<Map.Entry<String, Object>> iterator() {
            List<Map.Entry<String, Object>> children = new ArrayList<>();
            Object value = d_5.value;
            if (value instanceof Map) {
                children.addAll(((Map<String, Object>) value).entrySet());
                children.sort((x, y) -> compareKeys(x.getKey(), y.getKey()));
            } else if (value instanceof List) {
                List<Object> list = (List<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    children.add(new java.util.AbstractMap.SimpleEntry<>(String.valueOf(i), list.get(i)));
                }
            }
            return children.iterator();
        }

        /** Integer keys first, in number order, then the others in text order. */
        static int compareKeys(String x, String y) {
            // Keys of up to 18 digits count as numbers here. Firebase takes as numbers only keys
            // that fit a 32-bit int, so there "3000000000" sorts as text after every number key.
            boolean xNumber = x.matches("-?\\d{1,18}");
            boolean yNumber = y.matches("-?\\d{1,18}");
            if (xNumber && yNumber) {
                return Long.compare(Long.parseLong(x), Long.parseLong(y));
            }
            return xNumber ? -1 : yNumber ? 1 : x.compareTo(y);
        }
    }

    public static class Value {
        final Object value;

        Value(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }

        public boolean isEmpty() {
            return value == null;
        }
    }
}
