/*
 * List adapter that binds each string to a text view and hides the top divider on the first row
 * only.
 */
package app.base.dialog;


import com.welvilio.veffecto.base.R;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * layoutResId is the row layout, which must contain R.id.tv and R.id.view_line_top for
     * convert.
     */
    public MenuAdapter(List contents, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        View textView = helper.getView(R.id.tv);
        Intrinsics.checkNotNullExpressionValue(textView, "helper.getView<TextView>(R.id.tv)");
        TextView tv = (TextView) textView;
        tv.setText(item);
        final View viewLineTop = helper.getView(R.id.view_line_top);
        Intrinsics.checkNotNullExpressionValue(viewLineTop, "viewLineTop");
        // Visibility is reset first because recycled rows keep their old state. INVISIBLE on row 0
        // hides the line but keeps its space.
        viewLineTop.setVisibility(View.VISIBLE);
        if (helper.getAdapterPosition() == 0) {
            viewLineTop.setVisibility(View.INVISIBLE);
        }
    }
}
