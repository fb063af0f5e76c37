/*
 * Builds a course screen in Jetpack Compose. CourseScaffold stores the caller's CourseCallback in
 * the top-level clickCallback and hosts MainScreen, which turns the view model's LiveData and
 * flows into one scrolling column: search bar, header, cards, content list, details, unlock banner
 * and actions. CourseBottomBar chooses between a price card, a join banner and a row of buttons.
 * It decides from enrollment, subscription and the global AppConstants.sortMode, and it moves
 * sortMode forward each time it leaves composition. clickCallback and interactionSource are
 * file-level lateinit variables, so CourseScaffold must run before anything reads clickCallback.
 * The dialogs and the rating section are fixed layouts whose click handlers are empty.
 */
package com.valmerix.Course.ui

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valmerix.Course.CourseCallback
import com.valmerix.Course.CourseViewModeln
import com.valmerix.R
import com.valmerix.constant.AppConstants
import java.text.DecimalFormat
import java.util.Objects
import kotlinx.coroutines.delay

/**
 * Java DecimalFormat groups only by the interval after the last separator, so this pattern groups
 * in threes like "#,###": 1234567 formats as "1,234,567".
 */
val priceFormat = DecimalFormat("##,##,###")
/**
 * A family with one file, lato_regular, registered under the Medium weight, so text that asks for
 * Medium is drawn with that file.
 */
val mediumFont = FontFamily(Font(R.font.lato_regular, FontWeight.Medium))
/**
 * Start and end inset of MainScreen's main column, 15dp on each side.
 */
val screenHorizontalPadding = 15.dp
/**
 * Lays out a full-width row with up to two bordered boxes, each weight 1, and a trailing spacer.
 * The first box shows only when billingAnnually is false, because both sides of its condition
 * require that. CourseBottomBar passes isEnrolled.value!!, which is true there, so that call never
 * shows the first box. The second box depends only on AppConstants.sortMode being 2. When both
 * boxes show, they split the width left after padding and spacer equally.
 */
@Composable
fun CoursePriceCard(billingAnnually: Boolean, courseViewModel: CourseViewModeln) {
    Row(
        modifier = Modifier
            .clickable { }
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(id = R.color.screen_bg_white), RectangleShape)
    ) {
        // The condition reduces to !billingAnnually. The view-model check only narrows a case that
        // the left operand already covers.
        if (!billingAnnually || (courseViewModel.courseDetails.value?.courseDetails?.isEnrolled() == false && !billingAnnually)) {
            Box(
                modifier = Modifier
                    .padding(start = 23.dp, top = 12.dp, bottom = 15.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable { }
                    .background(Color.White, RoundedCornerShape(3.dp))
                    .border(1.dp, colorResource(id = R.color.rect_stroke_color), RoundedCornerShape(3.dp))
            ) {
                Text(
                    text = "ADD TO MY COURSES",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 13.dp, end = 10.dp, bottom = 13.dp)
                        .fillMaxWidth(),
                    color = colorResource(id = R.color.almost_black),
                    fontSize = 14.sp,
                    fontFamily = mediumFont,
                    textAlign = TextAlign.Center
                )
            }
        }
        // AppConstants.sortMode is global and CourseBottomBar advances it when the bar leaves
        // composition, so this card keeps its content while the bar is shown.
        if (AppConstants.sortMode == 2) {
            Column(
                modifier = Modifier
                    .padding(start = 23.dp, top = 12.dp, bottom = 15.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable { }
                    .background(Color.White, RoundedCornerShape(3.dp))
                    .border(1.dp, colorResource(id = R.color.rect_stroke_color), RoundedCornerShape(3.dp))
            ) {
                // The course count comes straight from preferences. If "totalCoursesAvailable" is
                // absent, the label reads "For 0+ courses".
                Text(
                    text = "For " + courseViewModel.defaultPreferences.getString("totalCoursesAvailable", "0") + "+ courses",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 13.dp, end = 10.dp, bottom = 13.dp)
                        .fillMaxWidth(),
                    color = colorResource(id = R.color.almost_black),
                    fontSize = 14.sp,
                    fontFamily = mediumFont,
                    textAlign = TextAlign.Center
                )
                // Remaining price: original price minus the available e-money
                val price = courseViewModel.defaultPreferences.getString("total_emoney_currency", "") +
                    (courseViewModel.defaultPreferences.getString("originalPriceBeforeDiscounts", "0")!!.toInt() -
                        courseViewModel.defaultPreferences.getString("emoneyAmountAvailable", "0")?.toInt()!!)
                // The remaining price is the currency prefix followed by the plain integer
                // difference. For example, currency "Rs", original "1500" and e-money "300" give
                // "Rs1200". Both stored amounts must be decimal integer strings, or toInt throws
                // NumberFormatException. No grouping is applied, so 150000 shows as "150000".
                Text(
                    text = price,
                    modifier = Modifier
                        .padding(start = 10.dp, top = 13.dp, end = 10.dp, bottom = 13.dp)
                        .fillMaxWidth(),
                    color = colorResource(id = R.color.almost_black),
                    fontSize = 14.sp,
                    fontFamily = mediumFont,
                    textAlign = TextAlign.Center
                )
            }
        }
        // Padding of 10dp on every side gives a 20dp-wide gap after the boxes.
        Spacer(modifier = Modifier.padding(10.dp))
    }
}
/**
 * Stacks a large bold time over a smaller reference line, both centred. boldFont and regularFont
 * are declared elsewhere in the package.
 */
