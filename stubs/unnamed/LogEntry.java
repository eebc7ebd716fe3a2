// Stand-in for the card-payment provider SDK's log record (vendor-only SDK): one entry of the
// checkout log that the SDK uploads to the provider.
package unnamed;

public class LogEntry {

    public final String request;
    public final String level;
    public final String time;
    public final String message;

    public LogEntry(String request, String level, String time, String message) {
        this.request = request;
        this.level = level;
        this.time = time;
        this.message = message;
    }

    @Override
    public String toString() {
        return time + " " + level + " [" + request + "] " + message;
    }
}
