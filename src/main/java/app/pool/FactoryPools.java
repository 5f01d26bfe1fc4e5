/*
 * Wraps androidx pools so that an empty pool falls back to a Creator and every release runs a
 * Resetter before the instance goes back. acquire and release also flip a recycled flag on
 * Poolable instances through the object returned by getStateHolder: false when handed out, true
 * when returned. createPool pairs a synchronized backing pool with a resetter that does nothing,
 * while listPool uses one that clears each list.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

    /**
     * Shared by every pool through the unchecked cast in noOpResetter, which works because reset
     * never touches its argument.
     */
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object obj) {
        }
    };

    private static final class FactoryPool<T> implements Pools.Pool<T> {
        private final Creator<T> creator;
        private final Pools.Pool<T> pool;
        private final Resetter<T> resetter;

        FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Creator<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.creator = factory;
            this.resetter = resetter;
        }

        @Override // androidx.core.util.Pools.Pool
        public T acquire() {
            // Null means the backing pool holds no idle instance, so a new one is created; the
            // pool size limits only idle instances, never how many can be handed out.
            T instance = this.pool.acquire();
            if (instance == null) {
                instance = this.creator.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    // The message is built but never written to the log.
                    new StringBuilder("Created new ").append(instance.getClass());
                }
            }
            // Runs for both pooled and newly created instances, so a fresh Poolable also starts
            // with the recycled flag cleared.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateHolder().setRecycled(false);
            }
            return instance;
        }

        @Override // androidx.core.util.Pools.Pool
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateHolder().setRecycled(true);
            }
            // The flag and the reset happen before the backing pool is asked, so they still apply
            // when release returns false because the pool is already full.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public interface Creator<T> {
        T create();
    }

    @NonNull
    private static <T extends Poolable> Pools.Pool<T> withDefaultReset(@NonNull Pools.Pool<T> pool, @NonNull Creator<T> factory) {
        return buildPool(pool, factory, noOpResetter());
    }

    @NonNull
    private static <T> Pools.Pool<T> buildPool(@NonNull Pools.Pool<T> pool, @NonNull Creator<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @NonNull
    private static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, @NonNull Creator<T> factory) {
        return withDefaultReset(new Pools.SynchronizedPool<>(size), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> defaultListPool() {
        // Keeps at most 20 idle lists; more can be acquired at once, but any released beyond 20
        // are dropped after being cleared.
        return listPool(20);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> listPool(int size) {
        return buildPool(new Pools.SynchronizedPool<>(size), new Creator<List<T>>() {
            @Override // app.pool.FactoryPools.Creator
            @NonNull
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override // app.pool.FactoryPools.Resetter
            public void reset(@NonNull List<T> object) {
                object.clear();
            }
        });
    }

    public interface Poolable {
        @NonNull
        RecordConverter getStateHolder();
    }

    public interface Resetter<T> {
        void reset(@NonNull T entry);
    }
}
