/*
 * Shows a bottom sheet of time-range radio buttons and restores the stored choice each time it
 * starts. onAttach binds the host as TimeFilterCallbacks, and onCreate sets the enter transition
 * and loads the default SharedPreferences. onCreateView inflates the binding and makes this
 * fragment's empty onCheckedChanged the group listener. onStart reads the stored index from
 * ValmerixSharePref or the default preferences, depending on SDK level, and checks the matching
 * button in bold. Only after that does it hand the group to a TimeRadioListener built around this
 * fragment.
 */
package com.valmerix.ui.fragments

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.databinding.FilterTimeBottomSheetDialogBinding
import com.valmerix.sharedpref.ValmerixSharePref

class TimeFilterBottomSheetFragment : HiltBottomSheetFragment2(), RadioGroup.OnCheckedChangeListener {

    /**
     * Bold font from the app assets, created anew on each onStart and applied only to the button
     * checked there.
     */
    private lateinit var typeface: Typeface

    /**
     * Host that receives the chosen time, taken from the attaching context in onAttach.
     */
    var callbacks: TimeFilterCallbacks? = null

    interface TimeFilterCallbacks {

        fun onTimeSelected(time: Int)

    }

    /**
     * Default SharedPreferences loaded in onCreate; only the pre-M branch of onStart reads it.
     */
    var preferences: SharedPreferences? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement TimeFilterCallbacks; any other host makes attach fail with a
        // RuntimeException naming the context.
        if (context is TimeFilterCallbacks) {
            callbacks = context as TimeFilterCallbacks
            try {
                callbacks = context as TimeFilterCallbacks
            } catch (e: ClassCastException) {
                context.toString()
            }

        } else {
            throw RuntimeException("$context must implement Callbacks")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val animation =
            TransitionInflater.from(requireContext()).inflateTransition(R.anim.slide_out)
        enterTransition = animation
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    /**
     * Set in onCreateView; onStart runs after the view exists, so its uses of the binding find it
     * assigned.
     */
    private lateinit var binding: FilterTimeBottomSheetDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FilterTimeBottomSheetDialogBinding.inflate(inflater,container,false)
        binding.radioGroup.setOnCheckedChangeListener(this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        typeface = Typeface.createFromAsset(requireContext().assets, "fonts/lato_bold.ttf")
        // From M up the index comes from ValmerixSharePref; below M it comes from the default
        // SharedPreferences with DEFAULT_SELECTED_TIME as fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any exception from the read or from the binding is printed and swallowed, leaving
            // the buttons as the layout set them.
            try {
                // Index mapping, as TimeRadioListener stores it: 0 (or none yet) is all time, 1 is
                // yesterday, 2 is 7 days, 3 is 30 days; any other value falls back to 7 days.
                when (ValmerixSharePref.getInt("selctedtime")) {
                    2 -> {
                        binding.radio7days.setChecked(true)
                        binding.radio7days.setTypeface(typeface)
                    }

                    1 -> {
                        binding.radioYesterday.setChecked(true)
                        binding.radioYesterday.setTypeface(typeface)
                    }

                    3 -> {
                        binding.radio30days.setChecked(true)
                        binding.radio30days.setTypeface(typeface)
                    }

                    0, null -> {
                        binding.radioAllTime.setChecked(true)
                        binding.radioAllTime.setTypeface(typeface)
                    }

                    else -> {
                        binding.radio7days.setChecked(true)
                        binding.radio7days.setTypeface(typeface)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A missing key yields DEFAULT_SELECTED_TIME and so all time, while a stored 5 falls
            // to else and checks 7 days.
            when (preferences?.getInt("selctedtime", DEFAULT_SELECTED_TIME)) {
                2 -> {
                    binding.radio7days.setChecked(true)
                    binding.radio7days.setTypeface(typeface)
                }

                1 -> {
                    binding.radioYesterday.setChecked(true)
                    binding.radioYesterday.setTypeface(typeface)
                }

                3 -> {
                    binding.radio30days.setChecked(true)
                    binding.radio30days.setTypeface(typeface)
                }

                0 -> {
                    binding.radioAllTime.setChecked(true)
                    binding.radioAllTime.setTypeface(typeface)
                }

                else -> {
                    binding.radio7days.setChecked(true)
                    binding.radio7days.setTypeface(typeface)
                }
            }
        }

        // Installed after the restore, so on the first start checking the stored button reaches
        // only the empty onCheckedChanged. On later starts, the TimeRadioListener from the earlier
        // pass is already in place when the button is checked.
        binding.radioGroup.setOnCheckedChangeListener(TimeRadioListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Empty; it is the group's listener only from onCreateView until the end of the first onStart.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedID: Int) {

    }

    /**
     * Holds the fallback index read only on the pre-M path of onStart.
     */
    companion object {
        /**
         * Index 0 selects the all time option.
         */
        const val DEFAULT_SELECTED_TIME = 0
    }

}
