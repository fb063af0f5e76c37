/*
 * Hosts one frame container and, on first creation, puts an AnalysisFragNewKot in it. It is the
 * callback target for the time and category filter sheets. It republishes their choices on public
 * LiveData fields for other code to observe: day codes on dayLiveData and a FilterCat on
 * categoryLiveData. The binding is made in the base class's onCreate, so setContentView has to
 * come after super.onCreate.
 */
package com.valmerix.ui.fragments

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.valmerix.databinding.FrameContainerBinding
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.model.FilterCat
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.base.BaseActivityKot
import com.valmerix.viewholderk.CommonViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BaseFragActivity : Hilt_BaseFragActivity<CommonViewModel, FrameContainerBinding>(),
    TimeFilterBottomSheetFragment.TimeFilterCallbacks,
    CategoryFilterDialog.CategoryCallbacks {
    private val viewModel by viewModels<CommonViewModel>()
    /**
     * Carries the code sent by TimeRadioListener: 0 all time, 1 yesterday, 2 seven days, 3 thirty
     * days.
     */
    val dayLiveData = MutableLiveData<Int>()
    val categoryLiveData = MutableLiveData<FilterCat>()
    val courseDictionaryLiveData = MutableLiveData<CourseDictionary>()

    override fun onStart() {
        super.onStart()
    }

    override fun onTimeSelected(days: Int) {
        Log.d("BaseActivity", "onItemClickOfDays: ,..$days..")
        // postValue lets the callback run on any thread; if several posts arrive before the main
        // thread runs, observers see only the last one.
        dayLiveData.postValue(days)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView((binding).root)
        // On recreation the fragment manager restores the earlier fragment, and replacing it again
        // would throw that fragment and its state away.
        if (savedInstanceState == null) {
            val frag = AnalysisFragNewKot()
            supportFragmentManager
                .beginTransaction()
                .replace(binding.frameContainer.id, frag, null)
                .commit()
        }
    }

    override fun inflateBinding(): FrameContainerBinding {
        val binding = FrameContainerBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCategorySelected(position: Int, catId: Int, name: String) {
        Log.d("BaseActivity", "onItemClickOfCatogary: ......$position")
        // CategoryFilterDialog passes the adapter's click id as position and the item's id as
        // catId, so pos holds the value the dialog also stores under selectedCategory.
        categoryLiveData.postValue(
            FilterCat(
                pos = position,
                catName = name,
                id = catId
            )
        )
    }
}
