package app.service.impl;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.theme.ToastService;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Registered as ToastService, but showToast here writes the argument to the system clipboard.
 */
@ServiceAnno(ToastService.class)
public class ClipboardServiceImpl implements ToastService {

    public final BehaviorSubject<ClipData> clipSubject = BehaviorSubject.create();
    public final BehaviorSubject<CharSequence> textSubject = BehaviorSubject.create();
    public ClipboardManager clipboardManager;

    public ClipboardServiceImpl(Application application) {
        clipboardManager = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
        // Every later primary-clip change is pushed into clipSubject.
        clipboardManager.addPrimaryClipChangedListener(() -> {
            clipSubject.onNext(clipboardManager.getPrimaryClip());
        });
        // Seeds clipSubject with a clip that already exists at construction, because the listener
        // above reports only later changes.
        if (clipboardManager.hasPrimaryClip()) {
            clipSubject.onNext(clipboardManager.getPrimaryClip());
        }
        // The lambdas guard getItemAt(0) with an item-count check and getText() with a null check,
        // so only the first item's text reaches textSubject.
        clipSubject.filter(clipData -> clipData.getItemCount() > 0).map(clipData -> clipData.getItemAt(0)).filter(item -> item.getText() != null).map(item -> item.getText()).onErrorReturnItem("").subscribe(text -> {
            textSubject.onNext(text);
        });
    }

    @Override
    public void showToast(String file) {
        // A null argument becomes an empty string, so the clip never holds null text.
        String text = file==null?"":file;
        ClipData clip = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(clip);
    }
}
