package d.d.e.w.a.a.a;

import android.util.Log;

import automl.imagelabeling.AutoMLRemoteModel;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.FirebaseMLException;

import d.d.b.b.i.j.ha;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the model download manager. A download copies the model's folder from where the
 * file manager p finds it to the app's models folder, on a background thread. Status codes are
 * those of Android's DownloadManager: 1 pending, 2 running, 4 paused, 8 done, 16 failed.
 */
public class a0 {
    public static final Logger j = new Logger();
    static final Map<String, Download> DOWNLOADS = new ConcurrentHashMap<>();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static long nextId = 1;

    public final String e;
    public final b0 f;
    public final p g;
    public d.d.e.w.a.b.c_2 i;

    public a0(AutoMLRemoteModel model, p files, b0 logger) {
        this.e = model.name;
        this.f = logger;
        this.g = files;
    }

    public static a0 b(ha context, AutoMLRemoteModel model, p files, b0 logger) {
        return new a0(model, files, logger);
    }

    /** The server's information on the model: fails when it has no such model. */
    public c_2 j() throws FirebaseMLException {
        File source = g.source(e);
        if (!source.isDirectory()) {
            throw new FirebaseMLException("No model named " + e + " on the server", 13);
        }
        return new c_2(e, String.valueOf(source.lastModified()), source);
    }

    public Integer i() {
        Download download = DOWNLOADS.get(e);
        return download == null ? null : download.status;
    }

    public Long g() {
        Download download = DOWNLOADS.get(e);
        return download == null ? null : download.id;
    }

    /** Whether the app lacks a model that the server has. */
    public boolean k() {
        return g.source(e).isDirectory() && !new File(g.local(e), "model.tflite").isFile();
    }

    /** Whether the status is of a failed download, which is tried again. */
    public static boolean f(Integer status) {
        return status != null && status == 16;
    }

    /** Schedules the download of the model the server described; null when it has no folder. */
    public synchronized Long d(c_2 model, d.d.e.w.a.b.c_2 conditions) throws FirebaseMLException {
        File source = model.folder;
        if (!source.isDirectory()) {
            return null;
        }
        File target = g.local(e);
        if (!target.isDirectory() && !target.mkdirs()) {
            throw new FirebaseMLException("No room for the model at " + target, 13);
        }
        Download download = new Download(nextId++, model.hash);
        DOWNLOADS.put(e, download);
        // The conditions are ignored and the copy starts at once, where ML Kit hands them to the
        // download so it waits for Wi-Fi, charging or idle.
        WORKER.execute(() -> {
            download.status = 2;
            try {
                for (File file : source.listFiles()) {
                    Files.copy(file.toPath(), new File(target, file.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                download.status = 8;
                download.done.trySetResult(null);
            } catch (IOException ex) {
                download.status = 16;
                download.done.trySetException(e(download.id));
            }
        });
        return download.id;
    }

    /** The task that ends with the download. */
    public Task n(Long id) {
        Download download = DOWNLOADS.get(e);
        if (download == null || !download.id.equals(id)) {
            return Tasks.forException(e(id));
        }
        return download.done.getTask();
    }

    public FirebaseMLException e(Long id) {
        return new FirebaseMLException("Failed to download the model " + e + " (download " + id + ")", 13);
    }

    /** Forgets the download. */
    public void h() {
        DOWNLOADS.remove(e);
    }

    public t l() {
        return t.AUTOML;
    }

    static final class Download {
        final Long id;
        final String hash;
        final TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        volatile Integer status = 1;

        Download(long id, String hash) {
            this.id = id;
            this.hash = hash;
        }
    }

    public static class Logger {
        public void e(String tag, String message) {
            Log.e(tag, message);
        }
    }
}
