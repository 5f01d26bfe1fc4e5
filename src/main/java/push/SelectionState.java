/*
 * Which control opened the last picker of a push settings page: its type (0 the push mode, 1 a
 * list row) and the row position.
 */
package push;

public class SelectionState {
    private int type;
    private int position;

    public SelectionState(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public void set(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
