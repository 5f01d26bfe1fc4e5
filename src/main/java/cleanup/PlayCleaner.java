/*
 * Clears what the play module keeps for the whole process once a play screen is torn down: the
 * cover pictures cached per file path.
 */
package cleanup;

import com.mm.android.playmodule.helper.PlayHelper;

public final class PlayCleaner {

    private PlayCleaner() {
    }

    public static void clear() {
        PlayHelper.coverPathCache.clear();
    }
}
