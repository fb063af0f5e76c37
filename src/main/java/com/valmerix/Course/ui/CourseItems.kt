/*
 * Renders the Jetpack Compose cards of a course screen: a row for one content item of a section, a
 * bordered image-and-title card, a row for a whole course with its progress or content counts, and
 * two plain placeholder surfaces. Each card takes its data from the model object passed in and
 * keeps no state of its own, apart from a remembered interaction source for its ripple. Taps go
 * out through the CourseCallback handed to each card, together with the card's index. The cards
 * share the Lato font families and the two text helpers below.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.valmerix.Course.CourseCallback
import com.valmerix.R
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.ContentItem4
import com.valmerix.datamodels.CourseItem
import java.util.Locale
import org.apache.http.util.TextUtils

// ----------------------------------------------------------------------------
// Shared style tokens
// ----------------------------------------------------------------------------
val regularFont = FontFamily(Font(R.font.lato_regular, FontWeight.Normal))
/**
 * Each family holds one Lato file registered at FontWeight.Normal, so the cards get bold or black
 * lettering by choosing a family, not by setting fontWeight.
 */
val boldFont = FontFamily(Font(R.font.lato_bold, FontWeight.Normal))
val blackFont = FontFamily(Font(R.font.lato_black, FontWeight.Normal))

