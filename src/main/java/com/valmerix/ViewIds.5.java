package com.valmerix;

/**
 * Integer resource IDs for UI views, from separatorView through tvExtraCharges.
 */
public final class ViewIds {
    /**
     * Each value must equal the ID that the view carries at runtime. A lookup such as findViewById
     * with a different number finds nothing. Edit a value here only together with the resources it
     * refers to.
     */
    public static int separatorView = 0x7f0a0ad4;
    public static int sepeOne = 0x7f0a0ad5;
    public static int seperator = 0x7f0a0ad6;
    public static int seperator2 = 0x7f0a0ad7;
    public static int seperator3 = 0x7f0a0ad8;
    public static int seperatorLeaderBoard = 0x7f0a0ad9;
    public static int seperatorViewAll = 0x7f0a0ada;
    public static int setGoalBtn = 0x7f0a0adb;
    public static int sevenDayDescTv = 0x7f0a0adc;
    public static int sevenDayTitleTv = 0x7f0a0add;
    /**
     * The values rise in field order but are not contiguous. There is no field for 0x7f0a0ade, so
     * code must never step from one ID to the next by adding 1.
     */
    public static int shareIv = 0x7f0a0adf;
    public static int shareLL = 0x7f0a0ae0;
    public static int shareLink = 0x7f0a0ae1;
    public static int shareLinkBtn = 0x7f0a0ae2;
    public static int shareLinkTV = 0x7f0a0ae3;
    public static int shareLinkText = 0x7f0a0ae4;
    public static int share_earn_animation = 0x7f0a0ae5;
    /**
     * Two values are skipped before this one: 0x7f0a0ae6 and 0x7f0a0ae7 have no field here.
     */
    public static int shimmer = 0x7f0a0ae8;
    public static int shimmerFrameLayout = 0x7f0a0ae9;
    public static int shimmerFrameLayout2 = 0x7f0a0aea;
    public static int shimmerLayout = 0x7f0a0aeb;
    public static int shimmerPayButton = 0x7f0a0aec;
    public static int shimmerStudy = 0x7f0a0aed;
    public static int shimmerVIew = 0x7f0a0aee;
    public static int shimmerVIew2 = 0x7f0a0aef;
    public static int showMySavedListBtn = 0x7f0a0af3;
    public static int showSol = 0x7f0a0af4;
    public static int skipForNow = 0x7f0a0af8;
    public static int sliding_layout = 0x7f0a0afb;
    public static int smallText = 0x7f0a0b00;
    public static int solutionOptionTv = 0x7f0a0b09;
    public static int spCategory = 0x7f0a0b0b;
    public static int spSubCategory = 0x7f0a0b0c;
    public static int space = 0x7f0a0b0d;
    /**
     * The fields are in ASCII name order, so start comes after space. Insert any new field where
     * its name sorts to keep the table searchable by eye.
     */
    public static int start = 0x7f0a0b1b;
    public static int start11 = 0x7f0a0b1c;
    public static int startArrow = 0x7f0a0b1d;
    public static int startDoc = 0x7f0a0b1e;
    public static int step1Iv = 0x7f0a0b25;
    public static int step1Tv = 0x7f0a0b26;
    public static int step1txt = 0x7f0a0b27;
    public static int step2Iv = 0x7f0a0b28;
    public static int step2Tv = 0x7f0a0b29;
    public static int step2txt = 0x7f0a0b2a;
    public static int step3Iv = 0x7f0a0b2b;
    public static int step3Tv = 0x7f0a0b2c;
    public static int step3txt = 0x7f0a0b2d;
    public static int step4txt = 0x7f0a0b2e;
    public static int streakActivation = 0x7f0a0b30;
    public static int streakProgress = 0x7f0a0b31;
    public static int streakProgress2 = 0x7f0a0b32;
    public static int studentParent = 0x7f0a0b35;
    public static int studyGroupV = 0x7f0a0b36;
    public static int subText = 0x7f0a0b37;
    public static int sublabel = 0x7f0a0b38;
    public static int swAutoSwipe = 0x7f0a0b3c;
    public static int switchContent = 0x7f0a0b3d;
    public static int tILCvv = 0x7f0a0b3f;
    public static int tILName = 0x7f0a0b40;
    public static int tab = 0x7f0a0b44;
    public static int tabAnaylContent = 0x7f0a0b45;
    public static int tabLView = 0x7f0a0b46;
    public static int tabLayout = 0x7f0a0b47;
    public static int tabSeparator = 0x7f0a0b49;
    public static int tabSeparator2 = 0x7f0a0b4a;
    public static int tabs = 0x7f0a0b4b;
    public static int tabsGridList = 0x7f0a0b4c;
    public static int targetDescTv = 0x7f0a0b5a;
    public static int targetImg = 0x7f0a0b5b;
    public static int targetText = 0x7f0a0b5c;
    public static int teacherParent = 0x7f0a0b5d;
    public static int tenMinutePerDayRadBtn = 0x7f0a0b5e;
    public static int testActivity = 0x7f0a0b61;
    public static int testAttemotedIcon = 0x7f0a0b62;
    public static int testAtttemtedNew = 0x7f0a0b63;
    public static int testDesc = 0x7f0a0b64;
    public static int testDiscussionFragment = 0x7f0a0b65;
    public static int testLearnngTimeTv = 0x7f0a0b66;
    public static int testQyestAnaHTv = 0x7f0a0b67;
    public static int testResultCalcylated = 0x7f0a0b68;
    public static int testTotalNew = 0x7f0a0b69;
    public static int testWiseTV1 = 0x7f0a0b6a;
    public static int testtext = 0x7f0a0b6b;
    public static int testwiseDescTv2 = 0x7f0a0b6c;
    /**
     * text, text1, text2 and text_1 are four distinct IDs. text1 (0x7f0a0b6e) and text_1
     * (0x7f0a0b90) must not be confused even though the names differ only by an underscore.
     */
    public static int text = 0x7f0a0b6d;
    public static int text1 = 0x7f0a0b6e;
    public static int text2 = 0x7f0a0b6f;
    /**
     * The textViewNN names sort as strings, not as numbers. That is why textView2 (0x7f0a0b80)
     * follows textView19 and comes before textView20.
     */
    public static int textView = 0x7f0a0b77;
    public static int textView12 = 0x7f0a0b78;
    public static int textView13 = 0x7f0a0b79;
    public static int textView14 = 0x7f0a0b7a;
    public static int textView15 = 0x7f0a0b7b;
    public static int textView16 = 0x7f0a0b7c;
    public static int textView17 = 0x7f0a0b7d;
    public static int textView18 = 0x7f0a0b7e;
    public static int textView19 = 0x7f0a0b7f;
    public static int textView2 = 0x7f0a0b80;
    public static int textView20 = 0x7f0a0b81;
    public static int textView21 = 0x7f0a0b82;
    public static int textView3 = 0x7f0a0b83;
    public static int textView7 = 0x7f0a0b84;
    public static int textView8 = 0x7f0a0b85;
    public static int textView9 = 0x7f0a0b86;
    public static int textView91 = 0x7f0a0b87;
    public static int textView94 = 0x7f0a0b88;
    public static int textView97 = 0x7f0a0b89;
    public static int text_1 = 0x7f0a0b90;
    public static int text_view_issuing_bank_down_error = 0x7f0a0b9d;
    public static int therOptionParent = 0x7f0a0bab;
    public static int tiECvv = 0x7f0a0bac;
    public static int tiEName = 0x7f0a0bad;
    public static int tieDate = 0x7f0a0bae;
    public static int tilDate = 0x7f0a0baf;
    public static int timeAnaParent = 0x7f0a0bb1;
    public static int timeAnaParentSeprator = 0x7f0a0bb2;
    public static int timeAnaTitle = 0x7f0a0bb3;
    public static int timeDecAnalysisTv = 0x7f0a0bb4;
    public static int timerTV = 0x7f0a0bb5;
    public static int title = 0x7f0a0bb6;
    public static int titleLearningTimeSubHeadTv = 0x7f0a0bb9;
    public static int toScoreTestTitleTv = 0x7f0a0bbb;
    public static int toast_layout_root = 0x7f0a0bbc;
    public static int toolbar = 0x7f0a0bbe;
    public static int toolbar2 = 0x7f0a0bbf;
    public static int tooltipRelativeLayout1 = 0x7f0a0bc0;
    public static int tooltipRelativeLayout2 = 0x7f0a0bc1;
    /**
     * topBar (0x7f0a0bca) and topbar (0x7f0a0bd0) differ only in case. Java treats them as
     * separate fields with separate values, and each one finds a different view.
     */
    public static int topBar = 0x7f0a0bca;
    public static int topScoreMarksTv = 0x7f0a0bcc;
    public static int topScoringByOther = 0x7f0a0bcd;
    public static int topScoringUserName = 0x7f0a0bce;
    /**
     * Here lowercase sorts after uppercase. That is why topbar follows topScoringUserName instead
     * of sitting next to topBar.
     */
    public static int topbar = 0x7f0a0bd0;
    public static int topicWiseSpaceTv = 0x7f0a0bd1;
    public static int topicWiseTv1 = 0x7f0a0bd2;
    public static int totalDOcANdVIdeoCountTv = 0x7f0a0bd3;
    public static int totalLearnTimeHeadTV = 0x7f0a0bd4;
    public static int totalParticipants = 0x7f0a0bd5;
    public static int totalQues = 0x7f0a0bd6;
    public static int totalTestAtteptDescTv = 0x7f0a0bd7;
    public static int totalTestTimeTv = 0x7f0a0bd8;
    /**
     * tr0, tr1 and tr2 are consecutive (0x7f0a0bda to 0x7f0a0bdc). Treat them as three independent
     * constants all the same, since the gap before trHeader shows that spacing is not guaranteed.
     */
    public static int tr0 = 0x7f0a0bda;
    public static int tr1 = 0x7f0a0bdb;
    public static int tr2 = 0x7f0a0bdc;
    public static int trHeader = 0x7f0a0bdd;
    public static int trScene = 0x7f0a0bde;
    public static int trans_overlay = 0x7f0a0bdf;
    public static int tryValmeRix = 0x7f0a0be8;
    public static int tt1 = 0x7f0a0be9;
    public static int tt2 = 0x7f0a0bea;
    public static int tt3 = 0x7f0a0beb;
    public static int ttContinuew = 0x7f0a0bec;
    public static int ttDocsVids = 0x7f0a0bed;
    /**
     * tv1 through tv9 run consecutively from 0x7f0a0bee to 0x7f0a0bf6. Code that indexes them as
     * tv1 + (n - 1) relies on that run holding for n from 1 to 9 only.
     */
    public static int tv1 = 0x7f0a0bee;
    public static int tv2 = 0x7f0a0bef;
    public static int tv3 = 0x7f0a0bf0;
    public static int tv4 = 0x7f0a0bf1;
    public static int tv5 = 0x7f0a0bf2;
    public static int tv6 = 0x7f0a0bf3;
    public static int tv7 = 0x7f0a0bf4;
    public static int tv8 = 0x7f0a0bf5;
    public static int tv9 = 0x7f0a0bf6;
    public static int tvAbout = 0x7f0a0bf7;
    public static int tvAboutTeacherCourse = 0x7f0a0bf8;
    public static int tvAboutThisCourse = 0x7f0a0bf9;
    public static int tvAccept = 0x7f0a0bfa;
    public static int tvAccess = 0x7f0a0bfb;
    public static int tvAccessCount = 0x7f0a0bfc;
    public static int tvAccuracy = 0x7f0a0bfd;
    public static int tvAccuracyAvg = 0x7f0a0bfe;
    public static int tvAccuracyChart = 0x7f0a0bff;
    public static int tvAccuracyChartDesc = 0x7f0a0c00;
    public static int tvAccuracyTopper = 0x7f0a0c01;
    public static int tvAccuracyYou = 0x7f0a0c02;
    public static int tvActualAmountLabel = 0x7f0a0c03;
    public static int tvAdMainText = 0x7f0a0c04;
    public static int tvAdMainText2 = 0x7f0a0c05;
    public static int tvAdMainText31 = 0x7f0a0c06;
    public static int tvAdSubText = 0x7f0a0c07;
    public static int tvAdSubText2 = 0x7f0a0c08;
    public static int tvAdSubText32 = 0x7f0a0c09;
    public static int tvAdSubTitle = 0x7f0a0c0a;
    public static int tvAdTitle = 0x7f0a0c0b;
    public static int tvAdd = 0x7f0a0c0c;
    public static int tvAddClass = 0x7f0a0c0d;
    public static int tvAddExam = 0x7f0a0c0e;
    public static int tvAddExamTitle = 0x7f0a0c0f;
    public static int tvAddToCal = 0x7f0a0c10;
    public static int tvAddToMyCourse = 0x7f0a0c11;
    public static int tvAdditionalDiscount = 0x7f0a0c12;
    public static int tvAdditionalDiscountLabel = 0x7f0a0c13;
    public static int tvAdditionalSavng = 0x7f0a0c14;
    public static int tvAdvancedQues = 0x7f0a0c15;
    public static int tvAlertTitle = 0x7f0a0c16;
    public static int tvAll = 0x7f0a0c17;
    public static int tvAllCourse = 0x7f0a0c18;
    public static int tvAllCourses = 0x7f0a0c19;
    public static int tvAllow = 0x7f0a0c1a;
    public static int tvAlready = 0x7f0a0c1b;
    public static int tvAlsoIncluded = 0x7f0a0c1c;
    public static int tvAmPm = 0x7f0a0c1d;
    public static int tvAnalysis = 0x7f0a0c1e;
    public static int tvAnsText = 0x7f0a0c1f;
    public static int tvAnswer = 0x7f0a0c20;
    public static int tvAnswerBullet = 0x7f0a0c21;
    public static int tvAnswerButton = 0x7f0a0c22;
    public static int tvAnswerCount = 0x7f0a0c23;
    public static int tvAnswerDate = 0x7f0a0c24;
    public static int tvAnswerQueation = 0x7f0a0c25;
    public static int tvAnswerStatement = 0x7f0a0c26;
    public static int tvAnswerText = 0x7f0a0c27;
    public static int tvAnswerUserName = 0x7f0a0c28;
    public static int tvAnswered = 0x7f0a0c29;
    public static int tvAnsweredBy = 0x7f0a0c2a;
    public static int tvAnswers = 0x7f0a0c2b;
    public static int tvApp = 0x7f0a0c2c;
    public static int tvApply = 0x7f0a0c2d;
    public static int tvApplyCoupon = 0x7f0a0c2e;
    public static int tvApplyInviteCode = 0x7f0a0c2f;
    public static int tvApplyReferral = 0x7f0a0c30;
    public static int tvApplyWallet = 0x7f0a0c31;
    public static int tvArrange = 0x7f0a0c32;
    public static int tvArrow = 0x7f0a0c33;
    public static int tvAsk = 0x7f0a0c34;
    public static int tvAskDifferent = 0x7f0a0c35;
    public static int tvAskFriend = 0x7f0a0c36;
    public static int tvAskLater = 0x7f0a0c37;
    public static int tvAskOnly = 0x7f0a0c38;
    public static int tvAskQues = 0x7f0a0c39;
    public static int tvAskToPay = 0x7f0a0c3a;
    public static int tvAskVideo = 0x7f0a0c3b;
    public static int tvAsked = 0x7f0a0c3c;
    public static int tvAskedBy = 0x7f0a0c3d;
    public static int tvAttach = 0x7f0a0c3e;
    public static int tvAttempTestTv = 0x7f0a0c3f;
    public static int tvAttempt = 0x7f0a0c40;
    public static int tvAttemptAgain = 0x7f0a0c41;
    public static int tvAttemptTest = 0x7f0a0c42;
    public static int tvAttemptTestMessage = 0x7f0a0c43;
    public static int tvAttempted = 0x7f0a0c44;
    public static int tvAttemptedCount = 0x7f0a0c45;
    public static int tvAttemptedCountTestOption = 0x7f0a0c46;
    public static int tvAttemptedLabel = 0x7f0a0c47;
    public static int tvAttemptedTest = 0x7f0a0c48;
    public static int tvAuthor = 0x7f0a0c49;
    public static int tvAverageAccuracy = 0x7f0a0c4a;
    public static int tvAveragePercentage = 0x7f0a0c4b;
    public static int tvAveragePercentile = 0x7f0a0c4c;
    public static int tvAverageTimeTaken = 0x7f0a0c4d;
    public static int tvAvgAccuracy = 0x7f0a0c4e;
    public static int tvAvgTime = 0x7f0a0c4f;
    public static int tvAvgTimeQuestion = 0x7f0a0c50;
    public static int tvBack = 0x7f0a0c51;
    public static int tvBackToCourseVideo = 0x7f0a0c52;
    public static int tvBackToHome = 0x7f0a0c53;
    public static int tvBadgeType = 0x7f0a0c54;
    public static int tvBadgeType2 = 0x7f0a0c55;
    public static int tvBadgeTypeVideo = 0x7f0a0c56;
    public static int tvBadgesAttempted = 0x7f0a0c57;
    public static int tvBadgesCountCenter = 0x7f0a0c58;
    public static int tvBadgesCounts = 0x7f0a0c59;
    public static int tvBeginnerQues = 0x7f0a0c5a;
    public static int tvBlocked = 0x7f0a0c5b;
    public static int tvBookmark = 0x7f0a0c5c;
    public static int tvBoxCouponCode = 0x7f0a0c5d;
    public static int tvBoxEarn = 0x7f0a0c5e;
    public static int tvBullet = 0x7f0a0c5f;
    public static int tvBundleName = 0x7f0a0c60;
    public static int tvBundleTitle = 0x7f0a0c61;
    public static int tvButton = 0x7f0a0c62;
    public static int tvBuyNow = 0x7f0a0c63;
    public static int tvCall = 0x7f0a0c64;
    public static int tvCall2 = 0x7f0a0c65;
    public static int tvCallUs = 0x7f0a0c66;
    public static int tvCallWhatsApp = 0x7f0a0c67;
    public static int tvCalm = 0x7f0a0c68;
    public static int tvCancel = 0x7f0a0c69;
    /**
     * The values jump from 0x7f0a0c69 to 0x7f0a0c6c here, and 0x7f0a0c6a and 0x7f0a0c6b have no
     * field.
     */
    public static int tvCard = 0x7f0a0c6c;
    public static int tvCardInternational = 0x7f0a0c6d;
    public static int tvCardNumberLabel = 0x7f0a0c6e;
    public static int tvCatName = 0x7f0a0c6f;
    public static int tvCategory = 0x7f0a0c70;
    public static int tvCategory1 = 0x7f0a0c71;
    public static int tvCategory2 = 0x7f0a0c72;
    public static int tvCategoryCourses = 0x7f0a0c73;
    public static int tvCategoryFilter = 0x7f0a0c74;
    public static int tvCategoryHeader = 0x7f0a0c75;
    public static int tvCategoryName = 0x7f0a0c76;
    public static int tvCategoryName3 = 0x7f0a0c77;
    public static int tvCategorySubText = 0x7f0a0c78;
    public static int tvCategorySubText3 = 0x7f0a0c79;
    public static int tvCategoryTitle = 0x7f0a0c7a;
    /**
     * tvCatname (0x7f0a0c7b) and tvCatName (0x7f0a0c6f) are distinct IDs that differ only in case.
     * Pick the one that matches the view actually being looked up.
     */
    public static int tvCatname = 0x7f0a0c7b;
    public static int tvChallenge = 0x7f0a0c7c;
    public static int tvChange = 0x7f0a0c7d;
    public static int tvChangeCat = 0x7f0a0c7e;
    public static int tvChangeClass = 0x7f0a0c7f;
    public static int tvChangeCounty = 0x7f0a0c80;
    public static int tvChangeCurrency = 0x7f0a0c81;
    public static int tvChangeImage = 0x7f0a0c82;
    public static int tvChangeLanguage = 0x7f0a0c83;
    public static int tvChangeMode = 0x7f0a0c84;
    public static int tvChangePassword = 0x7f0a0c85;
    public static int tvChangePasswordEmail = 0x7f0a0c86;
    public static int tvChapterMenu = 0x7f0a0c87;
    public static int tvChapterName = 0x7f0a0c88;
    public static int tvChapterName2 = 0x7f0a0c89;
    public static int tvChapterName3 = 0x7f0a0c8a;
    public static int tvChapterNumber = 0x7f0a0c8b;
    public static int tvChapterTitle = 0x7f0a0c8c;
    public static int tvCheck = 0x7f0a0c8d;
    public static int tvCheckFaq = 0x7f0a0c8e;
    public static int tvCheckFaq1 = 0x7f0a0c8f;
    public static int tvCity = 0x7f0a0c90;
    public static int tvClaimOffer = 0x7f0a0c91;
    public static int tvClamOfferTxt = 0x7f0a0c92;
    public static int tvClass = 0x7f0a0c93;
    public static int tvClassLabel = 0x7f0a0c94;
    public static int tvClassName = 0x7f0a0c95;
    public static int tvClose = 0x7f0a0c96;
    public static int tvComingSoon = 0x7f0a0c99;
    public static int tvCommentSubmit = 0x7f0a0c9a;
    public static int tvConfirm = 0x7f0a0c9b;
    public static int tvCongrats = 0x7f0a0c9c;
    public static int tvCongratulation = 0x7f0a0c9d;
    public static int tvContactUs = 0x7f0a0c9e;
    public static int tvContent = 0x7f0a0c9f;
    public static int tvContentCount = 0x7f0a0ca0;
    public static int tvContentCretaedTv = 0x7f0a0ca1;
    public static int tvContentDescription = 0x7f0a0ca2;
    public static int tvContentDone = 0x7f0a0ca3;
    public static int tvContentName = 0x7f0a0ca4;
    public static int tvContentPrice = 0x7f0a0ca5;
    public static int tvContentRating = 0x7f0a0ca6;
    public static int tvContentTitle = 0x7f0a0ca7;
    public static int tvContentTitleHeading = 0x7f0a0ca8;
    public static int tvContentType = 0x7f0a0ca9;
    public static int tvContentViews = 0x7f0a0caa;
    public static int tvContinue = 0x7f0a0cab;
    public static int tvContinueLearn = 0x7f0a0cac;
    public static int tvContinueLearning = 0x7f0a0cad;
    public static int tvContinueLevel = 0x7f0a0cae;
    public static int tvContinuePayment = 0x7f0a0caf;
    public static int tvCopyCode = 0x7f0a0cb0;
    public static int tvCorrect = 0x7f0a0cb1;
    public static int tvCorrectAnswer = 0x7f0a0cb2;
    public static int tvCorrectAnswerText = 0x7f0a0cb3;
    public static int tvCorrectAnswerValue = 0x7f0a0cb4;
    public static int tvCorrectAvg = 0x7f0a0cb5;
    public static int tvCorrectCount = 0x7f0a0cb6;
    public static int tvCorrectLabel = 0x7f0a0cb7;
    public static int tvCorrectPercentage = 0x7f0a0cb8;
    public static int tvCorrectTopper = 0x7f0a0cb9;
    public static int tvCorrectYou = 0x7f0a0cba;
    public static int tvCost = 0x7f0a0cbb;
    public static int tvCountDownTimer = 0x7f0a0cbc;
    public static int tvCountry = 0x7f0a0cbd;
    public static int tvCouponApplied = 0x7f0a0cbe;
    public static int tvCouponCode = 0x7f0a0cbf;
    public static int tvCouponDescription = 0x7f0a0cc0;
    public static int tvCouponDiscount = 0x7f0a0cc1;
    public static int tvCouponFailMsg = 0x7f0a0cc2;
    public static int tvCouponName = 0x7f0a0cc3;
    public static int tvCouponOff = 0x7f0a0cc4;
    public static int tvCouponUnlocked = 0x7f0a0cc5;
    public static int tvCouponValue = 0x7f0a0cc6;
    public static int tvCourse = 0x7f0a0cc7;
    public static int tvCourse1 = 0x7f0a0cc8;
    public static int tvCourseAndUsers = 0x7f0a0cc9;
    public static int tvCourseCategory = 0x7f0a0cca;
    public static int tvCourseContents = 0x7f0a0ccb;
    public static int tvCourseHead = 0x7f0a0ccc;
    public static int tvCourseMessage = 0x7f0a0ccd;
    public static int tvCourseName = 0x7f0a0cce;
    public static int tvCourseName2 = 0x7f0a0ccf;
    public static int tvCourseName3 = 0x7f0a0cd0;
    public static int tvCourseNotViewed = 0x7f0a0cd1;
    public static int tvCourseOther = 0x7f0a0cd2;
    public static int tvCourseQuestionH = 0x7f0a0cd3;
    public static int tvCourseReminder = 0x7f0a0cd4;
    public static int tvCourseTitle = 0x7f0a0cd5;
    public static int tvCourseTypeTag = 0x7f0a0cd6;
    public static int tvCourseTypeTag2 = 0x7f0a0cd7;
    public static int tvCourseTypeText = 0x7f0a0cd8;
    public static int tvCourses = 0x7f0a0cd9;
    public static int tvCoursesJoined = 0x7f0a0cda;
    public static int tvCreate = 0x7f0a0cdb;
    public static int tvCreateGroup = 0x7f0a0cdc;
    public static int tvCreateTest = 0x7f0a0cdd;
    public static int tvCreatedBy = 0x7f0a0cde;
    public static int tvCreatedCourse = 0x7f0a0cdf;
    public static int tvCurrency = 0x7f0a0ce0;
    public static int tvDark = 0x7f0a0ce1;
    public static int tvDarkMode = 0x7f0a0ce2;
    public static int tvDate = 0x7f0a0ce3;
    public static int tvDay = 0x7f0a0ce4;
    public static int tvDayColon = 0x7f0a0ce5;
    public static int tvDayTitle = 0x7f0a0ce6;
    public static int tvDays = 0x7f0a0ce7;
    public static int tvDaysStreak = 0x7f0a0ce8;
    public static int tvDecline = 0x7f0a0ce9;
    public static int tvDelete = 0x7f0a0cea;
    public static int tvDeleteAccount = 0x7f0a0ceb;
    public static int tvDeleteAlarm = 0x7f0a0cec;
    public static int tvDemoContacts = 0x7f0a0ced;
    public static int tvDescription = 0x7f0a0cee;
    public static int tvDesignation = 0x7f0a0cef;
    public static int tvDesignationLabel = 0x7f0a0cf0;
    public static int tvDetailAnalysis = 0x7f0a0cf1;
    public static int tvDeviceLimit = 0x7f0a0cf2;
    public static int tvDeviceName = 0x7f0a0cf3;
    public static int tvDeviceNameLabel = 0x7f0a0cf4;
    public static int tvDialogGoogleButton = 0x7f0a0cf5;
    public static int tvDialogText = 0x7f0a0cf6;
    public static int tvDialogTitle = 0x7f0a0cf7;
    public static int tvDifficultyLevel = 0x7f0a0cf8;
    public static int tvDisable = 0x7f0a0cf9;
    public static int tvDisclaimer = 0x7f0a0cfa;
    public static int tvDisclaimerLabel = 0x7f0a0cfb;
    public static int tvDiscount = 0x7f0a0cfc;
    public static int tvDiscuss = 0x7f0a0cfd;
    /**
     * Two values, 0x7f0a0cfe and 0x7f0a0cff, are skipped before tvDocChapter.
     */
    public static int tvDocChapter = 0x7f0a0d00;
    public static int tvDocCount = 0x7f0a0d01;
    public static int tvDocCount1 = 0x7f0a0d02;
    public static int tvDocCount2 = 0x7f0a0d03;
    public static int tvDocTime = 0x7f0a0d04;
    public static int tvDocTitle = 0x7f0a0d05;
    public static int tvDocVid = 0x7f0a0d06;
    public static int tvDocVidTests = 0x7f0a0d07;
    public static int tvDocVideo = 0x7f0a0d08;
    public static int tvDocVideoViewed = 0x7f0a0d09;
    public static int tvDocVids = 0x7f0a0d0a;
    public static int tvDocs = 0x7f0a0d0b;
    public static int tvDocsViewed = 0x7f0a0d0c;
    public static int tvDocsViewedDesc = 0x7f0a0d0d;
    public static int tvDocumentCount = 0x7f0a0d0e;
    public static int tvDone = 0x7f0a0d0f;
    public static int tvDownload = 0x7f0a0d10;
    public static int tvDuration = 0x7f0a0d11;
    public static int tvDynamicTest = 0x7f0a0d12;
    public static int tvDynamicTestOthers = 0x7f0a0d13;
    public static int tvEasy = 0x7f0a0d14;
    public static int tvEditProfile = 0x7f0a0d15;
    public static int tvEditProfileScreen = 0x7f0a0d16;
    public static int tvValmeRixInfinity = 0x7f0a0d17;
    public static int tvValmeRixPricing = 0x7f0a0d18;
    public static int tvValmeRixShare = 0x7f0a0d19;
    public static int tvValmerixMoney = 0x7f0a0d1a;
    public static int tvEmail = 0x7f0a0d1b;
    public static int tvEmailLabel = 0x7f0a0d1c;
    /**
     * tvEmoney and tvEmony are separate fields with adjacent values. Both spellings are kept
     * exactly as they are, and each names a different view.
     */
    public static int tvEmoney = 0x7f0a0d1d;
    public static int tvEmony = 0x7f0a0d1e;
    public static int tvEmonyOff = 0x7f0a0d1f;
    public static int tvEmptyView = 0x7f0a0d20;
    public static int tvEndTest = 0x7f0a0d21;
    public static int tvEndingOn = 0x7f0a0d22;
    public static int tvEndingOnLabel = 0x7f0a0d23;
    public static int tvEnroll = 0x7f0a0d24;
    public static int tvEnrollCourses = 0x7f0a0d25;
    public static int tvEnrollHeader = 0x7f0a0d26;
    public static int tvEnrollNow = 0x7f0a0d27;
    public static int tvEnrollStatement = 0x7f0a0d28;
    public static int tvEnrolled = 0x7f0a0d29;
    public static int tvEnrolledCount = 0x7f0a0d2a;
    public static int tvEnrolledUsers = 0x7f0a0d2b;
    /**
     * tvEpired and tvEpires keep their spelling as they stand. They have no relation in value to
     * tvExpires (0x7f0a0d3b).
     */
    public static int tvEpired = 0x7f0a0d2c;
    public static int tvEpires = 0x7f0a0d2d;
    public static int tvErrorCode = 0x7f0a0d2e;
    public static int tvErrorDescription = 0x7f0a0d2f;
    public static int tvErrorMessage1 = 0x7f0a0d30;
    public static int tvErrorMessage2 = 0x7f0a0d31;
    public static int tvErrorMessage3 = 0x7f0a0d32;
    public static int tvErrorMessage4 = 0x7f0a0d33;
    /**
     * The values skip 0x7f0a0d34 and 0x7f0a0d35 after tvErrorMessage4.
     */
    public static int tvExam = 0x7f0a0d36;
    public static int tvExcellent = 0x7f0a0d37;
    public static int tvExit = 0x7f0a0d38;
    public static int tvExp = 0x7f0a0d39;
    public static int tvExpand = 0x7f0a0d3a;
    public static int tvExpires = 0x7f0a0d3b;
    public static int tvExplore = 0x7f0a0d3c;
    public static int tvExplore1 = 0x7f0a0d3d;
    public static int tvExploreAllCourses = 0x7f0a0d3e;
    public static int tvExploreCourse = 0x7f0a0d3f;
    public static int tvExploreMyCourses = 0x7f0a0d40;
    public static int tvExploreOtherCategory = 0x7f0a0d41;
    public static int tvExploreOtherCourses = 0x7f0a0d42;
    public static int tvExploreTitle = 0x7f0a0d43;
    public static int tvExplorecourse = 0x7f0a0d44;
    public static int tvExtend = 0x7f0a0d45;
    public static int tvExtendMessage = 0x7f0a0d46;
    /**
     * This is the last entry. The table covers only names from separatorView to tvExtraCharges, so
     * an ID whose name sorts outside that range is not found in this class.
     */
    public static int tvExtraCharges = 0x7f0a0d47;
}