@Composable
fun TimeRefLabel(time: String, ref: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = time,
            color = colorResource(id = R.color.pure_black),
            fontSize = 18.sp,
            fontFamily = boldFont,
            textAlign = TextAlign.Center
        )
        Text(
            text = ref,
            modifier = Modifier.padding(top = 5.dp),
            color = colorResource(id = R.color.pure_black),
            fontSize = 13.sp,
            fontFamily = regularFont,
            textAlign = TextAlign.Center
        )
    }
}
/**
 * Assigns the global clickCallback on every recomposition before MainScreen composes, so
 * MainScreen and OptionRow read the current callback in the same pass. The Scaffold padding is
 * given to a Spacer, while the Surface fills the whole content area.
 */
@Composable
fun CourseScaffold(courseViewModel: CourseViewModeln, clickCallbacks: CourseCallback) {
    clickCallback = clickCallbacks
    Scaffold { paddingValues ->
        Spacer(modifier = Modifier.padding(paddingValues))
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(id = R.color.screen_bg_white)
        ) {
            MainScreen(courseViewModel)
        }
    }
}
/**
 * Chooses the bottom UI from three inputs: the isEnrolled and isSubscribed LiveData, and
 * AppConstants.sortMode (1 to 3). The optional price card sits at the top-start of a full-size
 * Box, and the action row is pinned to the bottom centre. With sortMode 3 and an explicit false
 * subscription, the row shows JoinBanner on a primary background. Otherwise it shows "Add To My
 * Course" or "View Plans" next to "Buy Now". Both states are null until their LiveData emits, and
 * the null case fails every "== false" check.
 */
