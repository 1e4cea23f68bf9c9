package d.d.e.w.a.a.a;

import com.google.android.gms.tasks.Task;

import d.d.e.w.a.b.c_2;
import d.d.e.w.a.b.e_2;

/** Stand-in for the remote model manager interface: downloads a model under conditions. */
public interface a_2 {
    Task a(e_2 remoteModel, c_2 conditions);
}
