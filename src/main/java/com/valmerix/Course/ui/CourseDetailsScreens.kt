/*
 * Compose building blocks for a course details screen: a centered section heading, tappable icon
 * rows describing the course, a header that picks one of two image layouts, the list of course
 * options, and a promotional unlock card. Each piece reads its data from the CourseViewModeln
 * passed in. Most values are read with LiveData's .value during composition, which does not
 * subscribe to them, so only the two values observed in CourseActionsSection cause a redraw when
 * they change. Every clickable modifier in these functions calls CourseCallback.onCountUpdated
 * with a count of 0 and a string tag naming the tapped element, and the callback decides what each
 * tag does.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.valmerix.Course.CourseCallback
import com.valmerix.Course.CourseViewModeln
import com.valmerix.R
import com.valmerix.util.CommonUtil

import java.util.Objects

import org.apache.http.util.TextUtils

internal val ContentPadding = 15.dp

/**
 * Shared vertical gap, used as the bottom padding under every SectionHeading and the top padding
 * above the unlock card, so changing it moves both.
 */
internal val SectionPadding = 20.dp

/**
 * Renders a section title at 21 sp. fillMaxWidth followed by wrapContentWidth(CenterHorizontally)
 * lets the text take the whole row yet sit centered, whatever the parent's alignment.
 */
@Composable
internal fun SectionHeading(heading: String) {
    Text(
        text = heading,
        fontSize = 21.sp,
        fontFamily = blackFont,
        color = colorResource(R.color.almost_black),
        modifier = Modifier
            .padding(top = 20.dp, bottom = SectionPadding)
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
    )
}

/**
 * One tappable line made of an icon and text. A click reports clickEvent with a count of 0, so
 * callers tell rows apart only by that tag string.
 */
@Composable
internal fun InfoRow(
    text: String,
    clickEvent: String,
    icon: Painter,
    clickCallback: CourseCallback
) {
    // clickable comes before padding, so the 10 dp bottom gap is part of the touch target.
    // Reversing the order would shrink the tappable area to the content alone.
    Row(
        modifier = Modifier
            .clickable { clickCallback.onCountUpdated(0, clickEvent) }
            .padding(bottom = 10.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has padding on the top, end and bottom only, which sets the row's height and
        // the gap before the text.
        Image(
            painter = icon,
            contentDescription = "icon",
            modifier = Modifier
                .padding(top = 10.dp, end = 10.dp, bottom = 10.dp)
        )
        Text(
            text = text,
            fontSize = 13.sp,
            fontFamily = regularFont,
            color = colorResource(R.color.almost_black)
        )
    }
}

/**
 * Lists up to four facts under the "about" heading: description, author name, rating and weekly
 * enrolment. Each row appears only when its data is present, so with no details loaded and an
 * enrolledCount of 0 only the heading shows.
 */
@Composable
fun CourseDetailsSection(
    courseViewModeln: CourseViewModeln,
    enrolledCount: Long,
    clickCallback: CourseCallback
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        SectionHeading(stringResource(R.string.about_this_course))

        // The Apache TextUtils check treats both null and empty docFilter as empty, which is what
        // lets the next line use !! without failing.
        if (!TextUtils.isEmpty(courseViewModeln.docFilter)) {
            // CommonUtil.fromHtml converts the HTML, and the result is then turned into a String
            // because InfoRow takes plain text.
            val description = CommonUtil.fromHtml(courseViewModeln.docFilter!!)
            InfoRow(
                text = description.toString(),
                clickEvent = "tvDescription",
                icon = painterResource(R.drawable.ic_included_2),
                clickCallback = clickCallback
            )
        }

        // Read once through .value, so a later change to courseDetails does not redraw this
        // section by itself. A null result skips both the name row and the rating row.
        val courseDetails = courseViewModeln.courseDetails.value
        courseDetails?.courseDetails?.name?.let {
            // The name goes through the same HTML conversion as the description, wrapped in a bold
            // tag, and is then turned into a String for the row.
            val name = CommonUtil.fromHtml("<b>$it</b>")
            InfoRow(
                text = name.toString(),
                clickEvent = "tvUserName",
                icon = painterResource(R.drawable.ic_author_2),
                clickCallback = clickCallback
            )
        }

        // A null anywhere in the chain gives 0f, which hides the row. For an avgRating of 4.5 the
        // text starts as "<b>4.5</b>/5 ratings ", converted to a String.
        val rating = courseDetails?.courseDetails?.avgRating ?: 0f
        if (rating > 0) {
            var ratingText = CommonUtil.fromHtml("<b>${courseDetails?.courseDetails?.avgRating}</b>/5 ratings ").toString()
            // This line runs only when rating is positive, so courseDetails and its inner details
            // are non-null here, and the !! also requires usersRated to be non-null. The student
            // count is added only above 50: 51 appends "· (51 students)", while 50 adds nothing.
            if (courseDetails?.courseDetails?.usersRated!! > 50) {
                ratingText += "· (%s students)".format(courseDetails?.courseDetails?.usersRated)
            }
            InfoRow(
                text = ratingText,
                clickEvent = "tvRating",
                icon = painterResource(R.drawable.ic_review_rating_2),
                clickCallback = clickCallback
            )
        }

        // A zero or negative count hides the row. The number is formatted with the view model's
        // countFormat before it goes into the sentence.
        if (enrolledCount > 0) {
            InfoRow(
                text = "%s students learning this week".format(courseViewModeln.countFormat.format(enrolledCount)),
                clickEvent = "tvEnrolled",
                icon = painterResource(R.drawable.ic_enrolled_students),
                clickCallback = clickCallback
            )
        }
    }
}

