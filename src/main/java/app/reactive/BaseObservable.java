package app.reactive;

import io.reactivex.Observable;

import util.function.BasePresenter2;

import operators.SharedObservable;

import io.reactivex.disposables.Disposable;

/**
 * Source that emits only once connected.
 * @param <T> the type of object
 */
public abstract class BaseObservable<T> extends Observable<T> 
{
	/**
	 * Each call wraps this source in a new SharedObservable, then passes it through
	 * ReactivePlugins.wrap.
	 */
	public Observable<T> cache()
	{
		return plugins.ReactivePlugins.wrap(new SharedObservable<>(
				this ));
	}
	
	/**
	 * Connects this source.
	 * @param sub receives the subscription of the connection
	 */
	public abstract void subscribeTo( 
			final BasePresenter2<? super Disposable> sub );	
}
