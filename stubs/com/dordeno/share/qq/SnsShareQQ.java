/* Stand-in for the maker's SnsShareQQ share module (not in the tree, served by no registry): see AppShareHandler. */
package com.dordeno.share.qq;

import com.dordeno.share.AppShareHandler;

public class SnsShareQQ extends AppShareHandler {
    public SnsShareQQ() {
        super("com.tencent.mobileqq");
    }
}
