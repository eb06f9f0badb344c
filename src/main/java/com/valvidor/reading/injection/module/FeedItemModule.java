/*
 * Dagger bindings that expose FeedItemSource as FeedItem and FeedCacheSource<Object, FeedItem> as
 * FeedCache<Object, FeedItem>, returning each argument unchanged.
 */
package com.valvidor.reading.injection.module;

import feed.FeedCache;
import feed.FeedCacheSource;
import feed.FeedItem;
import feed.FeedItemSource;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedItemModule {

  @Provides
  FeedItem bindFeedItem(FeedItemSource feedItem) {
    return feedItem;
  }

  @Provides
  FeedCache<Object, FeedItem> bindFeedItemCache(FeedCacheSource<Object, FeedItem> feedItemCache) {
    return feedItemCache;
  }
}
