/*
 * Provides FeedCache<Object, FeedItem> by taking a FeedCacheSource with the same type arguments
 * from the upstream provider and passing it through FeedItemModule.bindFeedItemCache.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import feed.FeedCache;
import feed.FeedCacheSource;
import feed.FeedItem;

import javax.inject.Provider;

public final class FeedCacheFactory implements Provider<FeedCache<Object, FeedItem>> {
  private final FeedItemModule module;

  /**
   * The type arguments here must match those in bindFeedItemCache; a source with another key or
   * value type will not fit.
   */
  private final Provider<FeedCacheSource<Object, FeedItem>> providerProvider;

  public FeedCacheFactory(FeedItemModule module,
      Provider<FeedCacheSource<Object, FeedItem>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FeedCache<Object, FeedItem> get() {
    // The upstream provider is called again on every get(). A null result throws
    // NullPointerException with the message.
    return checkNotNull(module.bindFeedItemCache(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedCacheFactory create(FeedItemModule module,
      Provider<FeedCacheSource<Object, FeedItem>> providerProvider) {
    return new FeedCacheFactory(module, providerProvider);
  }
}
