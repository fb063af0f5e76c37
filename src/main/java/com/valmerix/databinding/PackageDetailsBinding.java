/*
 * Wraps a LinearLayout-rooted screen section: it looks up 39 child views by id and keeps 36 of
 * them in public final fields, so callers can reach them without repeated findViewById calls. The
 * static bind method is the only factory. It walks a fixed list of ids in order and calls the
 * constructor only when every lookup finds a view, passing the root cast to LinearLayout. If a
 * lookup fails, the id of that first missing view is turned into its resource name and reported in
 * a NullPointerException. getRoot hands back the same root view, as the ViewBinding interface
 * requires.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import com.valmerix.util.NonScrollExpandableListView;
import androidx.viewbinding.ViewBindings;
/**
 * Instances cannot change after construction because every field is final and set once by the
 * constructor, so binding a new view tree means calling bind again and getting a new object.
 */
public final class PackageDetailsBinding implements ViewBinding {
  /**
   * This is the view passed to bind itself; bind casts it to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  public final LinearLayout rootLayout;
  /**
   * Filled from the lookup of ViewIds.cvViewLesssCourses, so the id constant and this field are
   * spelled differently; search for both spellings when tracing it.
   */
  public final CardView cvViewLessCourses;
  /**
   * Stored from the constructor parameter cvViewMore1, which bind fills from ViewIds.cvViewMore1.
   */
  public final CardView cvViewMore;
  /**
   * Holds the view found under ViewIds.elvFrequentQuestions; bind carries it in the local named
   * notifyDataSetChanged before passing it in.
   */
  public final NonScrollExpandableListView frequentQuestionsList;
  public final ImageView arrowImage;
  /**
   * The LinearLayout fields from here through userJoinedLayout line up with the constructor
   * parameters llAskToPay through llUserJoined. Field order can change freely, but the
   * constructor's parameter order must match the argument order in bind.
   */
  public final LinearLayout askToPayLayout;
  /**
   * Bound from ViewIds.llCategoryCourses1, an id whose name differs from this field's.
   */
  public final LinearLayout categoryCoursesLayout;
  public final LinearLayout changeCurrencyLayout;
  public final LinearLayout faqLayout;
  public final LinearLayout faqTitleLayout;
  public final LinearLayout getWithPackageLayout;
  public final LinearLayout giftToSomeoneLayout;
  public final LinearLayout includeCourseLayout;
  public final LinearLayout needHelpLayout;
  public final LinearLayout numbersLayout;
  public final LinearLayout shortCutsLayout;
  public final LinearLayout viewAllLayout;
  public final LinearLayout viewMoreLayout;
  public final LinearLayout whatYouGetLayout;
  public final LinearLayout whyThisPackageLayout;
  /**
   * Bound from ViewIds.rlUserJoined, which bind casts to LinearLayout, so the layout must declare
   * a LinearLayout or subclass under that id or bind throws ClassCastException.
   */
  public final LinearLayout userJoinedLayout;
  /**
   * Bound from ViewIds.rvCategoryCourses1 through the local changeMobileLayout.
   */
  public final RecyclerView categoryCoursesList;
  /**
   * Bound from ViewIds.rvCourseFilters1.
   */
  public final RecyclerView courseFiltersList;
  /**
   * Bound from ViewIds.rvWhyCourse.
   */
  public final RecyclerView whyCourseList;
  public final TextView askToPayText;
  /**
   * Holds the TextView found under ViewIds.tvCategoryTitle, carried through bind in the local
   * updateVerificationPhone.
   */
  public final TextView categoryTitleText;
  public final TextView changeCurrencyText;
  /**
   * Bound from ViewIds.tvFAQTitle.
   */
  public final TextView faqTitleText;
  public final TextView getWithPackageText;
  /**
   * Found under ViewIds.tvGiftToSomeone and carried through bind in the local
   * isLiveSessionFeedbackSkip.
   */
  public final TextView giftToSomeoneText;
  /**
   * Found under ViewIds.tvUserJoined and carried through bind in the local zoomLayout.
   */
  public final TextView userJoinedText;
  /**
   * Found under ViewIds.tvViewAll through the local fontSizeAccessibilityLabel. The separate
   * ViewIds.tvViewAllCourses lookup in bind is only checked for presence and does not land here.
   */
  public final TextView viewAllText;
  /**
   * Bound from ViewIds.tvViewMore1; this field keeps the 1 suffix, while cvViewMore, bound from
   * ViewIds.cvViewMore1, drops it.
   */
  public final TextView viewMore1Text;
  /**
   * Bound from ViewIds.tvViewallSubShortcuts.
   */
  public final TextView viewAllSubShortcutsText;
  public final TextView whyThisCourseText;
  /**
   * This and the next field come from the last two lookups in bind, so they are reached only after
   * every earlier id has been found.
   */
  public final TextView dropDownsMainTitleText;
  public final TextView dropDownsTitlePartnerText;


