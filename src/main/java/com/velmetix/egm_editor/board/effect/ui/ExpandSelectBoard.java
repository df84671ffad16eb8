package com.velmetix.egm_editor.board.effect.ui;

import android.view.View;

import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import java.util.HashMap;

import app.edit.board.BoardTab;

/**
 * A board that hosts an ExpandSelectView (the fx and sticker boards) on the editor's board manager,
 * timeline and preview overlay. Opened with a timeline pop, it edits that effect; opened with
 * nothing, it shows the list to add one. The subclass makes the view.
 */
public abstract class ExpandSelectBoard<V extends ExpandSelectView> extends BoardTab {

    public V opView;
    private final BoardType type;

    protected ExpandSelectBoard(HashMap<Class<?>, Object> input, BoardType type) {
        super(input);
        this.type = type;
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
            opView.showBoard(type);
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
