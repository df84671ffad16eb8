/*
 * Interface with one method that returns the current selection as a SelectBean.
 */
package timeline.api;

import com.dordeno.jallarix.supertimeline.bean.SelectBean;

public interface SelectBeanProvider {
    SelectBean getSelection();
}
