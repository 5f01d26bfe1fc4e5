/*
 * Plays, stops or selects an ArcMusicRes, shows or hides the music list, and sets the selected
 * index.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcMusicRes;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface MusicView extends IBaseView {
    void playMusic(ArcMusicRes musicRes);

    void stopMusic();

    void showMusicList();

    void hideMusic();

    void setMusicIndex(int position);

    void selectMusic(ArcMusicRes musicRes);
}
