/*
 * One drawer group of the main screen: its index, icons, name and selected state as the drawer
 * row shows them, and the tabs its bottom bar is built from. CCTVMainActivity fills four of these
 * from ResourceIds; DrawerGroupRvAdapter binds them as drawer rows and HomeBottomTabView draws
 * each TabItem.
 */
package bottomtab;

import java.util.ArrayList;

public class BottomTabConfig {

    public int index;

    public int iconRes;

    public int selectedIconRes;

    public String name;

    public boolean selected;

    public ArrayList<TabItem> tabs = new ArrayList<>();

    /**
     * One bottom tab: its position in the bar, label, static icon and the optional Lottie file
     * played when it is selected.
     */
    public static class TabItem {

        private int index;

        private String name;

        private int icon;

        private String animationFile;

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getAnimationFile() {
            return animationFile;
        }

        public void setAnimationFile(String animationFile) {
            this.animationFile = animationFile;
        }
    }
}
