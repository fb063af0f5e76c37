/*
 * Supplies ListView rows for a list of courses, each a card with the course image, its name and a
 * radio button. Row 0 can also carry a "select course" header text with a smaller top margin when
 * showHeader is set. Tapping a card hands the row position to AdapterItemClickListener2.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;
import com.valmerix.util.DisplayUtils;

public final class CourseRadioAdapter extends BaseAdapter {

  public final Context context;
  public final ArrayList<Course> courses;
  /**
   * Fixed at -1, which no position equals, so getView sets every radio button unchecked.
   */
  public final int selectedIndex = -1;
  public final boolean showHeader;
  public OnCourseClickListener listener;

  public CourseRadioAdapter(Context context, ArrayList<Course> courses, boolean showHeader) {
    this.context = context;
    this.courses = courses;
    this.showHeader = showHeader;
  }


  @Override
  public int getCount() {
    // A null course list yields zero rows.
    return (courses == null) ? 0 : courses.size();
  }

  @Override
  public Object getItem(int position) {
    return courses.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row is reused as is, so every view state below is set on each call, covering both
    // branches for visibility and margins.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(LayoutRes.item_view_course_radio, parent, false);
    }

    CardView cardView = (CardView) convertView.findViewById(ViewIds.mCardView);
    ImageView ivCourseImage = (ImageView) convertView.findViewById(ViewIds.ivCourseImage);
    TextView tvSelectCourse = (TextView) convertView.findViewById(ViewIds.tvSelectCourse);
    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Margins are given in dp and converted to pixels: 5 dp on both sides, and a top margin of 8
    // dp on the header row or 10 dp on other rows.
    int h = DisplayUtils.dpToPx(5, context);
    int top = DisplayUtils.dpToPx(8, context);
    String tvSelectCourseStr = context.getString(StringResources.select_course_view_tests_yellow);
    tvSelectCourse.setText(Html.fromHtml(tvSelectCourseStr));
    // The header text shows only on the first row, and only when the adapter was built with
    // showHeader true.
    if (position == 0 && showHeader) {
      layoutParam.setMargins(h, top, h, DisplayUtils.dpToPx(10, context));
      tvSelectCourse.setVisibility(View.VISIBLE);
    } else {
      layoutParam.setMargins(h, DisplayUtils.dpToPx(10, context), h, DisplayUtils.dpToPx(10, context));
      tvSelectCourse.setVisibility(View.GONE);
    }
    cardView.setLayoutParams(layoutParam);
    RadioButton rbOption = (RadioButton) convertView.findViewById(ViewIds.rbOption);
    TextView tvOption = (TextView) convertView.findViewById(ViewIds.tvOption);
    Course item = courses.get(position);
    tvOption.setText(item.getCourseName());

    boolean checked = position == selectedIndex;
    rbOption.setChecked(checked);

    // Image loading is skipped when the context is not an Activity or the activity is finishing or
    // destroyed; a recycled row then keeps whatever image it showed before.
    if (context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed())
      CommonUtil.Companion.loadImage(context, ivCourseImage, item.getImage(), item.getImage(), "c", true);

    // A new listener is created on every bind so that it carries the position of this bind.
    cardView.setOnClickListener(new AdapterItemClickListener2(this, position));

    return convertView;
  }


  public interface OnCourseClickListener {
    void onCourseSelected(int position);
  }
}
