package com.valmerix.ui

/**
 * Posted on the event bus before the analysis screen hands over to practice or learning, so that
 * queued offline calls can be sent.
 */
class CallOfflineAPIEvent
