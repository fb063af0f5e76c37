/*
 * Holds the gift-confirmation dialog's views for either of two layouts in one class. One is a
 * ConstraintLayout of material text views; the other is a RelativeLayout built from card views,
 * edit texts, a scroll view and a LoginButton. Each constructor records its layout in variant and
 * fills the same seventeen final fields, so most fields are declared as View, TextView or
 * ViewGroup rather than a concrete widget. inflate builds only the ConstraintLayout form from
 * gifting_cong_dg, checking seventeen ids in order and throwing on the first missing one. getRoot
 * reads variant to cast the stored root back.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
public final class GiftingCongDialogBinding implements ViewBinding {
  // Selects which layout this shared binding class was built from.
  public final int variant;

  /**
   * Typed as ViewGroup so both a ConstraintLayout and a RelativeLayout root fit; getRoot restores
   * the concrete type.
   */
  public final ViewGroup rootView;
  
  public final TextView shareLinkBtn;
  
  /**
   * Holds a MaterialTextView in variant 1 but a CardView in variant 0, so a caller needing text
   * methods would have to check variant and cast.
   */
  public final View tvLoginWithEmail;
  
  public final View tvPhone;
  
  public final TextView tvSubscriptionGiftedTo;
  
  public final TextView tvUseCode;
  
  /**
   * Variant 1 constructor, used by inflate. Java requires every final field to be assigned exactly
   * once on each constructor path, so both constructors set all seventeen fields, each in its own
   * order.
   */
  public GiftingCongDialogBinding(ConstraintLayout rootView, MaterialTextView emailTv, MaterialTextView gitCongTv, MaterialTextView howToActTv, ImageView ivGiftImage, ImageView ivClose, TextView shareLinkBtn, MaterialTextView tvGiftedToEmail, MaterialTextView tvGiftedToPhone, MaterialTextView tvLoginWithEmail, MaterialTextView tvPhone, MaterialTextView tvReferralCodeArea, MaterialTextView tvSubscriptionGiftedTo, MaterialTextView tvUseCode, MaterialTextView tvUseCodeTitle, MaterialTextView tvVisitApp) {
    this.variant = 1;
    this.rootView = rootView;
    this.emailTv = emailTv;
    this.gitCongTv = gitCongTv;
    this.howToActTv = howToActTv;
    // Receives the view that inflate finds under the imageView15 id.
    this.ivGiftImage = ivGiftImage;
    this.ivClose = ivClose;
    this.shareLinkBtn = shareLinkBtn;
    this.tvGiftedToEmail = tvGiftedToEmail;
    this.tvGiftedToPhone = tvGiftedToPhone;
    this.tvLoginWithEmail = tvLoginWithEmail;
    this.tvPhone = tvPhone;
    this.tvReferralCodeArea = tvReferralCodeArea;
    this.tvSubscriptionGiftedTo = tvSubscriptionGiftedTo;
    this.tvUseCode = tvUseCode;
    this.tvUseCodeTitle = tvUseCodeTitle;
    this.tvVisitApp = tvVisitApp;
  }
  
  /**
   * Variant 0 constructor: parameters are matched to field names, not to the widget kinds they
   * carry. Here tvSubscriptionGiftedTo and tvUseCode take EditText views, tvUseCodeTitle takes a
   * LoginButton and tvVisitApp a ScrollView.
   */
  public GiftingCongDialogBinding(RelativeLayout rootView, TextView shareLinkBtn, CardView tvLoginWithEmail, CardView tvPhone, EditText tvSubscriptionGiftedTo, EditText tvUseCode, ImageView ivGiftImage, ImageView ivClose, LoginButton tvUseCodeTitle, RelativeLayout emailTv, RelativeLayout gitCongTv, ScrollView tvVisitApp, TextView howToActTv, CardView tvReferralCodeArea, TextView tvGiftedToEmail, TextView tvGiftedToPhone) {
    this.variant = 0;
    this.rootView = rootView;
    this.shareLinkBtn = shareLinkBtn;
    this.tvLoginWithEmail = tvLoginWithEmail;
    this.tvPhone = tvPhone;
    this.tvSubscriptionGiftedTo = tvSubscriptionGiftedTo;
    this.tvUseCode = tvUseCode;
    this.ivGiftImage = ivGiftImage;
    this.ivClose = ivClose;
    this.tvUseCodeTitle = tvUseCodeTitle;
    this.emailTv = emailTv;
    this.gitCongTv = gitCongTv;
    this.tvVisitApp = tvVisitApp;
    this.howToActTv = howToActTv;
    this.tvReferralCodeArea = tvReferralCodeArea;
    this.tvGiftedToEmail = tvGiftedToEmail;
    this.tvGiftedToPhone = tvGiftedToPhone;
  }
  
  @Override
  public final View getRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    // Each constructor's root parameter type matches the variant it sets, so a 0 is always paired
    // with a RelativeLayout and a 1 with a ConstraintLayout, and the cast below succeeds.
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
  
  public final ImageView ivGiftImage;
  
  public final ImageView ivClose;
  
  public final TextView tvUseCodeTitle;
  
  public final View emailTv;
  
  public final View gitCongTv;
  
  public final View tvVisitApp;
  
  public final TextView howToActTv;
  
  public final View tvReferralCodeArea;
  
  public final TextView tvGiftedToEmail;
  
  public final TextView tvGiftedToPhone;
  
  public static GiftingCongDialogBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller places getRoot() into a window or
    // container itself.
    View root = inflater.inflate(LayoutRes.gifting_cong_dg, null, false);
    int id = ViewIds.emailTv;
    MaterialTextView emailTv = (MaterialTextView) ViewBindings.findChildViewById(root, id);
    if (emailTv != null) {
      id = ViewIds.gitCongTv;
      MaterialTextView gitCongTv = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (gitCongTv != null) {
        id = ViewIds.howToActProcessTv;
        ConstraintLayout howToActProcessTv = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (howToActProcessTv != null) {
          id = ViewIds.howToActTv;
          MaterialTextView howToActTv = (MaterialTextView) ViewBindings.findChildViewById(root, id);
          if (howToActTv != null) {
            id = ViewIds.imageView15;
            ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imageView15 != null) {
              id = ViewIds.ivClose;
              ImageView ivClose = (ImageView) ViewBindings.findChildViewById(root, id);
              if (ivClose != null) {
                id = ViewIds.parentDetail;
                ConstraintLayout parentDetail = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                if (parentDetail != null) {
                  id = ViewIds.shareLinkBtn;
                  TextView shareLinkBtn = (TextView) ViewBindings.findChildViewById(root, id);
                  if (shareLinkBtn != null) {
                    id = ViewIds.tvGiftedToEmail;
                    MaterialTextView tvGiftedToEmail = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                    if (tvGiftedToEmail != null) {
                      id = ViewIds.tvGiftedToPhone;
                      MaterialTextView tvGiftedToPhone = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                      if (tvGiftedToPhone != null) {
                        id = ViewIds.tvLoginWithEmail;
                        MaterialTextView tvLoginWithEmail = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                        if (tvLoginWithEmail != null) {
                          id = ViewIds.tvPhone;
                          MaterialTextView tvPhone = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                          if (tvPhone != null) {
                            id = ViewIds.tvReferralCodeArea;
                            MaterialTextView tvReferralCodeArea = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                            if (tvReferralCodeArea != null) {
                              id = ViewIds.tvSubscriptionGiftedTo;
                              MaterialTextView tvSubscriptionGiftedTo = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                              if (tvSubscriptionGiftedTo != null) {
                                id = ViewIds.tvUseCode;
                                MaterialTextView tvUseCode = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                                if (tvUseCode != null) {
                                  id = ViewIds.tvUseCodeTitle;
                                  MaterialTextView tvUseCodeTitle = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                                  if (tvUseCodeTitle != null) {
                                    id = ViewIds.tvVisitApp;
                                    MaterialTextView tvVisitApp = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                                    // This if has no braces, so when tvVisitApp is null, control
                                    // drops out of every enclosing check to the error below with
                                    // id still set to tvVisitApp.
                                    if (tvVisitApp != null)
                                      return new GiftingCongDialogBinding((ConstraintLayout)root,emailTv,gitCongTv,howToActTv,imageView15,ivClose,shareLinkBtn,tvGiftedToEmail,tvGiftedToPhone,tvLoginWithEmail,tvPhone,tvReferralCodeArea,tvSubscriptionGiftedTo,tvUseCode,tvUseCodeTitle,tvVisitApp); 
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
    // Reached only on failure. id names the first lookup that returned null: with tvPhone missing,
    // id holds ViewIds.tvPhone, and tvReferralCodeArea and the later ids are never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
