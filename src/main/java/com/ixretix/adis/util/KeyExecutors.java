package com.ixretix.adis.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

/**
 * Набор исполнителей, созданных по требованию, с привязкой к ключу.
 *
 * Для каждого нового ключа исполнитель создаётся поставщиком и затем
 * возвращается повторно для того же ключа.
 *
 * @param <K> Ключ для привязки задачи к конкретному исполнителю из набора.
 */
public class KeyExecutors<K> {
    private final Map<K, ExecutorService> mExecutors = new HashMap<>();
    private final Supplier<ExecutorService> mExecutorServiceSupplier;

    public KeyExecutors(Supplier<ExecutorService> executorServiceSupplier) {
        mExecutorServiceSupplier = Objects.requireNonNull(executorServiceSupplier);
    }

    public ExecutorService get(K key) {
        // Locking the map makes lookup and creation one step, so concurrent callers with the same
        // key get the same executor. Executors are never removed or shut down here.
        synchronized (mExecutors) {
            ExecutorService executor = mExecutors.get(key);
            if (executor == null) {
                executor = mExecutorServiceSupplier.get();
                mExecutors.put(key, executor);
            }
            return executor;
        }
    }
}
