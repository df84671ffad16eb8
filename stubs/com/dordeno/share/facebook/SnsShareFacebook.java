/* Stand-in for the maker's SnsShareFacebook share module (not in the tree, served by no registry): see AppShareHandler. */
package com.dordeno.share.facebook;

import com.dordeno.share.AppShareHandler;

public class SnsShareFacebook extends AppShareHandler {
    public SnsShareFacebook() {
        super("com.facebook.katana");
    }
}
