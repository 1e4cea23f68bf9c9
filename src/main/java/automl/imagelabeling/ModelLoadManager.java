/*
 * Gets a model folder from the remote loader when one is given, otherwise from the local loader,
 * hands the mapped model to the callback and keeps the folder's labels for getLabels. load and
 * getLabels are synchronized on the same instance, so a call to getLabels during a load waits for
 * it to finish.
 */
package automl.imagelabeling;

import com.google.firebase.ml.common.FirebaseMLException;

import d.d.e.w.a.a.a.i_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the labeler's model from its remote or its local loader, once, and reports the load.
 * loadState: 0 not loaded, 1 loading, 2 loaded.
 */
public class ModelLoadManager {
    public final i_2 modelManager;
    public final RemoteModelLoader remoteLoader;
    public final LocalModelLoader localLoader;
    public final LoadEventReporter reporter;
    public int loadState;
    public List<String> labels;

    public ModelLoadManager(i_2 modelManager, RemoteModelLoader remoteLoader, LocalModelLoader localLoader, LoadEventReporter reporter) {
        this.modelManager = modelManager;
        this.remoteLoader = remoteLoader;
        this.localLoader = localLoader;
        this.reporter = reporter;
    }

    public synchronized void load(ModelLoadCallback callback) throws FirebaseMLException {
        loadState = 1;
        try {
            File folder = remoteLoader != null ? remoteLoader.folder(modelManager.model) : localLoader.folder();
            // The remote path needs modelManager, since the model it locates comes from it; only
            // without a manager is a new helper made.
            RemoteModelHelper helper = modelManager != null ? modelManager.helper : new RemoteModelHelper();
            // The callback gets the model before the labels are read, so a missing labels file
            // fails after onModelLoaded has already run and sets loadState back to 0.
            callback.onModelLoaded(helper.map(folder));
            labels = helper.labels(folder);
            loadState = 2;
            reporter.reportLoadEvent(new ArrayList<>());
        } catch (IOException e) {
            loadState = 0;
            // The IOException is rethrown as a FirebaseMLException with code 14, keeping the
            // cause.
            throw new FirebaseMLException("The model could not be loaded: " + e.getMessage(), 14, e);
        }
    }

    public synchronized List<String> getLabels() {
        return labels;
    }
}
