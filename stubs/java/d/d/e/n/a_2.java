package d.d.e.n;

import java.util.Iterator;
import java.util.Map;

/** Stand-in for the children of a DataSnapshot, as getChildren() gives them. */
public class a_2 {
    public final b_2 parent;
    public final Iterator<Map.Entry<String, Object>> children;

    public a_2(b_2 parent, Iterator<Map.Entry<String, Object>> children) {
        this.parent = parent;
        this.children = children;
    }
}
