package com.valmerix.service;

/**
 * Injects the notification service; the service component implements it.
 */
public interface ServiceHooks {
    void injectNotificationService(NotificationService service);
}
