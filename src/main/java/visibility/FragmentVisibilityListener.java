/*
 * Implemented by the main screen so its pages can tell it that the page in front is ready and
 * that the grey-release configuration should be fetched again. The main screen is also handed to
 * the login provider as its account listener; it follows login and logout through its events, so
 * the account callbacks do nothing here.
 */
package visibility;

public interface FragmentVisibilityListener extends listener.FragmentVisibilityListener {

    void onPageReady();

    void refreshGreyConfigList();

    @Override
    default void onLogin() {
    }

    @Override
    default void onLogout() {
    }

    @Override
    default void onFragmentHidden() {
    }
}
