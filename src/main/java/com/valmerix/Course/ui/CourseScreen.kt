/*
 * Defines zero-argument callbacks, each of which sends one fixed action key with position 0 to the
 * shared clickCallback, plus one layout callback that records a width into pendingOffset. The key
 * string is the only thing that tells the receiver which control fired, so classes sending the
 * same key (buyNow, EnrollCourse, okRating, cancelFeedbak) look identical from the receiving side.
 * Each extends Lambda with an arity that matches its function type, so it can be passed wherever a
 * Kotlin function value is expected.
 */
package com.valmerix.Course.ui

import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Lambda

internal class BuyNowCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "buyNow")
    }
}

/**
 * Runs on every layout pass, but once pendingOffset holds a nonzero width it is kept. For example,
 * a first width of 320 px stores 320.0 and a later 480 px is ignored, while a zero width is
 * skipped.
 */
internal class MeasureWidthCallback : Lambda<Unit>(1), (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // Stored only once, from the first positive measurement
        if (pendingOffset == 0.0f && it.size.width.toFloat() > 0.0f) {
            pendingOffset = it.size.width.toFloat()
        }
    }
}

internal class EnrollCourseCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "EnrollCourse")
    }
}

internal class ViewPlansCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "cvViewPlans1")
    }
}

internal class CancelFeedbackCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "cancelFeedbak")
    }
}

internal class BuyNowAltCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "buyNow")
    }
}

internal class OkRatingCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "okRating")
    }
}

internal class ClPayCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "clPay")
    }
}

internal class CancelFeedbackAltCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "cancelFeedbak")
    }
}

internal class EnrollCourseAltCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "EnrollCourse")
    }
}

internal class OkRatingAltCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "okRating")
    }
}

/**
 * Fills a () -> Unit slot without reporting anything.
 */
internal class EmptyCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}

/**
 * The three rating callbacks send their rating name as the key, so the receiver can tell
 * Excellent, Average and Poor apart only by string.
 */
internal class ExcellentRatingCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "Excellent")
    }
}

internal class AverageRatingCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "Average")
    }
}

internal class PoorRatingCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "Poor")
    }
}

internal class ExpiryBannerCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "ExpiryBanner")
    }
}

internal class SearchBarCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "searchBar")
    }
}
