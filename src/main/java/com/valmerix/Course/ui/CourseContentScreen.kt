/*
 * Compose sections for a course screen that read LiveData and StateFlow fields of one
 * CourseViewModeln and turn them into scrollable lists of CourseCard rows, filter chips, a
 * progress summary and a chart hosted in an Android View. Each section wraps a view model stream
 * with observeAsState or collectAsState inside rememberUpdatedState. Reading value.value during
 * composition therefore unwraps both holders and subscribes the section to later emissions. User
 * actions go back to the view model through calls such as setViewedFlag, setAttemptedFlag and
 * onPracticeClicked, and through the shared clickCallbackSub handed to cards. Every list section
 * draws ten EmptyCard entries whenever its list is null or empty.
 */
package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.valmerix.Course.CourseViewModeln
import com.valmerix.R

/**
 * Picks one of four view model lists by tab index and renders it as CourseCard rows. On tab 0 or 3
 * it also appends ChartSection once the practice list has an entry.
 */
@Composable
fun ContentListSection(
    selectedTab: Int,
    inflater: LayoutInflater,
    viewModelCoures: CourseViewModeln,
) {
    // The outer State comes from rememberUpdatedState and the inner one from observeAsState, hence
    // value.value below. A LiveData with no value yields null, which the card calls turn into
    // false.
    val courseState = rememberUpdatedState(viewModelCoures.isSubscribed.observeAsState())
    // collectAsState with no initial value only accepts a StateFlow, so this list starts from the
    // flow's current value rather than from null.
    val viewedContentList = rememberUpdatedState(viewModelCoures.contentList.collectAsState())
    val attemptedQuestions = rememberUpdatedState(viewModelCoures.attemptedQuestions.observeAsState())
    val bookmarkList = rememberUpdatedState(viewModelCoures.bookmarkList.collectAsState())
    val coursePracticeList = rememberUpdatedState(viewModelCoures.coursePracticeList.observeAsState())
    val isViewedActive = rememberUpdatedState(viewModelCoures.isViewedActive.observeAsState())

    // All four streams are observed whatever the tab is; the tab only chooses which one is read
    // here. Any index outside 0 to 3, for example 5, falls back to the tab 0 list.
    val applicablesList = when (selectedTab) {
        0 -> viewedContentList.value.value
        1 -> attemptedQuestions.value.value
        2 -> bookmarkList.value.value
        3 -> coursePracticeList.value.value
        else -> viewedContentList.value.value
    }
    // One connection is shared by the Box and the Column below, linking this Compose scroll to
    // nested scrolling in the hosting View hierarchy.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    // The Box carries the vertical scroll, so the Column measures to its full content height and
    // the cards and chart scroll together as one block.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollInterop)
            .verticalScroll(rememberScrollState())
    ) {
        applicablesList?.size
        Column(
            modifier = Modifier
                .nestedScroll(nestedScrollInterop)
                .padding(top = 10.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {

            // A null list and an empty list both reach the else branch through the elvis default
            // of 0.
            if ((applicablesList?.size ?: 0) > 0) {
                // Each card gets its position and the tab, plus the viewed-active and subscription
                // flags, which default to false while their LiveData is null. All cards share the
                // same clickCallbackSub.
                applicablesList?.forEachIndexed { index, item ->
                    CourseCard(
                        selectedTab,
                        isViewedActive.value.value ?: false,
                        item,
                        index,
                        courseState.value.value ?: false,
                        viewModelCoures.clickCallbackSub
                    )
                }
            } else {
                // Ten EmptyCard entries labelled "0 mm" through "9 mm" are drawn instead of the
                // list.
                for (index in 0 until 10) {
                    EmptyCard("$index mm")
                }
            }

            // Tabs 0 and 3 also show the practice chart
            if (selectedTab == 0 || selectedTab == 3) {
                // The chart needs both a chart tab and at least one practice item. On tab 3 an
                // empty practice list therefore gives the EmptyCard run and no chart.
                if ((coursePracticeList.value.value?.size ?: 0) >= 1) {
                    ChartSection(inflater, viewModelCoures, selectedTab)
                }
            }
        }
    }
}

/**
 * Shows the videoItemsCopy list as CourseCard rows, topped by a Viewed / Not Viewed chip row while
 * showAttemptedSectionFilter is true.
 */
@Composable
fun AttemptedContentListSection(
    selectedTab: Int,
    inflater: LayoutInflater,
    viewModelCoures: CourseViewModeln,
) {

    val courseState = rememberUpdatedState(viewModelCoures.isSubscribed.observeAsState())
    val attemptedQuestions = rememberUpdatedState(viewModelCoures.videoItemsCopy.collectAsState())
    val isViewedActive = rememberUpdatedState(viewModelCoures.isViewedActive.observeAsState())
    // Read once per composition; the StateFlow subscription from collectAsState recomposes this
    // function when the list changes.
    val applicablesList = attemptedQuestions.value.value
    // viewedContentList holds the showAttemptedSectionFilter flag and gates only the chip row.
    val viewedContentList = rememberUpdatedState(viewModelCoures.showAttemptedSectionFilter.observeAsState())
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollInterop)
            .verticalScroll(rememberScrollState())
    ) {
        applicablesList?.size
        Column(
            modifier = Modifier
                .nestedScroll(nestedScrollInterop)
                .padding(top = 10.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Compared with == true because the observed Boolean is nullable; null and false both
            // hide the chips.
            if (viewedContentList.value.value == true) {

                // These remember calls sit inside the if, so hiding the chip row drops them.
                // Showing it again starts both chips unselected, whatever flag the view model last
                // received.
                val viewedInteractionSource = remember {
                    MutableInteractionSource()
                }
                val notViewedInteractionSource = remember {
                    MutableInteractionSource()
                }
                // Both chips start unselected. Each click sets its own flag and clears the other,
                // so at most one chip is highlighted at a time.
                var notViewedPressed by remember {
                    mutableStateOf(false)
                }
                var viewedPressed by remember {
                    mutableStateOf(false)
                }
                // Colour pairs shared by both chips: the selected pair for the pressed chip, the
                // default pair otherwise.
                val selectedBackground = colorResource(id = R.color.blue_lght_shade_1)
                val selectedBorder = colorResource(id = R.color.colorPrimary)
                val defaultBackground = colorResource(id = R.color.screen_bg_white)
                val defaultBorder = colorResource(id = R.color.rect_stroke_color)
                Row(
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 10.dp)
                ) {

                    // Background and border come before the 17 by 9 dp padding, so the rounded
                    // pill surrounds the text with that inset. clickable with indication = null
                    // takes an explicit interaction source, one per chip, and draws no ripple.
                    Text(
                        text = "Viewed",
                        modifier = Modifier
                            .padding(start = 7.dp)
                            .background(
                                if (viewedPressed) selectedBackground else defaultBackground,
                                RoundedCornerShape(18.dp)
                            )
                            .border(
                                1.dp,
                                if (viewedPressed) selectedBorder else defaultBorder,
                                RoundedCornerShape(18.dp)
                            )
                            .padding(17.dp, 9.dp, 17.dp, 9.dp)
                            .clickable(
                                interactionSource = viewedInteractionSource,
                                indication = null
                            ) {
                                // The local highlight changes first, then the view model gets 0
                                // for Viewed. This screen shows a different list only when
                                // videoItemsCopy emits.
                                viewedPressed = true
                                notViewedPressed = false
                                viewModelCoures.setViewedFlag(0)
                            },
                        color = colorResource(id = R.color.text_blue),
                        fontSize = 14.sp,
                        fontFamily = regularFont
                    )

                    Text(
                        text = "Not Viewed",
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .background(
                                if (notViewedPressed) selectedBackground else defaultBackground,
                                RoundedCornerShape(18.dp)
                            )
                            .border(
                                1.dp,
                                if (notViewedPressed) selectedBorder else defaultBorder,
                                RoundedCornerShape(18.dp)
                            )
                            .padding(17.dp, 9.dp, 17.dp, 9.dp)
                            .clickable(
                                interactionSource = notViewedInteractionSource,
                                indication = null
                            ) {
                                // Not Viewed sends 1, the counterpart of the 0 sent by the Viewed
                                // chip.
                                viewedPressed = false
                                notViewedPressed = true
                                viewModelCoures.setViewedFlag(1)
                            },
                        color = colorResource(id = R.color.text_blue),
                        fontSize = 14.sp,
                        fontFamily = regularFont
                    )

                }
            }

            // Same rendering and ten-card fallback as ContentListSection. The chip row above
            // filters nothing itself; it only reports the choice to the view model.
            if ((applicablesList?.size ?: 0) > 0) {
                applicablesList?.forEachIndexed { index, item ->
                    CourseCard(
                        selectedTab,
                        isViewedActive.value.value ?: false,
                        item,
                        index,
                        courseState.value.value ?: false,
                        viewModelCoures.clickCallbackSub
                    )
                }
            } else {
                for (index in 0 until 10) {
                    EmptyCard("$index mm")
                }
            }
        }
    }
}

