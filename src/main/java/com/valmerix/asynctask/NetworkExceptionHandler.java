/*
 * Coroutine context element registered under CoroutineExceptionHandler.Key. On an uncaught
 * exception it only tests whether the exception is a SocketException; it does not log, rethrow or
 * report it.
 */
package com.valmerix.asynctask;

import java.net.SocketException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class NetworkExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public NetworkExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        boolean isSocketError = exception instanceof SocketException;
    }
}
