/* Stand-in for the maker's SnsShareSina share module (not in the tree, served by no registry): see AppShareHandler. */
package com.dordeno.share.sina;

import com.dordeno.share.AppShareHandler;

public class SnsShareSina extends AppShareHandler {
    public SnsShareSina() {
        super("com.sina.weibo");
    }
}
