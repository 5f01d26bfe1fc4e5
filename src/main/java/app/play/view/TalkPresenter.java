/*
 * Play presenter contract adding a player reset and setting player state from a Bundle.
 */
package app.play.view;

import android.os.Bundle;

public interface TalkPresenter extends PlayPresenter {

    void resetPlayer();

    void setPlayerState(Bundle winBundle, int openWindow, int talkState);
}
