/*
 * Copies a clip's engine properties into an ElteRel model: it reads the raw properties and
 * per-group effect counts first, then writes them through the model's setters. The model type and
 * clip file path depend on the clip's file type and media source kind, and the clip range depends
 * on whether the clip is trimmed. ElteRelFactory calls fill on a new model whose clip index it has
 * already set.
 */
package app.elterel;

import com.dordeno.mobile.engine.model.ElteRel;

import app.effect.convert.EffectModelConverter;
import app.effect.convert.SceneClipUtils;

import jallarix.engine.base.QRange;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QEffect;
import jallarix.engine.clip.QMediaSource;
import jallarix.engine.clip.QSceneClip;
import jallarix.engine.clip.QTransition;

public class ElteRelFiller {

    /**
     * Copies engine properties of clip into elteRel. Unboxed properties below must be non-null
     * or this throws NullPointerException.
     */
    public static void fill(QClip clip, ElteRel elteRel){
        QRange rangInTrack = (QRange) clip.getProperty(12292);
        QRange rang = (QRange) clip.getProperty(12318);
        QTransition transitionFx = (QTransition) clip.getProperty(12294);
        Integer sourceType = (Integer) clip.getProperty(12289);
        String clipReverseFilePath = (String) clip.getProperty(12327);
        Boolean bIsReverseMode = (Boolean) clip.getProperty(12325);
        // Every unboxing read (this one, rotate and the trimmed flag) happens before the first
        // setter, so a missing property throws while elteRel is still unchanged.
        boolean bIsReverse = ((Boolean) clip.getProperty(12326)).booleanValue();

        QEffect effect = EffectModelConverter.getEffectByGroup(clip, 1, 0);
        int duration = clip.getRealVideoDuration();
        int effectCount = EffectModelConverter.getEffectCountInGroup(clip, 2);
        int textCount = EffectModelConverter.getEffectCountInGroup(clip, 3);
        int dubCount = EffectModelConverter.getEffectCountInGroup(clip, 4);
        int mvCount = EffectModelConverter.getEffectCountInGroup(clip, 1);

        int rotate = (Integer) clip.getProperty(12315);

        boolean isTrimedClip = (Boolean) clip.getProperty(12339);

        Object existProp = clip.getProperty(12320);
        // A missing property here counts as false instead of throwing.
        boolean fileExist = existProp == null ? false : (Boolean)existProp;
        elteRel.setClipSrcFileMissing(fileExist);

        elteRel.setmSrcType(sourceType);
        elteRel.setmSourceDuration(duration);
        elteRel.setmEffectCount(effectCount);
        elteRel.setmTextCount(textCount);
        elteRel.setmDubCount(dubCount);
        elteRel.setmRotate(rotate);

        elteRel.setmClipReverseFilePath(clipReverseFilePath);
        elteRel.setbIsReverseMode(bIsReverseMode);
        elteRel.setIsClipReverse(bIsReverse);
        elteRel.setClipReverseTrimMode(isTrimedClip);

        boolean isPIPClip = false;
        // Only scene clips are flagged as picture-in-picture, and this flag also picks the
        // file-path branch below.
        if (clip instanceof QSceneClip) {
            isPIPClip = true;
        }
        elteRel.setPIPClip(isPIPClip);

        Integer type = (Integer) clip.getProperty(12313);
        // file types 1 and 2 are kept as model type 3, all others as type 1
        if (1 == type || 2 == type) {
            elteRel.setmType(3);
        } else {
            elteRel.setmType(1);

            QMediaSource mediaSource = (QMediaSource) clip.getProperty(12290);
            if (mediaSource != null) {
                // A media source of type 0 gives its source object as the path; any other type
                // sets a path only for a scene clip, built from its raw file paths, and leaves it
                // unset otherwise.
                if (mediaSource.getSourceType() == 0) {
                    Object clipFilePath = mediaSource.getSource();
                    if (clipFilePath != null) {
                        elteRel.setmClipFilePath((String) clipFilePath);
                    }
                } else if (isPIPClip) {
                    String filePaths = SceneClipUtils.getRawFilePaths((QSceneClip)clip);
                    elteRel.setmClipFilePath(filePaths);
                }
            }
        }
        // A clip without a transition gets a transition duration of 0.
        elteRel
                .setmTransDuration(transitionFx == null ? 0 : transitionFx.getDuration());

        // Untrimmed clips use the track range and trimmed clips use the source range;
        // mClipSrcRange receives the source range in both cases.
        if( !isTrimedClip ) {
            elteRel.setmClipRange(rangInTrack);
        }else {
            elteRel.setmClipRange(rang);
        }
        elteRel.mClipSrcRange = rang;
        elteRel.setmClipTrimReverseRange((QRange)clip.getProperty(12340));
        // Only the effect fetched with group 1, index 0 is checked, and its range is copied only
        // when present, so the model keeps its previous value otherwise.
        if (effect != null) {
            QRange getRange = (QRange) effect
                    .getProperty(4315);
            if (getRange != null) {
                elteRel.setmClipDunbiRange(getRange);
            }

        }

        // Any effect in group 1 marks the clip as an MV clip.
        elteRel.setMVClip(0 < mvCount);

    }

}