// ----------------------------------------------------------------------------
// Card for a single content item of a course section
// ----------------------------------------------------------------------------
@Composable
fun ContentCard(
    isSelected: Boolean,
    item: ContentItem4,
    index: Int,
    isViewed: Boolean,
    clickCallbackSub: CourseCallback
) {
    // The 12dp bottom padding spaces stacked content cards apart. The 4dp side padding leaves room
    // for the 3dp shadow to show at the edges.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, end = 4.dp, bottom = 12.dp),
        shape = RoundedCornerShape(8.dp),
        color = colorResource(id = R.color.course_card),
        shadowElevation = 3.dp
    ) {
        // The whole card is one tap target. A tap sends this card's index with a fixed 0 to
        // onSelectionChanged. The interaction source is remembered so it lasts across
        // recompositions, and the bounded ripple stays inside the card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = Color.DarkGray),
                    onClick = { clickCallbackSub.onSelectionChanged(index, 0) }
                )
        ) {
            // The background comes before the padding in the modifier chain, so the card colour
            // also fills the 10/8dp inner padding. The 7dp corners sit just inside the Surface's
            // 8dp shape.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .background(colorResource(id = R.color.course_card), RoundedCornerShape(7.dp))
                    .fillMaxSize()
                    .fillMaxHeight()
                    .padding(start = 10.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            ) {
                // Falls back to the YouTube thumbnail when no image url is set.
                val thumbUrl = when {
                    // TextUtils.isEmpty treats both null and "" as empty, so an explicit thumbnail
                    // URL always wins. A video id is used only when there is no thumbnail URL, and
                    // with neither the model is an empty string.
                    !TextUtils.isEmpty(item.thumbnailUrl) -> item.thumbnailUrl
                    !TextUtils.isEmpty(item.videoId) ->
                        "https://img.youtube.com/vi/${item.videoId}/0.jpg"
                    else -> ""
                }
                // The fixed 78dp slot keeps the text column at the same x position on every row,
                // whether an icon or a remote image is shown.
                Box(
                    modifier = Modifier.size(78.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Items of type 2 always get the fixed test drawable at 61dp, and thumbUrl is
                    // not used for them.
                    if (item.itemType == 2) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_recom_tests),
                            contentDescription = "content icon",
                            modifier = Modifier.size(61.dp)
                        )
                    } else {
                        // While thumbUrl loads, the placeholder chosen by getTypeIconRes for the
                        // item's content type is shown, then the image crossfades in. It is
                        // clipped to 6dp corners and fills the slot's width.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(thumbUrl)
                                .placeholder(getTypeIconRes(item.contentType))
                                .crossfade(true)
                                .build(),
                            contentDescription = "content icon",
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .fillMaxWidth()
                        )
                    }
                }
                // A Spacer has no content, so 10dp of padding on every side makes it take 20dp of
                // width between the image slot and the text.
                Spacer(modifier = Modifier.padding(10.dp))
                // The column and the trailing arrow split the width left after the 78dp slot and
                // the 20dp spacer in the ratio 1 : 0.1. For example, 220dp left over gives the
                // text 200dp and the arrow 20dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(top = 10.dp, end = 4.dp, bottom = 10.dp)
                ) {
                    // A null title is shown as the literal "title". The title is cut off after two
                    // lines so that rows stay close in height.
                    Text(
                        text = item.title ?: "title",
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        color = colorResource(id = R.color.almost_black),
                        fontSize = 17.sp,
                        fontFamily = boldFont,
                        lineHeight = 22.sp,
                        maxLines = 2
                    )
                    // The meta line is built from segments in a fixed order: type label, question
                    // count, length, lock, then viewed or attempted status. Every segment after
                    // the label brings its own 1dp divider in front of it, so no divider ever
                    // leads the line.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .wrapContentWidth()
                            .wrapContentHeight()
                    ) {
                        // The label depends first on itemType and then, for type 1, on the
                        // content-type letter. For example, itemType 1 with contentType "V" gives
                        // "Video", and itemType 1 with "x" gives "Doc".
                        val label = when (item.itemType) {
                            // Lowercasing with Locale.ROOT keeps the letter match the same on
                            // every device locale, so "F" and "f" both map to "Flashcard".
                            1 -> when (item.contentType.lowercase(Locale.ROOT)) {
                                "c" -> "Video"
                                "f" -> "Flashcard"
                                "p" -> "Doc"
                                "t" -> "Doc"
                                "v" -> "Video"
                                else -> "Doc"
                            }
                            // For type 2 a scheduled date comes first, then the attempted flag. A
                            // scheduled item reads "Scheduled for " plus the formatted date, even
                            // if it was attempted.
                            2 -> if (!TextUtils.isEmpty(item.scheduledDate)) {
                                "Scheduled for " + formatDateLabel(item.scheduledDate)
                            } else if (item.isAttempted) {
                                stringResource(id = R.string.result)
                            } else {
                                stringResource(id = R.string.test)
                            }
                            // Type 3 always shows the dynamic-test string. Any type other than 1,
                            // 2 or 3 falls back to "Doc".
                            3 -> stringResource(id = R.string.dynamic_test)
                            else -> "Doc"
                        }
                        Text(
                            text = label,
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight(),
                            color = colorResource(id = R.color.gray_text2),
                            fontSize = 13.sp,
                            fontFamily = regularFont
                        )
                        // Copying the property into a local lets the null check smart-cast it. The
                        // count is skipped when it is null, when it is the text "null", when the
                        // item is scheduled, or when it has been attempted.
                        val questionCount = item.questionCount
                        if (questionCount != null && questionCount != "null" &&
                            TextUtils.isEmpty(item.scheduledDate) && !item.isAttempted
                        ) {
                            // Thin vertical separator between the labels.
                            Box(modifier = Modifier.padding(7.dp)) {
                                Divider(
                                    modifier = Modifier
                                        .width(1.dp)
                                        .height(14.dp),
                                    color = colorResource(id = R.color.gray_divider)
                                )
                            }
                            // The count is printed as it stands, so a questionCount of "25" reads
                            // "25 ques".
                            Text(
                                text = String.format("%s ques", item.questionCount),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                color = colorResource(id = R.color.gray_text2),
                                fontSize = 13.sp,
                                fontFamily = regularFont
                            )
                        }
                        // The length segment uses the same unscheduled, unattempted rule as the
                        // question count. An unscheduled, unattempted test with "25" questions and
                        // no duration reads: test label | 25 ques | 1 Page.
                        if (!item.isAttempted && TextUtils.isEmpty(item.scheduledDate)) {
                            Box(modifier = Modifier.padding(7.dp)) {
                                Divider(
                                    modifier = Modifier
                                        .width(1.dp)
                                        .height(14.dp),
                                    color = colorResource(id = R.color.gray_divider)
                                )
                            }
                            Text(
                                text = contentMetaText(item),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                color = colorResource(id = R.color.gray_text2),
                                fontSize = 13.sp,
                                fontFamily = regularFont
                            )
                        }
                        // The price is reduced to an Int before the check. The lock appears only
                        // for a price above zero when the caller's isViewed flag is false, so
                        // isViewed hides the lock on a paid item.
                        val price = item.getPrice().toInt()
                        if (price > 0 && !isViewed) {
                            Box(modifier = Modifier.padding(7.dp)) {
                                Divider(
                                    modifier = Modifier
                                        .width(1.dp)
                                        .height(14.dp),
                                    color = colorResource(id = R.color.gray_divider)
                                )
                            }
                            Image(
                                painter = painterResource(id = R.drawable.ic_lock),
                                contentDescription = "lock"
                            )
                            stringResource(id = R.string.test)
                            // The lock icon always appears, but the unlock text is added only when
                            // the label differs from the plain test string. A locked video shows
                            // the lock and the unlock text, while a locked unattempted test shows
                            // only the lock.
                            if (label != stringResource(id = R.string.test)) {
                                Text(
                                    text = stringResource(id = R.string.unlock),
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .padding(start = 2.dp)
                                        .wrapContentHeight(),
                                    color = colorResource(id = R.color.golden_light),
                                    fontSize = 13.sp,
                                    fontFamily = regularFont
                                )
                            }
                        }
                        // A status segment needs the item to be viewed ("1") or attempted.
                        if (item.viewed == "1" || item.isAttempted) {
                            // The status also needs a zero price or isViewed set. Because of this,
                            // a paid item that isViewed does not cover shows the lock segment and
                            // not the status.
                            if (item.getPrice().toInt() == 0 || isViewed) {
                                Box(modifier = Modifier.padding(7.dp)) {
                                    Divider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .height(14.dp),
                                        color = colorResource(id = R.color.gray_divider)
                                    )
                                }
                                // Attempted takes precedence, so an item that is both viewed and
                                // attempted reads as attempted.
                                val status = if (item.isAttempted) {
                                    stringResource(id = R.string.attempted)
                                } else {
                                    stringResource(id = R.string.viewed)
                                }
                                Text(
                                    text = status,
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight(),
                                    color = colorResource(id = R.color.attemoted_clr),
                                    fontSize = 13.sp,
                                    fontFamily = regularFont
                                )
                            }
                        }
                    }
                }
                // The arrow's 0.1 weight gives it a small share of the leftover width, and
                // CenterEnd alignment pins the icon to the right edge inside that share.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_next_grey),
                    contentDescription = "arrow",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.1f)
                        .padding(end = 10.dp),
                    alignment = Alignment.CenterEnd
                )
            }
        }
    }
}

