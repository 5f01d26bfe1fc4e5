package playback;

import events.BaseMessageEvent;

public class PlaybackSession extends BaseMessageEvent {
    public PlaybackSession(String id) {
        super(id);
    }
}
