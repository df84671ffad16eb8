/*
 * Contract for attaching and detaching an IQEWorkSpace and publishing seek events as an Observable
 * of SeekInfo, which retains only the seek position.
 */
package app.engine.service;

import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;

import io.reactivex.Observable;

public interface WorkSpaceBinder {

    void bind(IQEWorkSpace workSpace);

    void unbind(IQEWorkSpace workSpace);

    class SeekInfo {
        public int position;

        public SeekInfo(int action, int pos, PlayerAPI.Control.SeekBoy seeder) {
            position = pos;
        }
    }

    Observable<SeekInfo> getSeekStates();
}