/** Two-digit, 1-based index label: "01.", "02.", … "10.". */
fun formatIndexLabel(index: Int): String {
    // Shifts the zero-based index to one-based and pads single digits: index 0 gives "01.", 8
    // gives "09." and 9 gives "10.". Three-digit values get no extra padding, so index 99 gives
    // "100.".
    val n = index + 1
    return if (n <= 9) "0$n." else "$n."
}

/** Length of a content item; a document with no duration reads "1 Page". */
fun contentMetaText(item: ContentItem4): String {
    // A null or empty duration yields "1 Page". Any other duration text is returned unchanged, for
    // example "12 min".
    return if (TextUtils.isEmpty(item.duration)) "1 Page" else item.duration
}

// ----------------------------------------------------------------------------
// Bordered card with an image and a title
// ----------------------------------------------------------------------------
@Composable
fun TestItemCard(
    item: CourseItem,
    index: Int,
    clickCallbackSub: CourseCallback
) {
    // Unlike the other cards, this Surface is not given a shape, so the rounded look comes from
    // the 8dp border stroke drawn outside the 4dp/6dp padding.
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = 4.dp, top = 6.dp, end = 4.dp, bottom = 6.dp)
            .wrapContentWidth()
            .border(1.dp, colorResource(id = R.color.rect_stroke_color), RoundedCornerShape(8.dp)),
        color = colorResource(id = R.color.course_card)
    ) {
        // The tap target has a fixed 289dp width, so the card's width does not depend on its
        // title. A tap sends the index with 0 to onSelectionChanged, as ContentCard does.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(289.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = Color.DarkGray),
                    onClick = { clickCallbackSub.onSelectionChanged(index, 0) }
                )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .background(colorResource(id = R.color.course_card), RoundedCornerShape(4.dp))
                    .wrapContentWidth()
                    .fillMaxHeight()
                    .padding(start = 10.dp, top = 6.dp, end = 8.dp, bottom = 6.dp)
            ) {
                // No item type has its own branch here: every card loads iconLink, with the
                // placeholder from getTypeIconRes for item.type shown until the image loads.
                Box(
                    modifier = Modifier.size(67.dp),
                    contentAlignment = Alignment.Center
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.iconLink)
                            .placeholder(getTypeIconRes(item.type))
                            .crossfade(true)
                            .build(),
                        contentDescription = "content icon",
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .fillMaxWidth()
                    )
                }
                // 8dp of padding on each side makes this spacer 16dp wide.
                Spacer(modifier = Modifier.padding(8.dp))
                // The title takes the width left after the 67dp slot and the spacer, in a 1 : 0.1
                // split with the arrow. A null title shows "title", and the text is limited to two
                // lines.
                Text(
                    text = item.title ?: "title",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(top = 6.dp, end = 4.dp, bottom = 6.dp)
                        .wrapContentHeight(),
                    color = colorResource(id = R.color.almost_black),
                    fontSize = 15.sp,
                    fontFamily = boldFont,
                    letterSpacing = 0.2.sp,
                    maxLines = 2
                )
                // The arrow here uses a 7dp end padding, against 10dp in the other cards, which
                // fits the narrower fixed-width card.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_next_grey),
                    contentDescription = "arrow",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.1f)
                        .padding(end = 7.dp),
                    alignment = Alignment.CenterEnd
                )
            }
        }
    }
    // This spacer is emitted after the Surface into whatever layout holds the card, so the 24dp
    // gap lands beside or below the card depending on that parent.
    Spacer(modifier = Modifier.padding(12.dp))
}

