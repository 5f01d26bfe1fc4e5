/*
 * Stand-in for the play SDK's .dav to .mp4 converter. The device media library is native and not
 * present, so every conversion it is asked for ends at once with the failure status (2); it keeps
 * the indices of the tasks it was given so that hasTask/finishTask answer for them.
 */
package convert;

import java.util.HashSet;
import java.util.Set;

public class VideoConverter {

    /** Status the converter reports when a file could not be converted. */
    private static final int STATUS_FAILED = 2;

    private final Set<Integer> tasks = new HashSet<>();

    public void prepare() {
        tasks.clear();
    }

    public void convert(RecordConverter callback, String sourcePath, String targetPath, int index) {
        tasks.add(index);
        callback.onConvertStatus(STATUS_FAILED, index);
    }

    public boolean hasTask(int index) {
        return tasks.contains(index);
    }

    public void finishTask(int index) {
        tasks.remove(index);
    }

    public void stopAll() {
        tasks.clear();
    }

    public void release() {
        tasks.clear();
    }
}
