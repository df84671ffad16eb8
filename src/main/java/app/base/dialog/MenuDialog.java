/*
 * Bottom sheet that lists the given strings vertically. Tapping a row closes the sheet and reports
 * that row's position to the optional listener.
 */
package app.base.dialog;



import com.welvilio.veffecto.base.R;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class MenuDialog extends BottomSheetDialog {

    public MenuDialog(Context context, List<String> contents, MenuDialog.OnItemClickListener listener) {
        super(context);
        //设置dialog内容
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contents, "contents");
        setContentView(R.layout.base_menu_dialog1);
        // The sheet container is looked up by the Material library's id; if it is absent, the
        // default background stays.
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if(bottomSheet!=null){
            bottomSheet.setBackgroundResource(R.drawable.res_day_night_white_1c1c1e_bg_top_16_round);
        }
        RecyclerView rv = (RecyclerView) findViewById(com.welvilio.veffecto.base.R.id.rv);
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // This is the same view as rv above, fetched again; its layout manager is already set.
        RecyclerView recyclerView = (RecyclerView) findViewById(com.welvilio.veffecto.base.R.id.rv);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
        // contents is also the adapter's data, so a reported position indexes into contents.
        MenuAdapter menuAdapter = new MenuAdapter(contents, R.layout.base_menu_dialog1_item, contents);
        menuAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The sheet closes before the listener is notified; with a null listener a tap
                // only closes the sheet. Example: tapping the third row reports 2.
                MenuDialog.this.dismiss();
                if(listener!=null){
                    listener.onItemSelected(position);
                }
            }
        });
        recyclerView.setAdapter(menuAdapter);
    }

    public interface OnItemClickListener {
        void onItemSelected(int position);
    }

}
