/*
 * Downloads template items for the group given at construction, taking the URL from the item's
 * template info and naming the file after the URL's last path segment.
 */
package app.download.base;

import android.content.Context;
import android.net.Uri;

import app.template.model.TemplateItem;

public class EffectDownloader extends BaseDownloader<TemplateItem> {

    public EffectDownloader(Context context, int groupType) {
        super(context, groupType);
    }

    @Override
    public String getUrl(TemplateItem item) {
        return item.getTemplateInfo().downUrl;
    }

    @Override
    public String getFileName(TemplateItem item) {
        return Uri.parse(item.getTemplateInfo().downUrl).getLastPathSegment();
    }

    @Override
    public boolean isInvalid(TemplateItem item) {
        // Items without template info are rejected before getUrl or getFileName would read from
        // it.
        return item.getTemplateInfo() == null;
    }
}
