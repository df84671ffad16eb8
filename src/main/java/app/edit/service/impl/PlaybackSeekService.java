package app.edit.service.impl;

import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;

import app.engine.service.WorkSpaceBinder;
import app.export.player.SeekCallback;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class PlaybackSeekService implements WorkSpaceBinder {

    /**
     * Seeded with the ready state (code 1) at position 0, so a new subscriber always gets the
     * latest player state at once.
     */
    public final BehaviorSubject<WorkSpaceBinder.SeekInfo> seekSubject
        = BehaviorSubject.createDefault(new WorkSpaceBinder.SeekInfo(1, 0, PlayerAPI.Control.SeekBoy.PLAYER));

    @Override
    public void unbindWorkSpace(IQEWorkSpace workSpace) {
        // Must be the same seekListener instance that bindWorkSpace registered, or the unregister
        // has nothing to match.
        workSpace.getPlayerAPI().getPlayerListeners().unRegister(seekListener);
    }

    @Override
    public void bindWorkSpace(IQEWorkSpace workSpace) {
        workSpace.getPlayerAPI().getPlayerListeners().register(seekListener);
    }

    @Override
    public Observable<WorkSpaceBinder.SeekInfo> observeSeek() {
        return seekSubject;
    }

    /**
     * Player states map to codes: ready 1, playing 2, paused 3, stopped 4. Each carries the
     * reported position and seek source.
     */
    public SeekCallback seekListener = new SeekCallback() {
        @Override
        public void onPlayerPause(int curPos, PlayerAPI.Control.SeekBoy seekBoy) {
            getSeekSubject(PlaybackSeekService.this).onNext(new WorkSpaceBinder.SeekInfo(3, curPos, seekBoy));
        }

        @Override
        public void onPlayerPlaying(int curPos, PlayerAPI.Control.SeekBoy seekBoy) {
            getSeekSubject(PlaybackSeekService.this).onNext(new WorkSpaceBinder.SeekInfo(2, curPos, seekBoy));
        }

        @Override
        public void onPlayerReady(int curPos, PlayerAPI.Control.SeekBoy seekBoy) {
            getSeekSubject(PlaybackSeekService.this).onNext(new WorkSpaceBinder.SeekInfo(1, curPos, seekBoy));
        }

        @Override
        public void onPlayerStop(int curPos, PlayerAPI.Control.SeekBoy seekBoy) {
            getSeekSubject(PlaybackSeekService.this).onNext(new WorkSpaceBinder.SeekInfo(4, curPos, seekBoy));
        }
    };

    public static BehaviorSubject getSeekSubject(PlaybackSeekService playbackSeekService) {
        return playbackSeekService.seekSubject;
    }
}
