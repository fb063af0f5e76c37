package com.valmerix;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * Stream handler factory of the process; it supplies no handler of its own, so every protocol keeps
 * the platform's built-in handler.
 */
public final class ProxyStreamHandlerFactory implements URLStreamHandlerFactory {
    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return null;
    }
}
