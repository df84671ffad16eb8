/*
 * Keeps the canvas tab's frame, colour and pattern lists with their selection state, and applies
 * choices through CanvasEditService and ClipSettingService. Each public select method checks the
 * index, then pushes a StatusBarHelper-wrapped index into its SelectOperation field. bindStreams
 * forwards that into the matching ResultSignal, which then yields the chosen item and the index to
 * redraw. Colour and pattern choices exclude each other and save two scene flags, while frames
 * save their own flag. loadDefaults fills the lists, and requestRefresh reruns the sync methods
 * that rebuild the selection from the saved flags and the clip data.
 */
package com.velmetix.egm_editor.tab.canvas.vm;

import android.text.TextUtils;

import com.welvilio.veffecto.base.service.common.DownloadService;
import com.dordeno.mobile.engine.model.clip.ClipBgData;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.core.editor.AppContextHolder;
import app.core.editor.service.CanvasEditService;
import app.core.editor.tab.canvas.report.EditorReporter;
import app.core.editor.tab.canvas.data.CanvasDataSourceKey;
import app.support.common.util.EmptyValue;
import app.support.common.util.StatusBarHelper;
import app.support.common.util.viewmodel.ViewModelBase;
import app.engine.project.config.store.ClipSettingService;
import app.engine.project.config.store.EngineService;
import app.engine.model.clip.material.cache.ClipManager;

