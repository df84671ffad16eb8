package app.base.dialog;

import android.view.View;
import android.widget.TextView;

import com.welvilio.veffecto.base.R$id;

import e.h.a.a.a.a;
import e.h.a.a.a.b;

import j.s.c.i_2;

import java.util.List;

/**
 * Binds each string to its text view and hides the top divider on the first row only.
 */
public final class MenuAdapter extends a<String, b> {

    /**
     * The contents argument is unused; only data reaches the parent.
     */
    public MenuAdapter(List contents, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void h(b helper, String item) {
        i_2.g(helper, "helper");
        View textView = helper.getView(R$id.tv);
        i_2.f(textView, "helper.getView<TextView>(R.id.tv)");
        TextView tv = (TextView) textView;
        tv.setText(item);
        final View viewLineTop = helper.getView(R$id.view_line_top);
        i_2.f(viewLineTop, "viewLineTop");
        // Reset to visible on every bind because rows are reused. Without this, a recycled former
        // first row would keep its divider hidden.
        viewLineTop.setVisibility(View.VISIBLE);
        if (helper.getAdapterPosition() == 0) {
            viewLineTop.setVisibility(View.INVISIBLE);
        }
    }
}
