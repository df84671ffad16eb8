package app.effect.latest;

import android.view.View;

import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.velmetix.egm_editor.board.effect.fx.FxOpView;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import java.util.HashMap;

import app.edit.board.BoardTab;

/**
 * The editor's fx board (TabBoardManager.createTab's EFFECT_FX): it hosts FxOpView on the editor's
 * board manager, timeline and preview overlay. Opened with a timeline pop, it edits that effect;
 * opened with nothing, it shows the effects to add one.
 */
public class FxBoard extends BoardTab {

    public FxOpView opView;

    public FxBoard(HashMap<Class<?>, Object> input) {
        super(input);
        opView = new FxOpView(activity, boardListener, editState, viewModel.requireFakeLayerApi(), null);
    }

    @Override
    public View createView() {
        return opView;
    }

    @Override
    public void bindWorkSpace(IQEWorkSpace workSpace) {
        super.bindWorkSpace(workSpace);
        opView.attachWorkSpace(workSpace);
        opView.setupStickerListener();
    }

    @Override
    public void onEnterWithData(Object extra) {
        if (extra instanceof PopBean) {
            opView.setPopBean((PopBean) extra);
        } else {
            opView.bindData(extra);
            opView.showBoard(BoardType.EFFECT_FX);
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
        return opView.handleBack();
    }

    @Override
    public void release() {
        super.release();
        if (workSpace != null) {
            opView.detachWorkSpace();
        }
    }
}
