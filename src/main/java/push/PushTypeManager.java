/*
 * The push type the user picked, kept in the private "push_type" SharedPreferences.
 */
package push;

import android.content.Context;

public class PushTypeManager {

    private static final PushTypeManager instance = new PushTypeManager();

    public static PushTypeManager getInstance() {
        return instance;
    }

    public void update(Context context, int type) {
        context.getSharedPreferences("push_type", Context.MODE_PRIVATE).edit().putInt("type", type).apply();
    }
}
