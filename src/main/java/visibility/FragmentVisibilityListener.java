/*
 * Implemented by the main screen so its pages can tell it that the page in front is ready and
 * that the grey-release configuration should be fetched again.
 */
package visibility;

public interface FragmentVisibilityListener {

    void onPageReady();

    void refreshGreyConfigList();
}
