/*
 * Hosts a recently used list and swaps it with an empty placeholder. Every constructor inflates
 * the layout that supplies emptyLayout. The RecyclerView is attached later through
 * setRecyclerView, and setRlvShow then chooses which of the two is visible.
 */
package com.velmetix.egm_editor.board.effect.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetix.egm_editor.R;

public class LatestView extends RelativeLayout {

    /**
     * Stays null until setRecyclerView is called, which is why setRlvShow checks it before
     * touching it.
     */
    public RecyclerView recyclerView;//最近使用列表
    public RelativeLayout emptyLayout;

    public LatestView(Context context) {
        super(context);
        initView(context);
    }

    public LatestView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LatestView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        // With attachToRoot true the layout's views become children of this view and the returned
        // view is this one, so the lookup searches those children.
        View view = LayoutInflater.from(context).inflate(R.layout.edit_effect_layout_latest,this,true);
        emptyLayout = view.findViewById(R.id.layout_empty);
    }

    /**
     * 添加最近使用列表
     * @param recyclerView
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The list is appended after the inflated children, and each call adds another child
        // rather than replacing the earlier one.
        this.addView(recyclerView);
    }

    /**
     * True shows the list and hides the placeholder, and false does the reverse. Before any list
     * is attached, true only hides the placeholder.
     */
    public void setRlvShow(boolean show){
        if(show){
            if(recyclerView!=null){
                recyclerView.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.GONE);
        }else{
            if(recyclerView!=null){
                recyclerView.setVisibility(View.GONE);
            }
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
