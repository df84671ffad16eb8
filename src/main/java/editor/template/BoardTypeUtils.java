/*
 * Routes taps on effects in the preview, and selection of timeline pops, to the matching editing
 * board. onEffectAreaTouched asks the engine which effects lie under a touched rectangle. A single
 * hit goes through onEffectClicked, which finds the timeline pop, checks that the effect still has
 * a usable resource, selects the pop and calls switchBoardForPop. Several hits go to the subtitle
 * board as a list. Before a different board opens, refreshBoard closes whichever of the fx,
 * subtitle or sticker boards is current; if the target board is already current, the data is sent
 * to it instead of reopening it.
 */
package editor.template;

import android.graphics.PointF;
import android.text.TextUtils;

import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.jallarix.supertimeline.bean.PopBean;

import app.edit.board.BoardManager;
import app.timeline.listener.TimeLineController;
import app.template.xyt.XytFacade;

import java.util.List;

public class BoardTypeUtils {
    /**
     * Closes the current board only when it is one of the three effect boards; any other current
     * board is left as it is before the caller opens its target.
     */
    public static void refreshBoard(BoardManager boardManager) {
        if (boardManager.getCurrentBoard() == BoardType.EFFECT_FX || boardManager.getCurrentBoard() == BoardType.EFFECT_SUBTITLE || boardManager.getCurrentBoard() == BoardType.EFFECT_STICKER) {
            boardManager.closeBoard(boardManager.getCurrentBoard());
        }
    }

    /**
     * Returns true only when the pop type maps to an engine group, the workspace holds an effect
     * with the pop's engineId in that group, and that effect has a non-empty path.
     */
    public static boolean hasEffectResource(IQEWorkSpace iQEWorkSpace, PopBean popBean) {
        PopBean.Type type = popBean.popType;
        // Sticker and Giltch share one group and the three pip types share another; any unlisted
        // type maps to 0 and ends the check with false. For example, a Mosaic pop is looked up in
        // group 40.
        int groupId = (PopBean.Type.Sticker == type || PopBean.Type.Giltch == type) ? 8 : PopBean.Type.Subtitle == type ? 3 : PopBean.Type.SpecialSticker == type ? 6 : PopBean.Type.Mosaic == type ? 40 : (PopBean.Type.Pic_pip == type || PopBean.Type.Video_pip == type || PopBean.Type.Gif_pip == type) ? 20 : 0;
        if (groupId == 0) {
            return false;
        }
        // The lookup needs both the engine id and the group, so an effect with the same id in a
        // different group is not found.
        EffectDataModel model = iQEWorkSpace.getEffectAPI().findEffectById(popBean.engineId, groupId);
        if (model == null) {
            return false;
        }
        if (TextUtils.isEmpty(model.getEffectPath())) {
            return false;
        }
        // an xyt template must still be installed
        return !model.getEffectPath().endsWith("xyt") || XytFacade.getInfoByPath(model.getEffectPath()) != null;
    }

    /**
     * The pop is found by the effect's unique id. Effects in group 50, effects without a pop and
     * effects whose resource check fails all return without any change. The pop is marked selected
     * on the timeline before the board is switched.
     */
    public static void onEffectClicked(EffectDataModel effectDataModel, IQEWorkSpace iQEWorkSpace, TimeLineController timeLineController, BoardManager boardManager) {
        if (effectDataModel == null) {
            return;
        }
        PopBean popBean = timeLineController.getPopApi().getPop(effectDataModel.getUniqueId());
        if (effectDataModel.groupId == 50) {
            return;
        }
        if (popBean == null) {
            return;
        }
        if (!hasEffectResource(iQEWorkSpace, popBean)) {
            return;
        }
        timeLineController.updateSelectionState(popBean, true);
        switchBoardForPop(boardManager, popBean, iQEWorkSpace);
    }

    /**
     * A null workspace or an empty hit list does nothing.
     */
    public static void onEffectAreaTouched(PointF start, PointF end, IQEWorkSpace iQEWorkSpace, BoardManager boardManager, TimeLineController timeLineController) {
        if (iQEWorkSpace == null) {
            return;
        }
        // The engine receives the rectangle together with the current playback time and the video
        // size.
        List<EffectDataModel> models = iQEWorkSpace.getEffectAPI().findEffectsInRect(start, end, iQEWorkSpace.getPlayerAPI().getControl().getCurrentTime(), iQEWorkSpace.getPlayerAPI().getVideoSize());
        if (models.size() == 0) {
            return;
        }
        if (models.size() == 1) {
            onEffectClicked(models.get(0), iQEWorkSpace, timeLineController, boardManager);
        } else {
            // With two or more hits, the whole list goes to the subtitle board whatever the effect
            // types are, and no pop is selected on the timeline.
            switchBoardForEffects(boardManager, models, iQEWorkSpace);
        }
    }

    /**
     * SpecialSticker goes to EFFECT_FX, Subtitle to EFFECT_SUBTITLE and Sticker to EFFECT_STICKER.
     * Any other type, including ones that hasEffectResource accepts such as Mosaic or the pip
     * types, opens nothing. When the target board is current, the pop is sent to it with BLANK as
     * the second board.
     */
    public static void switchBoardForPop(BoardManager boardManager, PopBean popBean, IQEWorkSpace iQEWorkSpace) {
        PopBean.Type type = popBean.popType;
        if (PopBean.Type.SpecialSticker == type) {
            if (boardManager.getCurrentBoard() == BoardType.EFFECT_FX) {
                boardManager.sendToBoard(BoardType.EFFECT_FX, BoardType.BLANK, popBean);
                return;
            } else {
                refreshBoard(boardManager);
                boardManager.openBoard(BoardType.EFFECT_FX, popBean);
                return;
            }
        }
        if (PopBean.Type.Subtitle == type) {
            if (boardManager.getCurrentBoard() == BoardType.EFFECT_SUBTITLE) {
                boardManager.sendToBoard(BoardType.EFFECT_SUBTITLE, BoardType.BLANK, popBean);
                return;
            } else {
                refreshBoard(boardManager);
                boardManager.openBoard(BoardType.EFFECT_SUBTITLE, popBean);
                return;
            }
        }
        if (PopBean.Type.Sticker == type) {
            if (boardManager.getCurrentBoard() == BoardType.EFFECT_STICKER) {
                boardManager.sendToBoard(BoardType.EFFECT_STICKER, BoardType.BLANK, popBean);
            } else {
                refreshBoard(boardManager);
                boardManager.openBoard(BoardType.EFFECT_STICKER, popBean);
            }
        }
    }

    /**
     * Follows the same send-or-reopen rule as switchBoardForPop, always with the subtitle board,
     * and passes the list as its payload.
     */
    public static void switchBoardForEffects(BoardManager boardManager, List<EffectDataModel> list, IQEWorkSpace iQEWorkSpace) {
        if (boardManager.getCurrentBoard() == BoardType.EFFECT_SUBTITLE) {
            boardManager.sendToBoard(BoardType.EFFECT_SUBTITLE, BoardType.BLANK, list);
        } else {
            refreshBoard(boardManager);
            boardManager.openBoard(BoardType.EFFECT_SUBTITLE, list);
        }
    }
}
