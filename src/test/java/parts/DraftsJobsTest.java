package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.share.SnsSdkShareActivity;
import com.dordeno.sns.base.share.SnsShareData;
import com.velmetix.egm_home.HomeActivity2;
import com.velmetix.egm_home.R;
import com.velmetix.egm_home.draft.DraftFragment;
import com.velmetix.export.ExportResultAct2;
import com.xiaojinzi.component.impl.Router;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.draft.dialog.DraftChooseDialog;
import app.draft.adapter.DraftAdapter;
import app.editor.workspace.ProjectManager;
import app.project.store.ClipDbManager;

/** Home's drafts page (DraftFragment): its sheet's Save to album and share items export the draft on the export page. */
@RunWith(RobolectricTestRunner.class)
public class DraftsJobsTest extends EditorOnServerTest {

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T show(Intent route, Class<T> screen) {
        assertEquals(screen.getName(), route.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, route).setup();
        opened.add(controller);
        return controller.get();
    }

    /** A saved draft on Home's Drafts page, its sheet (ivMore) opened; the item tapped gives the export page, once it shows the result. */
    private ExportResultAct2 exportFromTheSheet(int item) throws Exception {
        Robolectric.setupContentProvider(ExportJobsTest.DeviceMedia.class, MediaStore.AUTHORITY);
        IQEWorkSpace ws = EngineJobsTest.twoClips();
        String url = ws.getProjectUrl();
        ws.saveProject();
        // stored with its clips' rows (written after its own; the sheet asks for their files)
        EditorJobsTest.waitFor(() -> ProjectManager.getInstance().getProjectByUrl(url) != null && ClipDbManager.getInstance()
                .getClipDao().findByClipId(ProjectManager.getInstance().getProjectByUrl(url)._id).size() == 2);
        Application app = RuntimeEnvironment.getApplication();
        Router.with(app).hostAndPath("home/main").addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).forward();
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity2 home = show(shadowOf(app).getNextStartedActivity(), HomeActivity2.class);
        home.findViewById(R.id.ivDraft).performClick();
        DraftFragment drafts = (DraftFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DraftFragment).findFirst().get();
        RecyclerView list = drafts.requireView().findViewById(R.id.recyclerview);
        DraftAdapter adapter = (DraftAdapter) list.getAdapter();
        EditorJobsTest.waitFor(() -> adapter.items.stream().anyMatch(p -> url.equals(p.prj_url)));
        int row = adapter.items.indexOf(adapter.items.stream().filter(p -> url.equals(p.prj_url)).findFirst().get());
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivMore).performClick();
        DraftChooseDialog sheet = (DraftChooseDialog) ShadowDialog.getLatestDialog();
        (item < 0 ? sheet.saveLayout : sheet.shareLayout.getChildAt(item)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExportResultAct2 page = show(shadowOf(home).getNextStartedActivity(), ExportResultAct2.class);
        assertEquals(url, page.exportParams.projectUrl);
        EditorJobsTest.waitFor(() -> page.findViewById(R.id.layoutPlay).getVisibility() == View.VISIBLE);
        // the draft's export lands in the album (DCIM/veffecto); not from the editor: no way back to it
        File saved = new File(page.outputPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/veffecto/" + saved.getName()), saved);
        assertTrue(saved.length() > 0);
        assertEquals(1, page.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{saved.getPath()}, null).getCount());
        assertEquals(View.GONE, page.homeButton.getVisibility());
        return page;
    }

    @Test
    public void saveToAlbum_exportsTheDraftIntoTheAlbum() throws Exception {
        ExportResultAct2 page = exportFromTheSheet(-1);
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void shareToTikTok_exportsTheDraftThenSharesItThroughTheShareService() throws Exception {
        // TikTok's package is there (the sheet asks for it) but no app of it takes a share: as on a device, that start fails
        PackageInfo tiktok = new PackageInfo();
        tiktok.packageName = "com.ss.android.ugc.trill";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tiktok);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        List<String> errors = new ArrayList<>();
        BroadcastReceiver results = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                errors.add(intent.getStringExtra("extra_key_result_error_msg"));
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        broadcasts.registerReceiver(results, new IntentFilter("action.intent.sns.share.result"));

        ExportResultAct2 page = exportFromTheSheet(1);
        // the saved file goes to TikTok's share module, which tells that the app is not installed
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(54, share.getIntExtra("extra_key_sns_type", -1));
        assertEquals(page.outputPath, ((SnsShareData) share.getSerializableExtra("extra_key_share_sns_data")).strVideoUrl);
        show(share, SnsSdkShareActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        broadcasts.unregisterReceiver(results);
        assertEquals("[com.ss.android.ugc.trill is not installed]", errors.toString());
    }
}
