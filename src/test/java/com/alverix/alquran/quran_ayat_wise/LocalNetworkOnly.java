package com.alverix.alquran.quran_ayat_wise;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * Keeps MainActivity's tests on this machine: FirebaseMessaging.getToken() (onCreate) makes Firebase
 * Installations call Google's server. Every connection to a host other than localhost/127.x is sent
 * to a closed local port instead, so it fails at once.
 */
final class LocalNetworkOnly {
    private LocalNetworkOnly() {
    }

    static void install() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                if (host == null || host.equals("localhost") || host.startsWith("127.")) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("localhost", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }
}
