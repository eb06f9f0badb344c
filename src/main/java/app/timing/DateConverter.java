/*
 * Turns a given Date into a value of type T.
 */
package app.timing;

import java.util.Date;

public interface DateConverter<T>
{
	public T convert( final Date base );
}
