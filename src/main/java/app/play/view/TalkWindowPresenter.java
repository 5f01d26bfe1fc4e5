/*
 * Contract adding nothing to TalkPresenter, giving this presenter kind its own type.
 */
package app.play.view;

public interface TalkWindowPresenter extends TalkPresenter {
}
