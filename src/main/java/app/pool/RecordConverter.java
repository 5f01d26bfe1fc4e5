/*
 * The state of a pooled instance that FactoryPools keeps: whether it is back in its pool
 * (recycled) or handed out.
 */
package app.pool;

public class RecordConverter {

    private volatile boolean recycled;

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}