/**
 * Draws the top of the screen in one of two layouts, chosen by featureImage. With no feature
 * image, a 104 dp rounded thumbnail of courseImage sits to the left of a column holding the
 * course-type tag, the title and the enrolment line. Otherwise a full-width 214 dp banner of the
 * feature image sits above that column. The compact layout upper-cases the tag, allows three title
 * lines and sets a 22 sp line height, while the banner layout leaves the tag as it is and allows
 * two lines.
 */
@Composable
fun CourseHeaderSection(
    courseViewModeln: CourseViewModeln,
    enrolledCount: Long,
    clickCallback: CourseCallback
) {
    // A null featureImage and an empty one both select the compact layout.
    val logo = courseViewModeln.courseDetails.value?.courseDetails?.featureImage
    if (logo.isNullOrEmpty()) {
        Row(
            modifier = Modifier
                .padding(top = 30.dp)
                .fillMaxWidth()
        ) {
            // A Spacer with only padding works as a fixed gap, here indenting the thumbnail by 22
            // dp.
            Spacer(Modifier.padding(start = 22.dp))
            // Coil loads the image asynchronously and crossfades it in once it is ready. clip
            // comes before size, so the rounded corners apply to the 104 dp square.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(courseViewModeln.courseImage)
                    .crossfade(true)
                    .build(),
                contentDescription = "course icon",
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .size(104.dp)
            )
            Spacer(Modifier.padding(9.dp))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth()
            ) {
                // Tapping the tag reports "tvCourseTypeTag". The box wraps its text, so the
                // rounded background only covers the label's own size.
                Box(
                    modifier = Modifier
                        .clickable { clickCallback.onCountUpdated(0, "tvCourseTypeTag") }
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .background(
                            colorResource(R.color.background_color_1),
                            RoundedCornerShape(4.dp)
                        )
                ) {
                    // The branches are tried in order using == true, so null counts as false. A
                    // subscribed course shows "Purchased" even when isInfinity is also true, and
                    // the partner label appears only when neither value is true.
                    val (tagText, tagColor) = when {
                        courseViewModeln.isSubscribed.value == true -> Pair("Purchased", R.color.dark_dark_grey)
                        courseViewModeln.isInfinity.value == true -> Pair(
                            "${stringResource(R.string.infinity_course)}",
                            R.color.golden_banner
                        )
                        else -> Pair("${stringResource(R.string.partner_course)}", R.color.colorPrimaryOnly)
                    }
                    // Upper-casing uses the current Compose locale, so the casing rules follow the
                    // device language.
                    Text(
                        text = tagText.toUpperCase(Locale.current),
                        color = colorResource(tagColor),
                        fontFamily = boldFont,
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        modifier = Modifier.padding(4.dp)
                    )
                }
                Spacer(Modifier.padding(4.dp))
                // The title is cut off at three lines here, while the banner layout below allows
                // two.
                Text(
                    text = courseViewModeln.courseTitle,
                    color = colorResource(R.color.almost_black),
                    fontFamily = blackFont,
                    fontSize = 20.sp,
                    lineHeight = 22.sp,
                    textAlign = TextAlign.Start,
                    maxLines = 3,
                    modifier = Modifier.fillMaxWidth()
                )
                // This is the same count text as in CourseDetailsSection, shown only for counts
                // above zero.
                if (enrolledCount > 0) {
                    Text(
                        text = "${courseViewModeln.countFormat.format(enrolledCount)} students learning this week",
                        color = colorResource(R.color.almost_black),
                        fontFamily = regularFont,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .wrapContentWidth()
                    )
                }
            }
        }
    } else {
        // Banner layout, used when featureImage is a non-empty string.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(top = 30.dp)
        ) {
            // Width comes from fillMaxWidth and height is fixed at 214 dp. AsyncImage's default
            // content scaling fits the image inside that box.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(courseViewModeln.courseDetails.value?.courseDetails?.featureImage)
                    .crossfade(true)
                    .build(),
                contentDescription = "course icon",
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .fillMaxWidth()
                    .height(214.dp)
            )
            Spacer(Modifier.padding(9.dp))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth()
            ) {
                Box(
                    modifier = Modifier
                        .clickable { clickCallback.onCountUpdated(0, "tvCourseTypeTag") }
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .background(
                            colorResource(R.color.background_color_1),
                            RoundedCornerShape(4.dp)
                        )
                ) {
                    // Same tag selection as in the compact layout, with the subscription checked
                    // before isInfinity.
                    val (tagText, tagColor) = when {
                        courseViewModeln.isSubscribed.value == true -> Pair("Purchased", R.color.dark_dark_grey)
                        courseViewModeln.isInfinity.value == true -> Pair(
                            "${stringResource(R.string.infinity_course)}",
                            R.color.golden_banner
                        )
                        else -> Pair("${stringResource(R.string.partner_course)}", R.color.colorPrimaryOnly)
                    }
                    // Unlike the compact layout, the tag text is shown without upper-casing.
                    Text(
                        text = "$tagText",
                        color = colorResource(tagColor),
                        fontFamily = boldFont,
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        modifier = Modifier.padding(4.dp)
                    )
                }
                Spacer(Modifier.padding(5.dp))
                Text(
                    text = courseViewModeln.courseTitle,
                    color = colorResource(R.color.almost_black),
                    fontFamily = blackFont,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                    modifier = Modifier.fillMaxWidth()
                )
                if (enrolledCount > 0) {
                    Text(
                        text = "${courseViewModeln.countFormat.format(enrolledCount)} students learning this week",
                        color = colorResource(R.color.almost_black),
                        fontFamily = regularFont,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .wrapContentHeight()
                            .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                }
            }
        }
    }
}

