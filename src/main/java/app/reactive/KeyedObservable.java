/*
 * Abstract Observable that carries a key, set once when constructed.
 */
package app.reactive;

import io.reactivex.Observable;

public abstract class KeyedObservable<K, T> extends Observable<T>
{
	protected KeyedObservable( final K key )
	{
		this.key = key;
	}
	/**
	 * Final and package-private, so only code in this package reads it.
	 */
	final K key;
	
}