@Composable
fun CourseBottomBar(courseViewModel: CourseViewModeln) {
    // The delegate unwraps rememberUpdatedState, so isEnrolled is the State returned by
    // observeAsState, and each check reads isEnrolled.value.
    val isEnrolled by rememberUpdatedState(courseViewModel.isEnrolled.observeAsState())
    val isCourseActive by rememberUpdatedState(courseViewModel.isSubscribed.observeAsState())

    // The primary colour is used only in the JoinBanner case. A null subscription state falls back
    // to the white screen background.
    val bottomBoxColor = when {
        AppConstants.sortMode == 3 && isCourseActive.value == false ->
            colorResource(id = R.color.colorPrimaryOnly)
        else ->
            colorResource(id = R.color.screen_bg_white)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Objects.toString(isEnrolled.value)

        // The first clause needs isEnrolled to be true, so the last clause can only pass through
        // sortMode > 2. The card also requires a non-empty user id and a course that is
        // explicitly not free.
        val isShowJoinBtn =
            (isEnrolled.value ?: false) && isCourseActive.value == false && (courseViewModel.userProfile?.isLoggedIn == true && courseViewModel.courseDetails.value?.courseDetails?.isFree() == false && (AppConstants.sortMode > 2 || isEnrolled.value == false))
        if (isShowJoinBtn) {
            // isShowJoinBtn already required isEnrolled.value to be true, so the !! cannot fail
            // here and CoursePriceCard receives billingAnnually = true.
            CoursePriceCard(isEnrolled.value!!, courseViewModel)
        }
        // Aligned to BottomCenter inside the full-size Box, so the row stays at the bottom no
        // matter what is drawn above it.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clickable { }
                .wrapContentHeight()
                .background(bottomBoxColor)
        ) {
            // sortMode 3 with an explicit false subscription replaces the whole button row with
            // the banner. A null subscription goes to the else branch.
            if (AppConstants.sortMode == 3 && isCourseActive.value == false) {
                // The Infinity wording is used only when isInfinity is exactly true. A false or
                // null value gives the plain text.
                JoinBanner(if (courseViewModel.isInfinity.value == true) "Unlock this course with Infinity" else "Unlock this course")
                // The effect logs the event once each time this branch enters composition.
                LaunchedEffect(Unit) {
                    courseViewModel.firebaseAnalytics.logEvent("CourseScr_bottom_floating_act_ad_visible", null)
                }
            } else {
                // Only an explicit false enrollment shows "Add To My Course". A null value skips
                // both this branch and the "View Plans" branch.
                if (isEnrolled.value == false) {
                    // The outer check already set isEnrolled.value to false, so the first operand
                    // makes this condition hold every time it is reached.
                    if (isEnrolled.value == false || (courseViewModel.courseDetails.value?.courseDetails?.isEnrolled() == false && isEnrolled.value == false)) {
                        Box(
                            modifier = Modifier
                                .padding(start = 23.dp, top = 12.dp, bottom = 15.dp)
                                .fillMaxWidth()
                                .weight(1.1f)
                                .clickable { }
                                .background(colorResource(id = R.color.screen_bg_white), RoundedCornerShape(3.dp))
                                .border(1.dp, colorResource(id = R.color.rect_stroke_color), RoundedCornerShape(3.dp))
                        ) {
                            Text(
                                text = "Add To My Course",
                                modifier = Modifier
                                    .padding(start = 8.dp, top = 13.dp, end = 8.dp, bottom = 13.dp)
                                    .fillMaxWidth(),
                                color = colorResource(id = R.color.almost_black),
                                fontSize = 13.sp,
                                fontFamily = mediumFont,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                } else if (AppConstants.sortMode == 2 && isCourseActive.value == false) {
                    // Reached when enrollment is true or null, sortMode is 2, and the subscription
                    // is explicitly false.
                    Box(
                        modifier = Modifier
                            .padding(start = 23.dp, top = 12.dp, bottom = 15.dp)
                            .fillMaxWidth()
                            .weight(1f)
                            .clickable { }
                            .background(colorResource(id = R.color.screen_bg_white), RoundedCornerShape(3.dp))
                            .border(1.dp, colorResource(id = R.color.rect_stroke_color), RoundedCornerShape(3.dp))
                    ) {
                        Text(
                            text = "View Plans",
                            modifier = Modifier
                                .padding(start = 10.dp, top = 13.dp, end = 10.dp, bottom = 13.dp)
                                .fillMaxWidth(),
                            color = colorResource(id = R.color.black_white),
                            fontSize = 14.sp,
                            fontFamily = mediumFont,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // Padding of 10dp on every side puts a 20dp gap between the left button and "Buy
                // Now", whichever left button is shown.
                Spacer(modifier = Modifier.padding(10.dp))
                // "Buy Now" shows only for an explicit false subscription. With "Add To My Course"
                // beside it, weights 1.1 and 1 split the free width about 52% to 48%.
                if (isCourseActive.value == false) {
                    Box(
                        modifier = Modifier
                            .padding(top = 12.dp, end = 23.dp, bottom = 15.dp)
                            .fillMaxWidth()
                            .weight(1f)
                            .clickable { }
                            .background(colorResource(id = R.color.blue_white), RoundedCornerShape(3.dp))
                    ) {
                        Text(
                            text = "Buy Now",
                            modifier = Modifier
                                .padding(start = 10.dp, top = 13.dp, end = 10.dp, bottom = 13.dp)
                                .fillMaxWidth(),
                            color = colorResource(id = R.color.white),
                            fontSize = 13.sp,
                            fontFamily = mediumFont,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        // Cycles the bottom bar variant 1..3 each time the bar leaves composition
        DisposableEffect(Unit) {
            // A value of 3 or more becomes 1, and a value below 3 goes up by one. So 1→2→3→1, and
            // an out-of-range 5 resets to 1.
            onDispose {
                if (AppConstants.sortMode < 3) {
                    // The increment happens when the bar is disposed, so this bar keeps the value
                    // it read and the next one sees the new one. 3 wraps to 1.
                    AppConstants.sortMode += 1
                } else {
                    AppConstants.sortMode = 1
                }
            }
        }
    }
}
/**
 * Holds the CourseCallback for this file. CourseScaffold must set it first, because MainScreen and
 * OptionRow read it, and a read before assignment throws UninitializedPropertyAccessException.
 */
lateinit var clickCallback : CourseCallback
/**
 * MainScreen reassigns this on each composition to its remembered MutableInteractionSource, so it
 * holds the instance from the most recent MainScreen.
 */
lateinit var interactionSource : MutableInteractionSource
/**
 * A plain top-level Float, not Compose state, so writing to it never triggers recomposition.
 */
var pendingOffset : Float = 0f
/**
 * Shows the given text beside a golden "Join Now" label in one clickable row. Weights 1 and 0.4
 * give the text about 71% of the width and the label about 29%, before padding.
 */
@Composable
fun JoinBanner(text : String) {
    Row(
        modifier = Modifier
            .padding(top = 15.dp, bottom = 15.dp)
            .fillMaxWidth()
            .indication(
                MutableInteractionSource(),
                ripple(color = colorResource(id = R.color.colorPrimaryOnly))
            )
            .clickable { }
    ) {
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(start = 15.dp, top = 5.dp, end = 4.dp, bottom = 5.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.white_white),
            fontSize = 15.sp,
            fontFamily = mediumFont,
            textAlign = TextAlign.Start
        )
        Text(
            text = "Join Now",
            modifier = Modifier
                .weight(0.4f)
                .padding(start = 2.dp, top = 5.dp, end = 15.dp, bottom = 5.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.golden_new_1),
            fontSize = 15.sp,
            fontFamily = mediumFont,
            textAlign = TextAlign.End
        )
    }
}
/**
 * Draws a card only for index 1 (padded, elevation 3, light-grey ripple, Button role) or index 9
 * (unpadded, elevation 6). Any other index draws nothing. Both cards call onClick when tapped and
 * have empty content.
 */
@Composable
fun ClickableCourseCard(index : Int , onClick: () -> Unit) {
    if (index == 1) {
        Card(
            modifier = Modifier
                .padding(start = 10.dp, top = 24.dp, end = 10.dp, bottom = 19.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = ripple(color = Color.LightGray),
                    enabled = true,
                    onClickLabel = "p",
                    role = Role.Button
                ) { onClick() },
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.course_card)),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
        ) { }
    } else if (index == 9) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.course_card)),
            elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
        ) { }
    }
}
/**
 * Shows a rating prompt with three equal-width choices: Excellent, Average and Poor. Modifier
 * order matters here. The first 30dp top padding sits outside the background and border, and the
 * second padding insets the content 30dp inside the border at top and bottom.
 */
@Composable
fun RatingSection() {
    Column(
        modifier = Modifier
            .padding(top = 30.dp)
            .background(colorResource(id = R.color.white_Card_SIngleSHade))
            .border(1.dp, colorResource(id = R.color.grey), RoundedCornerShape(4.5.dp))
            .padding(top = 30.dp, bottom = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is a string resource, so its text can differ by locale, while the option
        // labels below are fixed English strings.
        Text(
            text = stringResource(id = R.string.how_much_would_you_rate_this_course),
            modifier = Modifier.padding(bottom = 10.dp),
            color = colorResource(id = R.color.almost_black),
            fontSize = 18.sp,
            fontFamily = boldFont
        )
        // Each of the three columns has weight 1, so each takes a third of the row and centres its
        // 44dp icon and label.
        Row(modifier = Modifier.padding(top = 10.dp)) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = ripple(),
                        enabled = true,
                        onClickLabel = "p",
                        role = Role.Button
                    ) { },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_excellent),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp)
                )
                Text(
                    text = "Excellent",
                    modifier = Modifier.wrapContentWidth().padding(5.dp),
                    color = colorResource(id = R.color.pure_black),
                    fontSize = 14.sp,
                    fontFamily = regularFont
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = ripple(color = Color.Gray),
                        enabled = true,
                        onClickLabel = "p",
                        role = Role.Button
                    ) { },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_average),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp)
                )
                Text(
                    text = "Average",
                    modifier = Modifier.wrapContentWidth().padding(5.dp),
                    color = colorResource(id = R.color.pure_black),
                    fontSize = 14.sp,
                    fontFamily = regularFont
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = ripple(color = Color.Gray),
                        enabled = true,
                        onClickLabel = "p",
                        role = Role.Button
                    ) { },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_poor),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp)
                )
                Text(
                    text = "Poor",
                    modifier = Modifier.wrapContentWidth().padding(5.dp),
                    color = colorResource(id = R.color.pure_black),
                    fontSize = 14.sp,
                    fontFamily = regularFont
                )
            }
        }
    }
}
/**
 * Collects the view model's streams, then builds one vertically scrolling column. Optional search
 * bar first, then the keyed header, the course card, and the continue-learning row. Then come the
 * content and sub-course cards, or ten placeholders while details are null. The details section,
 * the optional unlock banner and the actions section close the column. Every nullable Boolean is
 * read with "== true" or "?: false", so a value that has not yet been emitted counts as not active
 * or not expanded.
 */