/**
 * Lists the course options under a heading, then grows based on showMoreOptions. The five fixed
 * rows always appear. While showMoreOptions is false a View more row may be offered, and once it
 * is true the extra rows and one feedback composable chosen by sectionKind are drawn.
 * isPricingShown holds the observed isEnrolled value, and isEnrolledState holds the observed
 * showMoreOptions value.
 */
@Composable
fun CourseActionsSection(
    courseViewModeln: CourseViewModeln,
    sectionKind: Int,
    clickCallback: CourseCallback
) {
    // observeAsState subscribes to the LiveData, so a change to isEnrolled or showMoreOptions
    // redraws this section. Wrapping that State in rememberUpdatedState is why each read below
    // goes through .value.value.
    val isPricingShown = rememberUpdatedState(courseViewModeln.isEnrolled.observeAsState())
    val isEnrolledState = rememberUpdatedState(courseViewModeln.showMoreOptions.observeAsState())

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        SectionHeading(stringResource(R.string.course_options))

        // The pricing row appears only when isSubscribed is exactly false, so it stays hidden
        // while the value is null or true.
        if (courseViewModeln.isSubscribed.value == false) {
            OptionRow(
                title = "Course Pricing Plans",
                option = "pricingPlan",
                icon = painterResource(R.drawable.ic_pricing_plans)
            )
        }

        // These five rows show in every state. OptionRow receives only a title, an option tag and
        // an icon, with no callback.
        OptionRow(
            title = stringResource(R.string.view_analysis),
            option = "tvAnalysis",
            icon = painterResource(R.drawable.ic_view_analysis_new)
        )

        OptionRow(
            title = stringResource(R.string.raise_a_demand),
            option = "tvRaisedemand",
            icon = painterResource(R.drawable.ic_raise_demand_new)
        )

        OptionRow(
            title = stringResource(R.string.share_course_with_friends),
            option = "tvShareCourse",
            icon = painterResource(R.drawable.ic_share_with_background_new)
        )

        OptionRow(
            title = stringResource(R.string.course_reminder),
            option = "tvCourseReminder",
            icon = painterResource(R.drawable.ic_schedule)
        )

        OptionRow(
            title = stringResource(R.string.search_this_course),
            option = "tvSearchCourse",
            icon = painterResource(R.drawable.ic_search_black_new)
        )

        Objects.toString(isEnrolledState.value.value)

        // This runs only when showMoreOptions is explicitly false. While it is still null, neither
        // the "view more" row nor the enrolled-only rows are shown.
        if (isEnrolledState.value.value == false) {

            // "View more" appears when isEnrolled is true or the course has at least one test. A
            // missing testCount counts as zero.
            if (
                isPricingShown.value.value == true ||
                (courseViewModeln.courseDetails.value?.courseDetails?.quizCount ?: 0) > 0
            ) {
                // Tapping reports "tvViewMore". The expanded rows need showMoreOptions to become
                // true afterwards, which this function never sets. clickable comes before padding,
                // so the 12 dp padding is part of the tappable area.
                Row(
                    modifier = Modifier
                        .clickable { clickCallback.onCountUpdated(0, "tvViewMore") }
                        .fillMaxWidth()
                        .wrapContentWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(R.string.view_more),
                        fontSize = 14.sp,
                        fontFamily = blackFont,
                        color = colorResource(R.color.almost_black_blue),
                        textAlign = TextAlign.Center
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_keyboard_arrow_down_black),
                        contentDescription = "arr",
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxHeight()
                            .wrapContentHeight()
                    )
                }
            }
        }

        // These rows are for the enrolled state only. The test builder, the study group, leaving
        // the course and the feedback area show once View more has set showMoreOptions.
        if (isEnrolledState.value.value == true) {
            // A null quizCount also counts as 0 here, so the test builder row needs at least one
            // quiz.
            if ((courseViewModeln.courseDetails.value?.courseDetails?.quizCount ?: 0) > 0) {

                OptionRow(
                    title = stringResource(R.string.create_your_own_test),
                    option = "tvCreateDynamic",
                    icon = painterResource(R.drawable.ic_create_test_new)
                )
            }

            // This row is always present in the expanded list, and its title is built from the
            // view model's catName.
            OptionRow(
                title = "${courseViewModeln.catName} Study Group",
                option = "tvrelatedForum",
                icon = painterResource(R.drawable.ic_discuss_this_topic_new)
            )

            Objects.toString(isPricingShown.value.value)
            // "Leave course" appears only when isEnrolled is true.
            if (isPricingShown.value.value == true) {
                OptionRow(
                    title = stringResource(R.string.leave_course),
                    option = "tvLeaveCourse",
                    icon = painterResource(R.drawable.ic_leave_course_new)
                )
            }

            // Exactly one extra composable appears for a sectionKind of 1, 2 or 3, and nothing for
            // any other value. None of them show unless showMoreOptions is true.
            when (sectionKind) {
                1 -> {
                    FeedbackThanksDialog()
                }
                2 -> {
                    RatingPromptDialog()
                }
                3 -> {
                    RatingSection()
                }
            }
        }
    }
}

