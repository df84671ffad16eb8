/*
 * Keeps Firebase Cloud Messaging topic subscriptions in step with a tag list for one push channel.
 * fetchToken checks Google Play services and starts an asynchronous token request, and its
 * callback sets the token that getToken returns. updateTags builds the full tag set.
 * removeStaleTags saves that set in PreferenceStore and returns the earlier saved tags to drop,
 * and applyTags then unsubscribes and subscribes on a background thread. The saved list is the
 * only tag state carried between updateTags calls.
 */
package app.push.tags;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import app.log.Logger;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.platform.mobile.push.core.Analytics;
import app.platform.mobile.push.core.TagEncoder;
import app.platform.mobile.push.core.channel.PreferenceStore;
import app.platform.mobile.push.core.channel.PushChannel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PushTagManager extends PushChannel {

    /** Allowed characters and length of an FCM topic. */
    public static final Pattern TOPIC_PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    @Override
    public int getChannelId() {
        // Fixed channel id, passed both to TagEncoder for the channel's own tag and to Analytics
        // when a token arrives.
        return 6;
    }

    @Override
    public String getToken(Context context) {
        return token;
    }

    @Override
    public boolean fetchToken(Context context) {
        try {
            // Any result other than SUCCESS returns false before a token is requested. A Throwable
            // raised here or while registering the listener also yields false.
            int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

            if (resultCode != ConnectionResult.SUCCESS) {
                return false;
            } else {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        String token = task.getResult();
                        // The callback runs later. token and tokenFetched change only when
                        // the task succeeded, so getToken can return the old value until then.
                        Analytics.getInstance().onTokenReceived(getChannelId());
                        PushTagManager.this.token = token;
                        tokenFetched = true;
                    }
                });
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void updateTags(Context context, String compKey, LinkedHashSet<String> tags) {
        LinkedHashSet<String> finalTags = new LinkedHashSet<>();
        // The channel tag goes in first, so it is present even when tags is null or empty. A
        // caller tag equal to it is not duplicated, because the set keeps one copy.
        finalTags.add(TagEncoder.encode(getChannelId()));
        if (tags != null && !tags.isEmpty()) {
            finalTags.addAll(tags);
        }
        // Must run before applyTags: it returns the stale tags and also overwrites the stored list
        // with finalTags.
        LinkedHashSet<String> oldTags = removeStaleTags(finalTags);
        applyTags(finalTags, oldTags);
    }

    public final void applyTags(final LinkedHashSet<String> newTags,final LinkedHashSet<String> oldTags){

        // A new thread is started per call, so the method returns at once.
        Thread thread =new Thread(new Runnable(){
            @Override
            public void run() {
                String removeTags ="";
                String addTags="";

                for (String oldTag : oldTags) {
                    if (oldTag != null) {
                        try {
                            // Tags that fail TOPIC_PATTERN, such as one with a space or over 900
                            // characters, are skipped silently; the "/topics/" prefix is added
                            // after the check. The per-tag catch keeps one failing call from
                            // stopping the rest.
                            if (getTopicPattern().matcher(oldTag).matches()) {
                                removeTags+=(oldTag+",");
                                FirebaseMessaging.getInstance()
                                        .unsubscribeFromTopic("/topics/" + oldTag);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Logger.logError("FCM: remove push tag : "+ removeTags);

                // Unsubscribe calls are issued before subscribe calls. Through updateTags the
                // stale set excludes every new tag, so no topic is both dropped and added.
                for (String newTag : newTags) {
                    if (newTag != null) {
                        try {
                            if (getTopicPattern().matcher(newTag).matches()) {
                                addTags+=(newTag+",");
                                FirebaseMessaging.getInstance()
                                        .subscribeToTopic("/topics/" + newTag);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Logger.logError("FCM: set push tag : "+ addTags);
            }
        });
        thread.start();


    }

    /**
     * Stores the given tags as the last tag list and returns the previously stored tags
     * that are no longer among them.
     */
    public final LinkedHashSet<String> removeStaleTags(LinkedHashSet<String> tags) {
        LinkedHashSet<String> oldTags = new LinkedHashSet<>();
        HashMap<String, String> lastTags = new HashMap<>();
        HashMap<String, String> newTags = new HashMap<>();
        // The stored list is a JSON object whose keys are the tags and whose values are empty
        // strings, e.g. {"x":"","y":""}.
        String lastTagList = PreferenceStore.getInstance()
                .getString("pushclient_key_last_tag_list", "");
        Logger.logError("FCM: lastTagList === "+ lastTagList);
        JSONObject tagsJsonObject;
        try {
            JSONObject newTagJson = new JSONObject();
            for (String newTag : tags) {
                newTags.put(newTag, "");
                newTagJson.put(newTag, "");
            }
            // The new list is saved before the old one is parsed. A malformed stored value is
            // therefore still replaced, and the swallowed exception then yields an empty stale
            // set.
            PreferenceStore.getInstance()
                    .putString("pushclient_key_last_tag_list", newTagJson.toString());
            if (TextUtils.isEmpty(lastTagList)) {
                tagsJsonObject = new JSONObject();
            } else {
                tagsJsonObject = new JSONObject(lastTagList);
            }
            for (Iterator<String> keys = tagsJsonObject.keys(); keys.hasNext(); ) {
                lastTags.put(keys.next(), "");
            }
            Set<String> oldTagSet = lastTags.keySet();
            // keySet is a view of lastTags, so removeAll strips the current tags from the stored
            // ones. For example, stored {a,b} and new {b,c} leave {a}.
            if (oldTagSet.removeAll(newTags.keySet())) {
                for (String oldTag : oldTagSet) {
                    oldTags.add(oldTag);
                }
            }
        } catch (Exception e) {
        }
        return oldTags;
    }

    public static Pattern getTopicPattern(){
        return TOPIC_PATTERN;
    }

}
