/*
 * Shows a bottom sheet built from the export-valid layout, with rounded top corners, whose get
 * button only dismisses it.
 */
package app.export;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velmetix.egm_base.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ExportValidDialog extends BottomSheetDialog {

    public ExportValidDialog(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.base_layout_export_valid_dialog, null, false);
        TextView tvGet = contentView.findViewById(R.id.tvGet);
        View dialogContent = contentView.findViewById(R.id.cl_content_exit);
        tvGet.setOnClickListener(v -> dismiss());
        setContentView(dialogContent);
        // This lookup comes after setContentView because the sheet container is added when content
        // is set. If the container is not found, the default background stays.
        View view = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundResource(R.drawable.res_white_bg_16_top_round);
        }
    }
}
