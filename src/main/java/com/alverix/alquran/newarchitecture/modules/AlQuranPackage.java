package com.alverix.alquran.newarchitecture.modules;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's React Native package: the native modules its JS calls (AlQuranDataModule, FileDownloaderModule,
 * AlQuranCompassModule). QuranApplication's ReactNativeHost lists it after React Native's main package.
 */
public class AlQuranPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new AlQuranDataModule(reactContext));
        modules.add(new FileDownloaderModule(reactContext));
        modules.add(new AlQuranCompassModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
