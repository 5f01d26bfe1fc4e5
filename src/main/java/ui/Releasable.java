/*
 * Contract for objects that free their resources through one release call.
 */
package ui;

public interface Releasable {
    void release();
}
