package app.reactive;

import io.reactivex.l_2;

import util.function.BasePresenter2;

import operators.SharedObservable;

import subscriptions.Subscription;

/**
 * Source that emits only once connected.
 * @param <T> the type of object
 */
public abstract class BaseObservable<T> extends l_2<T> 
{
	/**
	 * Each call wraps this source in a new SharedObservable, then passes it through
	 * ReactivePlugins.wrap.
	 */
	public l_2<T> cache()
	{
		return plugins.ReactivePlugins.wrap(new SharedObservable<>(
				this ));
	}
	
	/**
	 * Connects this source.
	 * @param sub receives the subscription of the connection
	 */
	public abstract void subscribeTo( 
			final BasePresenter2<? super Subscription> sub );	
}