@Composable
fun MainScreen(courseViewModel: CourseViewModeln) {
    rememberCoroutineScope()
    remember { mutableStateOf(true) }
    val scrollState = rememberScrollState()
    interactionSource = remember { MutableInteractionSource() }
    val isCourseActive by rememberUpdatedState(courseViewModel.isSubscribed.observeAsState())
    val courseId by rememberUpdatedState(courseViewModel.enrolledStudentCount.collectAsState())
    // ratingSelection is collected as state and passed to CourseActionsSection below, so a new
    // emission recomposes this screen.
    val bottomSectionType by rememberUpdatedState(courseViewModel.ratingSelection.collectAsState())
    bottomSectionType.value
    val contentExpanded by rememberUpdatedState(courseViewModel.contentExpanded.observeAsState(false))
    val continueLearning = rememberUpdatedState(courseViewModel.recentlyViewedCourses.observeAsState())
    val courseDetails by rememberUpdatedState(courseViewModel.courseDetails.observeAsState())
    val courseCardType by rememberUpdatedState(courseViewModel.courseCardType.collectAsState())
    Box(modifier = Modifier.verticalScroll(scrollState)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.screen_bg_white))
                .padding(start = screenHorizontalPadding, end = screenHorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // When the subscription is true, the search bar is added and the scroll moves to 220
            // pixels. The LaunchedEffect key stays constant, so the scroll runs once each time
            // this branch enters composition, not on every recomposition.
            if (isCourseActive.value == true) {
                LaunchedEffect(true) {
                    scrollState.animateScrollTo(220)
                }
                SearchBar(courseViewModel)
            }
            // The header is keyed by the value collected from enrolledStudentCount. When that
            // value changes, the header's remembered state is dropped and rebuilt. The same value
            // is passed in as a parameter.
            key(courseId.value.toString()) {
                CourseHeaderSection(courseViewModel, courseId.value, clickCallback)
            }
            // The courseCardType value chooses the card variant. Only 1 and 9 draw anything, and
            // the click handler here does nothing.
            ClickableCourseCard(courseCardType.value, {})
            continueLearning.value.value?.size
            // The heading and row appear only for a non-null, non-empty list. An empty list shows
            // nothing, just as null does.
            if (continueLearning.value.value != null) {
                if ((continueLearning.value.value?.size ?: 0) > 0) {
                    Text(
                        text = "Continue Learning",
                        modifier = Modifier
                            .padding(top = 20.dp, bottom = 5.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        color = colorResource(id = R.color.almost_black),
                        fontSize = 20.sp,
                        fontFamily = boldFont
                    )
                    // The item count is the list size. Each item is drawn by the function that
                    // CourseListItemsContent returns, called with the item scope and the index.
                    LazyRow {
                        items(continueLearning.value.value?.size ?: 0) { CourseListItemsContent(continueLearning)(this, it) }
                    }
                }
            }
            // Real cards need loaded details. Until then, ten EmptyCard placeholders labelled "0
            // mm" to "9 mm" hold the space.
            if (courseDetails.value != null) {
                Spacer(modifier = Modifier.padding(bottom = 14.dp))
                // Each content entry is unwrapped with !!, so a null entry in courseContentList
                // throws NullPointerException. The expanded and active flags default to false when
                // null.
                courseDetails.value?.courseContentList?.forEachIndexed { index, content ->
                    ContentCard(
                        contentExpanded.value ?: false,
                        content!!,
                        index,
                        isCourseActive.value ?: false,
                        clickCallback
                    )
                }
                // Sub-course entries are unwrapped with !! too, so a null entry there also throws.
                courseDetails.value?.subCourses?.forEachIndexed { index, course ->
                    CourseCard(course!!, index, clickCallback)
                }
            } else {
                Spacer(modifier = Modifier.padding(bottom = 18.dp))
                for (i in 0 until 10) {
                    EmptyCard("$i mm")
                }
            }
            // The details section is always shown, whether or not courseDetails has loaded.
            CourseDetailsSection(courseViewModel, courseId.value, clickCallback)
            // The unlock banner needs an explicit false. While the subscription is null, neither
            // it nor the search bar shows.
            if (isCourseActive.value == false) {
                UnlockBanner(courseViewModel, clickCallback)
            }
            CourseActionsSection(courseViewModel, bottomSectionType.value, clickCallback)
            // Padding of 50dp on each side makes a 100dp-tall empty space after the last section.
            Spacer(modifier = Modifier.padding(50.dp))
        }
    }
}
/**
 * Clicking anywhere in the row calls onCountUpdated(0, option) on the global clickCallback, so
 * CourseScaffold must have set it first. The arrow image fills the remaining width and aligns
 * CenterEnd, which pushes it to the right edge.
 */
