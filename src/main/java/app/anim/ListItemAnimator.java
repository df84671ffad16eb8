package app.anim;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** The item animator of the filter lists: RecyclerView's default add, remove, move and change animations. */
public class ListItemAnimator extends DefaultItemAnimator {
}
