/*
 * Adds to WindowPresenter a lookup of a resolution by name, which returns null unless overridden.
 */
package app.play.view;

import com.ralrevel.play.bean.ResolutionItem;

public interface ResolutionFinder extends WindowPresenter {

    default ResolutionItem findResolution(String name) {
        return null;
    }
}
