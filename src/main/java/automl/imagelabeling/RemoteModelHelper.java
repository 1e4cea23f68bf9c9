/*
 * Reads the two files of a model folder, named by MODEL_FILE and LABEL_FILE; LocalModelLoader
 * copies out files under the same names.
 */
package automl.imagelabeling;

import java.io.File;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a model folder: the model file mapped into memory, and its labels, one a line.
 */
public class RemoteModelHelper {
    public static final String MODEL_FILE = "model.tflite";
    public static final String LABEL_FILE = "labels.txt";

    public MappedByteBuffer map(File folder) throws IOException {
        try (FileChannel channel = FileChannel.open(new File(folder, MODEL_FILE).toPath(), StandardOpenOption.READ)) {
            // A mapping stays valid after its channel is closed, so try-with-resources can close
            // the channel before the buffer is used.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        }
    }

    public List<String> labels(File folder) throws IOException {
        List<String> labels = new ArrayList<>();
        for (String line : Files.readAllLines(new File(folder, LABEL_FILE).toPath(), StandardCharsets.UTF_8)) {
            // Lines are trimmed and blank ones dropped, so label positions count only the
            // non-empty lines; e.g. "a", "", " b " gives [a, b].
            if (!line.trim().isEmpty()) {
                labels.add(line.trim());
            }
        }
        return labels;
    }
}
