package app.canvas.board.presenter;

import com.velmetix.egm_editor.tab.canvas.bean.FrameBean;

import app.base.PlaceHolder;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class FrameCombiner<T1, T2, R> implements BiFunction<List<FrameBean>, PlaceHolder, PlaceHolder> {
    public static final FrameCombiner INSTANCE = new FrameCombiner<>();

    @Override
    public PlaceHolder apply(List<FrameBean> t1, PlaceHolder t2) {
        return PlaceHolder.getInstance();
    }
}
