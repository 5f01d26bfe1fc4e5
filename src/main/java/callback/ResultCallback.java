package callback;

/**
 * Listener that AppProvider.registerListener keeps for a named event; onResult runs each time
 * the event is raised.
 */
public interface ResultCallback {

    void onResult();
}
