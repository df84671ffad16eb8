/*
 * Receives effect picks: a file path with recent-use data, or a downloaded template item with
 * data.
 */
package app.effect.latest;

import com.dordeno.jallarix.templatex.latest.LatestData;

import app.template.model.TemplateItem;

public interface LatestCallback {

    void onLatestSelected(String filePath, LatestData latestData);

    void onLatestLongSelected(TemplateItem templateItem, LatestData latestData);
}
