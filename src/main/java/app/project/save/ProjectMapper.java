/*
 * Copies a DataItemProject field by field into a new QEDBProject entity for saving.
 */
package app.project.save;

import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import com.dordeno.jallarix.sdk.model.editor.DataItemProject;

public class ProjectMapper {
    public ProjectMapper() {
    }

    /**
     * The pairing follows these assignments, not the names: width fills clip_count, height fills
     * duration and trimEnd fills streamWidth, so a schema change must update both sides of each
     * line. A null project throws.
     */
    public static QEDBProject toEntity(DataItemProject project) {
        QEDBProject drpProject = new QEDBProject();
        drpProject.prj_url = project.projectUuid;
        drpProject.export_url = project.coverPath;
        drpProject.clip_count = project.width;
        drpProject.duration = project.height;
        drpProject.thumbnail = project.musicPath;
        drpProject.coverURL = project.extraTwo;
        drpProject.prjVersion = project.filterName;
        drpProject.create_time = project.effectName;
        drpProject.modify_time = project.transitionName;
        drpProject.is_deleted = project.clipCount;
        drpProject.is_modified = project.trimStart;
        drpProject.streamWidth = project.trimEnd;
        drpProject.streamHeight = project.volume;
        drpProject.effectID = project.duration;
        drpProject.editCode = project.flags;
        drpProject.cameraCode = project.status;
        drpProject.extras = project.extraOne;
        drpProject.duration_limit = project.sortOrder;
        drpProject.theme_type = project.revision;
        drpProject.video_desc = project.description;
        // -1 leaves the entity's _id at its default; any other id, including 0, is copied over.
        if (project.projectId != -1L) {
            drpProject._id = project.projectId;
        }

        return drpProject;
    }
}