/**
 * Shows the filteredChapters list as CourseCard rows. It has the same Viewed / Not Viewed chips as
 * AttemptedContentListSection, but they are gated by showViewedSectionFilter.
 */
@Composable
fun ViewedContentListSection(
    selectedTab: Int,
    inflater: LayoutInflater,
    viewModelCoures: CourseViewModeln,
) {
    val courseState = rememberUpdatedState(viewModelCoures.isSubscribed.observeAsState())
    // filteredChapters is LiveData, so while it holds no value applicablesList is null and the ten
    // EmptyCard entries show.
    val viewedContentList = rememberUpdatedState(viewModelCoures.filteredChapters.observeAsState())
    val isViewedActive = rememberUpdatedState(viewModelCoures.isViewedActive.observeAsState())

    val applicablesList = viewedContentList.value.value
    val isViewedFlag = rememberUpdatedState(viewModelCoures.showViewedSectionFilter.observeAsState())
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollInterop)
            .verticalScroll(rememberScrollState())
    ) {
        applicablesList?.size
        Column(
            modifier = Modifier
                .nestedScroll(nestedScrollInterop)
                .padding(top = 10.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Null is treated as false here, hiding the chips.
            if (isViewedFlag.value.value == true) {
                val viewedInteractionSource = remember {
                    MutableInteractionSource()
                }
                val notViewedInteractionSource = remember {
                    MutableInteractionSource()
                }
                // Each section remembers its own pressed state, apart from the chips in
                // AttemptedContentListSection, though both call the same setViewedFlag.
                var notViewedPressed by remember {
                    mutableStateOf(false)
                }
                var viewedPressed by remember {
                    mutableStateOf(false)
                }
                val selectedBackground = colorResource(id = R.color.blue_lght_shade_1)
                val selectedBorder = colorResource(id = R.color.colorPrimary)
                val defaultBackground = colorResource(id = R.color.screen_bg_white)
                val defaultBorder = colorResource(id = R.color.rect_stroke_color)
                Row(
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 10.dp)
                ) {

                    Text(
                        text = "Viewed",
                        modifier = Modifier
                            .padding(start = 7.dp)
                            .background(
                                if (viewedPressed) selectedBackground else defaultBackground,
                                RoundedCornerShape(18.dp)
                            )
                            .border(
                                1.dp,
                                if (viewedPressed) selectedBorder else defaultBorder,
                                RoundedCornerShape(18.dp)
                            )
                            .padding(17.dp, 9.dp, 17.dp, 9.dp)
                            .clickable(
                                interactionSource = viewedInteractionSource,
                                indication = null
                            ) {
                                viewedPressed = true
                                notViewedPressed = false
                                // Sends 0 to the view model; the shown list changes only if
                                // filteredChapters then emits.
                                viewModelCoures.setViewedFlag(0)
                            },
                        color = colorResource(id = R.color.text_blue),
                        fontSize = 14.sp,
                        fontFamily = regularFont
                    )

                    Text(
                        text = "Not Viewed",
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .background(
                                if (notViewedPressed) selectedBackground else defaultBackground,
                                RoundedCornerShape(18.dp)
                            )
                            .border(
                                1.dp,
                                if (notViewedPressed) selectedBorder else defaultBorder,
                                RoundedCornerShape(18.dp)
                            )
                            .padding(17.dp, 9.dp, 17.dp, 9.dp)
                            .clickable(
                                interactionSource = notViewedInteractionSource,
                                indication = null
                            ) {
                                viewedPressed = false
                                notViewedPressed = true
                                // Sends 1 for Not Viewed.
                                viewModelCoures.setViewedFlag(1)
                            },
                        color = colorResource(id = R.color.text_blue),
                        fontSize = 14.sp,
                        fontFamily = regularFont
                    )

                }
            }

            // Ten EmptyCard entries replace the list when it is null or empty.
            if ((applicablesList?.size ?: 0) > 0) {
                applicablesList?.forEachIndexed { index, item ->
                    CourseCard(
                        selectedTab,
                        isViewedActive.value.value ?: false,
                        item,
                        index,
                        courseState.value.value ?: false,
                        viewModelCoures.clickCallbackSub
                    )
                }
            } else {
                for (index in 0 until 10) {
                    EmptyCard("$index mm")
                }
            }
        }
    }
}

