/*
 * Service contract for edit tabs: selectTab takes a TabBean, and observeTab returns an RxJava
 * Observable of TabBean values. A TabBean pairs a non-null BoardType with an optional, untyped
 * action payload.
 */
package com.welvilio.veffecto.base.service.edit;

import androidx.annotation.Keep;

import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface EditService {


    @Keep
    final class TabBean {
        public final BoardType type;
        /**
         * Untyped payload that travels with the tab. It is null when the one-argument constructor
         * is used, or when the default-argument mask has bit 2 set.
         */
        public final Object action;

        public final Object getAction() {
            return action;
        }

        public final BoardType getType() {
            return type;
        }

        public TabBean(final BoardType type) {
            // Delegates with a null action. The delegated constructor already null-checks type, so
            // the check on the next line runs a second time.
            this(type, null);
            Intrinsics.checkNotNullParameter(type, "type");
        }

        public TabBean(final BoardType type, final Object action) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.action = action;
        }

        // Kotlin default-argument constructor: bit 2 of mask leaves action null
        public TabBean(BoardType type, Object action, int mask, DefaultConstructorMarker marker) {
            // For example, mask 2 with any action still yields a null action, while mask 0 keeps
            // the action that was passed.
            this(type, (mask & 2) != 0 ? null : action);
        }
    }

    Observable<EditService.TabBean> observeTab();

    void selectTab(EditService.TabBean tab);
}
