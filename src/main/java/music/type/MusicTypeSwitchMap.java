/*
 * Maps MusicType constants to fixed small codes in two lookup tables indexed by ordinal. Both hold
 * TYPE_MUSIC as 1, TYPE_SOUND as 2 and TYPE_LOCAL as 3, which lets code branch on an int.
 */
package music.type;

import com.dordeno.jallarix.base.bean.music.MusicType;

/** 
 *  Music Type Switch Map 
 */
public final class MusicTypeSwitchMap {

    /**
     * Sized by values().length so every constant has a slot; any constant not listed in the static
     * block keeps 0.
     */
    public static final int[] $SwitchMap$com$dordeno$jallarix$base$bean$music$MusicType = new int[MusicType.values().length];
    public static final int[] $SwitchMap$com$dordeno$jallarix$base$bean$music$MusicType$;

    static {
        $SwitchMap$com$dordeno$jallarix$base$bean$music$MusicType[MusicType.TYPE_MUSIC.ordinal()] = 1;
        $SwitchMap$com$dordeno$jallarix$base$bean$music$MusicType[MusicType.TYPE_SOUND.ordinal()] = 2;
        $SwitchMap$com$dordeno$jallarix$base$bean$music$MusicType[MusicType.TYPE_LOCAL.ordinal()] = 3;
        // The second table is filled exactly like the first, so both give the same code for each
        // constant.
        $SwitchMap$com$dordeno$jallarix$base$bean$music$MusicType$ = new int[MusicType.values().length];
        $SwitchMap$com$dordeno$jallarix$base$bean$music$MusicType$[MusicType.TYPE_MUSIC.ordinal()] = 1;
        $SwitchMap$com$dordeno$jallarix$base$bean$music$MusicType$[MusicType.TYPE_SOUND.ordinal()] = 2;
        $SwitchMap$com$dordeno$jallarix$base$bean$music$MusicType$[MusicType.TYPE_LOCAL.ordinal()] = 3;
    }

}
