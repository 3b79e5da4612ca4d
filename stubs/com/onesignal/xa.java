// Stand-in for the push library's observable: calls the method that it names on each observer
// with the new state, on the main thread when asked to.
package com.onesignal;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

class xa<ObserverType, StateType> {
    private final String methodName;
    private final boolean onMainThread;
    private final List<ObserverType> observers = new ArrayList<>();

    xa(String methodName, boolean onMainThread) {
        this.methodName = methodName;
        this.onMainThread = onMainThread;
    }

    void a(ObserverType observer) {
        observers.add(observer);
    }

    void c(StateType state) {
        for (ObserverType observer : observers) {
            Runnable call = () -> {
                try {
                    Method method = observer.getClass().getMethod(methodName, state.getClass());
                    method.setAccessible(true);
                    method.invoke(observer, state);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            };
            if (onMainThread) new Handler(Looper.getMainLooper()).post(call);
            else call.run();
        }
    }
}
