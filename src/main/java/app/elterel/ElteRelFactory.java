/*
 * Creates an ElteRel for a clip at a given index and fills it through ElteRelFiller; a null clip
 * yields null.
 */
package app.elterel;

import com.dordeno.mobile.engine.model.ElteRel;

import jallarix.engine.clip.QClip;

public class ElteRelFactory {

    public static ElteRel create(QClip clip, int index){
        if(clip == null){
            return null;
        }
        ElteRel elteRel = new ElteRel();
        elteRel.setmClipIndex(index);
        ElteRelFiller.fill(clip, elteRel);
        return elteRel;
    }

}
