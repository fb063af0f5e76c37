package com.valmerix.activity;

public abstract class SubscriptionPaymentBaseClass extends InjectableComponentActivity {
}
