/*
 * Registers, through @ServiceAnno, an EditorService implementation whose constructor fetches the
 * WorkSpaceBinder and OperateWorker services from ServiceManager.
 */
package app.engine.service;

import com.xiaojinzi.component.anno.ServiceAnno;
import com.xiaojinzi.component.impl.service.ServiceManager;

@ServiceAnno(EditorService.class)
public class EditorServiceImpl implements EditorService {

    public EditorServiceImpl(){
        WorkSpaceBinder binder =  ServiceManager.get(WorkSpaceBinder.class);
        OperateWorker worker =  ServiceManager.get(OperateWorker.class);
    }
}
