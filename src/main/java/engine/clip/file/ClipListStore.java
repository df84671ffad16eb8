/*
 * Saves and loads a project's list of ClipFileScanModel entries as a JSON array in a file named
 * cliplist.txt, kept in the same folder as the project file given by prj_url. Both methods quietly
 * do nothing, or return an empty list, when the project or its path is missing. Any I/O or parse
 * error is printed and swallowed, so callers never see an exception.
 */
package engine.clip.file;

import android.text.TextUtils;

import com.dordeno.mobile.engine.model.filescan.ClipFileScanModel;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ClipListStore {
    static public String CLIP_LIST_FILE_NAME = "cliplist.txt";

    public static List<ClipFileScanModel> loadClipList(QEDBProject project) {
        List<ClipFileScanModel> modelList = new ArrayList<>();
        if (project == null) {
            return modelList;
        }
        String filepath = project.prj_url;
        if (TextUtils.isEmpty(filepath)) {
            return modelList;
        }
        // The list file sits beside the project file, not inside it: for a prj_url of /a/b/p.prj
        // this gives /a/b/cliplist.txt.
        String savePathFile = new File(filepath).getParent() + File.separator + CLIP_LIST_FILE_NAME;
        File file = new File(savePathFile);
        if (!file.exists()) {
            return modelList;
        }

        // On every early exit or failure the fresh empty list is returned, so the result of a
        // normal return is never null.
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
            int reads = -1;
            byte[] readBuffer = new byte[10 * 1024];
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            // Reads the whole file into memory in 10 KB chunks, since Gson needs the complete text
            // before it can parse it.
            while ((reads = bufferedInputStream.read(readBuffer)) != -1) {
                byteStream.write(readBuffer, 0, reads);
            }
            // Decodes with the platform default charset, which matches saveClipList encoding with
            // getBytes() on the same platform.
            String data = byteStream.toString();
            System.out.println(data);
            bufferedInputStream.close();
            if (TextUtils.isEmpty(data)) {
                return modelList;
            }
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ClipFileScanModel objects instead of generic maps.
            Type type = new TypeToken<List<ClipFileScanModel>>() {
            }.getType();

            modelList = (List<ClipFileScanModel>) new Gson().fromJson(data, type);
            return modelList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modelList;
    }

    public static void saveClipList(List<ClipFileScanModel> modelList, QEDBProject project) {
        if (project == null) {
            return;
        }
        String filepath = project.prj_url;
        if (TextUtils.isEmpty(filepath)) {
            return;
        }
        // Must build the same path as loadClipList, or a saved list could not be found again.
        String savePathFile = new File(filepath).getParent() + File.separator + CLIP_LIST_FILE_NAME;


        try {
            String modelText = new Gson().toJson(modelList);

            File file = new File(savePathFile);
            // FileOutputStream truncates an existing file, so each save replaces the whole stored
            // list rather than appending to it.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                 BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {

                bufferedOutputStream.write(modelText.getBytes(), 0, modelText.getBytes().length);
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