/**
 * This is the promotional unlock card, styled for the infinity course or the regular course
 * according to isInfinity.
 */
@Composable
fun UnlockBanner(
    courseViewModeln: CourseViewModeln,
    clickCallback: CourseCallback
) {
    // All three banner choices use the same test: only an isInfinity value of true selects the
    // access-pass styling, and false or null selects the course styling.
    val containerColor = when (courseViewModeln.isInfinity.value) {
        true -> colorResource(R.color.banner_ad_color_1)
        else -> colorResource(R.color.banner_ad_course_bg)
    }
    val titleColor = when (courseViewModeln.isInfinity.value) {
        true -> colorResource(R.color.banner_ad_text_color_1)
        else -> colorResource(R.color.banner_ad_course_text_color)
    }
    val bannerPainter = when (courseViewModeln.isInfinity.value) {
        true -> painterResource(R.drawable.ic_banner_access_paas)
        else -> painterResource(R.drawable.ic_unlock_all_common)
    }
    // The card's clickable comes before padding, so its 10 dp side margins and its top and bottom
    // margins also respond to taps. indication = null removes the press effect, and each tap
    // reports "InfinityAd".
    Card(
        modifier = Modifier
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                clickCallback.onCountUpdated(0, "InfinityAd")
            }
            .padding(start = 10.dp, top = SectionPadding, end = 10.dp, bottom = 20.dp),
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier.padding(23.dp)
        ) {
            // Left column: a small title, the two-line category text and a dark pill labelled
            // "Unlock all".
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Unlock this Course",
                    fontSize = 13.sp,
                    lineHeight = 22.sp,
                    fontFamily = boldFont,
                    color = titleColor
                )
                // The explicit newline puts the category on the second line, and maxLines 2 cuts
                // off anything a long catName would push further.
                Text(
                    text = "Tests, Videos and Notes\nfor ${courseViewModeln.catName}",
                    fontSize = 17.sp,
                    lineHeight = 22.sp,
                    fontFamily = blackFont,
                    color = colorResource(R.color.pure_black_only),
                    maxLines = 2,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .wrapContentHeight()
                        .fillMaxHeight()
                )
                // The pill has no click handler of its own, so a tap on it is handled by the
                // card's clickable.
                Box(
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .background(
                            colorResource(R.color.pure_black_only),
                            RoundedCornerShape(5.dp)
                        )
                        .height(36.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Unlock all",
                        fontSize = 14.sp,
                        fontFamily = boldFont,
                        color = colorResource(R.color.white_white),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(start = 26.dp, end = 26.dp)
                    )
                }
            }
            // As the only weighted child in the Row, the image takes all the width left after the
            // column is measured, so the 0.4 value has no effect on its own. BottomEnd places the
            // drawing at the lower right of that space.
            Image(
                painter = bannerPainter,
                contentDescription = "Ad",
                alignment = Alignment.BottomEnd,
                modifier = Modifier
                    .weight(0.4f)
                    .fillMaxWidth()
            )
        }
    }
}
