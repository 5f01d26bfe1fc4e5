/*
 * The answer to one plugin call: data on success, or the error that ended it.
 */
package jsbridge;

public interface ExecCallback {

    void onResult(Object data, Exception error);
}
