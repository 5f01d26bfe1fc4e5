/*
 * Follows one trace-log upload: its progress (0..1) and its end (success, the uploaded file's
 * path, or the error).
 */
package traceupload;

public interface UploadListener {
    void onComplete(boolean success, String path, Error e);

    void onProgress(float percent);
}
