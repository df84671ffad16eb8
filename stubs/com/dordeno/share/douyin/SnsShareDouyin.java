/* Stand-in for the maker's SnsShareDouyin share module (not in the tree, served by no registry): see AppShareHandler. */
package com.dordeno.share.douyin;

import androidx.fragment.app.FragmentActivity;
import com.dordeno.share.AppShareHandler;

public class SnsShareDouyin extends AppShareHandler {
    public SnsShareDouyin(FragmentActivity activity) {
        super("com.ss.android.ugc.aweme");
    }
}
