/*
 * Contract for publishing the current workspace and observing it, plus a default stream that reset
 * feeds.
 */
package app.engine.service2;

import com.dordeno.mobile.engine.project.IQEWorkSpace;

import io.reactivex.Observable;

public interface WorkSpaceProvider {

    void reset();

    Observable<IQEWorkSpace> observeWorkSpace();

    Observable<IQEWorkSpace> observeDefaultWorkSpace();

    void setWorkSpace(IQEWorkSpace workSpace);

}
