/*
 * Binds the develop_kt_test layout by inflating it or taking an inflated root, finding three
 * buttons and a toolbar by ID, and storing them in final fields. Both inflate overloads end in
 * bind. bind checks the children in a fixed order and throws on the first one that is absent, so
 * an instance exists only when all four views were found. getRoot returns the root LinearLayout
 * for use as a content view.
 */
package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welvilio.veffecto.develop.R;

public final class DevelopKtTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btDownloadMultipleFile;

    @NonNull
    public final Button btUploadMultipleFile;

    @NonNull
    public final Button btWriteDataToSdDb;

    @NonNull
    public final Toolbar toolbar;

    public DevelopKtTestBinding(@NonNull LinearLayout rootView, @NonNull Button btDownloadMultipleFile,
        @NonNull Button btUploadMultipleFile, @NonNull Button btWriteDataToSdDb,
        @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.btDownloadMultipleFile = btDownloadMultipleFile;
      this.btUploadMultipleFile = btUploadMultipleFile;
      this.btWriteDataToSdDb = btWriteDataToSdDb;
      this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DevelopKtTestBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent, so the inflater has no parent to build the root's layout params
      // from, and nothing is attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DevelopKtTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches on its own; the attach happens on the next lines so that bind
      // receives the layout's own root and not the parent. When attachToParent is true, parent
      // must be non-null or addView throws.
      View root = inflater.inflate(R.layout.develop_kt_test, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DevelopKtTestBinding bind(@NonNull View rootView) {
      // Any missing child view breaks out to the exception below.
      int id;
      missingId: {
        id = R.id.bt_download_multiple_file;
        Button btDownloadMultipleFile = (Button) rootView.findViewById(id);
        if (btDownloadMultipleFile == null) {
          break missingId;
        }

        id = R.id.bt_upload_multiple_file;
        Button btUploadMultipleFile = (Button) rootView.findViewById(id);
        if (btUploadMultipleFile == null) {
          break missingId;
        }

        id = R.id.bt_write_data_to_sd_db;
        Button btWriteDataToSdDb = (Button) rootView.findViewById(id);
        if (btWriteDataToSdDb == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) rootView.findViewById(id);
        if (toolbar == null) {
          break missingId;
        }

        // The root is cast to LinearLayout, so binding a view of another type throws
        // ClassCastException.
        return new DevelopKtTestBinding((LinearLayout) rootView, btDownloadMultipleFile,
            btUploadMultipleFile, btWriteDataToSdDb, toolbar);
      }
      // id still holds the last ID tried, which is the first missing one; getResourceName turns it
      // into a readable package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