/**
 * Hosts an Android View below the list and chooses between two view factories by the current
 * dynamicTestCount.
 */
@Composable
fun ChartSection(
    inflater: LayoutInflater,
    viewModelCoures: CourseViewModeln,
    selectedTab: Int,
) {
    // collectAsState with no initial value means dynamicTestCount is a StateFlow. Its count is
    // compared with > 0 below without an elvis default, so it is non-null.
    val selectedPracticeTest =
        rememberUpdatedState(viewModelCoures.dynamicTestCount.collectAsState())
    selectedPracticeTest.value.value
    // The factories receive the whole State holder rather than this snapshot, so they get an
    // object whose value follows later counts.
    val viewTestItemsCount = selectedPracticeTest.value.value
    // Chart when there are practice tests, bar view otherwise
    if (viewTestItemsCount > 0) {
        // AndroidView runs its factory only once for this composition slot. Crossing the
        // zero-count threshold switches branches and builds a fresh view.
        AndroidView(
            factory = CourseItemViewFactory(inflater, viewModelCoures, selectedTab, selectedPracticeTest),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp, bottom = 50.dp)
        )
    } else {
        // A count of 0 or less gets the bar view.
        AndroidView(
            factory = CourseViewFactory(inflater, viewModelCoures, selectedTab, selectedPracticeTest),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp, bottom = 50.dp)
        )
    }
}