  /**
   * Assigns each argument to its field and checks nothing itself. bind guarantees every argument
   * is non-null, but a direct caller may pass null and the field will then hold null. Arguments
   * are positional and many share a type (17 LinearLayout and 13 TextView parameters), so swapping
   * two of the same type still compiles and silently binds the wrong view.
   */
  public PackageDetailsBinding(LinearLayout rootLayout, CardView cvViewLessCourses, CardView cvViewMore1, NonScrollExpandableListView elvFrequentQuestions, ImageView ivArrow, LinearLayout llAskToPay, LinearLayout llCategoryCourse, LinearLayout llChangeCurrency, LinearLayout llfaq, LinearLayout llFAQTitle, LinearLayout llGetWithPackage, LinearLayout llGiftToSomeone, LinearLayout llIncludeCourse, LinearLayout llNeedHelp, LinearLayout llNumbers, LinearLayout llShortCuts, LinearLayout llViewAll, LinearLayout llViewMore, LinearLayout llWhatYouGet, LinearLayout llWhyThisPackage, LinearLayout llUserJoined, RecyclerView rvCategoryCourse, RecyclerView rvCourseFilters, RecyclerView rvWhyCourses, TextView tvAskToPay, TextView tvCategoryTitle, TextView tvChangeCurrency, TextView tvFaqtitle, TextView tvGetWithPackage, TextView tvGiftToSomeone, TextView tvUserJoined, TextView tvViewAll, TextView tvViewMore1, TextView tvViewallSubShortcuts, TextView tvWhyThisCourse, TextView tvdropDownsMainTitle, TextView tvdropDownsTitlePartner) {
    // The root is stored first, and getRoot returns exactly this reference.
    this.rootLayout = rootLayout;
    this.cvViewLessCourses = cvViewLessCourses;
    // cvViewMore1 lands in cvViewMore, and the elv, iv, ll, rv and tv parameters below likewise go
    // to fields with other names, so match them by position, not by name.
    this.cvViewMore = cvViewMore1;
    this.frequentQuestionsList = elvFrequentQuestions;
    this.arrowImage = ivArrow;
    this.askToPayLayout = llAskToPay;
    this.categoryCoursesLayout = llCategoryCourse;
    this.changeCurrencyLayout = llChangeCurrency;
    this.faqLayout = llfaq;
    this.faqTitleLayout = llFAQTitle;
    this.getWithPackageLayout = llGetWithPackage;
    this.giftToSomeoneLayout = llGiftToSomeone;
    this.includeCourseLayout = llIncludeCourse;
    this.needHelpLayout = llNeedHelp;
    this.numbersLayout = llNumbers;
    this.shortCutsLayout = llShortCuts;
    this.viewAllLayout = llViewAll;
    this.viewMoreLayout = llViewMore;
    this.whatYouGetLayout = llWhatYouGet;
    this.whyThisPackageLayout = llWhyThisPackage;
    // llUserJoined receives the view that bind found under ViewIds.rlUserJoined.
    this.userJoinedLayout = llUserJoined;
    this.categoryCoursesList = rvCategoryCourse;
    this.courseFiltersList = rvCourseFilters;
    this.whyCourseList = rvWhyCourses;
    this.askToPayText = tvAskToPay;
    this.categoryTitleText = tvCategoryTitle;
    this.changeCurrencyText = tvChangeCurrency;
    this.faqTitleText = tvFaqtitle;
    this.getWithPackageText = tvGetWithPackage;
    this.giftToSomeoneText = tvGiftToSomeone;
    this.userJoinedText = tvUserJoined;
    this.viewAllText = tvViewAll;
    this.viewMore1Text = tvViewMore1;
    this.viewAllSubShortcutsText = tvViewallSubShortcuts;
    this.whyThisCourseText = tvWhyThisCourse;
    this.dropDownsMainTitleText = tvdropDownsMainTitle;
    this.dropDownsTitlePartnerText = tvdropDownsTitlePartner;
  }

