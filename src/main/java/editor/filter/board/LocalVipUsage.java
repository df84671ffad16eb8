/*
 * Keeps a usage counter in the key-value store from ServiceLocator, under one group and key:
 * stop() adds one, getProgress() reads it and reset() sets it to 0. start() clears the count when
 * the store holds no true flag under today's date, formatted as yyyy-MM-dd.
 */
package editor.filter.board;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.music.TaskController;
import app.theme.ServiceLocator;

import java.text.SimpleDateFormat;
import java.util.Date;

@ServiceAnno(TaskController.class)
public final class LocalVipUsage implements TaskController {
    public final String dateKey;

    public final String countKey;

    public LocalVipUsage() {
        this.dateKey ="LOCAL_VIP_USE";
        this.countKey = "AI_USE_COUNT";
    }

    @Override
    public void start() {
        String timeKey = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if(!ServiceLocator.getSpService().getBool(dateKey, timeKey, false)) {
            reset();
        }
    }

    @Override
    public void stop() {
        // The read defaults to 0, so the first stop() on an empty store writes 1.
        int count = ServiceLocator.getSpService().getInt2(dateKey,countKey,0) + 1;
        ServiceLocator.getSpService().putInt(dateKey,countKey,count);
    }

    @Override
    public int getProgress() {
        return ServiceLocator.getSpService().getInt2(dateKey,countKey,0);
    }

    /**
     *  重置
     */
    public final void reset() {
        ServiceLocator.getSpService().putInt(dateKey,countKey,0);
    }
}
