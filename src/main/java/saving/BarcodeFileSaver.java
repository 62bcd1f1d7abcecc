/*
 * One shared instance. write encodes the text as UTF-8, and the stream is closed by
 * try-with-resources even when writing fails.
 */
package saving;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Writes the saved files to the public Downloads folder. */
public final class BarcodeFileSaver {
    public static final BarcodeFileSaver INSTANCE = new BarcodeFileSaver();

    public final OutputStream open(String fileName) throws IOException {
        final File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The result of mkdirs is ignored, including false for an existing folder. A folder that
        // truly cannot be made shows up when the FileOutputStream throws.
        folder.mkdirs();
        // An existing file of the same name is overwritten, not appended to.
        return new FileOutputStream(new File(folder, fileName));
    }

    public final void write(String fileName, String text) throws IOException {
        try (OutputStream out = open(fileName)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
