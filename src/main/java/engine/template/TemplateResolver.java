package engine.template;

import android.content.Context;

/**
 * Converts between ttid strings and Long template ids, and builds template file paths.
 */
public interface TemplateResolver {

    Long getTemplateID(String ttid);

    String toTemplateKey(Long templateId);

    String getTemplateExternalFile(long templateId, int subType, int pasterDataType);

    String buildTemplatePath(Context context, String ttid, String srtMediaFile);

    /** The title to show for a music file (its template title, else its own). */
    String getMusicTitle(Context context, String path, String defaultTitle);
}
