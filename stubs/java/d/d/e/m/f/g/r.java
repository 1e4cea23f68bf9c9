package d.d.e.m.f.g;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Crashlytics' controller: keeps the exceptions it was given to record. */
public class r {
    public final f_2 d_5 = new f_2();
    public final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());
}
