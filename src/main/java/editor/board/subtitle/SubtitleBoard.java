package editor.board.subtitle;

import android.view.View;

import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.velmetix.egm_editor.board.effect.subtitle.SubtitleOpView;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import java.util.HashMap;
import java.util.List;

import app.edit.board.BoardTab;

/**
 * The editor's subtitle board (TabBoardManager.createTab's EFFECT_SUBTITLE): it hosts
 * SubtitleOpView on the editor's board manager, timeline and preview overlay. Opened with a
 * timeline pop it edits that subtitle, with several subtitles (an area touched on the preview) it
 * edits them together, and with nothing it shows the styles to add one.
 */
public class SubtitleBoard extends BoardTab {

    public SubtitleOpView opView;

    public SubtitleBoard(HashMap<Class<?>, Object> input) {
        super(input);
        opView = new SubtitleOpView(activity);
        opView.setupControllers(boardListener, editState, viewModel.requireFakeLayerApi(), null);
    }

    @Override
    public View createView() {
        return opView;
    }

    @Override
    public void bindWorkSpace(IQEWorkSpace workSpace) {
        super.bindWorkSpace(workSpace);
        opView.setWorkSpace(workSpace);
        opView.bindWorkSpace();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEnterWithData(Object extra) {
        if (extra instanceof PopBean) {
            opView.setPopBean((PopBean) extra);
        } else if (extra instanceof List) {
            opView.setMultiMode((List<EffectDataModel>) extra);
        } else {
            opView.addEffect(BoardType.EFFECT_SUBTITLE);
        }
    }

    @Override
    public void onDataUpdated(Object extra) {
        onEnterWithData(extra);
    }

    @Override
    public void onMessage(BoardType fromBoard, Object extra) {
        if (extra instanceof PopBean) {
            opView.setPopBean((PopBean) extra);
        }
    }

    @Override
    public boolean isBackIntercepted() {
        return opView.onBackPressed();
    }

    @Override
    public void release() {
        super.release();
        if (workSpace != null) {
            opView.detach();
            opView.release();
        }
    }
}
