package app.editor.sticker;

import android.view.View;

import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.velmetix.egm_editor.board.effect.sticker.StickerOpView;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import java.util.HashMap;

import app.edit.board.BoardTab;

/**
 * The editor's sticker board (TabBoardManager.createTab's EFFECT_STICKER): it hosts StickerOpView on the editor's
 * board manager, timeline and preview overlay. Opened with a timeline pop, it edits that sticker;
 * opened with nothing, it shows the stickers to add one.
 */
public class StickerEffectPanel extends BoardTab {

    public StickerOpView opView;

    public StickerEffectPanel(HashMap<Class<?>, Object> input) {
        super(input);
        opView = new StickerOpView(activity, boardListener, editState, viewModel.requireFakeLayerApi(), null);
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
            opView.showBoard(BoardType.EFFECT_STICKER);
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
