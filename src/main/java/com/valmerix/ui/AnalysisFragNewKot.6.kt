package com.valmerix.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.valmerix.R
import com.valmerix.databinding.DashboardContentBinding
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.Test
import com.valmerix.sharedpref.ValmerixSharePref
import com.valmerix.util.CommonUtil
import com.valmerix.viewmodels.AnalysisViewModel
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@Keep
@AndroidEntryPoint
class AnalysisFragNewKot : HiltFragment()  {

    lateinit var binding: DashboardContentBinding
    private val mViewModel: AnalysisViewModel by viewModels()
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var testArrayListReversed: ArrayList<Test>? = null
    private var defaultPreferences: SharedPreferences? = null
    private val coursePosLiveData = MutableLiveData<Int>()

    var enrolledCategory: CourseDictionary? = CourseDictionary()

    var insightView: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        Log.d("AnalysisActivity", "onDestroy: .....DESTROY")
        // These shared CommonUtil fields are cleared on destroy so the next analysis screen does
        // not pick up this instance's course list or selections.
        CommonUtil.analysisCourseList = null
        CommonUtil.analysisSelectedCourse = null
        CommonUtil.analysisSelectedCategory = null
        // postValue is used so the reset to position 0 is queued onto the main thread rather than
        // set in place.
        coursePosLiveData.postValue(0)
        clearAnalysisPrvsData()
    }

    override fun onDetach() {
        // Observers are removed before super.onDetach so nothing registered by this fragment still
        // receives updates once it leaves its host.
        mViewModel.setPage(0)
        mViewModel.getCourseListOfAttemptedTestLiveData.removeObservers(
            this)
        mViewModel.getAnalysisLiveData.removeObservers(this)
        mViewModel.getAnalyticCountLiveData.removeObservers(this)
        mViewModel.getAnalysisNewLiveData.removeObservers(this)
        mViewModel.getRecentStudyActLiveData.removeObservers(this)
        mViewModel.getCourseStatsLiveData.removeObservers(this)
        mViewModel.getCourseStatsByCategoryLiveData.removeObservers(this)
        mViewModel.getWeakTopicsLiveData.removeObservers(this)
        mViewModel.getRecentlyViewedContentLiveData.removeObservers(this)
        mViewModel.getAttemptesTestLiveData.removeObservers(this)
        mViewModel.getOtherProfileBasicCountsLiveData.removeObservers(this)
        mViewModel.getEnrolledCourseLiveData.removeObservers(this)
        mViewModel.getViewContetLiveData.removeObservers(this)
        mViewModel.getBannersListLiveData.removeObservers(this)
        mViewModel.getStudyContentLiveData.removeObservers(this)
        super.onDetach()
    }
    override fun onStop() {
        super.onStop()
        Log.d("AnalysisActivity", "onStop: ....")
        // On API 23 and above the reset goes through ValmerixSharePref; below that it writes
        // straight to defaultPreferences, which is skipped without error while that field is still
        // null.
        if (Build.VERSION.SDK_INT >= 23) {
            // Both stored selections go back to 0 every time the fragment stops, so a later start
            // begins from the first time range and category.
            ValmerixSharePref.putInt(0, "selctedtime")
            ValmerixSharePref.putInt(0, "selectedCategory")
        } else {
            val editor = defaultPreferences?.edit()?.putInt("selctedtime", 0)
            editor?.apply()
            val editor2 = defaultPreferences?.edit()?.putInt("selectedCategory", 0)
            editor2?.apply()
        }
    }
    private var test : ArrayList<Any>? = arrayListOf()

    inner class PercentageMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {
        val titleView: TextView = findViewById(R.id.tvMainTitle)
        val subTitleView: TextView = findViewById(R.id.tvSubTitle)
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // Entry x values are treated as 1-based, so x = 1.0 maps to index 0 of
            // testArrayListReversed; an entry with x below 1 gives a negative index and throws.
            val curPosition: Int = (e!!.x - 1).toInt()
            val title = testArrayListReversed?.get(curPosition)?.getTitle() ?: ""
            val subTitle = String.format("Percentage: %s", e.y)
            val half = title.length / 2
            var newStr = title
            if (title.length > 30)
                newStr = """
                ${title.substring(0, half)}
                -${title.substring(half, title.length)}
                """.trimIndent()
            // Long titles are split in half over two lines
            titleView.text = newStr
            subTitleView.text = subTitle
            super.refreshContent(e, highlight)
        }
        override fun getOffset(): MPPointF {
            // Centres the marker horizontally on the touched point and lifts it 30 px above its
            // own height, so it sits clear of the highlighted value.
            return MPPointF((-(width / 2)).toFloat(), (-(height + 30)).toFloat())
        }
    }
    inner class AccuracyMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {
        val titleView: TextView = findViewById(R.id.tvMainTitle)
        val subTitleView: TextView = findViewById(R.id.tvSubTitle)
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            val curPosition: Float = e!!.y
            // Data set 0 looks up the title with mode 1 and every other data set with mode 2,
            // keyed by the entry's y value instead of its x position.
            val title = if(highlight!!.dataSetIndex == 0) getTitle(curPosition, 1) else getTitle(curPosition, 2)
            val subTitle: String
            // Only data set 1 is labelled as percentile; any other index, including 0, is labelled
            // as accuracy.
            if(highlight.dataSetIndex == 1) subTitle = String.format("Percentile: %s", e.y)
            else subTitle = String.format("Accuracy: %s", e.y)
            // half is floor(length / 2); a 31-character title splits into 15 and 16 characters,
            // and the second line is prefixed with a dash.
            val half = (title?.length ?: 0) / 2
            var newStr = title
            if ((title?.length ?: 0) > 30)
                newStr = """
                ${title?.substring(0, half)}
                -${title?.substring(half, title.length)}
                """.trimIndent()
            // Long titles are split in half over two lines
            titleView.text = newStr
            subTitleView.text = subTitle
            super.refreshContent(e, highlight)
        }
        override fun getOffset(): MPPointF {
            return MPPointF((-(width / 2)).toFloat(), (-(height + 30)).toFloat())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()
    }

    companion object {

    }


}