@Composable
fun OptionRow(title: String, option: String, icon : Painter) {
    Row(
        modifier = Modifier
            .clickable { clickCallback.onCountUpdated(0, option) }
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(end = 26.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = icon,
            contentDescription = "icon",
            modifier = Modifier.padding(top = 13.dp, end = 13.dp, bottom = 13.dp)
        )
        Text(
            text = title,
            color = colorResource(id = R.color.almost_black),
            fontSize = 16.sp,
            fontFamily = mediumFont
        )
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_next_grey),
            contentDescription = "arr",
            modifier = Modifier.padding(5.dp).fillMaxWidth(),
            alignment = Alignment.CenterEnd
        )
    }
}
/**
 * Shows the search card 100ms after SearchBar enters composition, through a remembered flag set by
 * the first effect. Once the flag turns true, the second effect logs the view event. MainScreen
 * adds SearchBar only while the subscription is true, so leaving and re-entering resets the flag,
 * restarts the delay and logs again. Clicks go to a SearchBarCallback, layout changes to a
 * MeasureWidthCallback, and the content comes from ComposableSingletons.searchBar.
 */
@Composable
fun SearchBar(courseViewModel: CourseViewModeln) {
    val showSearchBar = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        delay(100L)
        showSearchBar.value = true
    }
    if (showSearchBar.value) {
        // The effect logs the view event once each time the card enters composition.
        LaunchedEffect(Unit) {
            courseViewModel.firebaseAnalytics.logEvent("CourseScr_top_searchBar_view", null)
        }
        Card(
            modifier = Modifier
                .padding(start = 5.dp, top = 30.dp, end = 5.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = ripple(color = Color.LightGray),
                    enabled = true,
                    onClickLabel = "p",
                    role = Role.Button,
                    onClick = SearchBarCallback()
                )
                .border(1.dp, colorResource(id = R.color.grey_view_color), RoundedCornerShape(8.dp))
                .onGloballyPositioned(MeasureWidthCallback()),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.screen_bg_white)),
            content = ComposableSingletons.searchBar
        )
    }
}
/**
 * A fixed thank-you layout: icon, two resource strings, and Cancel and "Okay got it" buttons. Each
 * button has weight 1 and they sit side by side with no gap. Both click handlers are empty.
 */
