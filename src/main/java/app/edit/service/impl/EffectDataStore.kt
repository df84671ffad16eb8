/*
 * Stores per-effect settings as one JSON object, serialized to UTF-8 bytes in property 4101 of an
 * engine effect. The effect is given either directly or located by storyboard, owner and clip
 * index through EffectModelConverter.getEffectAt. Each setter reads the current object, puts one
 * key and writes the whole object back, so the other keys are kept. Each getter returns a default
 * ("", false or 0) when the key is missing or reading fails. Read errors produce an empty object,
 * and most write errors are swallowed.
 */
package app.edit.service.impl

import app.engine.service2.StoryboardEffectOps
import com.xiaojinzi.component.anno.ServiceAnno
import com.google.gson.Gson
import org.json.JSONObject
import java.io.Serializable
import jallarix.engine.clip.QEffect
import jallarix.engine.clip.QUserData
import jallarix.engine.storyboard.QStoryboard

/**
 * Provides StoryboardEffectOps, and keeps no state between calls.
 */
@ServiceAnno(StoryboardEffectOps::class)
internal class EffectDataStore : StoryboardEffectOps {
    /**
     * Returns "" when the key is absent, when it holds JSON null, or when reading throws.
     */
    override fun getEffectString(qEffect: QEffect, key: String): String {
        return try {
            val json: JSONObject = readEffectJson(qEffect)
            if (json.hasKey(key)) json.getString(key) else ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The value is stored as its Gson JSON text inside a string field, so getStringParam returns
     * that text, not the object. Unlike the int and boolean setters, this one does not catch
     * exceptions.
     */
    override fun setSerializableParam(
        qStoryboard: QStoryboard,
        clipIndex: Int,
        key: String,
        value: Serializable,
        effectOwner: Int
    ) {
        val json: JSONObject = readClipJson(qStoryboard, clipIndex, effectOwner)
        json.put(key, Gson().toJson(value))
        writeClipJson(qStoryboard, clipIndex, json, effectOwner)
    }



    /**
     * Works like getEffectString, but finds the effect through the storyboard, owner and clip
     * index.
     */
    override fun getStringParam(
        qStoryboard: QStoryboard,
        clipIndex: Int,
        key: String,
        effectOwner: Int
    ) = try {
        val json: JSONObject = readClipJson(qStoryboard, clipIndex, effectOwner)
        if (json.hasKey(key)) json.getString(key) else ""
    } catch (e: Exception) {
        ""
    }


    /**
     * Stores one Int under key, and ignores any failure.
     */
    override fun setIntPairParam(
        qStoryboard: QStoryboard,
        clipIndex: Int,
        key: String,
        value: Int,
        effectOwner: Int
    ) {
        try {
            val json: JSONObject = readClipJson(qStoryboard, clipIndex, effectOwner)
            json.put(key, value)
            writeClipJson(qStoryboard, clipIndex, json, effectOwner)
        } catch (e: Exception) {
        }
    }

    /**
     * Never returns null. A missing key or a failure gives false, and optBoolean also gives false
     * for values other than a boolean or a "true"/"false" string.
     */
    override fun getBooleanParam(
        qStoryboard: QStoryboard,
        clipIndex: Int,
        key: String,
        effectOwner: Int
    ): Boolean? =
        try {
            val json: JSONObject = readClipJson(qStoryboard, clipIndex, effectOwner)
            if (json.hasKey(key)) json.optBoolean(key) else false
        } catch (e: Exception) {
            false
        }

    /**
     * A missing key or a failure gives 0. A value that getInt cannot convert throws, is caught,
     * and also gives 0.
     */
    override fun getIntegerParam(
        qStoryboard: QStoryboard,
        clipIndex: Int,
        key: String,
        effectOwner: Int
    ): Int? {
        return try {
            val json: JSONObject = readClipJson(qStoryboard, clipIndex, effectOwner)
            if (json.hasKey(key)) json.getInt(key) else 0
        } catch (e: Exception) {
            0
        }
    }


    /**
     * This is the effect-level counterpart of setSerializableParam, and it also lets exceptions
     * propagate.
     */
    override fun setEffectSerializable(qEffect: QEffect, key: String, value: Serializable) {
        val json: JSONObject = readEffectJson(qEffect)
        json.put(key, Gson().toJson(value))
        writeEffectJson(qEffect, json)
    }

    override fun getEffectInteger(qEffect: QEffect, key: String): Int? {
        return try {
            val json: JSONObject = readEffectJson(qEffect)
            if (json.hasKey(key)) json.getInt(key) else 0
        } catch (e: Exception) {
            0
        }
    }

    override fun setEffectInt(qEffect: QEffect, key: String, value: Int) {
        try {
            val json: JSONObject = readEffectJson(qEffect)
            json.put(key, value)
            writeEffectJson(qEffect, json)
        } catch (e: Exception) {
        }
    }


    override fun setBooleanParam(
        qStoryboard: QStoryboard,
        clipIndex: Int,
        key: String,
        value: Boolean,
        effectOwner: Int
    ) {
        try {
            val json: JSONObject = readClipJson(qStoryboard, clipIndex, effectOwner)
            json.put(key, value)
            writeClipJson(qStoryboard, clipIndex, json, effectOwner)
        } catch (e: Exception) {
        }
    }

    override fun setEffectBoolean(qEffect: QEffect, key: String, value: Boolean) {
        try {
            val json: JSONObject = readEffectJson(qEffect)
            json.put(key, value)
            writeEffectJson(qEffect, json)
        } catch (e: Exception) {
        }

    }

    override fun getEffectBoolean(qEffect: QEffect, key: String): Boolean? {
        return try {
            val json: JSONObject = readEffectJson(qEffect)
            if (json.hasKey(key)) json.optBoolean(key) else false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A null property, a property of another type, null bytes or unparsable text all give a fresh
     * empty object. Any following write therefore replaces whatever was stored before.
     */
    fun readEffectJson(effect: QEffect): JSONObject {
        return try {
            val prop: Any? = effect.getProperty(4101)
            when (prop) {
                null -> JSONObject()
                is QUserData -> {
                    val data = prop.userData
                    if (data == null) JSONObject() else
                        JSONObject(String(data, Charsets.UTF_8))
                }
                else -> JSONObject()
            }
        } catch (e: Exception) {
            JSONObject()
        }
    }

    /**
     * Takes clipIndex before clipEffectOwner, while getEffectAt takes the owner before the index.
     */
    fun readClipJson(
        projectService: QStoryboard,
        clipIndex: Int,
        clipEffectOwner: Int
    ): JSONObject {
        return try {
            val effect =
                app.effect.convert.EffectModelConverter.getEffectAt(
                    projectService,
                    clipEffectOwner,
                    clipIndex
                )
            // Parses the property exactly as readEffectJson does, so both paths treat malformed
            // data the same way.
            when (val prop = effect.getProperty(4101)) {
                null -> JSONObject()
                is QUserData -> {
                    val data = prop.userData
                    if (data == null) {
                        JSONObject()
                    } else {
                        JSONObject(String(data, Charsets.UTF_8))
                    }
                }
                else -> {
                    JSONObject()
                }
            }
        } catch (e: Exception) {
            JSONObject()
        }
    }

    /**
     * isNull is true both for a missing key and for an explicit JSON null, so the getters treat
     * the two cases alike.
     */
    fun JSONObject.hasKey(key: String) = !isNull(key)

    /**
     * Every write replaces the whole property with a new QUserData holding the serialized object.
     */
    fun writeEffectJson(effect: QEffect, json: JSONObject) {
        try {
            effect.run {
                QUserData().apply {
                    userData = json.toString().toByteArray(Charsets.UTF_8)
                }.let { data ->
                    setProperty(4101, data)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Looks the effect up again from the same storyboard, owner and index, instead of reusing the
     * effect that readClipJson found.
     */
    fun writeClipJson(
        projectService: QStoryboard,
        clipIndex: Int,
        json: JSONObject,
        clipEffectOwner: Int
    ) {
        try {
            app.effect.convert.EffectModelConverter.getEffectAt(
                projectService,
                clipEffectOwner,
                clipIndex
            ).run {
                QUserData().apply {
                    userData = json.toString().toByteArray(Charsets.UTF_8)
                }.let { data ->
                    setProperty(4101, data)
                }
            }
        } catch (e: Exception) {
        }
    }

}
