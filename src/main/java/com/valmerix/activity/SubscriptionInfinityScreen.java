/*
 * An empty subclass: all of its behaviour comes from InjectableSubscriptionActivity.
 */
package com.valmerix.activity;

public class SubscriptionInfinityScreen extends InjectableSubscriptionActivity {
}