/**
 * Renders the course title and a one-line summary of up to three counts separated by thin
 * dividers.
 */
@Composable
fun CourseProgressHeader(viewModelCoures: CourseViewModeln) {
    // tabCount, filterCountC and filterCountD are observed and drive recomposition. filterCountA
    // and filterCountB are read below through .value at composition time without an observer.
    val totalCount = rememberUpdatedState(viewModelCoures.tabCount.observeAsState())
    val totalDoubts = rememberUpdatedState(viewModelCoures.filterCountC.observeAsState())
    val attemptedCount = rememberUpdatedState(viewModelCoures.filterCountD.observeAsState())
    // courseTitle is read directly rather than through an observer, and it fills the large centred
    // title text below.
    val completedCount = viewModelCoures.courseTitle
    val tempTitle = rememberUpdatedState(viewModelCoures.courseInfo.observeAsState())
    val strTitle = tempTitle.value.value
    totalCount.value.value.toString()

    Column(modifier = Modifier.padding(top = 10.dp)) {
        // The 24 sp title is limited to two lines.
        Text(
            text = completedCount,
            modifier = Modifier
                .padding(start = 13.dp, end = 13.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.almost_black),
            fontSize = 24.sp,
            fontFamily = boldFont,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        // A Spacer with 10 dp padding on every side takes 20 dp of height.
        Spacer(modifier = Modifier.padding(10.dp))

        // The summary row needs courseInfo text longer than one character. Null falls back to 1
        // and hides it, "A" hides it, and "AB" shows it; the text itself is used only for this
        // length test.
        if ((tempTitle.value.value?.length ?: 1) > 1) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 13.dp, end = 13.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The completed segment shows only for a positive tabCount, with null counted
                    // as 0.
                    if ((totalCount.value.value ?: 0) > 0) {
                        Text(
                            text = totalCount.value.value.toString() + stringResource(id = R.string.completed),
                            modifier = Modifier.padding(end = 5.dp),
                            color = colorResource(id = R.color.grey_dark_text),
                            fontSize = 15.sp,
                            fontFamily = mediumFont
                        )
                        // A divider follows the completed segment only if another segment comes
                        // after it. Example: tabCount 3, filterCountC 0 and filterCountD 2 give
                        // the completed text, a divider, then the tests text.
                        if ((attemptedCount.value.value ?: 0) > 0
                            || totalDoubts.value.value != 0
                        ) {
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)
                                    .height(16.dp),
                                color = colorResource(id = R.color.gray_divider)
                            )
                        }
                    }

                    // Unlike the checks around it, this uses != 0, so any value other than 0,
                    // negative or null included, shows the content segment.
                    if (totalDoubts.value.value != 0) {
                        // The suffix is content_viewed only when tabCount is exactly 0, and
                        // content otherwise, null included. Example: filterCountA 4 and
                        // filterCountC 10 give "4/10 " followed by the chosen string.
                        val contentText = if (viewModelCoures.tabCount.value != 0) {
                            String.format(
                                "%s/%s " + stringResource(id = R.string.content),
                                viewModelCoures.filterCountA.value,
                                totalDoubts.value.value
                            )
                        } else {
                            String.format(
                                "%s/%s " + stringResource(id = R.string.content_viewed),
                                viewModelCoures.filterCountA.value,
                                totalDoubts.value.value
                            )
                        }
                        Text(
                            text = contentText,
                            modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                            color = colorResource(id = R.color.gray_text2),
                            fontSize = 15.sp,
                            fontFamily = mediumFont
                        )

                        // The second divider appears only when the tests segment follows.
                        if ((attemptedCount.value.value ?: 0) > 0) {
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)
                                    .height(16.dp),
                                color = colorResource(id = R.color.gray_divider)
                            )
                        }
                    }

                    // The tests segment needs a positive filterCountD, shown as filterCountB over
                    // it. The suffix is tests_attempted_n only when tabCount is exactly 0, and
                    // tests1 otherwise, null included.
                    if ((attemptedCount.value.value ?: 0) > 0) {
                        val testsText = if (totalCount.value.value != 0) {
                            String.format(
                                "%s/%s " + stringResource(id = R.string.tests1),
                                viewModelCoures.filterCountB.value,
                                attemptedCount.value.value
                            )
                        } else {
                            String.format(
                                "%s/%s " + stringResource(id = R.string.tests_attempted_n),
                                viewModelCoures.filterCountB.value,
                                attemptedCount.value.value
                            )
                        }
                        Text(
                            text = testsText,
                            modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                            color = colorResource(id = R.color.gray_text2),
                            fontSize = 15.sp,
                            fontFamily = mediumFont
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lists the sub-courses of courseDetails as CourseCard rows and offers RetryButton when the loader
 * flag is set but the sub-course list is empty.
 */
@Composable
fun CourseDetailsContent(viewModelCoures: CourseViewModeln) {
    val courseDetailsObject =
        rememberUpdatedState(viewModelCoures.courseDetails.observeAsState())
    val nestedScrollInterop = rememberNestedScrollInteropConnection()
    // showLoader is a StateFlow of a non-null Boolean, so it is tested below without an elvis
    // default.
    val loaderShowFlag = rememberUpdatedState(viewModelCoures.showLoader.collectAsState())

    courseDetailsObject.value.value?.subCourses?.size

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollInterop)
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier
                .nestedScroll(nestedScrollInterop)
                .padding(10.dp, 10.dp, 10.dp, 100.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp)
        ) {
            courseDetailsObject.value.value.toString()

            // Null details, null subCourses and an empty list all reach the ten-card else branch.
            if (courseDetailsObject.value.value != null
                && (courseDetailsObject.value.value?.subCourses?.size ?: 0) > 0
            ) {
                // The three-argument CourseCard is used here, taking the item, its position and
                // the shared click callback, with no tab or subscription flags.
                courseDetailsObject.value.value?.subCourses?.forEachIndexed { index, item ->
                    CourseCard(item, index, viewModelCoures.clickCallbackSub)
                }
            } else {
                for (index in 0 until 10) {
                    EmptyCard("$index mm")
                }
            }

            // RetryButton needs both the loader flag and a size of exactly 0. With null details or
            // null subCourses the size is null, not 0, so no button appears even though the
            // EmptyCard run does.
            if (loaderShowFlag.value.value) {
                if (courseDetailsObject.value.value?.subCourses?.size == 0) {
                    RetryButton(viewModelCoures.clickCallbackSub)
                }
            }
        }
    }
}

