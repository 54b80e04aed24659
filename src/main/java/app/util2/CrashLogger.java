/*
 * Records exceptions both with the crash reporter and as text files on the device. reportAsync
 * does both on a new background thread. saveCrash names the file with buildFileName, from the
 * current time and the exception's class. It writes the stack trace followed by AppInfo's summary
 * into an external crashReports folder, or into the internal files folder when no external one is
 * available.
 */
package app.util2;

import app.crash.CrashReporter;

import face.master.app.application.App;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashLogger {

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, hence the fallback.
     * mkdirs does no harm if the folder already exists.
     */
    public static String getCrashDir() {
        File dir = App.getAppContext().getExternalFilesDir("crashReports");
        if (dir == null) {
            dir = App.getAppContext().getFilesDir();
        }
        dir.mkdirs();
        return dir.getPath();
    }

    public static void writeTextFile(String dir, String fileName, String content) {
        FileUtils.writeBytes(new File(dir, fileName), content.getBytes());
    }

    public static String buildFileName(Throwable e) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());
        String time = dateFormat.format(new Date());
        String errorClass = e.getClass().getSimpleName();
        return String.format("", time, errorClass);
    }

    public static String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        String output = sw.toString();
        String versionInfo = AppInfo.getSummary();
        output += "\n" + versionInfo;
        pw.close();
        return output;
    }

    /**
     * Returns at once, so callers on the main thread aren't blocked. Each call starts its own
     * unmanaged thread for the report and the file write.
     */
    public static void reportAsync(final Throwable e) {
        new Thread(() -> {
            CrashReporter.logException(e);
            saveCrash(e);
        }).start();
    }

    public static void saveCrash(Throwable e) {
        CrashLogger.writeTextFile(CrashLogger.getCrashDir(), CrashLogger.buildFileName(e) + ".txt", CrashLogger.stackTraceToString(e));
    }

}
