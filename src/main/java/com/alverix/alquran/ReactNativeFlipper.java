/*
 * Offers a static initializer taking a context and React instance manager; its body is empty.
 */
package com.alverix.alquran;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
    public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
    }
}
