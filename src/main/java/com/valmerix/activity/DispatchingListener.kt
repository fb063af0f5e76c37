/*
 * One listener class serves six callback interfaces. target holds the object a callback works on,
 * and type picks a branch where a callback has several. Apart from tail, every callback casts
 * target to the kind it expects, so a wrong target fails with ClassCastException. The callbacks
 * label tabs, log once-only scroll and visibility events for two fragments, and route list taps to
 * course screens. They also collect jsoup text into a StringBuilder, copy a finished Task into a
 * TaskCompletionSource, and load a downloaded model file for a list of ML task handlers.
 */
package com.valmerix.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView

import com.valmerix.R
import com.valmerix.callback.ItemClickListener
import com.valmerix.fragment.ExploreFragment
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.StoreFragment
import com.valmerix.ui.activities.NewCompProfileActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap

import org.json.JSONObject
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor
import com.valmerix.util.AppNavigator

/**
 * Only onScrollChange and onItemClick read type; the other callbacks ignore it.
 */
class DispatchingListener(val target: Any, val type: Int) :
    ItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy,
    NestedScrollView.OnScrollChangeListener,
    com.facebook.appevents.internal.FileDownloadTask.Callback,
    Continuation<Any, Any?>,
    NodeVisitor {

    // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // Position i indexes four fixed labels, so the mediator must not create more than four
        // tabs; a fifth throws IndexOutOfBoundsException. The inflated layout's root must be a
        // TextView for the cast to hold.
        val mConstantActivity: RecommendedTestActivity = target as RecommendedTestActivity
        val stringArrayList = Arrays.asList("Analysis", "Unattempted", "Attempted", "Recommended")
        val v =
            LayoutInflater.from(mConstantActivity).inflate(R.layout.custom_tab_textview2, null)
        (v as TextView).text = stringArrayList[i]
        tab.customView = v
    }

    // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        when (type) {
            1 -> {
                val o: LearnFragment = this.target as LearnFragment

                // Percent of the content height reached by the scroll offset; for example scrollY
                // 600 over a child height of 2400 gives 25.0. The top of the last screen never
                // reaches the full child height, so x stays below 100 and never equals
                // that height; the 100 branch instead fires once the view can scroll no further down.
                val x = (((scrollY.toDouble()) / ((v.getChildAt(0).height).toDouble())) * 100.0)

                // isPaymentPending serves as the 25% flag. The bands are checked in order and
                // exclude each other, so one call logs at most one of the three events. A fling
                // from 20 straight to 60 logs the 50 event and skips 25 until the user scrolls
                // back into the 25 to 50 band. Reaching the bottom before the 50 event has fired
                // logs 50 first and leaves 100 for a later scroll call.
                if (x >= 25.0 && x < 50.0 && !o.isPaymentPending) {
                    o.firebaseAnalytics.logEvent("Learn_Screen_25_Scroll", null as Bundle?)
                    o.isPaymentPending = true
                } else if (x >= 50.0 && x < 100.0 && !o.scroll50Logged) {
                    o.firebaseAnalytics.logEvent("Learn_Screen_50_Scroll", null as Bundle?)
                    o.scroll50Logged = true
                } else if (!v.canScrollVertically(1) && !o.scroll100Logged) {
                    o.firebaseAnalytics.logEvent("Learn_Screen_100_Scroll", null as Bundle?)
                    o.scroll100Logged = true
                }

                // Each getLocalVisibleRect below writes into rect and returns true once any part
                // of its view is on screen. A block therefore counts as seen as soon as a sliver
                // of it shows.
                val rect = Rect()

                o.binding.mScroll.getHitRect(rect)

                // Every block pairs a visibility test with its own flag on the fragment, so each
                // event is logged at most once while that flag stays set. isLoading and
                // isRefreshing act as the flags for the contact and recently viewed blocks.
                if (o.binding.llContactUS.root.getLocalVisibleRect(rect) && !o.isLoading) {
                    o.isLoading = true
                    o.firebaseAnalytics.logEvent("Learn_Cnct_block_view", null as Bundle?)
                }

                if (o.binding.llRecentlyViewed.getLocalVisibleRect(rect) && !o.isRefreshing) {
                    o.isRefreshing = true
                    o.firebaseAnalytics.logEvent("Learn_Screen_RecentViewed_Visibl", null as Bundle?)
                }

                if (o.binding.cvScheduleCall.getLocalVisibleRect(rect) && !o.scheduleCallViewLogged) {
                    o.scheduleCallViewLogged = true
                    o.firebaseAnalytics.logEvent("Sub_scheduleCall_popup_view", null as Bundle?)
                }

                if (o.binding.waterMark.root.getLocalVisibleRect(rect) && !o.watermarkFooterLogged) {
                    o.firebaseAnalytics.logEvent("LearnScr_Watermark_Footer", null as Bundle?)
                    o.watermarkFooterLogged = true
                }

                if (o.binding.lWebsitePromo.root.getLocalVisibleRect(rect) && !o.websitePromoViewLogged) {
                    o.firebaseAnalytics.logEvent("LearnScr_website_pr_view", null as Bundle?)
                    o.websitePromoViewLogged = true
                }

                // The view looked up by ViewIds.cvTelegram must be in the binding root, otherwise
                // findViewById gives null and this call throws. This block only sets its flag.
                if (o.binding.root.findViewById<CardView>(com.valmerix.ViewIds.cvTelegram).getLocalVisibleRect(rect) && !o.trackedSectionSeen) {
                    o.trackedSectionSeen = true
                }

                // The invite friend check tests the fragment's rootView rather than a binding
                // view.
                if (o.rootView.getLocalVisibleRect(rect) && !o.inviteFriendViewLogged) {
                    o.inviteFriendViewLogged = true
                    o.firebaseAnalytics.logEvent("LearnScr_invite_friend_view", null)
                }

                if (o.binding.streakActivation.root.getLocalVisibleRect(rect) && !o.streaksViewLogged) {
                    o.streaksViewLogged = true
                    o.firebaseAnalytics.logEvent("LearnScr_streaks_view", null as Bundle?)
                }

                if (o.binding.streakProgress.llProgressLayout.getLocalVisibleRect(rect) && !o.streakProgressViewLogged) {
                    o.streakProgressViewLogged = true
                    o.firebaseAnalytics.logEvent("LearnScr_streak_progress_view", null as Bundle?)
                }

                if (o.binding.cvOtherOptions.getLocalVisibleRect(rect) && !o.otherOptionsViewLogged) {
                    o.otherOptionsViewLogged = true
                    o.firebaseAnalytics.logEvent("LearnScr_other_options_view", null as Bundle?)
                }

                // These casts require valmerixMoney.mainView to be a CardView and the weak topics
                // root to be a LinearLayout.
                if ((o.binding.valmerixMoney.mainView as CardView).getLocalVisibleRect(rect) && !o.eMoneyViewLogged) {
                    o.firebaseAnalytics.logEvent("LearnScr_Emoney_view", null)
                    o.eMoneyViewLogged = true
                }

                if ((o.binding.llWeakTopics.root as LinearLayout).getLocalVisibleRect(rect) && !o.improveWeaknessViewLogged) {
                    o.firebaseAnalytics.logEvent("LearnScr_improve_weakness_view", null)
                    o.improveWeaknessViewLogged = true
                }
            }
            else -> {
                // Any type other than 1 is treated as a StoreFragment target, where isLoading
                // guards the single footer event.
                val o: StoreFragment = this.target as StoreFragment

                val rect = Rect()

                // binding is nullable on StoreFragment and is forced here, so a scroll callback
                // while it is null throws NullPointerException.
                o.binding!!.nestedScrollView.getHitRect(rect)

                if (o.binding!!.watermark.layoutWatermark.getLocalVisibleRect(rect) && !o.isLoading) {
                    o.analytics.logEvent("PartnerScr_Watermark_Footer", null as Bundle?)
                    o.isLoading = true
                }
            }
        }
    }

    // org.jsoup.select.NodeVisitor
    override fun head(node: Node?, i: Int) {
        // Appends each text node's text. Before a block element or br it adds a single space, but
        // only when text is non-empty and does not already end in a space. For <p>a</p><p>b</p>,
        // the visits give "a", then a space, then "b", so the result is "a b" with no leading or
        // doubled spaces.
        val text = this.target as StringBuilder
        if (node is TextNode) {
            text.append(node.text())
        } else if (node is Element && text.isNotEmpty() && (node.isBlock || node.normalName() == "br") && !text.endsWith(" ")) {
            text.append(' ')
        }
    }

    // com.valmerix.callback.ItemClickListener
    override fun onItemClick(i: Int, v: View?) {
        when (type) {
            0 -> {
                val f: AllDocsOfCourses = this.target as AllDocsOfCourses
                // Negative positions and positions past the course list do nothing. The type 2 and
                // type 1 branches have the same guards.
                if (i > -1) {
                    val size = f.courses.size
                    if (i >= size) {
                        return
                    }
                    val course = f.courses[i]
                    val bundle = Bundle()
                    bundle.putString("Clicked_Index", i.toString())
                    f.analytics.logEvent("LearnScr_headerDocVid_AllVideos_course", bundle)
                    f.docTitle = course.getCourseId()
                    f.showHeader = false
                    try {
                        // showHeader ends true only when an active subscription lists a course
                        // whose id matches the clicked one, ignoring case. Any exception in this
                        // lookup is swallowed, leaving showHeader as it stood when the exception
                        // was thrown.
                        if (f.userCacheManager.getSubscriptionData() != null && f.userCacheManager.isSubscriptionActive()) {
                            f.allCourses = f.userCacheManager.getSubscriptionData()!!.getCourses()
                            for (i2 in f.allCourses.indices) {
                                val typeToken =
                                    f.allCourses[i2].getCourseId().toString()
                                if (typeToken.equals(f.docTitle, ignoreCase = true)) {
                                    f.showHeader = true
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                    // sectionId and courseName are stored before the lock check, so they change
                    // even when the locked dialog is shown and no screen opens.
                    f.sectionId = course.get_id()
                    f.courseName = course.getCourseName()
                    if (course.isLocked() && !f.showHeader) {
                        f.showLockedDialog(course.getCurrentBundleId(), f.docTitle)
                        return
                    }
                    f.binding.progressBar.visibility = View.GONE
                    f.lastChapterId = "0"
                    f.startActivity(
                        Intent(
                            f.requireContext(),
                            HeaderSingleViewActivity::class.java
                        )
                            .putExtra("courseID", course.getCourseId())
                            .putExtra("Title", course.getTitle())
                            .putExtra("TYPE", "DOC")
                            .putExtra("SubTitle", "All Docs")
                            .putExtra("isActiveSubscriptionOfCourseID", f.showHeader)
                    )
                    return
                }
            }
            2 -> {
                val o: LearnFragment = this.target as LearnFragment

                if (i > -1) {
                    // The bound uses courseMap.size while the index goes into courseList, so both
                    // must hold the same number of courses. Every list entry must also be a key in
                    // courseMap, or courseIndex!! throws.
                    if (i >= o.courseMap.size) {
                        return
                    }

                    val courseIndex = o.courseMap.get(o.courseList[i])

                    val bundle = Bundle()

                    bundle.putString("Clicked_Index", i.toString())

                    o.firebaseAnalytics.logEvent("Learn_Screen_MyCourse_Click", bundle)

                    AppNavigator.openCourse(o.activity, courseIndex!!.getCourseId())
                    return
                }
            }
            1 -> {
                val o: ExploreFragment = this.target as ExploreFragment
                if (i > -1) {
                    val size = o.childCategoryItems.size
                    if (i >= size) {
                        return
                    }
                    val courseMessage = o.childCategoryItems[i]
                    AppNavigator.openCourse(o.activity, courseMessage.getId().toString())
                    return
                }
            }
            else -> {
                // This branch handles every type other than 0, 1 or 2 and has no range check, so i
                // must be a valid index into popularList.
                val x: NewCompProfileActivity = this.target as NewCompProfileActivity

                val idString = x.popularList[i].getCourseId().toString()

                AppNavigator.openCourse(x, idString)
            }
        }
    }

    // org.jsoup.select.NodeVisitor
    override fun tail(node: Node?, i: Int) {
        // Only head appends text; tail just defers to NodeVisitor's default.
        super<NodeVisitor>.tail(node, i)
    }

    // com.google.android.gms.tasks.Continuation
    override fun then(task: Task<Any>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = this.target as TaskCompletionSource<Any>
        // Copies the finished task's outcome into the target source: its result on success, its
        // exception on failure, and a CancellationException when it has neither, as a canceled
        // task does. The trySet calls leave an already completed source unchanged instead of
        // throwing.
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else if (task.exception != null) {
            source.trySetException(task.exception!!)
        } else {
            source.trySetException(java.util.concurrent.CancellationException())
        }
        return null
    }

    // com.facebook.appevents.internal.FileDownloadTask.Callback
    override fun onComplete(file: File) {
        @Suppress("UNCHECKED_CAST")
        val models = this.target as List<com.facebook.appevents.ml.ModelManager.TaskHandler>

        // File layout: 4-byte little-endian JSON length, a JSON object of tensor shapes by name,
        // then the float data of each tensor in sorted name order.
        var weights: HashMap<String, com.facebook.appevents.ml.MTensor>? = null
        // When CrashShieldHandler marks Utils as crashing, parsing is skipped, weights stays null
        // and no model is built.
        if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.Utils::class.java)) {
            // An Exception such as malformed JSON or a bad length leaves weights null. Only other
            // Throwables are passed to CrashShieldHandler.
            try {
                val stream = FileInputStream(file)
                // The buffer is sized by available(), taken as the whole file length, and
                // readFully fills it completely.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()

                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    // Example: a length of 20 puts the JSON at bytes 4 to 23 and the first tensor
                    // at offset 24. A file shorter than 24 bytes gives no weights.
                    val length = header.getInt()

                    var offset = length + 4
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, length, Charsets.UTF_8))
                        val names = json.names()
                        val count = names.length()
                        val keysArr = arrayOfNulls<String>(count)
                        for (k in 0 until count) {
                            keysArr[k] = names.getString(k)
                        }
                        // Tensors are read in sorted name order, and null names are skipped.
                        if (count > 1) {
                            Arrays.sort(keysArr)
                        }
                        val tensors = HashMap<String, com.facebook.appevents.ml.MTensor>()
                        var complete = true

                        for (key in keysArr) {
                            if (key == null) {
                                continue
                            }
                            val shapeJsonArray = json.getJSONArray(key)
                            val shape = IntArray(shapeJsonArray.length())
                            var elementCount = 1
                            // A shape of [2, 3] gives elementCount 6 and byteSize 24, at four
                            // bytes per float. The tensor takes bytes offset to offset + 24, and
                            // offset then moves past them.
                            for (k in shape.indices) {
                                shape[k] = shapeJsonArray.getInt(k)
                                elementCount *= shape[k]
                            }
                            val byteSize = elementCount * 4
                            val end = offset + byteSize
                            // If any tensor would run past the end of the file, complete is
                            // cleared and the partial map is dropped, so weights stays null.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val buffer = ByteBuffer.wrap(bytes, offset, byteSize)
                            buffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = com.facebook.appevents.ml.MTensor(shape)
                            buffer.asFloatBuffer().get(tensor.data, 0, elementCount)
                            tensors.put(key, tensor)
                            offset = end
                        }

                        if (complete) {
                            weights = tensors
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, com.facebook.appevents.ml.Utils::class.java)
            }
        }

        var paramDict: HashMap<String, com.facebook.appevents.ml.MTensor>? = null
        if (weights != null) {
            val mapTransFile: Map<*, *>?
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.Model::class.java)) {
                mapTransFile = try {
                    emptyMap<String, String>()
                } catch (e: Throwable) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, com.facebook.appevents.ml.Model::class.java)
                    null
                }
            } else {
                mapTransFile = null
            }

            // A mapped name whose value is null marks the whole set invalid, and paramDict then
            // stays null.
            val renamed = HashMap<String, com.facebook.appevents.ml.MTensor>()
            var valid = true

            for (pair in weights.entries) {
                var updateKey = pair.key
                // The SDK's name mapping is private to Model, and Model.build applies it itself,
                // so the map here is empty and every name stays. The map is dereferenced with !!,
                // so a disabled lookup throws here.
                if (mapTransFile!!.containsKey(pair.key)) {
                    val key = mapTransFile.get(pair.key) as String?
                    if (key == null) {
                        valid = false
                        break
                    }
                    updateKey = key
                }
                renamed.put(updateKey, pair.value)
            }

            if (valid) {
                paramDict = renamed
            }
        }

        var model: com.facebook.appevents.ml.Model? = null
        if (paramDict != null) {
            // The parsed tensors only decide whether this step runs, because Model.build reads the
            // file again itself. An Exception from it leaves model null, so no handler is updated.
            model = try {
                com.facebook.appevents.ml.Model.build(file)
            } catch (e: Exception) {
                null
            }
        }

        if (model != null) {
            // Every handler receives the same model instance.
            for (slave in models) {
                // Builds the per-model rule key "<useCase>_<versionId>_rule" and registers a
                // callback that hands the built model and the rule file to the task when ready.
                val task = (StringBuilder().append(slave.useCase).append('_')).append(slave.versionId).append("_rule").toString()
                val onReady = com.facebook.appevents.internal.FileDownloadTask.Callback { ruleFile -> slave.model = model; slave.ruleFile = ruleFile }
                // The rule file is handed over at once when the handler has no rule URI or the
                // file already exists in the ML directory. Otherwise a FileDownloadTask downloads
                // ruleUri into it and calls onReady when done. With a null ruleUri, onReady may
                // receive a file that does not exist.
                File(com.facebook.appevents.ml.Utils.getMlDir(), task).let { ruleFile -> if (slave.ruleUri == null || ruleFile.exists()) onReady.onComplete(ruleFile) else com.facebook.appevents.internal.FileDownloadTask(slave.ruleUri!!, ruleFile, onReady).execute() }
            }
        }
    }
}
