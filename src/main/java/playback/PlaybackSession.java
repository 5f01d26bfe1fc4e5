package playback;

import event.BaseMessageEvent;

public class PlaybackSession extends BaseMessageEvent {
    public PlaybackSession(String id) {
        super(id);
    }
}
