package app.editor.sticker;

import com.dordeno.jallarix.templatex.latest.LatestData;

/**
 * Called for installed templates whose XYT info is found, with that template's local file path.
 */
public interface LatestSelectListener {
    /**
     * 最近使用列表选中回调
     * @param filePath 模板文件路径
     * @param data 最近使用数据
     */
    void onLatestSelected(String filePath, LatestData data);
}
