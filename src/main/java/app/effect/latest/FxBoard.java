package app.effect.latest;

import com.velmetix.egm_editor.board.effect.fx.FxOpView;
import com.velmetix.egm_editor.board.effect.ui.ExpandSelectBoard;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import java.util.HashMap;

/** The editor's fx board (TabBoardManager.createTab's EFFECT_FX): FxOpView as an ExpandSelectBoard. */
public class FxBoard extends ExpandSelectBoard<FxOpView> {

    public FxBoard(HashMap<Class<?>, Object> input) {
        super(input, BoardType.EFFECT_FX);
        opView = new FxOpView(activity, boardListener, editState, viewModel.requireFakeLayerApi(), null);
    }
}
