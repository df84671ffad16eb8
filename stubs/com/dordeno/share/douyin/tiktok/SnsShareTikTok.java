/* Stand-in for the maker's SnsShareTikTok share module (not in the tree, served by no registry): see AppShareHandler. */
package com.dordeno.share.douyin.tiktok;

import androidx.fragment.app.FragmentActivity;
import com.dordeno.share.AppShareHandler;

public class SnsShareTikTok extends AppShareHandler {
    public SnsShareTikTok(FragmentActivity activity) {
        super("com.ss.android.ugc.trill");
    }
}
