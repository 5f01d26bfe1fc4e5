package callback;

import java.util.Map;

/**
 * Receives the string map that HandlerProvider.registerCallback builds (for example the device
 * version fields of an upgrade check).
 */
public interface ResultCallback2 {

    void onResult(Map<String, String> result);
}
