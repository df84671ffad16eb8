/*
 * Turns player seek callbacks into a replayed stream of SeekInfo values. bind registers the single
 * seekListener with a workspace's player listeners and unbind removes it, so the calls pair on the
 * same workspace. Between them, each seek callback pushes a code, position and source into
 * seekSubject, which getSeekStates exposes.
 */
package app.edit.service.impl;

import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;

import app.engine.service.WorkSpaceBinder;
import app.export.player.SeekCallback;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class PlaybackSeekService implements WorkSpaceBinder {

    /**
     * BehaviorSubject replays its latest value, so a subscriber gets one at once; before any seek,
     * that value is code 1 at position 0 from the PLAYER source.
     */
    public final BehaviorSubject<WorkSpaceBinder.SeekInfo> seekSubject
        = BehaviorSubject.createDefault(new WorkSpaceBinder.SeekInfo(1, 0, PlayerAPI.Control.SeekBoy.PLAYER));

    @Override
    public void unbind(IQEWorkSpace workSpace) {
        workSpace.getPlayerAPI().getPlayerListeners().unRegister(seekListener);
    }

    @Override
    public void bind(IQEWorkSpace workSpace) {
        workSpace.getPlayerAPI().getPlayerListeners().register(seekListener);
    }

    @Override
    public Observable<WorkSpaceBinder.SeekInfo> getSeekStates() {
        return seekSubject;
    }

    /**
     * Player states map to codes: ready 1, playing 2, paused 3, stopped 4 (the storyboard player reports
     * them as seek end, cancel, progress and begin). Each carries the
     * reported position and seek source.
     */
    public SeekCallback seekListener = new SeekCallback() {
        @Override
        public void onSeekProgress(int curPos, PlayerAPI.Control.SeekBoy seekBoy) {
            getSeekSubject(PlaybackSeekService.this).onNext(new WorkSpaceBinder.SeekInfo(3, curPos, seekBoy));
        }

        @Override
        public void onSeekCancel(int curPos, PlayerAPI.Control.SeekBoy seekBoy) {
            getSeekSubject(PlaybackSeekService.this).onNext(new WorkSpaceBinder.SeekInfo(2, curPos, seekBoy));
        }

        @Override
        public void onSeekEnd(int curPos, PlayerAPI.Control.SeekBoy seekBoy) {
            getSeekSubject(PlaybackSeekService.this).onNext(new WorkSpaceBinder.SeekInfo(1, curPos, seekBoy));
        }

        @Override
        public void onSeekBegin(int curPos, PlayerAPI.Control.SeekBoy seekBoy) {
            getSeekSubject(PlaybackSeekService.this).onNext(new WorkSpaceBinder.SeekInfo(4, curPos, seekBoy));
        }
    };

    /**
     * The raw return type lets onNext take the SeekInfo without a generic check; the listener
     * reaches the subject through this accessor.
     */
    public static BehaviorSubject getSeekSubject(PlaybackSeekService playbackSeekService) {
        return playbackSeekService.seekSubject;
    }
}
