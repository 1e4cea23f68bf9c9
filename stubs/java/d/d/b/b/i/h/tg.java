package d.d.b.b.i.h;

import com.google.android.gms.tasks.Task;

/** Stand-in for the sign-in API client: carries out a request here, on this machine. */
public class tg {
    public Task b(dj request) {
        return request.execute();
    }
}
