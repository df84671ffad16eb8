package app.platform.mobile.sdk.device.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores one string per file with Java serialization; every I/O failure is swallowed and never
 * reaches the caller.
 */
public class FileStore {

    /**
     * Reads a serialized string from the file.
     *
     * @param filePath the file path
     * @return the stored string, or "" if it could not be read
     */
    public static String readString(String filePath) {
        // Returned unchanged if opening or deserializing fails, so a missing file looks the same
        // as a stored empty string.
        String value = "";
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = new FileInputStream(new File(filePath));
            ois = new ObjectInputStream(fis);
            value = (String) ois.readObject();
        } catch (IOException e) {

        } catch (ClassNotFoundException e) {

        } finally {
            // The object stream is closed before the file stream it wraps; each close has its own
            // catch so the second still runs.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {

                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {

                }
            }
        }
        return value;
    }

    /**
     * Writes a string to the file as a serialized object, creating the parent folders if needed.
     *
     * @param filePath the file path
     * @param value    the value
     */
    public static void writeString(String filePath, String value) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        File file = new File(filePath);
        // Parent folders are created first, since opening the output stream fails when the folder
        // does not exist.
        File parentFile = new File(file.getParent());
        try {
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            // Any existing content is overwritten; a failed write is not reported to the caller.
            fos = new FileOutputStream(new File(filePath));
            oos = new ObjectOutputStream(fos);
            oos.writeObject(value);
        } catch (IOException e) {

        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {

                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }
        }
    }

}
