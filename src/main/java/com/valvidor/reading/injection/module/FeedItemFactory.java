/*
 * Provides a FeedItem by asking the upstream provider for a FeedItemSource and returning it
 * through FeedItemModule.bindFeedItem. Each get() goes back to that provider, so sharing depends
 * on it alone.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import feed.FeedItem;
import feed.FeedItemSource;

import javax.inject.Provider;

public final class FeedItemFactory implements Provider<FeedItem> {
  private final FeedItemModule module;

  private final Provider<FeedItemSource> providerProvider;

  public FeedItemFactory(FeedItemModule module, Provider<FeedItemSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FeedItem get() {
    // checkNotNull throws NullPointerException with the message if bindFeedItem returns null.
    return checkNotNull(module.bindFeedItem(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedItemFactory create(FeedItemModule module,
      Provider<FeedItemSource> providerProvider) {
    return new FeedItemFactory(module, providerProvider);
  }
}
