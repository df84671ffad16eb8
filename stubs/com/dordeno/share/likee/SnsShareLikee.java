/* Stand-in for the maker's SnsShareLikee share module (not in the tree, served by no registry): see AppShareHandler. */
package com.dordeno.share.likee;

import com.dordeno.share.AppShareHandler;

public class SnsShareLikee extends AppShareHandler {
    public SnsShareLikee() {
        super("video.like");
    }
}
