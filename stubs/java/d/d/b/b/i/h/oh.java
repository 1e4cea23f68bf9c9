package d.d.b.b.i.h;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d.d.e.k.u.e0;
import d.d.e.k.u.j0;

import java.util.UUID;

/** Stand-in for the anonymous sign-in request: it always succeeds with a new user id. */
public class oh extends dj {
    public final String tenant;

    public oh(String tenant) {
        this.tenant = tenant;
    }

    @Override
    public Task execute() {
        // The 32 hex digits of a random UUID are cut to 28, the length of a Firebase user id.
        j0 user = new j0(UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        callback.a(user);
        return Tasks.forResult(new e0(user));
    }
}
