/*
 * Builds a new project database record whose timestamps, name and file paths all come from one
 * Date, so the create and modify times, the .prj file and the .jpg thumbnail agree. The generated
 * name serves both as a folder under the engine's project path and as the base name of the two
 * files inside it. getCanvasSize separately picks a storyboard's canvas size, falling back to a
 * default size when the bubble template check says so.
 */
package app.engine.files;

import com.dordeno.mobile.engine.project.ThemeType;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import app.engine.EngineFacade;
import app.engine.symbol.BubbleTemplateUtils;
import app.effect.convert.StoryboardCoverUtils;
import app.effect.convert.StoryboardSizeUtils;
import app.video.size.SizeUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jallarix.engine.storyboard.QStoryboard;

public class ProjectFactory {
    /**
     * 统一创建{@link QEDBProject}
     */
    public static QEDBProject createProject(ThemeType themeType, String extra) {
        QEDBProject project = new QEDBProject();
        // The Date is read once so that the timestamp strings and the name derived from it cannot
        // fall on different seconds.
        Date date = new Date();
        String createTime = formatTime(date);
        String projectName = createProjectName(date);

        project.create_time = createTime;
        // A new project starts with modify_time equal to create_time.
        project.modify_time = createTime;
        project.title = "";
        project.prj_url = getProjectFilePath(projectName);
        project.theme_type = themeType.code;
        project.thumbnail = getThumbnailPath(projectName);
        project.extras = extra;

        return project;
    }

    public static String formatTime(Date date) {
        // Locale.US keeps the digits ASCII whatever the device locale is; a fresh formatter per
        // call shares no SimpleDateFormat state between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return sdf.format(date);
    }

    public static String getThumbnailPath(String strName) {
        // The project path is concatenated with no separator added; for name N the result is
        // <projectPath>N/N.jpg.
        return EngineFacade.getEngineInfo().getProjectPath()
                + strName + File.separator + strName + ".jpg";
    }

    public static String getProjectFilePath(String strName) {
        return EngineFacade.getEngineInfo().getProjectPath()
                + strName + File.separator + strName + ".prj";
    }

    public static String createProjectName(Date date) {
        // The quoted 'Project' is literal text. Names have one-second precision, so two projects
        // created within the same second get the same name and the same paths.
        SimpleDateFormat sdf = new SimpleDateFormat("'Project'_yyyyMMdd_HHmmss",
                Locale.US);
        String projectName = sdf.format(date);
        return projectName;
    }


    public static VeMSize getCanvasSize(QStoryboard storyboard) {

        // A null storyboard gives null rather than the default size.
        if (storyboard == null) {
            return null;
        }

        // The choice of the default size depends only on the storyboard length reported by
        // StoryboardCoverUtils.
        if (BubbleTemplateUtils.usesDefaultThemeSize(StoryboardCoverUtils.getStoryboardLength(storyboard))) {
            return SizeUtil.createDefaultSize();
        }

        return StoryboardSizeUtils.getStoryboardPointSize(storyboard);
    }
}
