/* Stand-in for the maker's SnsShareWechat share module (not in the tree, served by no registry): see AppShareHandler. */
package com.dordeno.share.wechat;

import com.dordeno.share.AppShareHandler;

public class SnsShareWechat extends AppShareHandler {
    public SnsShareWechat() {
        super("com.tencent.mm");
    }
}
