/*
 * Builds music-export and music-use-click events. trackExport derives comma-joined name, type and
 * id strings from the list it is given. trackUseClick reports a single track whose name, source
 * and id were stored earlier through the setters, in static fields shared by all callers.
 */
package app.purchase;

import com.dordeno.jallarix.base.bean.music.MusicDTO;

import app.analytics2.EventLogger;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class MusicExportEvents {
    public static final MusicExportEvents INSTANCE = new MusicExportEvents();
    public static String musicId;
    public static String musicName = "";
    public static String source = "";

    public final void trackExport(List<MusicDTO> musicDTOList) {
        Intrinsics.checkNotNullParameter(musicDTOList, "musicDTOList");
        // An empty list sends no event at all.
        if (musicDTOList.isEmpty()) {
            return;
        }
        Pair[] pairs = new Pair[3];
        String empty = "";
        String joinedNames = null;
        // The argument is a Collection, so the initial capacity comes from its size; the 10 is
        // only the fallback for non-collections.
        ArrayList<String> names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(musicDTOList, 10));
        for (MusicDTO musicDTO : musicDTOList) {
            String name = musicDTO.getName();
            // A null name still takes a slot as "", which keeps positions aligned with the other
            // two fields: names "a", null, "b" join to "a,,b".
            String value = name != null ? name : empty;
            names.add(value);
        }
        Iterator<String> iterator = names.iterator();
        if (iterator.hasNext()) {
            String joined = iterator.next();
            // Joins with commas and no spaces; a single item yields just that item.
            while (iterator.hasNext()) {
                String next = iterator.next();
                joined = joined + "," + next;
            }
            joinedNames = joined;
        }
        String nameValue = joinedNames != null ? joinedNames : empty;
        pairs[0] = new Pair("name", nameValue);
        ArrayList<String> types = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(musicDTOList, 10));
        for (MusicDTO musicDTO : musicDTOList) {
            // Each item's music type is read without a null guard, and its behavior string is what
            // goes under "from".
            types.add(musicDTO.getMusicType().toBehaviorString());
        }
        Iterator<String> typeIterator = types.iterator();
        String joinedTypes = null;
        if (typeIterator.hasNext()) {
            String joined = typeIterator.next();
            while (typeIterator.hasNext()) {
                String next = typeIterator.next();
                joined = joined + "," + next;
            }
            joinedTypes = joined;
        }
        String fromValue = joinedTypes != null ? joinedTypes : empty;
        pairs[1] = new Pair("from", fromValue);
        String joinedIds = null;
        ArrayList<String> ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(musicDTOList, 10));
        for (MusicDTO musicDTO : musicDTOList) {
            String audioInfoId = musicDTO.getAudioInfoId();
            // Missing audio ids become "" like missing names, so three tracks with ids "7", null,
            // "9" send music_id "7,,9".
            if (audioInfoId == null) {
                audioInfoId = empty;
            }
            ids.add(audioInfoId);
        }
        Iterator<String> idIterator = ids.iterator();
        if (idIterator.hasNext()) {
            String joined = idIterator.next();
            while (idIterator.hasNext()) {
                String next = idIterator.next();
                joined = joined + "," + next;
            }
            joinedIds = joined;
        }
        String idValue = joinedIds;
        if (idValue == null) {
            idValue = empty;
        }
        pairs[2] = new Pair("music_id", idValue);
        // The three pairs go out as name, from and music_id.
        EventLogger.logEventVarargs("VideoEdit_Music_Export", pairs);
    }

    public final void trackUseClick() {
        String name = musicName;
        String empty = "";
        String from = source;
        String id = musicId;
        // musicId has no default and its setter accepts null, so an unset id is sent as ""; name
        // and source start as "" and their setters reject null.
        if (id == null) {
            id = empty;
        }
        EventLogger.logEventVarargs("VideoEdit_Music_Use_Click", new Pair("name", name), new Pair("from", from), new Pair("music_id", id));
    }

    public final void setMusicName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        musicName = value;
    }

    public final void setMusicId(String value) {
        musicId = value;
    }

    public final void setSource(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        source = value;
    }
}
