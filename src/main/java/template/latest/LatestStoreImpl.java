/*
 * Keeps a per-model list of recently used templates in an LruCache keyed by template code and
 * mirrors it to MMKV as JSON. The constructor loads the saved map first and only then wires the
 * autosave stream, so restored entries don't trigger a write. Each put updates memory and signals
 * the stream. The stream debounces those signals and writes the whole cache snapshot on an io
 * thread, while getAll reads the cache newest first.
 */
package template.latest;

import android.text.TextUtils;
import android.util.LruCache;

import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.latest.LatestData;
import com.tencent.mmkv.MMKV;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LatestStoreImpl implements LatestStore {
    public CompositeDisposable disposable;
    public String key;
    public Disposable subscription;
    public LruCache<String, LatestData> cache;
    public ObservableEmitter<Boolean> emitter;
    public MMKV mmkvStore;

    public LatestStoreImpl(int cacheSize, TemplateModel model) {
        this.key = model.getValue();
        // The MMKV instance is named from the model value plus a suffix, and inside it the JSON is
        // stored under the bare model value.
        this.mmkvStore = MMKV.mmkvWithID(key + "_recent_001");
        this.cache = new LruCache<>(cacheSize);
        loadFromDisk();
        setupAutoSave();
    }

    @Override
    public LinkedList<LatestData> getAll() {
        LinkedList<LatestData> availableItems = new LinkedList<>();
        Map<String, LatestData> snapshot = cache.snapshot();
        LinkedList<Map.Entry<String, LatestData>> list = new LinkedList<Map.Entry<String, LatestData>>(snapshot.entrySet());
        // snapshot() lists entries from least to most recently used, so walking it backwards
        // returns the newest first: after puts of A, B, C this yields C, B, A.
        for (ListIterator iterator = list.listIterator(list.size()); iterator.hasPrevious(); ) {
            Map.Entry<String, LatestData> entry = (Map.Entry<String, LatestData>) iterator.previous();
            availableItems.add(snapshot.get(entry.getKey()));
        }
        String message = "getLruCache size=" + availableItems.size();
        return availableItems;
    }

    @Override
    public void put(LatestData data) {
        // A repeated template code replaces the old entry and makes it the most recent; emitter
        // stays null until the io-thread subscription has run, and until then put changes memory
        // only.
        cache.put(data.templateCode, data);
        if (emitter != null) {
            emitter.onNext(true);
        }
    }

    public final void setupAutoSave() {
        disposable = new CompositeDisposable();
        // Example: puts at 0, 400 and 900 ms send three signals, but the debounce lets through
        // only the last, so one save runs near 1900 ms.
        subscription = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                LatestStoreImpl.this.emitter = emitter;
            }
        })
                .subscribeOn(Schedulers.io())
                .debounce(1000, TimeUnit.MILLISECONDS, Schedulers.io()) // Coalesce saves over a 1000 ms window
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean val) {
                        saveToDisk();
                    }
                });
        disposable.add(subscription);
    }

    public final void loadFromDisk() {
        String json = mmkvStore.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // A LinkedHashMap keeps the saved least-to-most-recent order, so putting entries back
            // in that order restores recency; if more were saved than cacheSize, the oldest are
            // evicted.
            Type type = new TypeToken<LinkedHashMap<String, LatestData>>() {
            }.getType();
            Gson gson = new Gson();
            Map<String, LatestData> map = gson.fromJson(json, type);
            if (map == null) {
                return;
            }
            Iterator<String> keys = map.keySet().iterator();
            while (keys.hasNext()) {
                String templateCode = keys.next();
                LatestData data = map.get(templateCode);
                cache.put(templateCode, data);
            }
            String message = "LoadCache size=" + cache.size();
        } catch (Exception ex) {
            // Corrupted data
            mmkvStore.remove(key);
        }
    }

    public final void saveToDisk() {
        Map<String, LatestData> map = cache.snapshot();
        Gson gson = new Gson();
        String json = gson.toJson(map);
        mmkvStore.encode(key, json);
    }
}
