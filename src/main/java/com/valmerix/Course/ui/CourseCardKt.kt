/*
 * Renders one course content card in Jetpack Compose: a thumbnail or test icon, a title and a
 * metadata row, with the whole card reporting taps to a CourseCallback. CourseCard reads
 * everything from a ContentItem4. The item type picks the wording of the type label, while the
 * schedule date, attempted and viewed flags, price and isLocked decide which metadata segments
 * appear. getTypeIconRes, formatDateLabel and getDurationText supply the fallback image, the
 * schedule label and the duration text. The two top-level SimpleDateFormat values are shared by
 * every call to formatDateLabel, and the card keeps no state of its own apart from a remembered
 * interaction source.
 */
package com.valmerix.Course.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.valmerix.ColorResources
import com.valmerix.Course.CourseCallback
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.datamodels.ContentItem4
import org.apache.http.util.TextUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Parser and printer used by formatDateLabel; Locale.US keeps month names and AM/PM markers in
 * English whatever the device locale is, so input in this pattern parses the same on every device.
 */
val dateTimeFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
val dateFormat_MMDD = SimpleDateFormat("MMM dd", Locale.US)

@Composable
fun CourseCard(
    index: Int,
    isSelected: Boolean,
    item: ContentItem4,
    groupIndex: Int,
    isLocked: Boolean,
    clickCallbackSub: CourseCallback,
) {
    // The outer Surface gives the 8dp rounded shape, the shadow and the gaps between stacked
    // cards; the Row inside paints the same card colour with a 7dp corner so the content sits
    // inside the Surface outline.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 4.dp, end = 4.dp, bottom = 12.dp),
        shape = RoundedCornerShape(8.dp),
        color = colorResource(
            id = ColorResources.course_card
        ),
        shadowElevation = 3.dp,
    ) {
        // Remembered so the same interaction source, and with it the ripple's pressed state,
        // survives recomposition of the card.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple(bounded = true, color = Color.Gray)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                ) {
                    // A tap anywhere on the card passes only the two indexes to the callback; the
                    // item itself and isSelected are not sent.
                    clickCallbackSub.onSelectionChanged(groupIndex, index)
                }
        ) {
            Row(
                modifier = Modifier
                    .background(
                        colorResource(id = ColorResources.course_card), shape =
                        RoundedCornerShape(7.dp)
                    )
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(start = 10.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Image source chosen in order: the item's own thumbnail URL, else a YouTube
                // thumbnail built from the video id (id "abc" gives .../vi/abc/0.jpg), else an
                // empty string when both are empty.
                val baseUrl =
                    if (TextUtils.isEmpty(item.getThumbnailUrl())) {
                        if (TextUtils.isEmpty(item.getVideoId())) ""
                        else "https://img.youtube.com/vi/" + item.getVideoId() + "/0.jpg"
                    } else {
                        item.getThumbnailUrl()
                    }
                // Fixed 75dp slot so text alignment does not shift between cards; the test icon is
                // drawn smaller (61dp) and centred, while loaded images fill the slot with 6dp
                // clipped corners.
                Box(
                    modifier = Modifier
                        .size(75.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Item type 2 always shows the bundled test icon and ignores baseUrl; every
                    // other type loads baseUrl.
                    when (item.getItemType()) {
                        2 -> {
                            Image(
                                painter = painterResource(id = DrawableResources.ic_recom_tests),
                                contentDescription = "content icon",
                                modifier = Modifier
                                    .size(61.dp)
                            )
                        }

                        else -> {
                            // Results are kept in Coil's disk cache; if loading fails, the
                            // drawable from getTypeIconRes for the item's content type is shown
                            // instead.
                            AsyncImage(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(baseUrl)
                                    .diskCachePolicy(CachePolicy.ENABLED)
                                    .error(getTypeIconRes(item.getContentType()))
                                    .build(),
                                contentDescription = "content icon",
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .fillMaxSize()
                            )
                        }
                    }
                }

                // The Spacer has no size of its own, so 10dp padding on each side makes a 20dp gap
                // between the image slot and the text.
                Spacer(modifier = Modifier.padding(10.dp))

                // Weight 1f against the arrow's 0.1f splits the width left after the 75dp image
                // and the spacer about 10 to 1, so the text column gets roughly 91% of it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(top = 8.dp, end = 4.dp, bottom = 8.dp)
                ) {
                    // Title
                    Text(
                        text = item.getTitle() ?: "title",
                        fontSize = TextUnit(18f, TextUnitType.Sp),
                        fontFamily = boldFont,
                        maxLines = 2,
                        lineHeight = TextUnit(27f, TextUnitType.Sp),
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        color = colorResource(id = ColorResources.almost_black),
                        style = TextStyle(letterSpacing = 0.sp)
                    )
                    // Metadata row: the type label comes first, and each later segment is preceded
                    // by a 1dp by 14dp divider with 7dp on both sides.
                    Row(
                        modifier = Modifier
                            .padding(top = 9.dp)
                            .wrapContentWidth()
                            .wrapContentHeight(), verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Type 1 maps content type to a word, type 2 gives the test, result or
                        // schedule label, type 3 gives the dynamic test string, and any other type
                        // reads "Doc".
                        val typeText = when (item.getItemType()) {
                            1 -> {
                                // A null content type falls back to "t" and so reads "Doc"; only
                                // "f" and "c"/"v" differ, for example "v" gives "Video".
                                when (item.getContentType() ?: "t".lowercase()) {
                                    "t" -> "Doc"
                                    "p" -> "Doc"
                                    "f" -> "Flashcard"
                                    "c", "v" -> "Video"
                                    else -> "Doc"
                                }
                            }

                            2 -> {
                                val attempted = item.getQuestionCount() ?: "0"
                                // The test or result label is shown when no schedule date is set,
                                // whatever the question count. Otherwise the card reads
                                // "Scheduled for <MMM dd>".
                                if (TextUtils.isEmpty(item.getScheduledDate())) {
                                    // An attempted test shows the result string, otherwise the
                                    // test string.
                                    if (item.isAttempted()) stringResource(StringResources.result) else stringResource(
                                        StringResources.test
                                    )
                                } else "Scheduled for ${formatDateLabel(item.getScheduledDate())}"
                            }

                            3 -> stringResource(StringResources.dynamic_test)
                            else -> "Doc"
                        }
                        Text(
                            text = typeText,
                            color = colorResource(id = ColorResources.gray_text2),
                            fontSize = 13.sp,
                            fontFamily = regularFont,
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                        )

                        // Question count shows only with no schedule date, a count that is neither
                        // null nor the text "null", and an unattempted item; a count of "12"
                        // renders as "12 ques".
                        if (TextUtils.isEmpty(item.getScheduledDate())) {
                            val attempted = item.getQuestionCount()
                            if (attempted != null && attempted != "null" && !item.isAttempted()) {
                                Box(
                                    modifier = Modifier
                                        .padding(start = 7.dp, end = 7.dp)
                                ) {
                                    Divider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .height(14.dp),
                                        color = colorResource(id = ColorResources.gray_divider)
                                    )
                                }
                                Text(
                                    text = String.format("%s ques", attempted),
                                    color = colorResource(id = ColorResources.gray_text2),
                                    fontSize = 13.sp,
                                    fontFamily = regularFont,
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight()
                                )
                            }
                        }

                        // Duration shows under the same date and attempted conditions as the
                        // question count but needs no count, so for example an unscheduled,
                        // unattempted test with count "10" and limit "30" reads: test label | 10
                        // ques | 30 min.
                        if (!item.isAttempted() && TextUtils.isEmpty(item.getScheduledDate())) {
                            Box(
                                modifier = Modifier
                                    .padding(start = 7.dp, end = 7.dp)
                            ) {
                                Divider(
                                    modifier = Modifier
                                        .width(1.dp)
                                        .height(14.dp),
                                    color = colorResource(id = ColorResources.gray_divider)
                                )
                            }
                            // For item types other than 1 and 2 this is an empty string, yet the
                            // divider above is still drawn.
                            val getDurationText = getDurationText(item)
                            Text(
                                text = getDurationText,
                                color = colorResource(id = ColorResources.gray_text2),
                                fontSize = 13.sp,
                                fontFamily = regularFont,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight()
                            )
                        }

                        // The unlock badge needs a price above zero and isLocked false; this is
                        // the exact negation of the price test below, so the unlock badge and the
                        // viewed or attempted label never appear together.
                        if (Integer.parseInt(item.getPrice()) > 0 && !isLocked) {
                            Box(
                                modifier = Modifier
                                    .padding(start = 7.dp, end = 7.dp)
                            ) {
                                Divider(
                                    modifier = Modifier
                                        .width(1.dp)
                                        .height(14.dp),
                                    color = colorResource(id = ColorResources.gray_divider)
                                )
                            }
                            Image(
                                painterResource(id = DrawableResources.ic_lock),
                                contentDescription = "lock"
                            )
                            Text(
                                text = stringResource(StringResources.unlock),
                                color = colorResource(id = ColorResources.golden_light),
                                fontSize = 13.sp,
                                fontFamily = regularFont,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(start = 2.dp)
                                    .wrapContentHeight()
                            )
                        }
                        // A viewed value of "1" or an attempted item qualifies; the label then
                        // shows only when the price is zero or isLocked is true, and attempted
                        // takes precedence over viewed in its text.
                        if (item.getViewed()?.equals("1") == true || item.isAttempted()) {
                            if (Integer.parseInt(item.getPrice()) == 0 || isLocked) {
                                Box(
                                    modifier = Modifier
                                        .padding(start = 7.dp, end = 7.dp)
                                ) {
                                    Divider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .height(14.dp),
                                        color = colorResource(id = ColorResources.gray_divider)
                                    )
                                }
                                Text(
                                    text = if (item.isAttempted()) stringResource(StringResources.attempted) else stringResource(
                                        StringResources.viewed
                                    ),
                                    color = colorResource(id = ColorResources.attemoted_clr),
                                    fontSize = 13.sp,
                                    fontFamily = regularFont,
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight()
                                )
                            }
                        }

                    }
                }

                // Trailing arrow, weighted at 0.1f, pushed to the end of its share and kept 10dp
                // from the card edge.
                Image(
                    painter = painterResource(id = DrawableResources.ic_arrow_next_grey),
                    contentDescription = "arrow",
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(0.1f)
                        .padding(end = 10.dp),
                    alignment = Alignment.CenterEnd,
                )
            }
        }
    }
}

