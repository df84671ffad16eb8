/*
 * Fetches the CanvasDataSource registered with ServiceManager through requiredGet.
 */
package app.canvas.board.datasource;

import com.xiaojinzi.component.impl.service.ServiceManager;

public final class CanvasDataSourceProvider {
    public static CanvasDataSource getDataSource() {
        return ServiceManager.requiredGet(CanvasDataSource.class);
    }
}