/**
 * Shows the testItemsCopy list with an Attempted / Unattempted chip row, then a practice banner,
 * then the CourseCard rows.
 */
@Composable
fun TestsSection(
    selectedTab: Int,
    inflater: LayoutInflater,
    viewModelCoures: CourseViewModeln,
) {
    // With by, these names unwrap the rememberUpdatedState layer once, so courseState.value and
    // selectedOrder.value reach the observed values. isViewedActive, declared without by, still
    // needs value.value.
    val courseState by rememberUpdatedState(viewModelCoures.isSubscribed.observeAsState())
    val list by rememberUpdatedState(viewModelCoures.testItemsCopy.observeAsState())
    val isViewedActive = rememberUpdatedState(viewModelCoures.isViewedActive.observeAsState())
    val selectedOrder by rememberUpdatedState(viewModelCoures.showTestFilter.observeAsState())
    isViewedActive.value.toString()
    val listState = rememberLazyListState()

    val applicablesList = list.value
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollInterop)
            .verticalScroll(rememberScrollState())
    ) {
        applicablesList?.size
        // animateContentSize animates height changes of this column, such as the chip row
        // appearing or the list length changing.
        Column(
            modifier = Modifier
                .nestedScroll(nestedScrollInterop)
                .padding(top = 10.dp, bottom = 100.dp)
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {

            // The chips show only when showTestFilter is exactly true.
            if (selectedOrder.value == true) {
                val attemptedInteractionSource = remember {
                    MutableInteractionSource()
                }
                val notAttemptedInteractionSource = remember {
                    MutableInteractionSource()
                }

                // Pressed flags live only while the chip row is shown, as in the other sections.
                // Here the clicks call setAttemptedFlag instead of setViewedFlag.
                var notAttemptedPressed by remember {
                    mutableStateOf(false)
                }
                var attemptedPressed by remember {
                    mutableStateOf(false)
                }
                val selectedBackground = colorResource(id = R.color.blue_lght_shade_1)
                val selectedBorder = colorResource(id = R.color.colorPrimary)
                val defaultBackground = colorResource(id = R.color.screen_bg_white)
                val defaultBorder = colorResource(id = R.color.rect_stroke_color)
                Row(
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 10.dp)
                ) {

                    Text(
                        text = "Attempted",
                        modifier = Modifier
                            .padding(start = 7.dp)
                            .background(
                                if (attemptedPressed) selectedBackground else defaultBackground,
                                RoundedCornerShape(18.dp)
                            )
                            .border(
                                1.dp,
                                if (attemptedPressed) selectedBorder else defaultBorder,
                                RoundedCornerShape(18.dp)
                            )
                            .padding(17.dp, 9.dp, 17.dp, 9.dp)
                            .clickable(
                                interactionSource = attemptedInteractionSource,
                                indication = null
                            ) {
                                attemptedPressed = true
                                notAttemptedPressed = false
                                // Attempted sends 0 to the view model.
                                viewModelCoures.setAttemptedFlag(0)
                            },
                        color = colorResource(id = R.color.text_blue),
                        fontSize = 14.sp,
                        fontFamily = regularFont
                    )

                    Text(
                        text = "Unattempted",
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .background(
                                if (notAttemptedPressed) selectedBackground else defaultBackground,
                                RoundedCornerShape(18.dp)
                            )
                            .border(
                                1.dp,
                                if (notAttemptedPressed) selectedBorder else defaultBorder,
                                RoundedCornerShape(18.dp)
                            )
                            .padding(17.dp, 9.dp, 17.dp, 9.dp)
                            .clickable(
                                interactionSource = notAttemptedInteractionSource,
                                indication = null
                            ) {
                                attemptedPressed = false
                                notAttemptedPressed = true
                                // Unattempted sends 1.
                                viewModelCoures.setAttemptedFlag(1)
                            },
                        color = colorResource(id = R.color.text_blue),
                        fontSize = 14.sp,
                        fontFamily = regularFont
                    )
                }
            }

            // The whole banner row is clickable, so a tap anywhere on it, including the Practice
            // label, calls onPracticeClicked with the current tab. Border and background use the
            // same 5 dp corners.
            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth()
                    .border(
                        1.dp,
                        colorResource(id = R.color.light_1_blue_dark_grey),
                        RoundedCornerShape(5.dp)
                    )
                    .background(
                        colorResource(id = R.color.light_blue_dark_grey),
                        RoundedCornerShape(5.dp)
                    )
                    .clickable {
                        viewModelCoures.onPracticeClicked(selectedTab)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.padding(15.dp)) {
                    Text(
                        text = "Practice question bank",
                        color = colorResource(id = R.color.black_white),
                        fontSize = 16.sp,
                        fontFamily = boldFont
                    )

                    // The title is read through courseDetails.value at composition time, so this
                    // text is not observed. It takes whatever value the LiveData holds when this
                    // section recomposes.
                    Text(
                        text = "Practice all questions of " + viewModelCoures.courseDetails.value?.courseDetails?.title,
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .width(200.dp),
                        color = colorResource(id = R.color.black_white),
                        fontSize = 14.sp,
                        fontFamily = regularFont,
                        lineHeight = 22.sp
                    )
                }

                // The Box fills the width left after the text column, whose description is held to
                // 200 dp, and centres the Practice label in it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Practice",
                        modifier = Modifier
                            .background(
                                colorResource(id = R.color.btn_blue),
                                RoundedCornerShape(3.dp)
                            )
                            .padding(12.dp, 9.dp, 12.dp, 9.dp),
                        color = colorResource(id = R.color.white),
                        fontSize = 14.sp,
                        fontFamily = mediumFont
                    )
                }
            }
            // A Spacer with 8 dp padding on each side adds 16 dp between the banner and the list.
            Spacer(modifier = Modifier.padding(8.dp))

            // Same card rendering and ten-card fallback as the other list sections. courseState
            // here is already unwrapped by the by delegate, so a single .value reaches the flag.
            if ((applicablesList?.size ?: 0) > 0) {
                applicablesList?.forEachIndexed { index, item ->
                    CourseCard(
                        selectedTab,
                        isViewedActive.value.value ?: false,
                        item,
                        index,
                        courseState.value ?: false,
                        viewModelCoures.clickCallbackSub
                    )
                }
            } else {
                for (index in 0 until 10) {
                    EmptyCard("$index mm")
                }
            }
        }
    }
}
