package com.valmerix.datamodels;

public class SubscriptionComparator {
}
