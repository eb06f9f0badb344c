package util.function;

/**
 * Callers must handle or rethrow the checked exception that apply declares.
 */
public interface ThrowingFunction3<T1,T2,T3,R> { // 3개의 원소를 가지는 함수
    /**
     * Unlike java.util.function types, apply may throw any checked exception.
     */
    R apply(T1 t1,T2 t2,T3 t3) throws Exception;
}
