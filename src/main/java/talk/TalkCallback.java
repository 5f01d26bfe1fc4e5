package talk;

/**
 * Outcome of TalkProvider.startTalk: the talk started, stopped, failed, found the line busy, the
 * device has no talk ability, or a result code with an extra status came back.
 */
public interface TalkCallback {

    void onTalkSuccess();

    void onTalkFail();

    void onNoTalkAbility();

    void onTalkStop();

    void onTalkBusyLine();

    void onTalkResult(String code, int extraCode);
}
