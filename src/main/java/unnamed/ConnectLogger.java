/*
 * Appends log entries to timestamp-named text files in a "logs" folder under the app's files
 * directory, then hands parsed entries to SendLogsTask. logPath.txt in that folder holds the name
 * of the file now being written; when it yields no line, writeLog creates a new file named by the
 * current millisecond time and records that name. flushLogs uploads the current file when
 * logPath.txt is non-empty, then sweeps for files whose numeric name is more than 30 minutes old.
 * An upload needs an active network and first empties logPath.txt, so later writes start a new
 * file. The folder and logPath.txt are cached in static fields once resolved.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ConnectLogger {

    /**
     * Returns at once when the folder or logPath.txt cannot be created. The current file is sent
     * only when logPath.txt holds data, but the expiry sweep runs in every other case.
     */
    public static void flushLogs(Context context, ConnectCallbacks.Environment2 callback) {
        if (getLogPathFile(context) == null) {
            return;
        }

        if (!isLogPathEmpty(context)) {
            sendLogs(context, callback);
        }

        sendExpiredLogs(context, callback);
    }

    public static void logInfo(Context context, String request, String message) {
        writeLog(context, request,"INFO", message);
    }

    public static void logWarning(Context context, String request, String message) {
        writeLog(context, request,"WARNING", message);
    }

    public static void logError(Context context, String request, String message) {
        writeLog(context, request,"ERROR", message);
    }

    /**
     * If no current name exists and creating a new file fails, createNewLogName gives null and the
     * entry is dropped.
     */
    private static void writeLog(Context context, String request, String logLevel, String message) {
        if (getLogPathFile(context) == null) {
            return;
        }

        String logName = readCurrentLogName(context);
        if (logName == null) {
            logName = createNewLogName(context);
        }

        if (logName != null) {
            appendToFile(getLogFile(context, logName), formatLogEntry(request, logLevel, message));
        }
    }

    /**
     * Writes four lines plus a divider, e.g. request "pay", level "INFO", message "ok" at clock
     * 1234567890123 give "pay\nINFO\n1234567890123\nok\n*****\n", the layout parseLogEntries reads
     * back.
     */
    private static String formatLogEntry(String request, String logLevel, String message){
        return  request + "\n" + logLevel + "\n" + System.currentTimeMillis() + "\n" +
                message + "\n*****\n";
    }

    /**
     * Append mode keeps earlier entries; getBytes uses the platform default charset, and failures
     * are only logged, never thrown to the caller.
     */
    private static void appendToFile(File logFile, String entry) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(logFile, true);
            fos.write(entry.getBytes());

        } catch (Exception e) {
            reportException(e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                reportException(e);
            }
        }
    }

    /**
     * Writes the message and the stack trace to the Android log at error level.
     */
    private static void reportException(Exception e) {
        Log.e("com.zentero.mobile.logger", "Error: ", e);
    }


    // returns true if the log path file is empty or cannot be read
    private static boolean isLogPathEmpty(Context context) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(getLogPathFile(context));
            FileChannel fileChannel = fis.getChannel();
            if (fileChannel.size() == 0) {
                fileChannel.close();
                fis.close();
                return true;
            }
            fileChannel.close();
            fis.close();
            return false;
        } catch (IOException e) {
            reportException(e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    reportException(e);
                }
            }
        }
        return true;
    }

    /**
     * When logPath.txt is empty the name is null, so the file read is "null.txt"; if that file is
     * absent the read fails, the parser gets [""] and no upload starts.
     */
    public static void sendLogs(Context context, ConnectCallbacks.Environment2 callback) {
        if (getLogPathFile(context) == null){
            return;
        }
        String logName = readCurrentLogName(context);
        uploadLogs(context, callback, logName);
    }

    /**
     * Names that are not 10 or more digits, such as "logPath" from logPath.txt, never count as
     * expired. Any exception, including one from a null listing, ends the sweep silently.
     */
    public static void sendExpiredLogs(Context context, ConnectCallbacks.Environment2 callback){
        File logsDir = getLogsDirectory(context);
        if (logsDir == null) {
            return;
        }
        try {
            File[] files = logsDir.listFiles();
            for (File file: files){
                Log.d ("FileName", file.getName());
                String logName = file.getName().replace(".txt", "");

                if (isExpiredLog(logName)){
                    uploadLogs(context, callback, logName);
                }

            }
        }catch (Exception e){
            e.getMessage();
        }
    }

    /**
     * True when the current millisecond clock exceeds the numeric name by more than 1800000, e.g.
     * name 10000000000 with clock 10001800001.
     */
    private static boolean isExpiredLog(String logName){
        if (!isTimestamp(logName)){
            return false;
        }

        long timestamp = System.currentTimeMillis();
        long expiredTime = 30 * 60 * 1000L;

        return timestamp - Long.parseLong(logName) > expiredTime;
    }

    /**
     * Without a network, neither the log file nor logPath.txt is touched, so a later flush can try
     * again.
     */
    private static void uploadLogs(Context context, ConnectCallbacks.Environment2 callback, String logName) {
        List<LogEntry> entries = readLogEntries(context, logName);

        if (entries == null || entries.size() <= 0) {
            return;
        }

        if (isNetworkAvailable(context)) {
            // Emptying logPath.txt before the task starts makes the next writeLog create a new
            // file rather than append to the one being sent.
            clearLogPath(context);

            new SendLogsTask(entries, callback, getLogFile(context, logName)).execute();
        }
    }

    /**
     * Opening with append false truncates the file to zero length without writing anything.
     */
    private static void clearLogPath(Context context) {
        try {
            new FileOutputStream(getLogPathFile(context), false).close();
        } catch (Exception e) {
            reportException(e);
        }
    }

    // Log File structure :
    // Request
    // Log level
    // Date
    // Message
    // *****
    private static List<LogEntry> readLogEntries(Context context, String logName) {

        // Lines are joined back with "\n" only so they can be split again below.
        StringBuilder data = new StringBuilder("");

        try {
            BufferedReader br = new BufferedReader(new FileReader(getLogFile(context, logName)));
            String line;
            try {
                while ((line = br.readLine()) != null) {
                    data.append(line);
                    data.append("\n");
                }
            } catch (Exception e) {
                reportException(e);
            } finally {
                br.close();
            }

        } catch (Exception e) {
            reportException(e);
        }

        // split drops trailing empty strings, and a failed read leaves "", which splits to [""]
        // and yields no entries.
        return parseLogEntries(data.toString().split("\n"));
    }

    /**
     * step counts lines since the last divider: 0 is the request, 1 the level, 2 the time, and
     * each later line is added to the message with a leading "\n". E.g.
     * "pay","INFO","123","a","b","*****" gives LogEntry("pay","INFO","123","\na\nb"). Only message
     * is reset at a divider, so an entry with fewer than three lines keeps the previous entry's
     * request, level or time. Lines after the last divider are never emitted.
     */
    private static List<LogEntry> parseLogEntries(String[] logs) {
        List<LogEntry> logEntries = new ArrayList<>();
        String time = "", request = "", logLevel = "", message = "";
        int step = 0;
        for (String log : logs) {
            if (log.equals("*****")) { // divider
                logEntries.add(new LogEntry(request, logLevel, time, message));
                step = 0;
                message = "";
            } else {
                if (step == 0) {
                    request = log;
                }

                if (step == 1) {
                    logLevel = log;
                }

                if (step == 2) {
                    time = log;
                }

                if (step > 2) {
                    message = message + "\n" + log;
                }
                ++step;
            }
        }

        return logEntries;
    }

    /**
     * Only the first line counts; an empty file or a read error gives null.
     */
    private static String readCurrentLogName(Context context) {
        String logName = null;
        try {
            BufferedReader br = new BufferedReader(new FileReader(getLogPathFile(context)));
            try {
                logName = br.readLine();
            } finally {
                br.close();
            }
        } catch (Exception e) {
            reportException(e);
        }

        return logName;
    }

    /**
     * createNewFile returns false if a file with this millisecond name already exists, so a second
     * call within the same millisecond gives null. The name is appended with no newline, and
     * readLine later returns it as the whole first line.
     */
    private static String createNewLogName(Context context) {

        String newLogName = String.valueOf(System.currentTimeMillis());

        try {
            if (getLogFile(context, newLogName).createNewFile()) {
                appendToFile(getLogPathFile(context), newLogName);
                return newLogName;
            }
        } catch (Exception e) {
            reportException(e);
        }

        return null;
    }


    /**
     * A network that is still connecting already counts as available.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * A null result is not kept, so each later call tries again to create the folder.
     */
    private static File logsDirectory;

    private static File getLogsDirectory(Context context) {
        if (logsDirectory != null) {
            return logsDirectory;
        }

        logsDirectory = createLogsDirectory(context);

        return logsDirectory;
    }

    private static File getLogFile(Context context, String logName) {
        // null when the folder is unavailable; the name gets a ".txt" suffix, which
        // sendExpiredLogs strips again.
        return getLogsDirectory(context) != null ? new File(getLogsDirectory(context).getPath() + "/" + logName + ".txt") : null;
    }

    private static File createLogsDirectory(Context context) {
        // Uses the app's internal files directory; mkdirs also creates missing parents.
        File dir = new File(context.getFilesDir().getPath() + "/logs");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }

        return dir;
    }

    /**
     * The soft reference lets the garbage collector drop the compiled pattern under memory
     * pressure; it is compiled again when next needed. With matches(), the whole name must be ten
     * or more digits, e.g. "1234567890123" passes and "logPath" fails.
     */
    private static SoftReference<Pattern> timestampPattern;
    private static Pattern getTimestampPattern() {
        if (timestampPattern == null || timestampPattern.get() == null) {
            timestampPattern = new SoftReference<>(Pattern.compile("[0-9]{10,}$"));
        }

        return timestampPattern.get();
    }

    private static boolean isTimestamp(String logName) {
        return getTimestampPattern().matcher(logName).matches();
    }


    //save current filename
    private static File logPathFile;

    /**
     * Like the folder, a null result is not cached and is retried on the next call.
     */
    private static File getLogPathFile(Context context) {
        if (logPathFile != null) {
            return logPathFile;
        }

        logPathFile = createLogPathFile(context);

        return logPathFile;
    }

    /**
     * An existing logPath.txt is reused as is, keeping its recorded name; null comes back when the
     * folder is missing or the file cannot be created.
     */
    private static File createLogPathFile(Context context) {
        if (getLogsDirectory(context) == null) {
            return null;
        }

        File file = new File(getLogsDirectory(context).getPath() + "/logPath.txt");
        if (!file.exists()) {
            try {
                if (!file.createNewFile()) {
                    return null;
                }
            } catch (IOException e) {
                reportException(e);
                return null;
            }
        }
        return file;
    }
}
