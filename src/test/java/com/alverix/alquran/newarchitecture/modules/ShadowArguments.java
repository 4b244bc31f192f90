package com.alverix.alquran.newarchitecture.modules;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Arguments.createMap builds a WritableNativeMap, whose values live in React Native's native library (an
 * Android build that cannot load on this JVM): here it builds React Native's own Java map instead. For the
 * tests and the README's example (@Config shadows, with com.facebook.react.bridge instrumented).
 */
@Implements(Arguments.class)
public class ShadowArguments {
    @Implementation
    protected static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
