package app.editor.sticker;

import com.velmetix.egm_editor.board.effect.sticker.StickerOpView;
import com.velmetix.egm_editor.board.effect.ui.ExpandSelectBoard;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import java.util.HashMap;

/** The editor's sticker board (TabBoardManager.createTab's EFFECT_STICKER): StickerOpView as an ExpandSelectBoard. */
public class StickerEffectPanel extends ExpandSelectBoard<StickerOpView> {

    public StickerEffectPanel(HashMap<Class<?>, Object> input) {
        super(input, BoardType.EFFECT_STICKER);
        opView = new StickerOpView(activity, boardListener, editState, viewModel.requireFakeLayerApi(), null);
    }
}
