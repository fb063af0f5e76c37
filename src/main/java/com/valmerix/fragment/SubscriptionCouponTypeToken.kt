/*
 * Gson TypeToken subclass that keeps SubscriptionCoupon's type available at runtime.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.SubscriptionCoupon
import com.google.gson.reflect.TypeToken

class SubscriptionCouponTypeToken : TypeToken<SubscriptionCoupon>(){}
