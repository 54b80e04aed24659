/*
 * Reads a whole file into memory, either as platform-charset text or Base64-encoded, writes a byte
 * array over a file, and resolves names in the app's external cache folder. Every I/O failure is
 * printed and swallowed. Reads then return an empty string, so callers can't tell a failed read
 * from an empty file, and writes report nothing.
 */
package app.util2;

import android.util.Base64;

import face.master.app.application.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtils {

    public static String readBase64(File file) {
        try (RandomAccessFile inputFile = new RandomAccessFile(file, "r")) {
            // The length is cast to int, so the whole file must fit in one array. If the file
            // shrinks during the read, readFully throws EOFException, which the IOException branch
            // handles.
            byte[] buffer = new byte[(int) inputFile.length()];
            inputFile.readFully(buffer);
            // Base64.DEFAULT inserts line breaks into the output, every 76 characters.
            return new String(Base64.encode(buffer, Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void writeBytes(File file, byte[] buffer) {
        // FileOutputStream truncates an existing file, so the buffer replaces its earlier
        // contents. The stream is closed even when the write fails.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File getCacheFile(String cacheKey) {
        return new File(App.getAppContext().getExternalCacheDir(), cacheKey);
    }

    public static String readCacheBase64(String cacheKey) {
        return readBase64(getCacheFile(cacheKey));
    }

    public static String decodeBase64(String base64Str) {
        return new String(Base64.decode(base64Str, Base64.DEFAULT));
    }

    public static String readText(File file) {
        try (RandomAccessFile inputFile = new RandomAccessFile(file, "r")) {
            byte[] buffer = new byte[(int) inputFile.length()];
            inputFile.readFully(buffer);
            return new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

}
