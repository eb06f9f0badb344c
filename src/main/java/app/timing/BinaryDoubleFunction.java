/*
 * Function taking two double arguments and returning a value of type T.
 */
package app.timing;

public interface BinaryDoubleFunction<T>
{
	public T apply( final double x, final double y );
}
