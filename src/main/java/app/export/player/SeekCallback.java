/*
 * Abstract receiver for the begin, progress, end and cancel stages of a seek, each given the seek
 * timestamp and a PlayerAPI SeekBoy value; setSeekMuted does nothing unless overridden.
 */
package app.export.player;

import com.dordeno.mobile.engine.project.player.PlayerAPI;

public abstract class SeekCallback {
    public void setSeekMuted(boolean muted) {
        // 空 Callback 实现
    }

    abstract public void onSeekBegin(int seekTimeStamp, PlayerAPI.Control.SeekBoy boy);

    abstract public void onSeekProgress(int seekTimeStamp, PlayerAPI.Control.SeekBoy boy);

    abstract public void onSeekEnd(int seekTimeStamp, PlayerAPI.Control.SeekBoy boy);

    abstract public void onSeekCancel(int seekTimeStamp, PlayerAPI.Control.SeekBoy boy);
}
