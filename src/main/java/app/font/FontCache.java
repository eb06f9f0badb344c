/*
 * Fetches typefaces from a font provider and memoizes them in a shared LRU cache keyed by request
 * identifier and style. Both request paths report a cache hit to the callback at once. On a miss
 * they go through fetchFontFromProvider, which turns the provider's status into a result code and
 * builds the typeface. Concurrent async requests for one key share a single fetch through
 * pendingRequests, which lock guards.
 */
package app.font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import app.function.Consumer;
import app.graphics.TypefaceHelper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

class FontCache {
    /**
     * androidx LruCache counts each entry as size 1 unless sizeOf is overridden, so at most 16
     * typefaces stay cached and the least recently used one is evicted first.
     */
    static final androidx.collection.LruCache<String, Typeface> typefaceCache = new androidx.collection.LruCache<>(16);
    /**
     * Used when requestFontAsync gets a null executor, and for every timed fetch in
     * requestFontSync.
     */
    private static final ExecutorService fontExecutor = RequestExecutor.createDefaultExecutor("fonts-androidx", 10, 10000);
    /**
     * Registration in requestFontAsync and the drain in its completion callback both hold this
     * lock while they touch pendingRequests.
     */
    static final Object lock = new Object();
    // Callbacks waiting for a font that is already being fetched, keyed by cache key
    static final androidx.collection.SimpleArrayMap<String, ArrayList<Consumer<FontResult>>> pendingRequests = new androidx.collection.SimpleArrayMap<>();

    /**
     * Code 0 means success. The typeface constructor always sets 0, and the code constructor
     * always leaves the typeface null.
     */
    static final class FontResult {
        final Typeface typeface;
        final int resultCode;

        FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }

        FontResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        boolean isSuccess() {
            return this.resultCode == 0;
        }
    }

    /**
     * Including the style keeps one request in two styles as separate cache entries. For example,
     * identifier "abc" with style 1 gives "abc-1".
     */
    private static String createCacheKey(FontRequest fontRequest, int style) {
        return fontRequest.getIdentifier() + "-" + style;
    }

    /**
     * Status 0 with no entries gives 1. Otherwise the first entry with a nonzero code decides: a
     * positive code is kept and a negative one becomes -3, while all-zero entries give 0. Status 1
     * gives -2, and any other status gives -3. Example: entry codes [0, 2, -5] return 2.
     */
    private static int getFetchResultCode(FontContract.FontFetchResult fontFetchResult) {
        int statusCode = fontFetchResult.getStatusCode();
        int i = -3;
        if (statusCode == 0) {
            FontContract.FontEntry[] entries = fontFetchResult.getEntries();
            if (entries == null || entries.length == 0) {
                return 1;
            }
            for (FontContract.FontEntry entry : entries) {
                int resultCode = entry.getResultCode();
                if (resultCode != 0) {
                    return resultCode >= 0 ? resultCode : i;
                }
            }
            return 0;
        } else if (fontFetchResult.getStatusCode() != 1) {
            return -3;
        } else {
            return -2;
        }
    }

    /**
     * Rechecks the cache so that a fetch finished in the meantime is not repeated. A missing
     * provider package yields -1, a failed fetch yields its mapped code, and a null built typeface
     * yields -3. Only a built typeface is cached.
     */
    static FontResult fetchFontFromProvider(String key, Context context, FontRequest fontRequest, int style) {
        androidx.collection.LruCache<String, Typeface> cache = typefaceCache;
        Typeface cachedTypeface = cache.get(key);
        if (cachedTypeface != null) {
            return new FontResult(cachedTypeface);
        }
        FontContract.FontFetchResult fetchResult;
        try {
            fetchResult = FontProvider.getFontFetchResult(context, fontRequest, null);
        } catch (PackageManager.NameNotFoundException unused) {
            return new FontResult(-1);
        }
        int fetchResultCode = getFetchResultCode(fetchResult);
        if (fetchResultCode != 0) {
            return new FontResult(fetchResultCode);
        }
        Typeface typeface = TypefaceHelper.createFromFontEntries(context, null, fetchResult.getEntries(), style);
        if (typeface != null) {
            cache.put(key, typeface);
            return new FontResult(typeface);
        }
        return new FontResult(-3);
    }

    static Typeface requestFontAsync(Context context, FontRequest fontRequest, int style, Executor executor, ResultCallback resultCallback) {
        String key = createCacheKey(fontRequest, style);
        Typeface typeface = typefaceCache.get(key);
        if (typeface != null) {
            resultCallback.onResult(new FontResult(typeface));
            return typeface;
        }
        // A null result from the executor reaches the caller as code -3.
        Consumer<FontResult> resultConsumer = new Consumer<FontResult>() {
            @Override
            public void accept(FontResult fontResult) {
                FontResult result = fontResult == null ? new FontResult(-3) : fontResult;
                resultCallback.onResult(result);
            }
        };
        // The first request for a key creates the waiting list and goes on to submit the fetch.
        // Later requests for that key only append their callback and return null.
        synchronized (lock) {
            androidx.collection.SimpleArrayMap<String, ArrayList<Consumer<FontResult>>> requests = pendingRequests;
            ArrayList<Consumer<FontResult>> callbacks = requests.get(key);
            if (callbacks != null) {
                callbacks.add(resultConsumer);
                return null;
            }
            ArrayList<Consumer<FontResult>> newCallbacks = new ArrayList<>();
            newCallbacks.add(resultConsumer);
            requests.put(key, newCallbacks);
        }
        // Any throwable becomes code -3 instead of escaping the task.
        Callable<FontResult> fetchTask = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                try {
                    return fetchFontFromProvider(key, context, fontRequest, style);
                } catch (Throwable unused) {
                    return new FontResult(-3);
                }
            }
        };
        RequestExecutor.execute(executor == null ? fontExecutor : executor, fetchTask, new Consumer<FontResult>() {
            @Override
            public void accept(FontResult fontResult) {
                ArrayList<Consumer<FontResult>> callbacks;
                // The list is taken out under the lock and the callbacks run outside it. A
                // callback that requests the same key again therefore starts a fresh list.
                synchronized (lock) {
                    androidx.collection.SimpleArrayMap<String, ArrayList<Consumer<FontResult>>> requests = pendingRequests;
                    callbacks = requests.get(key);
                    if (callbacks == null) {
                        return;
                    }
                    requests.remove(key);
                }
                for (int i = 0; i < callbacks.size(); i++) {
                    callbacks.get(i).accept(fontResult);
                }
            }
        });
        return null;
    }

    /**
     * A timeout of -1 fetches on the calling thread with no limit. Any other value runs the fetch
     * on fontExecutor and waits through RequestExecutor.submit. The returned typeface is null
     * whenever the reported result failed.
     */
    static Typeface requestFontSync(Context context, FontRequest fontRequest, ResultCallback resultCallback, int style, int timeout) {
        String key = createCacheKey(fontRequest, style);
        Typeface typeface = typefaceCache.get(key);
        if (typeface != null) {
            resultCallback.onResult(new FontResult(typeface));
            return typeface;
        } else if (timeout == -1) {
            FontResult fontResult = fetchFontFromProvider(key, context, fontRequest, style);
            resultCallback.onResult(fontResult);
            return fontResult.typeface;
        } else {
            Callable<FontResult> fetchTask = new Callable<FontResult>() {
                @Override
                public FontResult call() {
                    return fetchFontFromProvider(key, context, fontRequest, style);
                }
            };
            try {
                FontResult fontResult = RequestExecutor.submit(fontExecutor, fetchTask, timeout);
                resultCallback.onResult(fontResult);
                return fontResult.typeface;
            } catch (InterruptedException unused) {
                resultCallback.onResult(new FontResult(-3));
                return null;
            }
        }
    }
}
