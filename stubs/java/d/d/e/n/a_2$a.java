package d.d.e.n;

import java.util.Iterator;
import java.util.Map;

/** Stand-in for the iterator over a snapshot's children: each child is a snapshot of its own. */
public class a_2$a implements Iterator<b_2> {
    public final a_2 children;

    public a_2$a(a_2 children) {
        this.children = children;
    }

    @Override
    public boolean hasNext() {
        return children.children.hasNext();
    }

    @Override
    public b_2 next() {
        Map.Entry<String, Object> child = children.children.next();
        return new b_2(children.parent.ref.d(child.getKey()), child.getValue());
    }
}
