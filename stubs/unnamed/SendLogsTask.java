// Stand-in for the card-payment provider SDK's log upload task (vendor-only SDK): hands the log
// entries to the provider (the in-memory PaymentProviderServer) and deletes the uploaded file.
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.util.List;

public class SendLogsTask extends AsyncTask<Void, Void, Boolean> {

    private final List<LogEntry> entries;
    private final File logFile;

    public SendLogsTask(List<LogEntry> entries, ConnectCallbacks.Environment2 mode, File logFile) {
        this.entries = entries;
        this.logFile = logFile;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        PaymentProviderServer.receiveLogs(entries);
        return logFile == null || !logFile.exists() || logFile.delete();
    }
}
