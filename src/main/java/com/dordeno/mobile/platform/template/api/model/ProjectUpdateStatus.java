package com.dordeno.mobile.platform.template.api.model;

import androidx.annotation.Keep;

/**
 * The update tags of the project template classes (/api/rest/sc/vcc/getLatestClassificationTabList);
 * no caller reads them.
 */
@Keep
public class ProjectUpdateStatus {
}
