package app.reactive;

import io.reactivex.Observable;

import io.reactivex.observables.ConnectableObservable;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.operators.observable.ObservableRefCount;

import io.reactivex.disposables.Disposable;

/**
 * Source that emits only once connected.
 * @param <T> the type of object
 */
public abstract class BaseObservable<T> extends ConnectableObservable<T> 
{
	/**
	 * Each call wraps this source in a new ObservableRefCount, then passes it through
	 * RxJavaPlugins.onAssembly.
	 */
	public Observable<T> cache()
	{
		return io.reactivex.plugins.RxJavaPlugins.onAssembly(new ObservableRefCount<>(
				this ));
	}
	
	/**
	 * Connects this source.
	 * @param sub receives the subscription of the connection
	 */
	public abstract void subscribeTo( 
			final Consumer<? super Disposable> sub );	

	@Override
	public void connect( final Consumer<? super Disposable> connection )
	{
		subscribeTo( connection );
	}
}
