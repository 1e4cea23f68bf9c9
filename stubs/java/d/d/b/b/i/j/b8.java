package d.d.b.b.i.j;

import java.util.List;

/** Stand-in for the logged model load event. */
public class b8 extends yc {
    public long latencyMs;
    public List<?> errors;
    public x6 remoteModel;
    public x6 localModel;

    public static yc.b_2 p() {
        return new yc.b_2(new b8());
    }

    public static void l(b8 event, long latencyMs) {
        event.latencyMs = latencyMs;
    }

    public static void n(b8 event, List<?> errors) {
        event.errors = errors;
    }

    public static void m(b8 event, x6 details) {
        event.remoteModel = details;
    }

    public static void o(b8 event, x6 details) {
        event.localModel = details;
    }

    @Override
    public String toString() {
        return "load " + latencyMs + " ms " + errors + " " + (remoteModel != null ? remoteModel : localModel);
    }
}
