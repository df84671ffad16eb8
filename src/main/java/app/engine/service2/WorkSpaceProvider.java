package app.engine.service2;

import com.dordeno.mobile.engine.project.IQEWorkSpace;

import g.a.l_2;

public interface WorkSpaceProvider {

    /**
     * In the shown implementation, reset is the only way a workspace reaches the default-workspace
     * stream.
     */
    void reset();

    l_2<IQEWorkSpace> observeWorkSpace();

    l_2<IQEWorkSpace> observeDefaultWorkSpace();

    void setWorkSpace(IQEWorkSpace workSpace);

}
