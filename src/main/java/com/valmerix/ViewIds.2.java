package com.valmerix;

/**
 * Each field holds an Android resource id for a view, in the 0xPPTTEEEE layout where the top byte
 * 0x7f is the application's own package. The fields are static but not final, so they are not
 * compile-time constants: they cannot be used as switch case labels, and any code may reassign
 * them at runtime. Every lookup then sees the changed value.
 */
public final class ViewIds {
    /**
     * Entries are listed in ascending name order, and the ids rise with them. A new entry placed
     * out of this order no longer fits the sequence, so readers scanning by value will not find it
     * where they expect.
     */
    public static int etClassGroupName = 0x7f0a034f;
    public static int etComment = 0x7f0a0350;
    public static int etConfirmPassword = 0x7f0a0351;
    public static int etCoupon = 0x7f0a0352;
    public static int etCouponCode = 0x7f0a0353;
    public static int etDesignation = 0x7f0a0354;
    public static int etEmail = 0x7f0a0355;
    public static int etEmailGift = 0x7f0a0356;
    /**
     * The ids jump from 0x7f0a0356 to 0x7f0a0359 here. The skipped values are not assigned in this
     * table, so they must not be assumed free for reuse without checking every other place that
     * defines ids.
     */
    public static int etExam = 0x7f0a0359;
    public static int etFirstName = 0x7f0a035a;
    public static int etGiftContactNumber = 0x7f0a035b;
    public static int etGiftEmail = 0x7f0a035c;
    public static int etGiftName = 0x7f0a035d;
    public static int etInstitution = 0x7f0a035e;
    public static int etInviteLink = 0x7f0a035f;
    public static int etLastName = 0x7f0a0360;
    public static int etMessage = 0x7f0a0361;
    public static int etName = 0x7f0a0362;
    public static int etNameGift = 0x7f0a0363;
    public static int etOldPassword = 0x7f0a0364;
    public static int etOthers = 0x7f0a0365;
    public static int etPassword = 0x7f0a0366;
    public static int etPhone = 0x7f0a0367;
    public static int etPhoneGift = 0x7f0a0368;
    public static int etPhoneNumber = 0x7f0a0369;
    /**
     * Another gap: 0x7f0a0369 jumps to 0x7f0a036e, which leaves four values unused by this class.
     */
    public static int etProblemMessage = 0x7f0a036e;
    public static int etProfileName = 0x7f0a036f;
    public static int etQualification = 0x7f0a0370;
    public static int etQuestion = 0x7f0a0371;
    public static int etReferralCode = 0x7f0a0372;
    public static int etReply = 0x7f0a0373;
    public static int etSearch = 0x7f0a0374;
    public static int etSendMessage = 0x7f0a0375;
    public static int etTitle = 0x7f0a0376;
    /**
     * etTitle, etTitle1 and etTitle2 are three separate ids, 0x7f0a0376, 0x7f0a0377 and
     * 0x7f0a0378. A lookup with one of them never finds a view tagged with another.
     */
    public static int etTitle1 = 0x7f0a0377;
    public static int etTitle2 = 0x7f0a0378;
    public static int etTopicName = 0x7f0a0379;
    public static int etUpi = 0x7f0a037a;
    public static int etUserInput = 0x7f0a037b;
    public static int examSearch = 0x7f0a0380;
    public static int excellentRating = 0x7f0a0381;
    public static int exitGroup = 0x7f0a0382;
    public static int explainProcessFragments = 0x7f0a0387;
    public static int exploreCourse = 0x7f0a0388;
    public static int fab = 0x7f0a0389;
    public static int fabAdd = 0x7f0a038a;
    public static int fabAudio = 0x7f0a038b;
    public static int fabDownload = 0x7f0a038c;
    public static int fabScrollDown = 0x7f0a038d;
    public static int fabShare = 0x7f0a038e;
    public static int fandfl = 0x7f0a0390;
    public static int fcvContainer = 0x7f0a0392;
    public static int fcvPaymentContainer = 0x7f0a0393;
    public static int featureContentSeparator = 0x7f0a0394;
    /**
     * Underscore and camel-case names sit together in one sorted list. Sorting places an
     * underscore after upper-case letters but before lower-case ones, so feed_card follows
     * featureContentSeparator.
     */
    public static int feed_card = 0x7f0a0395;
    public static int fifteenMinutePerDayRadBtn = 0x7f0a0396;
    public static int filledTextFieldAbout = 0x7f0a039b;
    public static int filledTextFieldCity = 0x7f0a039c;
    public static int filledTextFieldDesignation = 0x7f0a039d;
    public static int filledTextFieldEmail = 0x7f0a039e;
    public static int filledTextFieldExam = 0x7f0a039f;
    public static int filledTextFieldGiftName = 0x7f0a03a0;
    public static int filledTextFieldInstituion = 0x7f0a03a1;
    public static int filledTextFieldPhone = 0x7f0a03a2;
    public static int filterCourse = 0x7f0a03a3;
    public static int filterTitleTv = 0x7f0a03a4;
    public static int final_price = 0x7f0a03a5;
    public static int fire_animation = 0x7f0a03aa;
    public static int firstDay = 0x7f0a03ab;
    public static int firstPost = 0x7f0a03ac;
    public static int fiveMinutePerDayRadBtn = 0x7f0a03b2;
    /**
     * fl1 and fr1 (0x7f0a03b4 and 0x7f0a03c0) are distinct ids despite their similar short names.
     */
    public static int fl1 = 0x7f0a03b4;
    public static int flBagdes = 0x7f0a03b5;
    public static int flPayement = 0x7f0a03b7;
    public static int flPlayer = 0x7f0a03b8;
    public static int flRecent = 0x7f0a03b9;
    public static int flTrending = 0x7f0a03ba;
    public static int flashCard = 0x7f0a03bb;
    public static int forum_card = 0x7f0a03bf;
    public static int fr1 = 0x7f0a03c0;
    public static int fragmentContainerView = 0x7f0a03c1;
    public static int frameBaseParent = 0x7f0a03c4;
    public static int frame_container = 0x7f0a03c5;
    public static int fullLayout = 0x7f0a03c8;
    public static int fullOtherOption = 0x7f0a03c9;
    public static int fullimage = 0x7f0a03ca;
    public static int gifImageView = 0x7f0a03ce;
    public static int giftToolbar = 0x7f0a03cf;
    /**
     * This field follows the same id format as the view entries around it, so a lookup treats it
     * as just another int.
     */
    public static int gift_main_nav_graph = 0x7f0a03d0;
    public static int gitCongTv = 0x7f0a03d1;
    public static int glDayColon = 0x7f0a03d6;
    public static int glDoc = 0x7f0a03d7;
    public static int glHourColon = 0x7f0a03d8;
    public static int glMinColon = 0x7f0a03d9;
    public static int glPlan = 0x7f0a03da;
    public static int glReward = 0x7f0a03db;
    public static int glTest = 0x7f0a03dc;
    public static int graphSeprator = 0x7f0a03e4;
    public static int gridLayout = 0x7f0a03e7;
    public static int gridView = 0x7f0a03e8;
    public static int guideline = 0x7f0a03ec;
    public static int guideline3 = 0x7f0a03ed;
    public static int gvList = 0x7f0a03ee;
    public static int hadingBottom = 0x7f0a03ef;
    public static int halfOtherOption = 0x7f0a03f0;
    public static int half_2OtherOption = 0x7f0a03f1;
    public static int handAnimationView = 0x7f0a03f2;
    public static int hcvFilters = 0x7f0a03f4;
    public static int header = 0x7f0a03f5;
    public static int headerLearnAnalysis = 0x7f0a03f6;
    public static int header_container = 0x7f0a03f7;
    public static int highlight = 0x7f0a03fe;
    public static int homeAppBarLayout = 0x7f0a0402;
    public static int homeMainContaner = 0x7f0a0404;
    public static int home_screen_layout = 0x7f0a0405;
    public static int horizontalScrollView = 0x7f0a0407;
    public static int horizotalFIlterParent = 0x7f0a0409;
    public static int howToActProcessTv = 0x7f0a040a;
    public static int howToActTv = 0x7f0a040b;
    public static int hsvFilter = 0x7f0a040c;
    public static int iVGirl = 0x7f0a040f;
    public static int icCrossIv = 0x7f0a0410;
    public static int iconAnalysisItem = 0x7f0a0412;
    public static int imBanner = 0x7f0a0419;
    public static int imR1 = 0x7f0a041a;
    public static int imR2 = 0x7f0a041b;
    public static int imR3 = 0x7f0a041c;
    public static int imR4 = 0x7f0a041d;
    public static int imR5 = 0x7f0a041e;
    public static int image = 0x7f0a041f;
    public static int image1 = 0x7f0a0420;
    public static int image2 = 0x7f0a0421;
    public static int image3 = 0x7f0a0422;
    public static int image4 = 0x7f0a0423;
    public static int image5 = 0x7f0a0424;
    public static int imageButton = 0x7f0a0425;
    public static int imageSlide = 0x7f0a0426;
    public static int imageView = 0x7f0a0427;
    /**
     * The numbered imageView ids follow string order, not numeric order. imageView10 through
     * imageView20 come before imageView2, and imageView6 is followed by imageView61 and
     * imageView62. Adding, for example, imageView5 means placing it between imageView4
     * (0x7f0a0433) and imageView6 (0x7f0a0434), which leaves no free value in sequence.
     */
    public static int imageView10 = 0x7f0a0428;
    public static int imageView11 = 0x7f0a0429;
    public static int imageView12 = 0x7f0a042a;
    public static int imageView13 = 0x7f0a042b;
    public static int imageView14 = 0x7f0a042c;
    public static int imageView15 = 0x7f0a042d;
    /**
     * imageView16 and imageView17 do not appear. imageView18 directly follows imageView15 with the
     * next value, 0x7f0a042e.
     */
    public static int imageView18 = 0x7f0a042e;
    public static int imageView19 = 0x7f0a042f;
    public static int imageView2 = 0x7f0a0430;
    public static int imageView20 = 0x7f0a0431;
    public static int imageView3 = 0x7f0a0432;
    public static int imageView4 = 0x7f0a0433;
    public static int imageView6 = 0x7f0a0434;
    public static int imageView61 = 0x7f0a0435;
    public static int imageView62 = 0x7f0a0436;
    public static int imageView7 = 0x7f0a0437;
    public static int imageView8 = 0x7f0a0438;
    public static int imageView9 = 0x7f0a0439;
    public static int imageViewContent = 0x7f0a043a;
    public static int imageViewRate = 0x7f0a043b;
    public static int image_card_type = 0x7f0a0441;
    public static int image_view = 0x7f0a0443;
    public static int imgBack = 0x7f0a0444;
    public static int improveWeakNessTitTv = 0x7f0a0451;
    public static int inReferEarn = 0x7f0a0452;
    public static int incorrectQuestions = 0x7f0a0454;
    /**
     * infinity, infinity2, infinity3 and infinityOld are four distinct ids, 0x7f0a0457 to
     * 0x7f0a045a. Code that looks up one will not match a view that uses another.
     */
    public static int infinity = 0x7f0a0457;
    public static int infinity2 = 0x7f0a0458;
    public static int infinity3 = 0x7f0a0459;
    public static int infinityOld = 0x7f0a045a;
    public static int inflatedviewsub2 = 0x7f0a045b;
    public static int initial_price = 0x7f0a045e;
    public static int insightIv = 0x7f0a0460;
    public static int invite = 0x7f0a0463;
    public static int invite2 = 0x7f0a0464;
    public static int invite3 = 0x7f0a0465;
    public static int item_ImageVie = 0x7f0a0469;
    public static int item_txtText = 0x7f0a046b;
    public static int iv1 = 0x7f0a046c;
    public static int iv2 = 0x7f0a046d;
    public static int iv3 = 0x7f0a046e;
    public static int ivAbout = 0x7f0a046f;
    public static int ivAccuracy = 0x7f0a0470;
    public static int ivAdImage = 0x7f0a0471;
    public static int ivAdd = 0x7f0a0472;
    public static int ivAddExam = 0x7f0a0473;
    public static int ivAddImage = 0x7f0a0474;
    public static int ivAddTab = 0x7f0a0475;
    public static int ivAddToCal = 0x7f0a0476;
    public static int ivAnswerUserImage = 0x7f0a0477;
    /**
     * ivArr, ivArror, ivArrow, ivArrow1 and ivArrtt each hold their own value, 0x7f0a0478 through
     * 0x7f0a047d. Swapping one name for a look-alike silently targets a different view.
     */
    public static int ivArr = 0x7f0a0478;
    public static int ivArror = 0x7f0a0479;
    public static int ivArrow = 0x7f0a047a;
    public static int ivArrow1 = 0x7f0a047b;
    public static int ivArrowDown = 0x7f0a047c;
    public static int ivArrtt = 0x7f0a047d;
    public static int ivAsk = 0x7f0a047e;
    public static int ivAskAi = 0x7f0a047f;
    public static int ivAskDoubt = 0x7f0a0480;
    public static int ivAskVideo = 0x7f0a0481;
    public static int ivAverageAccuracy = 0x7f0a0482;
    public static int ivAveragePercentage = 0x7f0a0483;
    public static int ivAveragePercentile = 0x7f0a0484;
    public static int ivAverageRank = 0x7f0a0485;
    public static int ivBGCoupon = 0x7f0a0486;
    public static int ivBackButton = 0x7f0a0487;
    public static int ivBackButton2 = 0x7f0a0488;
    public static int ivBackToCourseVideo = 0x7f0a0489;
    public static int ivBannerAd = 0x7f0a048a;
    public static int ivBeta = 0x7f0a048b;
    public static int ivBgFlames = 0x7f0a048c;
    public static int ivBlurred = 0x7f0a048d;
    public static int ivBold = 0x7f0a048e;
    public static int ivBookmark = 0x7f0a048f;
    public static int ivBorder = 0x7f0a0490;
    public static int ivBullet = 0x7f0a0491;
    public static int ivBundleImage = 0x7f0a0492;
    public static int ivCalender = 0x7f0a0493;
    public static int ivCall = 0x7f0a0494;
    public static int ivCancel = 0x7f0a0495;
    public static int ivCatIcon = 0x7f0a0497;
    public static int ivCatImg = 0x7f0a0498;
    public static int ivCatImg1 = 0x7f0a0499;
    public static int ivCategoryImage = 0x7f0a049a;
    public static int ivChangeLanguage = 0x7f0a049b;
    public static int ivCheckCourse = 0x7f0a049c;
    public static int ivCheckMonthly = 0x7f0a049d;
    public static int ivCheckPlan = 0x7f0a049e;
    public static int ivClearRecent = 0x7f0a049f;
    public static int ivClose = 0x7f0a04a0;
    public static int ivCloseRecommend = 0x7f0a04a1;
    public static int ivCloseTTS = 0x7f0a04a2;
    public static int ivCollapse = 0x7f0a04a3;
    public static int ivConfetti = 0x7f0a04a4;
    public static int ivContacts = 0x7f0a04a5;
    public static int ivContentImage = 0x7f0a04a6;
    public static int ivCorrectAnswer = 0x7f0a04a7;
    public static int ivCorrectAnswers = 0x7f0a04a8;
    public static int ivCountry = 0x7f0a04a9;
    public static int ivCoupon = 0x7f0a04aa;
    public static int ivCouponTop = 0x7f0a04ab;
    public static int ivCourse = 0x7f0a04ac;
    public static int ivCourseCleaning = 0x7f0a04ad;
    public static int ivCourseImage = 0x7f0a04ae;
    public static int ivCreateGroup = 0x7f0a04af;
    public static int ivCross = 0x7f0a04b0;
    public static int ivDecide = 0x7f0a04b1;
    public static int ivDiscuss = 0x7f0a04b2;
    public static int ivDocVideo = 0x7f0a04b3;
    public static int ivDocumentsRated = 0x7f0a04b4;
    public static int ivDocumentsRead = 0x7f0a04b5;
    public static int ivDone = 0x7f0a04b6;
    public static int ivDot = 0x7f0a04b7;
    public static int ivDots = 0x7f0a04b8;
    public static int ivDownload = 0x7f0a04b9;
    public static int ivEarn = 0x7f0a04ba;
    public static int ivEasy = 0x7f0a04bb;
    public static int ivValmerix = 0x7f0a04bc;
    public static int ivEmpty = 0x7f0a04bd;
    public static int ivError = 0x7f0a04be;
    public static int ivFailedBundleImage = 0x7f0a04bf;
    public static int ivFailureImage = 0x7f0a04c0;
    public static int ivFeatureImage = 0x7f0a04c1;
    public static int ivFilter = 0x7f0a04c2;
    public static int ivFive = 0x7f0a04c3;
    public static int ivFlag = 0x7f0a04c4;
    public static int ivFlagDropDown = 0x7f0a04c5;
    public static int ivFollow = 0x7f0a04c6;
    public static int ivFour = 0x7f0a04c7;
    public static int ivGiftIng = 0x7f0a04c8;
    public static int ivGoToLearnTab = 0x7f0a04c9;
    public static int ivGridListToggle = 0x7f0a04ca;
    public static int ivGridToggle = 0x7f0a04cb;
    public static int ivGroupStudy = 0x7f0a04cc;
    public static int ivHard = 0x7f0a04cd;
    public static int ivHideDialog2 = 0x7f0a04ce;
    public static int ivHideDialog3 = 0x7f0a04cf;
    public static int ivHideReferral = 0x7f0a04d0;
    public static int ivHowToImprove = 0x7f0a04d1;
    public static int ivIM3 = 0x7f0a04d2;
    public static int ivIcon = 0x7f0a04d3;
    public static int ivIconImage = 0x7f0a04d4;
    public static int ivIconImage3 = 0x7f0a04d5;
    public static int ivIconTestImage = 0x7f0a04d6;
    public static int ivIm1 = 0x7f0a04d7;
    public static int ivIm2 = 0x7f0a04d8;
    public static int ivImage = 0x7f0a04d9;
    public static int ivImage1 = 0x7f0a04da;
    public static int ivImage2 = 0x7f0a04db;
    public static int ivImage3 = 0x7f0a04dc;
    public static int ivImageFollowing = 0x7f0a04dd;
    public static int ivImageFollwers = 0x7f0a04de;
    public static int ivImg = 0x7f0a04df;
    public static int ivImg1 = 0x7f0a04e0;
    public static int ivInfinity = 0x7f0a04e1;
    public static int ivInfinityBonus = 0x7f0a04e2;
    public static int ivInfinityImage = 0x7f0a04e3;
    public static int ivInfo = 0x7f0a04e4;
    public static int ivInfoTestmode = 0x7f0a04e5;
    public static int ivInspirationToast = 0x7f0a04e6;
    public static int ivInstagram = 0x7f0a04e7;
    public static int ivItalic = 0x7f0a04e8;
    public static int ivItemImage = 0x7f0a04e9;
    public static int ivJoiningBonus = 0x7f0a04ea;
    public static int ivLearning = 0x7f0a04eb;
    public static int ivLearningLogo = 0x7f0a04ec;
    public static int ivLetter = 0x7f0a04ed;
    public static int ivLocked = 0x7f0a04ee;
    public static int ivLogo = 0x7f0a04ef;
    public static int ivLogout = 0x7f0a04f0;
    public static int ivMainUserImage = 0x7f0a04f1;
    /**
     * ivMarkFORreview (0x7f0a04f2) and ivMarkForReview (0x7f0a04f3) differ only in letter case.
     * Java names are case-sensitive, so these are two separate ids, and a typo between them
     * compiles without error.
     */
    public static int ivMarkFORreview = 0x7f0a04f2;
    public static int ivMarkForReview = 0x7f0a04f3;
    public static int ivMedium = 0x7f0a04f4;
    public static int ivMeetingIcon = 0x7f0a04f5;
    public static int ivMoney = 0x7f0a04f6;
    public static int ivMore = 0x7f0a04f7;
    public static int ivMore2 = 0x7f0a04f8;
    public static int ivMoreNew = 0x7f0a04f9;
    public static int ivMoreNew1 = 0x7f0a04fa;
    public static int ivMultipleImage = 0x7f0a04fb;
    public static int ivMyActivity = 0x7f0a04fc;
    public static int ivNavButton = 0x7f0a04fd;
    public static int ivNeed = 0x7f0a04fe;
    public static int ivNeedVideo = 0x7f0a04ff;
    public static int ivNext = 0x7f0a0500;
    public static int ivNoItem = 0x7f0a0501;
    public static int ivNoPurchase = 0x7f0a0502;
    public static int ivNotification = 0x7f0a0503;
    public static int ivOff = 0x7f0a0504;
    public static int ivOkayGreen = 0x7f0a0505;
    public static int ivOne = 0x7f0a0506;
    public static int ivOpen = 0x7f0a0507;
    public static int ivOptions = 0x7f0a0508;
    public static int ivPackageImage = 0x7f0a0509;
    public static int ivPackageImg = 0x7f0a050a;
    public static int ivPaymentBundleImage = 0x7f0a050b;
    public static int ivPaypal = 0x7f0a050c;
    public static int ivPercentage = 0x7f0a050d;
    public static int ivPercentile = 0x7f0a050e;
    public static int ivPhonePe = 0x7f0a050f;
    public static int ivPlaceholder = 0x7f0a0510;
    public static int ivPlaceholder1 = 0x7f0a0511;
    public static int ivPlaceholder2 = 0x7f0a0512;
    public static int ivPlanBestValue = 0x7f0a0513;
    public static int ivPlayStoreRating = 0x7f0a0514;
    public static int ivPlayTTS = 0x7f0a0515;
    public static int ivPreview = 0x7f0a0516;
    public static int ivPrevious = 0x7f0a0517;
    public static int ivProfilePic = 0x7f0a0518;
    public static int ivPromo = 0x7f0a0519;
    public static int ivRaiseDemand = 0x7f0a051a;
    public static int ivRankImage = 0x7f0a051b;
    public static int ivRate = 0x7f0a051c;
    public static int ivReattempt = 0x7f0a051d;
    public static int ivRefer = 0x7f0a051e;
    public static int ivReferAndEarn = 0x7f0a051f;
    public static int ivReferEarn = 0x7f0a0520;
    public static int ivRemoveUser = 0x7f0a0521;
    public static int ivReport = 0x7f0a0522;
    public static int ivReport2 = 0x7f0a0523;
    public static int ivRequest = 0x7f0a0524;
    public static int ivRetry = 0x7f0a0525;
    public static int ivRisingLevel = 0x7f0a0526;
    public static int ivRobot = 0x7f0a0527;
    public static int ivRotate = 0x7f0a0528;
    public static int ivSave = 0x7f0a0529;
    public static int ivSaveVideo = 0x7f0a052a;
    public static int ivScolar = 0x7f0a052b;
    public static int ivSearch = 0x7f0a052c;
    public static int ivSearch2 = 0x7f0a052d;
    public static int ivSearchError = 0x7f0a052e;
    public static int ivSettings = 0x7f0a052f;
    public static int ivShare = 0x7f0a0530;
    public static int ivShare1 = 0x7f0a0531;
    public static int ivShare2 = 0x7f0a0532;
    public static int ivShareCourse = 0x7f0a0533;
    public static int ivShareWithFriends = 0x7f0a0534;
    public static int ivShield = 0x7f0a0535;
    public static int ivShow = 0x7f0a0536;
    public static int ivShowConfirmPassword = 0x7f0a0537;
    public static int ivShowMore = 0x7f0a0538;
    public static int ivShowOldPassword = 0x7f0a0539;
    /**
     * ivShowetPassword is a separate id from ivShowConfirmPassword and ivShowOldPassword, with one
     * value for each of the three fields.
     */
    public static int ivShowetPassword = 0x7f0a053a;
    public static int ivSliderImage = 0x7f0a053b;
    public static int ivSpeakToExperts = 0x7f0a053c;
    public static int ivSpecialOffer = 0x7f0a053d;
    public static int ivSpecialOfferUnlockBlock = 0x7f0a053e;
    public static int ivStar1 = 0x7f0a053f;
    public static int ivStar2 = 0x7f0a0540;
    public static int ivStar3 = 0x7f0a0541;
    /**
     * ivStar4 does not appear. ivStar5 takes the value right after ivStar3, 0x7f0a0542.
     */
    public static int ivStar5 = 0x7f0a0542;
    public static int ivStars = 0x7f0a0543;
    public static int ivStreak = 0x7f0a0544;
    public static int ivStreakFullFire = 0x7f0a0545;
    public static int ivSubmit = 0x7f0a0546;
    public static int ivSubscriptionBonus = 0x7f0a0547;
    public static int ivSuccessFailIcon = 0x7f0a0548;
    public static int ivSuggestionIcon = 0x7f0a0549;
    public static int ivSwitchDayMode = 0x7f0a054a;
    public static int ivSwitchPlayer = 0x7f0a054b;
    public static int ivTabIcon = 0x7f0a054c;
    public static int ivTakeTest = 0x7f0a054d;
    public static int ivTarget = 0x7f0a054e;
    public static int ivTeacher = 0x7f0a054f;
    public static int ivTelegram = 0x7f0a0550;
    public static int ivTest = 0x7f0a0551;
    public static int ivTestAttempted = 0x7f0a0552;
    public static int ivTestIcon = 0x7f0a0553;
    public static int ivTestQuestion = 0x7f0a0554;
    public static int ivTextUserImage = 0x7f0a0555;
    public static int ivThree = 0x7f0a0556;
    public static int ivThumb = 0x7f0a0557;
    public static int ivThumbnail = 0x7f0a0558;
    public static int ivTimeLine = 0x7f0a0559;
    public static int ivTimeTaken = 0x7f0a055a;
    public static int ivTimelineArrow = 0x7f0a055b;
    public static int ivToggle = 0x7f0a055c;
    public static int ivTotalAnswers = 0x7f0a055d;
    public static int ivTotalUpvotes = 0x7f0a055e;
    public static int ivTrophyCorrectAns = 0x7f0a055f;
    public static int ivTrophyLevel = 0x7f0a0560;
    public static int ivTrophyStudyTime = 0x7f0a0561;
    public static int ivTrophyUpVotes = 0x7f0a0562;
    public static int ivTwo = 0x7f0a0563;
    public static int ivUnderline = 0x7f0a0564;
    public static int ivUnlock = 0x7f0a0565;
    public static int ivUpvotes = 0x7f0a0566;
    public static int ivUserImage = 0x7f0a0567;
    public static int ivUserImage2 = 0x7f0a0568;
    public static int ivUserImageOnlyForAd = 0x7f0a0569;
    public static int ivUserLevel = 0x7f0a056a;
    public static int ivUsrImg = 0x7f0a056b;
    public static int ivVideoPreview = 0x7f0a056c;
    /**
     * The sequence skips 0x7f0a056d between ivVideoPreview and ivWallet.
     */
    public static int ivWallet = 0x7f0a056e;
    public static int ivWatermark = 0x7f0a056f;
    public static int ivWhatsapp = 0x7f0a0570;
    public static int ivWhiteLight = 0x7f0a0571;
    public static int ivWifi = 0x7f0a0572;
    public static int ivYoutube = 0x7f0a0573;
    /**
     * iv_zigzag sorts after every ivX camel-case entry with an upper-case letter, and before the
     * ivall... entries with lower-case letters. It keeps the same string order as the rest of the
     * list.
     */
    public static int iv_zigzag = 0x7f0a0575;
    public static int ivallCourse = 0x7f0a0576;
    public static int ivapllause = 0x7f0a0577;
    public static int ivarroww = 0x7f0a0578;
    public static int ivdeduct = 0x7f0a0579;
    public static int ivinfinty = 0x7f0a057a;
    public static int ivlock = 0x7f0a057b;
    public static int ivmsg = 0x7f0a057c;
    public static int ivsend = 0x7f0a057d;
    public static int ivtotalDays = 0x7f0a057e;
    public static int ivtotalTest = 0x7f0a057f;
    public static int ivtotaltime = 0x7f0a0580;
    public static int lLearnEarnBanner = 0x7f0a0583;
    public static int lSessionBanner = 0x7f0a0584;
    public static int lUpNext1 = 0x7f0a0585;
    public static int lUpNext2 = 0x7f0a0586;
    public static int lWebsitePromo = 0x7f0a0587;
    public static int label = 0x7f0a0589;
    public static int label_leaderboard = 0x7f0a058a;
    public static int largeText = 0x7f0a058d;
    /**
     * latstAchievments (0x7f0a058e) and latst_achievments (0x7f0a058f) differ only by an
     * underscore and are distinct ids. The two are not interchangeable.
     */
    public static int latstAchievments = 0x7f0a058e;
    public static int latst_achievments = 0x7f0a058f;
    public static int layoutBefore = 0x7f0a0591;
    public static int layoutDots = 0x7f0a0592;
    public static int layoutOfferBanner = 0x7f0a0593;
    public static int layout_root = 0x7f0a0598;
    public static int learnLevelNewTv = 0x7f0a05a5;
    public static int learningTimeCardParent = 0x7f0a05a6;
    public static int learningTimeCardParentViewSeprator = 0x7f0a05a7;
    public static int left = 0x7f0a05a8;
    public static int line = 0x7f0a05ad;
    public static int lineSeparator = 0x7f0a05b0;
    /**
     * linearLayout2 (0x7f0a05b4) and linearLayout4 follow linearLayout with a gap at 0x7f0a05b3,
     * and there is no linearLayout3.
     */
    public static int linearLayout = 0x7f0a05b2;
    public static int linearLayout2 = 0x7f0a05b4;
    public static int linearLayout4 = 0x7f0a05b5;
    public static int linearLayoutAd3 = 0x7f0a05b6;
    public static int linearPgBar = 0x7f0a05b7;
    public static int linearPgBarStepGift = 0x7f0a05b8;
    /**
     * ll, ll1, ll2 and ll3 are consecutive values, 0x7f0a05bd to 0x7f0a05c0. The llX names that
     * follow continue the count from 0x7f0a05c1.
     */
    public static int ll = 0x7f0a05bd;
    public static int ll1 = 0x7f0a05be;
    public static int ll2 = 0x7f0a05bf;
    public static int ll3 = 0x7f0a05c0;
    public static int llAbout = 0x7f0a05c1;
    public static int llAccuracy = 0x7f0a05c2;
    public static int llAddAnswer = 0x7f0a05c3;
    public static int llAddReply = 0x7f0a05c4;
    public static int llAddToCal = 0x7f0a05c5;
    public static int llAfternoon = 0x7f0a05c6;
    public static int llAllCourses = 0x7f0a05c7;
    public static int llAllRecyclers = 0x7f0a05c8;
    public static int llAllShare = 0x7f0a05c9;
    public static int llAnswer = 0x7f0a05ca;
    public static int llAnswerButton = 0x7f0a05cb;
    public static int llAnswerLayout = 0x7f0a05cc;
    public static int llAnswerUserLayout = 0x7f0a05cd;
    public static int llAnswers = 0x7f0a05ce;
    public static int llApplyCoupon = 0x7f0a05cf;
    public static int llApplyReferral = 0x7f0a05d0;
    public static int llApplyWallet = 0x7f0a05d1;
    public static int llAsk = 0x7f0a05d2;
    public static int llAskAi = 0x7f0a05d3;
    public static int llAskQues = 0x7f0a05d4;
    public static int llAskSomeOneLink = 0x7f0a05d5;
    public static int llAskToPay = 0x7f0a05d6;
    public static int llAskVideo = 0x7f0a05d7;
    public static int llAskedBy = 0x7f0a05d8;
    public static int llAttemptAgain = 0x7f0a05d9;
    public static int llAttempted = 0x7f0a05da;
    public static int llAttemptedQuestion = 0x7f0a05db;
    public static int llAuthorData = 0x7f0a05dc;
    /**
     * This is the highest value in the table, 0x7f0a05dd. An entry appended after it in name order
     * should take a larger value so the ascending sequence holds.
     */
    public static int llAuthorDetail = 0x7f0a05dd;
}
