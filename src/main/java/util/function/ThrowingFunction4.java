package util.function;

public interface ThrowingFunction4<T1,T2,T3,T4,R> { // 4개의 원소를 가지는 함수
    /**
     * Unlike java.util.function types, apply may throw any checked exception.
     */
    R apply(T1 t1,T2 t2,T3 t3,T4 t4) throws Exception;
}
