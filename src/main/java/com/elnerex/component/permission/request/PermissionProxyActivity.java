/*
 * Runs a permission request inside its own short-lived activity and hands the outcome to
 * caller-supplied callbacks held in static fields. onCreate reads a permission list and a mode
 * from the launching intent. The write-settings and overlay modes open the matching system
 * settings screen, whose outcome arrives in onActivityResult, while other modes call
 * requestPermissions and finish in onRequestPermissionsResult. The matching static callback must
 * be set before launch; each result path clears it and finishes the activity. Rationale state is
 * kept in an instance field so the result handler can compare it before and after the system
 * prompt.
 */
package com.elnerex.component.permission.request;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.elnerex.component.permission.R;

import app.permission2.PermissionChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Transparent activity that requests permissions on behalf of a caller and
 * reports the result through the static callbacks.
 */
public class PermissionProxyActivity extends Activity {
    private static final String KEY_INPUT_PERMISSIONS = "KEY_INPUT_PERMISSIONS";
    private static final String KEY_MODE_TYPE = "KEY_MODE_TYPE";

    private static final int MODE_NORMAL = 0;
    private static final int MODE_ONLY_RATIONALE = 1;
    private static final int MODE_WRITE_SETTINGS = 3;
    private static final int MODE_DRAW_OVERLAYS = 4;

    private static final int REQUEST_CODE_TYPE = 1;
    private static final int REQUEST_CODE_WRITE_SETTINGS = 1024;
    private static final int REQUEST_CODE_DRAW_OVERLAYS = 2048;

    public static PermissionResultCallback sPermissionCallback;
    public static SettingsResultCallback sSettingsCallback;
    public boolean shouldShowRationale = false;

    /**
     * Overwrites the field and returns true as soon as any listed permission needs a rationale; an
     * empty list leaves it false. Calling it after the request replaces the value recorded in
     * onCreate.
     */
    public final boolean checkShouldShowRationale(List<String> permissions) {
        shouldShowRationale = false;
        for (String permission : permissions) {
            shouldShowRationale = shouldShowRequestPermissionRationale(permission);
            if (shouldShowRationale) {
                break;
            }
        }
        final String message = "shouldShowRequestPermissionRationale = " + shouldShowRationale;
        return shouldShowRationale;
    }

    /**
     * The fade animation pair is applied on every finish, including those triggered from the
     * result handlers.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.viva_permission_activity_alpha,
                R.anim.viva_permission_activity_alpha_out);
    }

    /**
     * Returns true only for the two special modes, after starting the settings screen for this
     * package with a request code that onActivityResult recognises. Any other mode starts nothing
     * and returns false.
     */
    public final boolean launchSpecialPermissionSettings(int mode) {
        switch (mode) {
            case MODE_WRITE_SETTINGS: {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + getPackageName())), REQUEST_CODE_WRITE_SETTINGS);
            }
            return true;

            case MODE_DRAW_OVERLAYS: {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())), REQUEST_CODE_DRAW_OVERLAYS);
            }
            return true;

            default: {
            }
            return false;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a settings callback the activity closes without reporting anything.
        final SettingsResultCallback settingsCallback = sSettingsCallback;
        if (settingsCallback == null) {
            finish();
            return;
        }

        // The grant is decided by querying the current state through PermissionChecker, not by
        // resultCode.
        if (requestCode == REQUEST_CODE_DRAW_OVERLAYS) {
            if (PermissionChecker.canDrawOverlays(this)) {
                settingsCallback.onGranted();
            } else {
                settingsCallback.onDenied();
            }
        } else if (requestCode == REQUEST_CODE_WRITE_SETTINGS) {
            if (PermissionChecker.canWriteSettings(this)) {
                settingsCallback.onGranted();
            } else {
                settingsCallback.onDenied();
            }
        }

        // An unrecognised request code reaches this point without any callback being called, yet
        // the callback is still cleared.
        sSettingsCallback = null;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] permissions = getIntent().getStringArrayExtra(KEY_INPUT_PERMISSIONS);
        final int modeType = getIntent().getIntExtra(KEY_MODE_TYPE, MODE_NORMAL);

        // Special permissions check, like WRITE_SETTINGS, DRAW_OVERLAYS.
        if (launchSpecialPermissionSettings(modeType)) {
            return;
        }

        if (null == permissions || sPermissionCallback == null) {
            sPermissionCallback = null;
            finish();
            return;
        }
        final List<String> needPermissions = Arrays.asList(permissions);

        // Also stored in the field, so the result handler knows whether a rationale was due before
        // the system dialog.
        final boolean shouldShowRationale = checkShouldShowRationale(needPermissions);
        // With a rationale due, the caller gets onShowRationale and no request is made. Without
        // one, this mode falls through and requests exactly as normal mode does.
        if (modeType == MODE_ONLY_RATIONALE) {
            // Just show rationale, no request.
            if (shouldShowRationale) {
                finish();
                sPermissionCallback.onShowRationale();
                return;
            }
        }

        requestPermissions(permissions, REQUEST_CODE_TYPE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        final PermissionResultCallback permissionCallback = sPermissionCallback;
        if (permissionCallback == null) {
            finish();
            return;
        }

        List<String> deniedPermissions = new ArrayList<>();
        // An empty result array marks every requested permission denied. For example, input
        // {CAMERA, RECORD_AUDIO} with empty results reports both through onDenied. The length
        // check in the condition below keeps this case out of onNeverAskAgain.
        if (permissions.length == 0) {
            deniedPermissions.addAll(Arrays.asList(getIntent().getStringArrayExtra(KEY_INPUT_PERMISSIONS)));
        }

        for (int i = 0; i < permissions.length; i++) {
            final int grantResult = grantResults[i];
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (deniedPermissions.isEmpty()) {
            permissionCallback.onGranted();
        } else {

            // Never-ask-again is inferred when no rationale was due before the request and none is
            // due for the denied permissions afterwards. False before and false after gives
            // onNeverAskAgain; false before and true after gives onDenied.
            if (permissions.length > 0 && !shouldShowRationale && !checkShouldShowRationale(deniedPermissions)) {
                permissionCallback.onNeverAskAgain();
            } else {
                permissionCallback.onDenied(deniedPermissions);
            }
        }
        sPermissionCallback = null;
        PermissionProxyActivity.this.finish();
    }

    /**
     * A request reports through one of these methods, and the static reference is then cleared.
     */
    public interface PermissionResultCallback {

        public void onGranted();

        public void onDenied(List<String> deniedPermissions);

        public void onShowRationale();

        public void onNeverAskAgain();
    }

    public interface SettingsResultCallback {
        public void onGranted();

        public void onDenied();
    }

}
