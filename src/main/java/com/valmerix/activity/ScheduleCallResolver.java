/*
 * Loads the options for the schedule-call screen. On success it hides the loading views and fills
 * the purpose dropdown with the option names. When an option is picked, it closes the dropdown and
 * records that option's id as the chosen purpose. On failure it opens the error screen with the
 * request details and closes this screen.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.datamodels.ScheduleCallDataModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import org.json.JSONObject;

public final class ScheduleCallResolver extends ResponseResolver<ScheduleCallDataModel> {
    public final ScheduleCallBackActivity activity;
    public final CommonParams params;

    /**
     * The ScheduleCallBackActivity receives the results. The CommonParams are kept only so their
     * map can be sent to the error screen.
     */
    public ScheduleCallResolver(ScheduleCallBackActivity scheduleCallBackActivity, Activity activity, String params, CommonParams commonParams) {
        super(activity, "GetScheduleCallData", params);
        this.activity = scheduleCallBackActivity;
        this.params = commonParams;
    }

    /**
     * The content is made visible and the loaders are hidden before the error screen opens.
     */
    @Override // com.valmerix.retrofit2.ResponseResolver
    public final void onApiError(APIError aPIError) {
        ScheduleCallBackActivity scheduleCallBackActivity = this.activity;
        scheduleCallBackActivity.binding.contentLayout.setVisibility(View.VISIBLE);
        scheduleCallBackActivity.binding.loadingAnimation.cancelAnimation();
        scheduleCallBackActivity.binding.loadingAnimation.setVisibility(View.GONE);
        scheduleCallBackActivity.binding.progressLayout.setVisibility(View.GONE);
        // The request params are sent as a JSON string. destination_class carries this activity's
        // class name.
        scheduleCallBackActivity.startActivity(new Intent(scheduleCallBackActivity, ErrorActivity.class).putExtra("error_code", aPIError.getErrorCode()).putExtra("error_message", aPIError.getMessage()).putExtra("screen_name", "AllDocsOfCourses").putExtra("api_name", "GetScheduleCallData").putExtra("PARAMS", new JSONObject(this.params.getMap()).toString()).putExtra("destination_class", ScheduleCallBackActivity.class.getName()));
        // This screen is finished, so the error screen replaces it.
        scheduleCallBackActivity.finish();
    }

    @Override // com.valmerix.retrofit2.ResponseResolver
    public void success(ScheduleCallDataModel scheduleCallDataModel) {
        ScheduleCallBackActivity scheduleCallBackActivity = this.activity;
        scheduleCallBackActivity.binding.loadingAnimation.cancelAnimation();
        scheduleCallBackActivity.binding.loadingAnimation.setVisibility(View.GONE);
        scheduleCallBackActivity.binding.progressLayout.setVisibility(View.GONE);
        scheduleCallBackActivity.binding.contentLayout.setVisibility(View.VISIBLE);
        // With an empty option list, the existing purposeOptions array is left as it is and given
        // to the adapter below.
        if (!scheduleCallDataModel.getOptions().isEmpty()) {
            scheduleCallBackActivity.purposeOptions = new String[scheduleCallDataModel.getOptions().size()];
        }
        // The names are copied in list order, so an adapter position matches the same index in
        // getOptions.
        for (int i = 0; i < scheduleCallDataModel.getOptions().size(); i++) {
            scheduleCallBackActivity.purposeOptions[i] = scheduleCallDataModel.getOptions().get(i).getName();
        }
        // The adapter uses the item_view_schedule_purpose layout for each row.
        scheduleCallBackActivity.purposeAdapter = new ArrayAdapter<>(scheduleCallBackActivity, LayoutRes.item_view_schedule_purpose, scheduleCallBackActivity.purposeOptions);
        scheduleCallBackActivity.binding.purposeList.setAdapter(scheduleCallBackActivity.purposeAdapter);
        scheduleCallBackActivity.binding.purposeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ScheduleCallBackActivity scheduleCallBackActivity2 = ScheduleCallResolver.this.activity;
                scheduleCallBackActivity2.dropdownExpanded = false;
                scheduleCallBackActivity2.binding.dropdownArrow.setImageResource(DrawableResources.ic_arrow_down);
                scheduleCallBackActivity2.binding.purposeDropdown.setVisibility(View.GONE);
                // The stored purpose is the option's id, while the text shown is its name from the
                // adapter.
                scheduleCallBackActivity2.purpose = scheduleCallDataModel.getOptions().get(position).getId();
                scheduleCallBackActivity2.binding.purposeText.setTextColor(scheduleCallBackActivity2.getResources().getColor(ColorResources.almost_black));
                scheduleCallBackActivity2.binding.purposeText.setText(adapterView.getItemAtPosition(position).toString());
            }
        });
    }
}