// ----------------------------------------------------------------------------
// Card for a whole course
// ----------------------------------------------------------------------------
@Composable
fun CourseCard(
    item: Course,
    index: Int,
    mClickCallback: CourseCallback
) {
    // The Surface is white_black, but the Row inside paints course_card with 7dp corners over it.
    // The white_black colour shows only where the two shapes differ.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .padding(bottom = 10.dp),
        shape = RoundedCornerShape(8.dp),
        color = colorResource(id = R.color.white_black),
        shadowElevation = 2.4.dp
    ) {
        // The click handler is the value built by SubcourseCardAction from the callback and the
        // index, rather than a lambda calling the callback directly as the other cards do.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(colorResource(id = R.color.course_card), RoundedCornerShape(7.dp))
                .fillMaxSize()
                .wrapContentHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = Color.DarkGray),
                    onClick = SubcourseCardAction(mClickCallback, index)
                )
        ) {
            // Shows the position as a padded number, for example "03." for the third course (index
            // 2).
            Text(
                text = formatIndexLabel(index),
                modifier = Modifier
                    .padding(start = 18.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = Color.Gray,
                fontSize = 23.sp,
                fontFamily = regularFont
            )
            // The text column takes the width left after the index label, in a 1 : 0.1 split with
            // the arrow.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 17.dp, end = 5.dp, bottom = 17.dp)
            ) {
                val title = item.title
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = colorResource(id = R.color.almost_black),
                    fontSize = 19.sp,
                    fontFamily = boldFont,
                    lineHeight = 27.sp,
                    style = TextStyle(letterSpacing = 0.sp)
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .wrapContentWidth()
                        .wrapContentHeight()
                ) {
                    // The colour is looked up whether or not progress is shown. Below 100 it is
                    // blue, and 100 or more is green, so a value of 100 marks completion.
                    val progressColor = colorResource(
                        id = if (item.progress < 100) R.color.percentage_blue else R.color.green
                    )
                    // Any progress above zero replaces the content counts. A course at 40 shows
                    // "40" plus the percentage-done string, a divider, then the done/total counts.
                    if (item.progress > 0) {
                        Text(
                            text = "${item.progress}${stringResource(id = R.string.percentage_done)}",
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight(),
                            color = progressColor,
                            fontSize = 13.sp,
                            fontFamily = regularFont
                        )
                        Box(modifier = Modifier.padding(7.dp)) {
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)
                                    .height(12.dp),
                                color = colorResource(id = R.color.learn_get_started_subtitle)
                            )
                        }
                        // The counts are printed as they stand, for example "3/12 Content".
                        Text(
                            text = "${item.doneContent}/${item.totalContent} Content",
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight(),
                            color = colorResource(id = R.color.gray_text2),
                            fontSize = 13.sp,
                            fontFamily = regularFont
                        )
                    } else {
                        // Only when every count is zero does the card read as coming soon. A
                        // negative count is not positive, so it also leaves out its own segment
                        // below.
                        if (item.numberOfSubcourses == 0 && item.videoCount == 0 &&
                            item.quizCount == 0 && item.docCount == 0
                        ) {
                            Text(
                                text = stringResource(id = R.string.coming_soon),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                color = colorResource(id = R.color.gray_text2),
                                fontSize = 13.sp,
                                fontFamily = regularFont
                            )
                        } else {
                            // The subtopic count appears only when positive, for example "4
                            // Subtopics".
                            if (item.numberOfSubcourses > 0) {
                                Text(
                                    text = "${item.numberOfSubcourses} Subtopics",
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight(),
                                    color = colorResource(id = R.color.gray_text2),
                                    fontSize = 13.sp,
                                    fontFamily = regularFont
                                )
                            }
                            // The singular string is used only for exactly one video. The divider
                            // after the videos appears only if docs or tests follow, so the line
                            // never ends with a divider: one video and three tests reads as "1
                            // video | 3 tests".
                            if (item.videoCount > 0) {
                                val videoLabel = stringResource(
                                    id = if (item.videoCount == 1) R.string.video else R.string.videos
                                )
                                Text(
                                    text = "${item.videoCount} $videoLabel",
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight(),
                                    color = colorResource(id = R.color.gray_text2),
                                    fontSize = 13.sp,
                                    fontFamily = regularFont
                                )
                                if (item.docCount > 0 || item.quizCount > 0) {
                                    Box(modifier = Modifier.padding(7.dp)) {
                                        Divider(
                                            modifier = Modifier
                                                .width(1.dp)
                                                .height(12.dp),
                                            color = colorResource(id = R.color.gray_text2)
                                        )
                                    }
                                }
                            }
                            // Docs use the singular string only at a count of 1. Their divider is
                            // added only when tests follow.
                            if (item.docCount > 0) {
                                val docLabel = stringResource(
                                    id = if (item.docCount == 1) R.string.doc else R.string.docs
                                )
                                Text(
                                    text = "${item.docCount}  $docLabel",
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight(),
                                    color = colorResource(id = R.color.gray_text2),
                                    fontSize = 13.sp,
                                    fontFamily = regularFont
                                )
                                if (item.quizCount > 0) {
                                    Box(modifier = Modifier.padding(7.dp)) {
                                        Divider(
                                            modifier = Modifier
                                                .width(1.dp)
                                                .height(12.dp),
                                            color = colorResource(id = R.color.gray_text2)
                                        )
                                    }
                                }
                            }
                            // Tests come last, so they need no trailing divider. The singular
                            // string is used only when quizCount is 1.
                            if (item.quizCount > 0) {
                                val testLabel = stringResource(
                                    id = if (item.quizCount == 1) R.string.test else R.string.tests
                                )
                                Text(
                                    text = "${item.quizCount}  $testLabel",
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight(),
                                    color = colorResource(id = R.color.gray_text2),
                                    fontSize = 13.sp,
                                    fontFamily = regularFont
                                )
                            }
                        }
                    }
                }
            }
            // The arrow takes a 0.1 share of the row's width, and CenterEnd alignment pins the
            // icon to the right inside that share.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_next_grey),
                contentDescription = "arrow",
                modifier = Modifier
                    .fillMaxSize()
                    .weight(0.1f)
                    .padding(end = 10.dp),
                alignment = Alignment.CenterEnd
            )
        }
    }
}

