package util.function;

import io.reactivex.functions.Function;

/**
 * A plain Rx mapping function, used by mappers that convert one emitted value into another.
 */
public interface WordFlatMapper<T, R> extends Function<T, R> {
}
