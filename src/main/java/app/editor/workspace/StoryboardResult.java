/*
 * Carries the outcome of creating or loading a storyboard: the storyboard, a client error code, an
 * engine error code and two missing-content flags.
 */
package app.editor.workspace;

import jallarix.engine.storyboard.QStoryboard;

public class StoryboardResult {

    /* storyboard创建失败 */
    public static int ERR_CODE_1;

    /* storyboard加载失败 */
    public static int ERR_CODE_2;

    public static int ERR_CODE_3;

    public static int ERR_CODE_4;

    static {
        // The codes are 101 to 104; createStoryboard uses 101 and loadStoryboard uses 102.
        ERR_CODE_1 = 100 + 1;
        ERR_CODE_2 = 100 + 2;
        ERR_CODE_3 = 100 + 3;
        ERR_CODE_4 = 100 + 4;
    }

    /*
    android层自定义错误 Code
     */
    public int clientErrorCode = 0;

    /*
    引擎错误Code
     */
    public int engineErrorCode = 0;

    public QStoryboard storyboard;

    //模版丢失
    public boolean templateMissing = false;

    //素材丢失
    public boolean resourceMissing = false;

    public StoryboardResult() {

    }

    /**
     * Success needs both codes at zero; missing templates or resources do not affect it.
     */
    public boolean isSuccess() {
        return clientErrorCode == 0 && engineErrorCode == 0;
    }

    @Override
    public String toString() {
        return "QEStoryBoardResult{" +
                "clientErrorCode=" + clientErrorCode +
                ", engineErrorCode=" + engineErrorCode +
                ", qStoryBoard=" + storyboard +
                ", templateMissing=" + templateMissing +
                '}';
    }
}
