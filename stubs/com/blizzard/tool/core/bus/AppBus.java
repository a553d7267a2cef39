// Stand-in for the maker's event bus (com.blizzard.tool), not served here: int codes delivered on the main looper.
package com.blizzard.tool.core.bus;

import com.blizzard.tool.utils.HandlerUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppBus {
    private static final List<Observer<Integer>> observers = new CopyOnWriteArrayList<>();

    private AppBus() {}

    public interface Observer<T> {
        void onChanged(T value);
    }

    public static void observe(Object owner, Observer<Integer> observer) {
        observers.add(observer);
    }

    public static void removeObserver(Observer<Integer> observer) {
        observers.remove(observer);
    }

    public static void post(int code) {
        for (Observer<Integer> observer : observers) {
            HandlerUtils.post(() -> observer.onChanged(code));
        }
    }
}