  /**
   * Looks up each required child by id in a fixed order, with one nested null check per lookup.
   * Each id is written into applyDimension before its lookup, so when a lookup returns null and
   * control falls out of all the nested blocks, applyDimension still holds the id that failed. The
   * method never returns null: it either returns a fully filled binding or throws. Example: if the
   * layout lacks ViewIds.llNeedHelp, the first twelve lookups succeed, applyDimension is left at
   * ViewIds.llNeedHelp, and the exception names that id even if later views are also missing.
   */
  public static PackageDetailsBinding bind(View view) {
    // applyDimension starts as the first id, is reassigned before every later lookup, and is read
    // only by the failure path at the end.
    int applyDimension = ViewIds.cvViewLesssCourses;
    // findChildViewById searches the children of view for the id and yields null when none
    // matches. If a view exists under the id with an incompatible type, the CardView cast throws
    // ClassCastException instead of the missing-view exception.
    final CardView cvViewLesssCourses = (CardView) ViewBindings.findChildViewById(view, applyDimension);
    if (cvViewLesssCourses != null) {
      applyDimension = ViewIds.cvViewMore1;
      final CardView cvViewMore1 = (CardView) ViewBindings.findChildViewById(view, applyDimension);
      if (cvViewMore1 != null) {
        applyDimension = ViewIds.elvFrequentQuestions;
        // The found view is kept in the local notifyDataSetChanged and later passed as the
        // elvFrequentQuestions argument.
        final NonScrollExpandableListView notifyDataSetChanged = (NonScrollExpandableListView) ViewBindings.findChildViewById(view, applyDimension);
        if (notifyDataSetChanged != null) {
          applyDimension = ViewIds.ivArrow;
          final ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, applyDimension);
          if (ivArrow != null) {
            applyDimension = ViewIds.llAskToPay;
            final LinearLayout llAskToPay = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
            if (llAskToPay != null) {
              // The id carries a 1 suffix (llCategoryCourses1), while the value ends up in
              // categoryCoursesLayout.
              applyDimension = ViewIds.llCategoryCourses1;
              final LinearLayout llCategoryCourse = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
              if (llCategoryCourse != null) {
                applyDimension = ViewIds.llChangeCurrency;
                final LinearLayout llChangeCurrency = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                if (llChangeCurrency != null) {
                  applyDimension = ViewIds.llFAQ;
                  final LinearLayout llfaq = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                  if (llfaq != null) {
                    applyDimension = ViewIds.llFAQTitle;
                    final LinearLayout llFaqtitle = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                    if (llFaqtitle != null) {
                      applyDimension = ViewIds.llGetWithPackage;
                      final LinearLayout llGetWithPackage = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                      if (llGetWithPackage != null) {
                        applyDimension = ViewIds.llGiftToSomeone;
                        final LinearLayout llGiftToSomeone = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                        if (llGiftToSomeone != null) {
                          applyDimension = ViewIds.llIncludeCourse;
                          final LinearLayout llIncludeCourse = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                          if (llIncludeCourse != null) {
                            applyDimension = ViewIds.llNeedHelp;
                            final LinearLayout llNeedHelp = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                            if (llNeedHelp != null) {
                              applyDimension = ViewIds.llNumbers;
                              final LinearLayout llNumbers = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                              if (llNumbers != null) {
                                applyDimension = ViewIds.llShortCuts;
                                final LinearLayout llShortCuts = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                                if (llShortCuts != null) {
                                  applyDimension = ViewIds.llViewAll;
                                  final LinearLayout llViewAll = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                                  if (llViewAll != null) {
                                    applyDimension = ViewIds.llViewMore;
                                    final LinearLayout llViewMore = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                                    if (llViewMore != null) {
                                      applyDimension = ViewIds.llWhatYouGet;
                                      final LinearLayout llWhatYouGet = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                                      if (llWhatYouGet != null) {
                                        applyDimension = ViewIds.llWhyThisPackage;
                                        final LinearLayout llWhyThisPackage = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                                        if (llWhyThisPackage != null) {
                                          applyDimension = ViewIds.rlUserJoined;
                                          // rlUserJoined is cast to LinearLayout, so the layout
                                          // must declare a LinearLayout or subclass under this id.
                                          final LinearLayout rlUserJoined = (LinearLayout) ViewBindings.findChildViewById(view, applyDimension);
                                          if (rlUserJoined != null) {
                                            applyDimension = ViewIds.rvCategoryCourses1;
                                            // The local changeMobileLayout holds the
                                            // category-course RecyclerView and becomes the
                                            // rvCategoryCourse argument.
                                            final RecyclerView changeMobileLayout = (RecyclerView) ViewBindings.findChildViewById(view, applyDimension);
                                            if (changeMobileLayout != null) {
                                              applyDimension = ViewIds.rvCourseFilters1;
                                              final RecyclerView rvCourseFilters = (RecyclerView) ViewBindings.findChildViewById(view, applyDimension);
                                              if (rvCourseFilters != null) {
                                                applyDimension = ViewIds.rvWhyCourse;
                                                final RecyclerView rvWhyCourse = (RecyclerView) ViewBindings.findChildViewById(view, applyDimension);
                                                if (rvWhyCourse != null) {
                                                  applyDimension = ViewIds.tvAskToPay;
                                                  final TextView tvAskToPay = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                  if (tvAskToPay != null) {
                                                    applyDimension = ViewIds.tvCategoryTitle;
                                                    // The local updateVerificationPhone holds the
                                                    // category title TextView and becomes the
                                                    // tvCategoryTitle argument.
                                                    final TextView updateVerificationPhone = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                    if (updateVerificationPhone != null) {
                                                      applyDimension = ViewIds.tvChangeCurrency;
                                                      final TextView tvChangeCurrency = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                      if (tvChangeCurrency != null) {
                                                        applyDimension = ViewIds.tvFAQTitle;
                                                        final TextView tvFaqtitle = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                        if (tvFaqtitle != null) {
                                                          applyDimension = ViewIds.tvGetWithPackage;
                                                          final TextView tvGetWithPackage = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                          if (tvGetWithPackage != null) {
                                                            applyDimension = ViewIds.tvGiftToSomeone;
                                                            // isLiveSessionFeedbackSkip holds the TextView under
                                                            // ViewIds.tvGiftToSomeone and is passed as
                                                            // tvGiftToSomeone.
                                                            final TextView isLiveSessionFeedbackSkip = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                            if (isLiveSessionFeedbackSkip != null) {
                                                              // ViewIds.tvNeedHelp here and ViewIds.tvNumbers next
                                                              // are only checked for presence. The layout must
                                                              // contain them or bind throws, yet no field keeps
                                                              // them, so code that needs them must look them up
                                                              // itself.
                                                              applyDimension = ViewIds.tvNeedHelp;
                                                              if ((TextView) ViewBindings.findChildViewById(view, applyDimension) != null) {
                                                                applyDimension = ViewIds.tvNumbers;
                                                                if ((TextView) ViewBindings.findChildViewById(view, applyDimension) != null) {
                                                                  applyDimension = ViewIds.tvUserJoined;
                                                                  // zoomLayout holds the TextView under
                                                                  // ViewIds.tvUserJoined and is passed as
                                                                  // tvUserJoined.
                                                                  final TextView zoomLayout = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                                  if (zoomLayout != null) {
                                                                    applyDimension = ViewIds.tvViewAll;
                                                                    // fontSizeAccessibilityLabel holds the view found
                                                                    // under ViewIds.tvViewAll and becomes viewAllText.
                                                                    final TextView fontSizeAccessibilityLabel = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                                    if (fontSizeAccessibilityLabel != null) {
                                                                      // Like tvNeedHelp and tvNumbers,
                                                                      // ViewIds.tvViewAllCourses must exist but is not
                                                                      // kept.
                                                                      applyDimension = ViewIds.tvViewAllCourses;
                                                                      if ((TextView) ViewBindings.findChildViewById(view, applyDimension) != null) {
                                                                        applyDimension = ViewIds.tvViewMore1;
                                                                        final TextView tvViewMore1 = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                                        if (tvViewMore1 != null) {
                                                                          applyDimension = ViewIds.tvViewallSubShortcuts;
                                                                          final TextView tvViewallSubShortcuts = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                                          if (tvViewallSubShortcuts != null) {
                                                                            applyDimension = ViewIds.tvWhyThisCourse;
                                                                            final TextView tvWhyThisCourse = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                                            if (tvWhyThisCourse != null) {
                                                                              // These are the final two lookups; reaching the
                                                                              // constructor call below requires all 39 lookups to
                                                                              // have found a view.
                                                                              applyDimension = ViewIds.tvdropDownsMainTitle;
                                                                              final TextView tvdropDownsMainTitle = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                                              if (tvdropDownsMainTitle != null) {
                                                                                applyDimension = ViewIds.tvdropDownsTitlePartner;
                                                                                final TextView tvdropDownsTitlePartner = (TextView) ViewBindings.findChildViewById(view, applyDimension);
                                                                                if (tvdropDownsTitlePartner != null) {
                                                                                  // The root is cast to LinearLayout only here, after
                                                                                  // every child was found, so a root of the wrong type
                                                                                  // surfaces as ClassCastException rather than the
                                                                                  // missing-view message. The arguments follow the
                                                                                  // constructor's parameter order exactly, with the
                                                                                  // oddly named locals filling the slots noted above.
                                                                                  return new PackageDetailsBinding((LinearLayout) view,
                                                                                    cvViewLesssCourses,
                                                                                    cvViewMore1,
                                                                                    notifyDataSetChanged,
                                                                                    ivArrow,
                                                                                    llAskToPay,
                                                                                    llCategoryCourse,
                                                                                    llChangeCurrency,
                                                                                    llfaq,
                                                                                    llFaqtitle,
                                                                                    llGetWithPackage,
                                                                                    llGiftToSomeone,
                                                                                    llIncludeCourse,
                                                                                    llNeedHelp,
                                                                                    llNumbers,
                                                                                    llShortCuts,
                                                                                    llViewAll,
                                                                                    llViewMore,
                                                                                    llWhatYouGet,
                                                                                    llWhyThisPackage,
                                                                                    rlUserJoined,
                                                                                    changeMobileLayout,
                                                                                    rvCourseFilters,
                                                                                    rvWhyCourse,
                                                                                    tvAskToPay,
                                                                                    updateVerificationPhone,
                                                                                    tvChangeCurrency,
                                                                                    tvFaqtitle,
                                                                                    tvGetWithPackage,
                                                                                    isLiveSessionFeedbackSkip,
                                                                                    zoomLayout,
                                                                                    fontSizeAccessibilityLabel,
                                                                                    tvViewMore1,
                                                                                    tvViewallSubShortcuts,
                                                                                    tvWhyThisCourse,
                                                                                    tvdropDownsMainTitle,
                                                                                    tvdropDownsTitlePartner);
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null, so applyDimension holds that lookup's id.
    // getResourceName turns it into the full resource name; it throws Resources.NotFoundException
    // instead if the id is not a known resource, and then the message below is never built.
    final String resourceName = view.getResources().getResourceName(applyDimension);
    // Reports the layout mismatch as a NullPointerException carrying the resource name, so the
    // message identifies which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Satisfies ViewBinding by exposing the root given to the constructor; no lookup happens here.
   */
  @Override
  public final View getRoot() {
    return this.rootLayout;
  }
}
