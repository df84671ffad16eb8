/*
 * Stores a KitEffectAttribute on a QEffect as JSON text with a trailing zero byte, kept in effect
 * property 4101. writeAttribute adds the zero byte and readAttribute strips it before parsing.
 * Reading falls back to a new default attribute when the property is not QUserData, holds no data,
 * or cannot be parsed.
 */
package engine.effect.attribute;

import android.text.TextUtils;

import com.dordeno.mobile.engine.kit.KitEffectAttribute;

import com.google.gson.Gson;

import java.util.Arrays;

import jallarix.engine.clip.QEffect;
import jallarix.engine.clip.QUserData;

public class EffectAttributeCodec {

    public static KitEffectAttribute readAttribute(QEffect effect) {
        Object val = effect.getProperty(4101);
        if( val instanceof QUserData ) {
            QUserData userData = (QUserData) val;
            if( userData.getUserDataLength() > 0 && userData.getUserData() != null ) {
                // drop the trailing zero terminator
                byte[] buffer = Arrays.copyOf( userData.getUserData(), userData.dataLen-1);
                // Uses the platform default charset, matching the getBytes() call in
                // writeAttribute.
                String jsondata =  new String(buffer);
                if( TextUtils.isEmpty(jsondata) == false ) {
                    try {
                        KitEffectAttribute attribute = new Gson().fromJson(jsondata, KitEffectAttribute.class);
                        // Gson can return null for some inputs, so this keeps the method from ever
                        // returning null.
                        if( attribute == null ) {
                            attribute = new KitEffectAttribute();
                        }
                        return attribute;
                    } catch (Exception e) {

                    }
                }

            }
        }
        return new KitEffectAttribute();
    }

    public static void writeAttribute(KitEffectAttribute attribute, QEffect effect) {
        String jsondata = new Gson().toJson(attribute);

        QUserData userData = new QUserData(1);
        byte[] buffer = jsondata.getBytes();
        // Arrays.copyOf pads with one zero byte, so "{}" is stored as three bytes: '{', '}', 0.
        byte [] tmp = Arrays.copyOf(buffer, buffer.length +1);
        tmp[buffer.length] = 0;

        userData.setUserData(tmp);
        effect.setProperty(4101, userData);
    }
}
