/*
 * The answer handle a plugin method receives as its last parameter when it answers later. A
 * plugin calls resolve with its data or reject with an error; both end in onResult, which the
 * bridge reads. A subclass overrides either onResult or the resolve/reject pair.
 */
package jsbridge;

public abstract class JsCallback implements ExecCallback {

    public void resolve(Object data) {
        onResult(data, null);
    }

    public void reject(Exception error) {
        onResult(null, error);
    }

    @Override
    public void onResult(Object data, Exception error) {
        if (error != null) {
            reject(error);
        } else {
            resolve(data);
        }
    }
}
