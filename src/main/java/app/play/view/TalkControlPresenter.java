/*
 * Talk presenter contract that also lets a status text be set.
 */
package app.play.view;

public interface TalkControlPresenter extends TalkPresenter {

    void setStatusText(String status_stop);
}
