package template.group;

import com.dordeno.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateGroupClassResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateGroupListResponse;

/**
 * Template group interface for the template library API.
 */
public interface TemplateGroupListener {

    /**
     * Notify when group list data is returned.
     */
    void onGroupListLoaded(TemplateGroupListResponse response);

    /**
     * Notify when specific group data is returned.
     */
    void onSpecificGroupLoaded(SpecificTemplateGroupResponse response);

    /**
     * Notify when specific group data is available.
     */
    void onSpecificGroupData(SpecificTemplateGroupResponse.Data data);

    /**
     * Notify when group classifications are loaded.
     */
    void onGroupClassLoaded(TemplateGroupClassResponse response);

}