@Composable
fun FeedbackThanksDialog() {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.dialog_white), RectangleShape)
            .fillMaxWidth()
            .border(1.dp, colorResource(id = R.color.gray_light), RoundedCornerShape(4.5.dp))
            .padding(23.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_rating_submit_like),
            contentDescription = "thumb"
        )
        Text(
            text = stringResource(id = R.string.excellent_exclamation),
            modifier = Modifier.padding(6.dp),
            color = colorResource(id = R.color.black_white),
            fontSize = 18.sp,
            fontFamily = regularFont
        )
        Text(
            text = stringResource(id = R.string.thank_you_for_valuable_feedback),
            color = colorResource(id = R.color.black_white),
            fontSize = 15.sp,
            fontFamily = regularFont
        )
        Row(modifier = Modifier.padding(10.dp)) {
            Text(
                text = stringResource(id = R.string.cancel),
                modifier = Modifier
                    .weight(1f)
                    .clickable { }
                    .border(1.dp, colorResource(id = R.color.gray_light), RoundedCornerShape(3.dp))
                    .padding(11.dp),
                color = colorResource(id = R.color.black_white),
                fontSize = 16.sp,
                fontFamily = mediumFont,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(id = R.string.okay_got_it),
                modifier = Modifier
                    .weight(1f)
                    .clickable { }
                    .background(colorResource(id = R.color.blue_white), RoundedCornerShape(3.dp))
                    .padding(11.dp),
                color = colorResource(id = R.color.white),
                fontSize = 16.sp,
                fontFamily = mediumFont,
                textAlign = TextAlign.Center
            )
        }
    }
}
/**
 * A fixed prompt encouraging a five-star rating, with the same two-button layout as the thank-you
 * dialog. Here a 10dp-padded spacer adds a 20dp gap between "Later" and "Okay sure".
 */
