/*
 * Shows a bottom sheet that lists the categories passed in the CAT_LIST argument, with an "All
 * Exams" entry of id 0 placed first. A tap stores the adapter-supplied id under selectedCategory,
 * reports the choice to the host through CategoryCallbacks and dismisses the sheet. On each start
 * the stored id is read back into the adapter's selectedPosition, so the earlier choice is shown
 * as selected. The host must implement CategoryCallbacks, and onAttach checks this before any row
 * can be tapped.
 */
package com.valmerix.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.transition.TransitionInflater
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapterk.CategoryInterestAdapter
import com.valmerix.databinding.ItemViewInsightsBinding
import com.valmerix.datamodels.CourseDictionary.UserCategoriesOfInterest
import com.valmerix.sharedpref.ValmerixSharePref

class CategoryFilterDialog : HiltBottomSheetFragment() {
    private lateinit var binding: ItemViewInsightsBinding
    /**
     * Holds the list read from arguments; the All Exams entry is inserted into this same list
     * object.
     */
    private var categories: ArrayList<UserCategoriesOfInterest>? = null
    /**
     * The same category id is written to ValmerixSharePref on API 23 and up and to default
     * SharedPreferences below, so the two stores are never both updated.
     */
    private val categoryAdapter = CategoryInterestAdapter(
        onItemClicked = { data, catId ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                try {
                    // ValmerixSharePref.putInt takes the value first and the key second, the
                    // reverse of SharedPreferences.Editor.putInt.
                    ValmerixSharePref.putInt(catId, "selectedCategory")
                }catch (e: Exception){
                    e.printStackTrace()
                }

            else
                preferences?.edit()?.putInt("selectedCategory", catId)?.apply()
            activityListener.onCategorySelected(catId, data.id, data.name )
            this.dismiss()
        })
    /**
     * Set in onCreate; the click lambda above reads it only when a row is tapped, after that has
     * run.
     */
    private var preferences: SharedPreferences? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Log.d(TAG, "onCancel: ----------")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without CategoryCallbacks fails at attach time, so the click handler can use
        // activityListener without a check.
        if (context is CategoryCallbacks) {
            activityListener = context
        } else {
            throw RuntimeException("$context must implement Callbacks")
        }

        try {
            activityListener = context as CategoryCallbacks
        } catch (e: ClassCastException) {
            context.toString()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: -----:")

    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop: ---------")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CAT_LIST must be present, because casting a null argument to the non-null ArrayList type
        // throws.
        categories = arguments?.getSerializable("CAT_LIST") as ArrayList<UserCategoriesOfInterest>
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        enterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_out)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.filter_by_catogory_bottom_sheet_dialog, container, false)
        binding = ItemViewInsightsBinding.bind(view)
        (binding.container as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding.container as RecyclerView).adapter = categoryAdapter

        // The returned root is binding.constraintRoot, which the binding got from the view
        // inflated just above.
        return binding.constraintRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(TAG, "onViewCreated: ...." + categories)
        // Put an "All Exams" entry first unless the list already starts with one
        if (!categories?.getOrNull(0)?.name.equals("All Exams", ignoreCase = true)) {
            // Example: [Math, Physics] becomes [All Exams (id 0), Math, Physics]. A list that
            // already starts with "all exams" in any letter case is submitted unchanged, so a
            // recreated view does not add a second entry. A null categories fails the check, the
            // add does nothing, and null is submitted.
            val data = UserCategoriesOfInterest()
            data.id = 0
            data.name = "All Exams"
            data.resetCount()
            categories?.add(0, data)
            categoryAdapter.submitList(categories)
        }else
            categoryAdapter.submitList(categories)
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            try {
                // Only a non-null stored value replaces selectedPosition; otherwise the adapter
                // keeps its current selection.
                ValmerixSharePref.getInt("selectedCategory")?.let { categoryAdapter.selectedPosition = it }
            }catch (e: Exception){
                e.printStackTrace()
            }
        else
            categoryAdapter.selectedPosition =
                preferences?.getInt("selectedCategory", DEFAULT_SELECTED) ?: DEFAULT_SELECTED
    }

    override fun onDetach() {
        super.onDetach()
        Log.d(TAG, "onDetach: -----------")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    /**
     * position receives the id the adapter passes with the click, catId receives the item's id and
     * name receives its label.
     */
    interface CategoryCallbacks {
        fun onCategorySelected(position: Int,catId: Int, name: String)
    }

    companion object {
        private const val DEFAULT_SELECTED = 0
        private const val TAG = "TAG"
    }

    /**
     * Assigned in onAttach and read by the click lambda in categoryAdapter.
     */
    lateinit var activityListener: CategoryCallbacks
}
