/*
 * Pairs an enter and an exit animation resource, and copies each into a current field so the
 * starting pair stays available after the current ones change.
 */
package app.config;

import androidx.annotation.AnimRes;

public class AnimPair {
    public @AnimRes int enterAnim;
    public @AnimRes int exitAnim;
    public @AnimRes int currentEnterAnim;
    public @AnimRes int currentExitAnim;

    public AnimPair(@AnimRes int enterAnim, @AnimRes int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.currentEnterAnim = enterAnim;
        this.currentExitAnim = exitAnim;
    }

    public static AnimPair defaultAnim() {
        return new AnimPair(app.layoutids.AnimResources.ps_anim_enter, app.layoutids.AnimResources.ps_anim_exit);
    }
}
