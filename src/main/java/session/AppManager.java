/*
 * The service locator under the name part of the code uses: everything is AppManager2's (its
 * static getters are reached through this name too); it adds nothing.
 */
package session;

public class AppManager extends AppManager2 {

    private AppManager() {
    }
}
