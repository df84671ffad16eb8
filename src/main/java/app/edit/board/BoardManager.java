/*
 * Contract through which boards are opened, closed, looked up and sent messages, each identified
 * by its board type.
 */
package app.edit.board;

import com.welvilio.veffecto.base.module.edit.bean.BoardType;

public interface BoardManager {
    void closeBoard(BoardType type);

    BoardType getCurrentBoard();

    void openBoard(BoardType type, Object extra);
    boolean sendToBoard(BoardType viewType, BoardType fromBoard, Object extra);
}
