/*
 * Declares callbacks for start, progress, errors, volume and child attach or detach, all of them
 * optional. Each default method forwards to a static helper in Defaults, and every helper except
 * one does nothing, so an implementer overrides only the callbacks it needs. The exception is
 * onChildChangedDefault, which rejects a null listener.
 */
package app.datamigration;

import kotlin.jvm.internal.Intrinsics;

public interface ActionListener {

    final class Defaults {

        public static void onProgressDefault(ActionListener self, long progress) {
        }

        public static void onChildChangedDefault(ActionListener self, boolean attached, ActionListener listener) {
            // Kotlin's Intrinsics.checkNotNullParameter throws when listener is null, so even the
            // default onChildChanged fails on a null listener.
            Intrinsics.checkNotNullParameter(listener, "listener");
        }

        public static void onErrorDefault(ActionListener self, boolean fatal, String message) {
        }

        public static void onVolumeChangedDefault(ActionListener self, float volume) {
        }

        public static void onStartDefault(ActionListener self) {
        }
    }

    default void onChildChanged(boolean attached, ActionListener listener) {
        Defaults.onChildChangedDefault(this, attached, listener);
    }

    default void onError(boolean fatal, String message) {
        Defaults.onErrorDefault(this, fatal, message);
    }

    default void onProgress(long progress) {
        Defaults.onProgressDefault(this, progress);
    }

    default void onStart() {
        Defaults.onStartDefault(this);
    }

    default void onVolumeChanged(float volume) {
        Defaults.onVolumeChangedDefault(this, volume);
    }
}
