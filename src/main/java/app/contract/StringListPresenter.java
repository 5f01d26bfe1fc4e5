/*
 * A string list whose entries are keyed by path: add by name, add with a URL and type, remove, set
 * a flag, and read back as an ArrayList.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface StringListPresenter extends IBasePresenter {
    void addString(String path, String name);

    void addStringWithIndex(String path, String url, int type);

    void removeString(String path);

    void setStringFlag(String path, boolean flag);

    ArrayList<String> getStrings();
}
