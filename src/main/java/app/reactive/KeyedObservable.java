package app.reactive;

import io.reactivex.l_2;

public abstract class KeyedObservable<K, T> extends l_2<T>
{
	protected KeyedObservable( final K key )
	{
		this.key = key;
	}
	/**
	 * Set once at construction and never checked, so null is accepted.
	 */
	final K key;
	
}
