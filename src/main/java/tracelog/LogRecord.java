/*
 * One trace record, written as JSON: its time, the address or content, the channel or time value,
 * an index or network time, a flag or protocol, the request id and extra text.
 */
package tracelog;

public class LogRecord {
    private final String date;
    private final String info;
    private final String value;
    private final int index;
    private final int flag;
    private final String requestId;
    private String extraInfo;

    public LogRecord(String date, String info, String value, int index, int flag, String requestId) {
        this.date = date;
        this.info = info;
        this.value = value;
        this.index = index;
        this.flag = flag;
        this.requestId = requestId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
