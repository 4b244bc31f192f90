package com.alverix.alquran.newarchitecture.modules;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The JS side's part, for the tests and the README's example: a React context like the one React Native
 * builds for the JS (its JS runtime is a native library that cannot start on this JVM, so the JS event
 * emitter here keeps what the modules emit, as "name {values}"), and the native modules of the app's own
 * ReactPackage, taken from the app's ReactNativeHost.
 */
public final class JsSide {
    public final ReactApplicationContext context;
    public final List<NativeModule> modules = new ArrayList<>();
    public final List<String> events = new CopyOnWriteArrayList<>();

    public JsSide(Application app) {
        context = new ReactApplicationContext(app);
        Object emitter = proxy(DeviceEventManagerModule.RCTDeviceEventEmitter.class, (name, args) -> {
            if (name.equals("emit")) events.add(args[0] + " " + args[1]);
            return null;
        });
        // the queue threads run what they are given at once
        Object thread = proxy(MessageQueueThread.class, (name, args) -> {
            if (name.equals("runOnQueue")) ((Runnable) args[0]).run();
            return name.equals("runOnQueue") || name.equals("isOnThread") ? true : null;
        });
        Object queues = proxy(ReactQueueConfiguration.class, (name, args) -> name.startsWith("get") ? thread : null);
        CatalystInstance instance = proxy(CatalystInstance.class, (name, args) ->
                name.equals("getReactQueueConfiguration") ? queues
                        : name.equals("getJSModule") ? emitter
                        : name.startsWith("is") || name.startsWith("has") ? false : null);
        context.initializeWithInstance(instance);
        for (ReactPackage reactPackage : ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getPackages()) {
            if (reactPackage instanceof AlQuranPackage) modules.addAll(reactPackage.createNativeModules(context));
        }
    }

    public <T extends NativeModule> T module(Class<T> type) {
        for (NativeModule module : modules) {
            if (type.isInstance(module)) return type.cast(module);
        }
        throw new AssertionError("the app's package gives no " + type.getSimpleName());
    }

    private interface Handler {
        Object call(String name, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (self, method, args) -> {
                    if (method.getName().equals("toString")) return type.getSimpleName();
                    Object result = handler.call(method.getName(), args);
                    return result == null && method.getReturnType() == boolean.class ? false : result;
                });
    }
}
