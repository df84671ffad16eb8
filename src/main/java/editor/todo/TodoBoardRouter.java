package editor.todo;

import com.velmetix.egm_biz_router.EditorIntentInfo;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import app.edit.board.BoardManager;

public final class TodoBoardRouter {
    public static final TodoBoardRouter instance = new TodoBoardRouter();

    /**
     * Codes 2, 3, 6, 8 and 60 open FILTER, EFFECT_SUBTITLE, EFFECT_FX, EFFECT_STICKER and
     * PEOPLE_FILTER respectively; any other code opens nothing. Each match calls openBoard once
     * and returns.
     */
    public final void openBoardForTodo(EditorIntentInfo model, BoardManager tabStateHelper) {
        int todoCode = model.getTodoCode();
        if (todoCode != 2) {
            if (todoCode != 3) {
                if (todoCode != 6) {
                    if (todoCode != 8) {
                        if (todoCode == 60) {
                            tabStateHelper.openBoard(BoardType.PEOPLE_FILTER, model);
                            return;
                        }
                        return;
                    }
                    tabStateHelper.openBoard(BoardType.EFFECT_STICKER, model);
                    return;
                }
                tabStateHelper.openBoard(BoardType.EFFECT_FX, model);
                return;
            }
            tabStateHelper.openBoard(BoardType.EFFECT_SUBTITLE, model);
            return;
        }
        tabStateHelper.openBoard(BoardType.FILTER, model);
    }
}