import g.a.l_2;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class CanvasViewModel extends ViewModelBase {
    private final g.a.i0.a<List<FrameBean>> frames = g.a.i0.a.n();
    private final g.a.i0.a<List<ColorItem>> colors = g.a.i0.a.n();
    /**
     * Pushed by requestRefresh; bindStreams combines it with the lists so each refresh reruns
     * syncFrameFromSettings and syncPatternFromSettings.
     */
    private final g.a.i0.b<EmptyValue> refreshSignal = g.a.i0.b.l();

    /**
     * One frame option: for NONE the editor's current level is reapplied, while NORMAL entries
     * carry their own level in value, which syncFrameFromSettings compares exactly against the
     * saved frame level.
     */
    public static class FrameBean {
        public enum Type {NONE, NORMAL}

        private boolean selected;
        private final Type type;
        private final int id;
        private final Float value;
        private final String label;

        public FrameBean(Type type, int id, Float value, String label) {
            this.type = type;
            this.id = id;
            this.value = value;
            this.label = label;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public Type getType() {
            return type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Emitted only by setFrameSelected, with the index that has just become selected.
     */
    private final g.a.i0.a<Integer> frameIndexSignal = g.a.i0.a.n();

    static public class PatternBean {
        /**
         * Only type 0 patterns move through these states: selectPattern sets DOWNLOADING before
         * fetching, then the completion or failure handler sets COMPLETE or FAIL.
         */
        public enum DownloadState {STATE_PRE_DOWNLOAD, STATE_DOWNLOADING, STATE_DOWNLOAD_COMPLETE, STATE_DOWNLOAD_FAIL}

        public String name;

        // 0: needs download before use, 1: usable directly
        public int type;
        public String title;
        public String url;
        public File file;
        public boolean selected;
        public boolean locked;
        public DownloadState downloadState = DownloadState.STATE_PRE_DOWNLOAD;
        /**
         * Key for finding this pattern's entry in the ClipManager store after a download, so the
         * downloaded path can be recorded there.
         */
        public long timestamp;

        public PatternBean(String name,
                           int type,
                           String title,
                           String url,
                           File file,
                           boolean locked,
                           boolean selected,
                           long timestamp) {
            this.name = name;
            this.type = type;
            this.title = title;
            this.url = url;
            this.file = file;
            this.locked = locked;
            this.selected = selected;
            this.timestamp = timestamp;
        }
    }

    private final g.a.i0.a<List<PatternBean>> patterns = g.a.i0.a.h(Collections.emptyList());
    /**
     * -1 until the first selectPattern call and again after a colour is chosen; otherwise it holds
     * the latest pattern request, even one still waiting for a download.
     */
    private int selectedPatternIndex;

    /**
     * Receives the index of each frame whose selected flag changed, both those cleared by
     * clearFrameSelection and the one newly selected.
     */
    private final g.a.i0.a<Integer> frameSelectedSignal = g.a.i0.a.n();

    /**
     * Entry point for frame choices from selectFrame; bindStreams forwards each value unchanged
     * into frameResultSignal.
     */
    private final g.a.i0.b<StatusBarHelper<Integer>> frameSelectOperation = g.a.i0.b.l();
    /**
     * Latest frame choice; bindStreams turns each value into a FrameBean or an empty value on
     * frameItemSignal, and present values also mark that frame selected.
     */
    private final g.a.i0.a<StatusBarHelper<Integer>> frameResultSignal = g.a.i0.a.n();
    /**
     * Present items here are reported to EditorReporter and their level is applied through
     * CanvasEditService.
     */
    private final g.a.i0.a<StatusBarHelper<FrameBean>> frameItemSignal = g.a.i0.a.n();

    /**
     * One colour option; syncPatternFromSettings matches only entries of type 0 against the clip's
     * first background colour.
     */
    public static class ColorItem {
        private int id;
        private int type;
        private boolean selected;
        private int color;
        private int size;
        private boolean enabled;

        public ColorItem(int id, int type, int color, int size, boolean enabled) {
            this.id = id;
            this.type = type;
            this.color = color;
            this.size = size;
            this.enabled = enabled;
        }

        public int getSize() {
            return size;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getColor() {
            return color;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Indices of colour items whose highlight changed, both the old one cleared and the new one
     * set, so each can be redrawn.
     */
    private final g.a.i0.a<Integer> colorIndexSignal = g.a.i0.a.n();

    /**
     * Colour choices from applyColorSelection: when a previous colour is cleared an empty value
     * comes first, then the new choice.
     */
    private final g.a.i0.b<StatusBarHelper<Integer>> colorSelectOperation = g.a.i0.b.l();
    private final g.a.i0.a<StatusBarHelper<Integer>> colorResultSignal = g.a.i0.a.n();
    private final g.a.i0.b<StatusBarHelper<ColorItem>> colorItemSignal = g.a.i0.b.l();
    /**
     * Indices of pattern items to redraw, covering selection changes and also the download state
     * changes made in selectPattern.
     */
    private final g.a.i0.a<Integer> patternIndexSignal = g.a.i0.a.n();

    private final g.a.i0.b<StatusBarHelper<Integer>> patternSelectOperation = g.a.i0.b.l();
    /**
     * Latest pattern choice; both apply methods read it to find the pattern item to deselect.
     */
    private final g.a.i0.a<StatusBarHelper<Integer>> patternResultSignal = g.a.i0.a.n();
    private final g.a.i0.b<StatusBarHelper<PatternBean>> patternItemSignal = g.a.i0.b.l();
    /**
     * Besides the three lists, this data source supplies the local target path for a pattern url.
     */
    private final CanvasDataSourceKey resourceService = ServiceManager.get(CanvasDataSourceKey.class);
    private final DownloadService downloadService = ServiceManager.get(DownloadService.class);
    private final CanvasEditService effectService = ServiceManager.get(CanvasEditService.class);
    private final ClipSettingService settings;

    public l_2<Integer> getColorIndexStream() {
        return colorIndexSignal;
    }

    public l_2<StatusBarHelper<Integer>> getColorResultStream() {
        return colorResultSignal;
    }

    public l_2<List<ColorItem>> getColorsStream() {
        return colors;
    }

    public l_2<Integer> getFrameSelectedStream() {
        return frameSelectedSignal;
    }

    public l_2<Integer> getFrameIndexStream() {
        return frameIndexSignal;
    }

    public l_2<List<FrameBean>> getFramesStream() {
        return frames;
    }

    public l_2<List<PatternBean>> getPatternsStream() {
        return patterns;
    }

    public l_2<Integer> getPatternIndexStream() {
        return patternIndexSignal;
    }

    public l_2<StatusBarHelper<Integer>> getPatternResultStream() {
        return patternResultSignal;
    }

    public l_2<StatusBarHelper<ColorItem>> getColorItemStream() {
        return colorItemSignal;
    }

    public l_2<StatusBarHelper<PatternBean>> getPatternItemStream() {
        return patternItemSignal;
    }

    /**
     * bindStreams runs last, so the handlers it installs find settings and selectedPatternIndex
     * already set.
     */
    public CanvasViewModel() {
        ServiceManager.get(EngineService.class);
        settings = ServiceManager.get(ClipSettingService.class);
        selectedPatternIndex = -1;
        bindStreams();
    }

    /**
     * Each list is fetched only while its field holds no list or an empty one, so repeated calls
     * do not reload. Fetch errors are ignored and leave the list unset, so a later call tries
     * again.
     */
    public void loadDefaults() {
        if (frames.l() == null || frames.l().isEmpty()) {
            disposables.b(resourceService.getFrame()
                    .a(frames::onNext, e -> {
                    }));
        }

        if (colors.l() == null || colors.l().isEmpty()) {
            disposables.b(resourceService.getColor()
                    .a(colors::onNext, e -> {
                    }));
        }

        if (patterns.l() == null || patterns.l().isEmpty()) {
            disposables.b(resourceService.getPattern()
                    .a(patternBeans -> {
                        // Prepends a type 1 entry with no name, file or url, which selectPattern
                        // applies without downloading. It becomes index 0, the fallback pattern in
                        // syncPatternFromSettings, and its null file never matches a clip path.
                        // The list from getPattern must accept add.
                        patternBeans.add(0, new PatternBean(null, 1, null, null, null, false, false, 0));
                        patterns.onNext(patternBeans);
                    }, e -> {

                    }));
        }

    }

    /**
     * Frames, colours and patterns each get the same three links: the operation field feeds the
     * result field, each result becomes an item or empty value on the item field, and present
     * results emit the index to redraw. Result indices are passed to get on the current list, so
     * they must lie within it.
     */
    private void bindStreams() {
        disposables.b(frameResultSignal
                .b(result -> frameItemSignal.onNext(result.isPresent() ? StatusBarHelper.ofNullable(frames.l().get(result.get())) : StatusBarHelper.empty())));
        disposables.b(frameResultSignal
                .a(StatusBarHelper::isPresent)
                .b(result -> {
                    setFrameSelected(result.get());
                    frameSelectedSignal.onNext(result.get());
                }));
        disposables.b(frameSelectOperation
                .b(frameResultSignal::onNext));

        disposables.b(colorResultSignal
                .b(result -> colorItemSignal.onNext(result.isPresent() ? StatusBarHelper.ofNullable(colors.l().get(result.get())) : StatusBarHelper.empty())));
        disposables.b(colorResultSignal
                .a(StatusBarHelper::isPresent)
                .b(result -> colorIndexSignal.onNext(result.get())));
        disposables.b(colorSelectOperation
                .b(colorResultSignal::onNext));

        disposables.b(patternResultSignal
                .b(result -> patternItemSignal.onNext(result.isPresent() ? StatusBarHelper.ofNullable(patterns.l().get(result.get())) : StatusBarHelper.empty())));
        disposables.b(patternResultSignal
                .a(StatusBarHelper::isPresent)
                .b(result -> patternIndexSignal.onNext(result.get())));
        disposables.b(patternSelectOperation
                .b(patternResultSignal::onNext));


        // The frames list and refreshSignal are combined into a bare EmptyValue whose only use is
        // to rerun the frame sync.
        disposables.b(
                l_2
                        .a(
                                frames,
                                refreshSignal,
                                (frameList, unit) -> EmptyValue.get())
                        .b(unit -> syncFrameFromSettings())
        );

        // Same as above for the background: colours, patterns and refreshSignal together rerun the
        // pattern and colour sync.
        disposables.b(
                l_2
                        .a(
                                colors,
                                patterns,
                                refreshSignal,
                                (colorList, patternList, unit) -> EmptyValue.get())
                        .b(unit -> {
                            syncPatternFromSettings();
                        })
        );

        disposables.b(frameItemSignal
                .a(StatusBarHelper::isPresent)
                .g(StatusBarHelper::get)
                .b(item -> {
                    // NONE frames are reported as "original", all others by their label.
                    if (item.getType() == FrameBean.Type.NONE){
                        EditorReporter.report("original");
                    } else {
                        EditorReporter.report(item.getLabel());
                    }
                    // A NONE frame reapplies the editor's current level and a NORMAL frame applies
                    // its own value; if the chosen source gives null, setLevel is skipped.
                    Float lvl = null;

                    if (item.getType() == FrameBean.Type.NONE) {
                        lvl = effectService.getLevel();
                    }
                    if (item.getType() == FrameBean.Type.NORMAL) {
                        lvl = item.value;
                    }
                    if (lvl != null) effectService.setLevel(lvl).b().c();

                }));
    }

    public void requestRefresh() {
        refreshSignal.onNext(EmptyValue.get());
    }

    /**
     * Deselects every selected frame and emits each changed index. It then pushes an empty result,
     * so frameItemSignal carries no frame. Needs frames to hold a list.
     */
    private void clearFrameSelection() {
        List<FrameBean> data = frames.l();
        for (int i = 0; i < data.size(); i++) {
            FrameBean item = data.get(i);
            if (item.isSelected()) {
                item.setSelected(false);
                data.get(i).setSelected(false);
                frameSelectedSignal.onNext(i);
            }
        }
        frameResultSignal.onNext(StatusBarHelper.empty());
    }

    /**
     * Marks one frame selected and notifies both index fields but pushes no result, so there is no
     * report and no setLevel; syncFrameFromSettings relies on this to restore a highlight without
     * reapplying it.
     */
    private void setFrameSelected(int index) {
        List<FrameBean> data = frames.l();
        data.get(index).setSelected(true);
        frameSelectedSignal.onNext(index);
        frameIndexSignal.onNext(index);
    }

    /**
     * Clears the previous colour and any previous pattern before selecting the new colour. Each
     * cleared item is deselected, its index emitted and an empty value pushed, so item listeners
     * see the empty value before the new choice. It then saves canvasIsSetColorOrBlur as whether
     * index is non-null and canvasIsSetPattern as false.
     */
    private void applyColorSelection(Integer index) {
        List<ColorItem> data = colors.l();
        // Drops any pending pattern request, so a download that finishes later only redraws its
        // item instead of selecting it.
        selectedPatternIndex = -1;
        Integer old = colorResultSignal.l() == null ? null : colorResultSignal.l().orElse(null);
        if (old != null) {
            data.get(old).setSelected(false);
            colorIndexSignal.onNext(old);
            colorSelectOperation.onNext(StatusBarHelper.empty());
        }

        old = patternResultSignal.l() == null ? null : patternResultSignal.l().orElse(null);
        if (old != null) {
            patterns.l().get(old).selected = false;
            patternIndexSignal.onNext(old);
            patternSelectOperation.onNext(StatusBarHelper.empty());
        }
        if (index != null) {
            data.get(index).setSelected(true);
        }

        colorSelectOperation.onNext(StatusBarHelper.ofNullable(index));
        settings.set(
                AppContextHolder.INSTANCE.get().getSceneKey(),
                -1,
                "canvasIsSetColorOrBlur",
                index != null
        );
        settings.set(
                AppContextHolder.INSTANCE.get().getSceneKey(),
                -1,
                "canvasIsSetPattern",
                false
        );
    }

    /**
     * Out-of-range indices are ignored; for example, selectColor(1) does nothing while only one
     * colour is loaded.
     */
    public void selectColor(int index) {
        List<ColorItem> data = colors.l();
        int size = data.size();
        if (index < 0 || index >= size) return;
        applyColorSelection(index);
    }

    /**
     * Mirrors applyColorSelection with colours and patterns swapped, and leaves
     * selectedPatternIndex as selectPattern set it.
     */
    private void applyPatternSelection(Integer index) {
        List<PatternBean> data = patterns.l();

        Integer old = patternResultSignal.l() == null ? null : patternResultSignal.l().orElse(null);
        if (old != null) {
            data.get(old).selected = false;
            patternIndexSignal.onNext(old);
            patternSelectOperation.onNext(StatusBarHelper.empty());
        }

        old = colorResultSignal.l() == null ? null : colorResultSignal.l().orElse(null);
        if (old != null) {
            colors.l().get(old).setSelected(false);
            colorIndexSignal.onNext(old);
            colorSelectOperation.onNext(StatusBarHelper.empty());
        }

        if (index != null) {
            data.get(index).selected = true;
        }

        patternSelectOperation.onNext(StatusBarHelper.ofNullable(index));

        settings.set(
                AppContextHolder.INSTANCE.get().getSceneKey(),
                -1,
                "canvasIsSetPattern",
                index != null
        );
        settings.set(
                AppContextHolder.INSTANCE.get().getSceneKey(),
                -1,
                "canvasIsSetColorOrBlur",
                false
        );
    }

    /**
     * After the range check it clears all frame highlights, then pushes the choice, which
     * bindStreams turns into a highlight, a report and a level change. Index 0 is saved as
     * canvasIsSetFrame false and any other index as true, so selectFrame(2) stores true.
     */
    public void selectFrame(int index) {
        List<FrameBean> data = frames.l();
        int size = data.size();
        if (index < 0 || index >= size) return;
        clearFrameSelection();
        frameSelectOperation.onNext(StatusBarHelper.of(index));
        settings.set(
                AppContextHolder.INSTANCE.get().getSceneKey(),
                -1,
                "canvasIsSetFrame",
                index != 0
        );
    }

    /**
     * The request goes into selectedPatternIndex before anything is applied. Type 1 applies at
     * once, and type 0 applies when its file exists, otherwise it downloads from a non-empty url.
     * A type 0 item with neither file nor url, or any other type, changes nothing further.
     */
    public void selectPattern(int index) {
        List<PatternBean> data = patterns.l();
        int size = data.size();
        if (index < 0 || index >= size) return;
        selectedPatternIndex = index;

        PatternBean item = data.get(index);

        if (item.type == 1) {
            applyPatternSelection(index);
        } else if (item.type == 0) {
            if (item.file != null && item.file.exists())
                applyPatternSelection(index);
            else if (item.url != null && !"".equals(item.url)) {
                // Marks the item downloading and emits its index so it is redrawn before the
                // download starts.
                File path = resourceService.getDownloadTo(item.url);
                item.downloadState = PatternBean.DownloadState.STATE_DOWNLOADING;
                patternIndexSignal.onNext(index);
                disposables.b(
                        downloadService
                                .download(new DownloadService.DownloadTask(item.url, path))
                                .d()
                                .b(g.a.h0.b.b())
                                .a(
                                        () -> {
                                            // complete
                                            item.file = path;
                                            // Writes the absolute path into the stored clip entry
                                            // with the same timestamp, so that entry points at the
                                            // downloaded file.
                                            ClipManager.getInstance()
                                                    .getStore()
                                                    .findByTimestamp(item.timestamp)
                                                    .filePath
                                                    = path.getAbsolutePath();
                                            item.downloadState = PatternBean.DownloadState.STATE_DOWNLOAD_COMPLETE;
                                            // If another pattern or a colour was chosen meanwhile,
                                            // only this item redraws and the newer choice stays
                                            // selected.
                                            if (selectedPatternIndex == index) {
                                                applyPatternSelection(index);
                                            } else {
                                                patternIndexSignal.onNext(index);
                                            }
                                        },
                                        throwable -> {
                                            // With its file reset to null, the next selectPattern
                                            // on this item goes down the download branch again.
                                            item.file = null;
                                            item.downloadState = PatternBean.DownloadState.STATE_DOWNLOAD_FAIL;
                                            patternIndexSignal.onNext(index);
                                        }
                                ));
            }
        }
    }

    /**
     * Restores the colour or pattern highlight from the two scene flags and the clip's background
     * data. The colour flag wins when both are set. With neither flag, no clip data, or any
     * exception, it falls back to selectColor(1).
     */
    private void syncPatternFromSettings() {
        try {
            Boolean isSetColorOrBlur = settings.get(
                    AppContextHolder.INSTANCE.get().getSceneKey(),
                    -1,
                    "canvasIsSetColorOrBlur"
            );
            Boolean isSetPattern = settings.get(
                    AppContextHolder.INSTANCE.get().getSceneKey(),
                    -1,
                    "canvasIsSetPattern"
            );
            if ((isSetColorOrBlur != null && isSetColorOrBlur) ||
                    (isSetPattern != null && isSetPattern)) {
                ClipBgData bgData = effectService.getClipData();
                if (bgData == null) {
                    selectColor(1);
                } else {
                    if (isSetColorOrBlur != null && isSetColorOrBlur) {
                        // A colour is matched only when there is no external source and blurLen is
                        // 0; the first type 0 ColorItem whose colour equals colorArray[0] is
                        // selected, otherwise index 1.
                        if (TextUtils.isEmpty(bgData.externalSourcePath)) {
                            if (bgData.blurLen == 0) {
                                List<ColorItem> list = colors.l();
                                boolean isFound = false;
                                int foundIndex = -1;
                                for (int j = 0; j < list.size(); j++) {
                                    ColorItem colorItem = list.get(j);
                                    if (colorItem.getType() == 0 &&
                                            colorItem.getColor() == bgData.colorArray[0]) {
                                        foundIndex = j;
                                        isFound = true;
                                        break;
                                    }
                                }
                                if (isFound) {
                                    selectColor(foundIndex);
                                } else {
                                    selectColor(1);
                                }
                            } else {
                                selectColor(1);
                            }
                        } else {
                            selectColor(1);
                        }
                    } else if (isSetPattern != null && isSetPattern) {
                        // The pattern whose file path equals externalSourcePath is selected; with
                        // no match, or no external path, it selects entry 0.
                        if (!TextUtils.isEmpty(bgData.externalSourcePath)) {
                            List<PatternBean> patternList = patterns.l();
                            boolean isFound = false;
                            int foundIndex = -1;
                            for (int j = 0; j < patternList.size(); j++) {
                                PatternBean item = patternList.get(j);
                                String filePath = item.file == null ? null : item.file.getPath();
                                if (bgData.externalSourcePath.equals(filePath)) {
                                    foundIndex = j;
                                    isFound = true;
                                    break;
                                }
                            }
                            if (isFound) {
                                selectPattern(foundIndex);
                            } else {
                                selectPattern(0);
                            }
                        } else {
                            selectPattern(0);
                        }
                    } else {
                        selectColor(1);
                    }
                }
            } else {
                selectColor(1);
            }
        } catch (Exception e) {
            selectColor(1);
        }
    }

    /**
     * Clears the frame highlights, then reselects from the flag. If it is set, the first NORMAL
     * frame whose value equals the frame level is chosen; if not, frame 0 is chosen only when the
     * global and frame levels are equal. Float equals is exact, so 0.5f matches 0.5f but not
     * 0.50001f. Exceptions are swallowed, keeping whatever state was reached.
     */
    private void syncFrameFromSettings() {
        try {
            clearFrameSelection();
            Boolean isSetFrame = settings.get(
                    AppContextHolder.INSTANCE.get().getSceneKey(),
                    -1,
                    "canvasIsSetFrame"
            );
            Float globalLevel = effectService.getLevel();
            Float frameLevel = effectService.getFrameLevel();
            if (isSetFrame != null && isSetFrame) {
                if (frameLevel != null) {
                    List<FrameBean> values = frames.l();
                    for (int i = 0; i < values.size(); i++) {
                        FrameBean item = values.get(i);
                        if (item.getType() == FrameBean.Type.NORMAL && frameLevel.equals(item.value)) {
                            setFrameSelected(i);
                            break;
                        }
                    }
                }
            } else {
                if (globalLevel != null && globalLevel.equals(frameLevel)) {
                    setFrameSelected(0);
                }
            }
        } catch (Exception e) {
        }
    }
}
