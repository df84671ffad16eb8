package app.base.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.veffecto.base.R$drawable;
import com.welvilio.veffecto.base.R$layout;
import com.google.android.material.R$id;

import e.k.b.f.f.a;

import j.m_2;
import j.s.c.i_2;

import java.util.List;

/**
 * Shows a list of strings. Tapping an item dismisses the dialog first, then reports the item's
 * index in contents.
 */
public class MenuDialog extends a {

    public MenuDialog(Context context, List<String> contents, MenuDialog.OnItemClickListener listener) {
        super(context);
        //设置dialog内容
        i_2.g(context, "context");
        i_2.g(contents, "contents");
        setContentView(R$layout.base_menu_dialog1);
        View bottomSheet = findViewById(R$id.design_bottom_sheet);
        // If the bottom sheet container is absent, the default background stays.
        if(bottomSheet!=null){
            bottomSheet.setBackgroundResource(R$drawable.res_day_night_white_1c1c1e_bg_top_16_round);
        }
        RecyclerView rv = (RecyclerView) findViewById(com.welvilio.veffecto.base.R$id.rv);
        i_2.f(rv, "rv");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.G2(1);
        m_2 unit = m_2.a;
        rv.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView = (RecyclerView) findViewById(com.welvilio.veffecto.base.R$id.rv);
        i_2.f(recyclerView, "rv");
        // contents is passed twice. MenuAdapter ignores the first argument and shows the data
        // list.
        MenuAdapter menuAdapter = new MenuAdapter(contents, R$layout.base_menu_dialog1_item, contents);
        menuAdapter.y(new e.h.a.a.a.a.g_2() {
            @Override
            public final void a(e.h.a.a.a.a<Object, e.h.a.a.a.b> adapter, View view, int position) {
                MenuDialog.this.dismiss();
                // The listener is optional; with none, a tap only dismisses.
                if(listener!=null){
                    listener.onItemSelected(position);
                }
            }
        });
        m_2 unit2 = m_2.a;
        recyclerView.setAdapter(menuAdapter);
    }

    public interface OnItemClickListener {
        void onItemSelected(int position);
    }

}