@Composable
fun RatingPromptDialog() {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.dialog_white), RectangleShape)
            .border(1.dp, colorResource(id = R.color.gray_light), RoundedCornerShape(4.5.dp))
            .padding(23.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.five_start_rating_encourage),
            modifier = Modifier.padding(6.dp),
            color = colorResource(id = R.color.black_white),
            fontSize = 18.sp,
            fontFamily = regularFont,
            textAlign = TextAlign.Center
        )
        Image(
            painter = painterResource(id = R.drawable.ic_playstore_rating),
            contentDescription = "thumb"
        )
        Row(modifier = Modifier.padding(top = 20.dp)) {
            Text(
                text = stringResource(id = R.string.later),
                modifier = Modifier
                    .weight(1f)
                    .clickable { }
                    .border(1.dp, colorResource(id = R.color.gray_light), RoundedCornerShape(3.dp))
                    .padding(11.dp),
                color = colorResource(id = R.color.black_white),
                fontSize = 16.sp,
                fontFamily = mediumFont,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(10.dp))
            Text(
                text = stringResource(id = R.string.okay_sure),
                modifier = Modifier
                    .weight(1f)
                    .clickable { }
                    .background(colorResource(id = R.color.blue_white), RoundedCornerShape(3.dp))
                    .padding(11.dp),
                color = colorResource(id = R.color.white),
                fontSize = 16.sp,
                fontFamily = mediumFont,
                textAlign = TextAlign.Center
            )
        }
    }
}
