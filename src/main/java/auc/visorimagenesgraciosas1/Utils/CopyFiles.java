/*
 * Helpers over the app's raw resources that use the injected Context. One reads the file extension
 * behind a raw resource id. The other streams a photo's raw bytes into the shared Pictures folder,
 * which is what the main screen's save button calls.
 */
package auc.visorimagenesgraciosas1.Utils;

import android.content.Context;
import android.os.Environment;
import android.util.TypedValue;

import auc.visorimagenesgraciosas1.Models.MyPhoto;

import com.google.inject.Inject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyFiles {

    private Context context;

    @Inject
    public CopyFiles(Context context) {
        this.context = context;
    }

    /**
     * The extension of the file behind a raw resource, e.g. "png" for res/raw/imagen1.png.
     */
    public String getExtensionFromResource(int id) {
        TypedValue value = new TypedValue();
        // Passing true resolves references; value.string then holds the resource's file path, and
        // everything after the last dot is returned. With no dot, lastIndexOf gives -1 and the
        // whole path comes back.
        context.getResources().getValue(id, value, true);
        String path = value.string.toString();
        return path.substring(path.lastIndexOf('.') + 1);
    }

    /**
     * Copies the photo's raw resource into the public Pictures folder as name.extension.
     */
    public File copyToPictures(MyPhoto photo) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked; if the folder is missing, opening the output stream
        // throws, and that reaches the caller as an IOException.
        folder.mkdirs();
        // A file that already has this name is overwritten, because FileOutputStream truncates by
        // default.
        File file = new File(folder, photo.getName() + "." + photo.getExtension());
        try (InputStream in = context.getResources().openRawResource(photo.getId());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // The stream is copied in 8 KB chunks until read returns -1; try-with-resources closes
            // both streams, even when a write fails.
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
        }
        return file;
    }
}