/**
 * Chooses the fallback image for a failed thumbnail load: "f" gives the flashcard icon, and every
 * other value, null included, gives the document icon.
 */
@DrawableRes
fun getTypeIconRes(type: String?): Int {
    // Null becomes "d", which like "p", "t" and any unknown value lands on the document icon.
    return when (type ?: "d".lowercase()) {
        "f" -> DrawableResources.ic_flashcard_2
        "p", "t" -> DrawableResources.ic_doc_get_started
        else -> DrawableResources.ic_doc_get_started
    }
}

/**
 * Rewrites a "MM/dd/yyyy hh:mm:ss a" timestamp as a short "MMM dd" label, so month 03 and day 15
 * come out as "Mar 15"; a null date parses a fixed built-in timestamp instead.
 */
fun formatDateLabel(date: String?): String {
    return try {
        val inputDate = dateTimeFormat.parse(date ?: "09/01/2024 2:2:2 AM")
        dateFormat_MMDD.format(inputDate!!)
    } catch (e: Exception) {
        // Any parse failure, such as text in another pattern, is printed and replaced with a fixed
        // label, so the card still renders.
        e.printStackTrace()
        "Jan 01"
    }
}

/**
 * Composable only because it reads string resources. Type 1 shows its duration text, or "1 Page"
 * when that is empty. Type 2 shows the no-limit string or the time limit with " min", so a limit
 * of "45" gives "45 min". Other types return an empty string.
 */
@Composable
fun getDurationText(item: ContentItem4): String {
    return when (item.getItemType()) {
        1 -> if (TextUtils.isEmpty(item.duration)) "1 Page" else item.duration
        2 -> {
            // A time limit of "518400" is shown as no time limit
            if (item.isUntimed() || item.getTimeLimit() == "518400") stringResource(StringResources.no_time_limit)
            else String.format("%s min", item.getTimeLimit())
        }

        else -> ""
    }
}
