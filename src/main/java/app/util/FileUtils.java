/*
 * File helpers around the app's private files directory. writeObject stores an object as Gson JSON
 * encoded in Base64. readObject reverses this through readString and Base64 decoding, then checks
 * that the text starts with "{". Errors are printed or logged rather than thrown, so callers get
 * an empty string, null, or an unchanged file instead.
 */
package app.util;

import android.text.TextUtils;
import android.util.Base64;

import app.core.SdkManager;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class FileUtils {

    /**
     * Shared Gson instance used by both writeObject and readObject.
     */
    public static Gson gson = new Gson();

    public static File getFilesFile(String file) {
        return new File(SdkManager.getContext().getFilesDir(), file);
    }

    public static InputStream openRawResource(int resId) {
        return SdkManager.getContext().getResources().openRawResource(resId);
    }

    // 读取raw资源为字符串
    public static String readRawString(int resId) {
        InputStream inputStream = openRawResource(resId);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[2048];
            int len;
            // Copies in 2048-byte chunks until end of stream. The bytes are then decoded with the
            // platform default charset.
            while ((len = inputStream.read(buf, 0, buf.length)) != -1) {
                outputStream.write(buf, 0, len);
            }
            return new String(outputStream.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                outputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        // Reached only after an IOException, where an empty string stands for failure.
        return "";
    }

    // 写入文件
    public static void writeBytes(File file, byte[] bytes) {
        // Overwrites any existing file. Try-with-resources closes the stream even when the write
        // fails.
        try (FileOutputStream stm = new FileOutputStream(file)) {
            stm.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void delete(File file) {
        // Null is ignored and the delete result is dropped, so a failed delete leaves no trace.
        if (file != null) file.delete();
    }

    public static void saveObject(String fileName, Object obj) {
        writeObject(getFilesFile(fileName), obj);
    }

    // 读取文件内容为字符串
    public static String readString(File file) {
        try (RandomAccessFile accessFile = new RandomAccessFile(file, "r")) {
            // Reads the whole file into one array sized from the file's length.
            byte[] contents = new byte[(int) accessFile.length()];
            accessFile.readFully(contents);
            return new String(contents);
        } catch (FileNotFoundException e) {
            LogUtils.warn("FileUtils", "FileNotFound: " + file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void writeObject(File file, Object obj) {
        writeBytes(file, Base64.encode(gson.toJson(obj).getBytes(), Base64.DEFAULT));
    }

    public static <T> T readObject(File file, Class<T> cls) {
        try {
            // A missing file gives "" from readString, which decodes to "" and fails the check
            // below, so the method returns null.
            String json = new String(Base64.decode(readString(file), Base64.DEFAULT));
            // Only text starting with "{" is parsed. Any other content, and any exception from
            // decoding or parsing, yields null.
            if (!TextUtils.isEmpty(json) && json.startsWith("{")) {
                return gson.fromJson(json, cls);
            }
        } catch (Exception ignored) {
        }

        return null;
    }
}
