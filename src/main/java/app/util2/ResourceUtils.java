/*
 * Reads raw Android resources and formatted strings through the application context.
 * readRawResource opens the raw stream and hands it to readStream. readStream copies it in 2 KB
 * chunks into memory and decodes it with the platform default charset.
 */
package app.util2;

import face.master.app.application.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceUtils {

    public static InputStream openRawResource(int resId) {
        return App.getAppContext().getResources().openRawResource(resId);
    }

    public static String readRawResource(int resId) {
        InputStream is = openRawResource(resId);
        return readStream(is);
    }

    public static String getString(int resId, Object... args) {
        return App.getAppContext().getResources().getString(resId, args);
    }

    /**
     * Takes ownership of the stream and closes it in the finally block, whether or not reading
     * succeeds. On an IOException the stack trace is printed and an empty string is returned.
     */
    public static String readStream(InputStream is) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[2048];
            int len = 0;
            while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                bos.write(buffer, 0, len);
            }
            // Bytes are decoded only after the whole stream is read, so a multi-byte character
            // split across two chunks still decodes correctly.
            return new String(bos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

}