// ----------------------------------------------------------------------------
// Small cards shown instead of the list content
// ----------------------------------------------------------------------------
@Composable
fun EmptyCard(s: String) {
    // Draws an empty rounded surface with a 3.2dp shadow, inset by 6dp, in the single-shade card
    // colour.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .padding(6.dp),
        shape = RoundedCornerShape(8.dp),
        color = colorResource(id = R.color.white_Card_SIngleSHade),
        shadowElevation = 3.2.dp
    ) {
    }
}

/**
 * Shows a bordered "Retry" label on a card surface with the same look as EmptyCard. Tapping it
 * reports back through the callback.
 */
@Composable
fun RetryButton(clickCallbackSub: CourseCallback) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxHeight()
            .padding(6.dp),
        shape = RoundedCornerShape(8.dp),
        color = colorResource(id = R.color.white_Card_SIngleSHade),
        shadowElevation = 3.2.dp
    ) {
        // The padding comes before clickable, so the 20dp margin around the label is outside the
        // touch area. A tap calls onCountUpdated with 0 and "Retry".
        Box(
            modifier = Modifier
                .padding(20.dp)
                .clickable { clickCallbackSub.onCountUpdated(0, "Retry") }
        ) {
            // The border comes before the padding, so the 1dp rectangle frames the text together
            // with its 15dp padding.
            Text(
                text = "Retry",
                modifier = Modifier
                    .border(1.dp, colorResource(id = R.color.black_white), RectangleShape)
                    .padding(15.dp),
                color = colorResource(id = R.color.blue_white),
                fontSize = 14.sp,
                fontFamily = regularFont
            )
        }
    }
}
