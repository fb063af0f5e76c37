package com.valmerix;

// View resource IDs.
public final class ViewIds {

    /**
     * Every field here is static but not final, so none is a compile-time constant and none can be
     * a case label in a switch; compare with if/else instead. Each value must match the ID the
     * inflated layouts carry, or findViewById returns null.
     */
    public static int lvPurpose = 2131363821;

    public static int lvQuestionNumber = 2131363822;

    public static int lvStartChat = 2131363823;

    public static int lvTests = 2131363824;

    public static int lvTrendingSearches = 2131363825;

    public static int lvWallets = 2131363826;

    public static int lvlTopParent = 2131363827;

    public static int lwatermark = 2131363828;

    public static int mCardView = 2131363830;

    public static int mCardViewParent = 2131363831;

    public static int mCardViewStudents = 2131363832;

    public static int mCordinator = 2131363833;

    public static int mDrawerLayout = 2131363834;

    public static int mRatingBar = 2131363835;

    public static int mRecyclerView = 2131363836;

    public static int mScroll = 2131363837;

    public static int mScroll2 = 2131363838;

    public static int mScroller = 2131363839;

    public static int mSwipeRefreshLayout = 2131363840;

    public static int mVideoView = 2131363841;

    public static int mViewPager = 2131363842;

    public static int mainCard = 2131363844;

    public static int main_layout = 2131363846;

    public static int mainl = 2131363847;

    public static int mainrl = 2131363848;

    public static int makeAdmin = 2131363849;

    public static int materialRadioButton = 2131363855;

    public static int materialTextView = 2131363856;

    public static int materialTextView2 = 2131363857;

    public static int materialTextView3 = 2131363858;

    public static int menu_copy = 2131363881;

    public static int message = 2131363882;

    public static int mlContent = 2131363894;

    public static int motion2 = 2131363902;

    public static int motionLayout = 2131363903;

    /**
     * mscroll and mScroll differ only in case, and each has its own value (2131363905 and
     * 2131363837), so swapping one for the other picks a different view.
     */
    public static int mscroll = 2131363905;

    public static int myexamSpearator = 2131363931;

    public static int nScrollView = 2131363932;

    public static int nav_drawer = 2131363934;

    public static int navgraph_payment = 2131363936;

    public static int nestedScrollView = 2131363947;

    public static int netBanking_available_options_list = 2131363948;

    public static int noDataAnalysis = 2131363953;

    public static int noInternet = 2131363954;

    public static int noOfDocViewedTv = 2131363955;

    public static int noOfVideoWatchedTv = 2131363956;

    /**
     * nodata, nodataView and nodataViewMid are separate IDs one apart, from 2131363960 to
     * 2131363962.
     */
    public static int nodata = 2131363960;

    public static int nodataView = 2131363961;

    public static int nodataViewMid = 2131363962;

    public static int non_coloured = 2131363963;

    public static int none = 2131363964;

    public static int normal = 2131363965;

    public static int notNOwBtn = 2131363967;

    public static int ns = 2131363971;

    public static int nsScrollView = 2131363972;

    public static int nsvScroller = 2131363973;

    public static int nsvTopDoubt = 2131363974;

    public static int numOfTestTv = 2131363975;

    public static int okGotitBtn = 2131363977;

    public static int otherOption = 2131363987;

    public static int otherOptionNewExtra = 2131363988;

    public static int othersTv = 2131363989;

    public static int pageTheme = 2131363996;

    public static int pageTitleTv = 2131363997;

    public static int pager = 2131363998;

    public static int pamentSuccessParent = 2131364000;

    public static int parent = 2131364002;

    public static int parentBtn = 2131364003;

    public static int parentColorNot = 2131364004;

    public static int parentCount = 2131364005;

    public static int parentCourseAnalysisBlock = 2131364006;

    public static int parentCurPrep = 2131364007;

    public static int parentDetail = 2131364008;

    public static int parentDisTimeLine = 2131364009;

    public static int parentDocAndVideoBlock = 2131364010;

    public static int parentEnrolledCourse = 2131364011;

    public static int parentFandF = 2131364012;

    public static int parentFifteenMinutePerDay = 2131364013;

    public static int parentFiveMinutePerDay = 2131364014;

    public static int parentLearningAnalysis = 2131364015;

    public static int parentMain = 2131364016;

    public static int parentMainData = 2131364017;

    public static int parentMainOne = 2131364018;

    public static int parentNewTestAttempted = 2131364019;

    public static int parentPercentile = 2131364021;

    public static int parentProfile = 2131364022;

    public static int parentRadioDays = 2131364023;

    public static int parentReadySetGO = 2131364024;

    public static int parentTenMinutePerDay = 2131364026;

    public static int parentTopScoring = 2131364027;

    public static int parentUploadImage = 2131364028;

    public static int parent_analysis_top = 2131364029;

    public static int patrent5Start = 2131364034;

    public static int paymentFailure = 2131364036;

    public static int paymentOption = 2131364037;

    public static int paymentStatusTv = 2131364038;

    public static int paymentSuccess = 2131364039;

    public static int payment_webview = 2131364040;

    public static int pb = 2131364049;

    public static int pbCourseProgress = 2131364050;

    public static int pbGetStarted = 2131364051;

    public static int pbLoader = 2131364052;

    public static int pbLoading = 2131364053;

    public static int pbLoadingTests = 2131364054;

    public static int pbLocateMe = 2131364055;

    public static int pbPercentage = 2131364056;

    public static int pbStreakActivation = 2131364057;

    public static int pbStreakProgress = 2131364058;

    public static int pbtryagain = 2131364059;

    public static int pdfView = 2131364060;

    public static int perOverDescTv = 2131364062;

    public static int perOverTv = 2131364063;

    public static int percentageChart = 2131364065;

    public static int pieChart = 2131364068;

    /**
     * placeHolder, placeholder and placholder are three separate IDs, 2131364071 to 2131364073.
     * Keep each spelling as it stands, since each one matches a different view.
     */
    public static int placeHolder = 2131364071;

    public static int placeholder = 2131364072;

    public static int placholder = 2131364073;

    public static int plansFragment = 2131364074;

    public static int playStoreRate = 2131364075;

    public static int practiceRevise = 2131364080;

    public static int profileName = 2131364087;

    public static int profileParent = 2131364088;

    public static int progress = 2131364089;

    public static int progress1 = 2131364090;

    public static int progress2 = 2131364091;

    public static int progress3 = 2131364092;

    public static int progress4 = 2131364093;

    public static int progressBArr = 2131364094;

    public static int progressBar = 2131364095;

    public static int progressBar1 = 2131364096;

    /**
     * progressWheel and progress_wheel are distinct IDs (2131364099 and 2131364104), as are
     * progressBar and progress_bar, so the underscore changes which view is looked up.
     */
    public static int progressWheel = 2131364099;

    public static int progress_bar = 2131364100;

    public static int progress_bar_small_new = 2131364101;

    public static int progress_wheel = 2131364104;

    public static int progress_wheel_small = 2131364105;

    public static int progressbarsmallnew = 2131364106;

    public static int purchaseAmountTv = 2131364107;

    public static int purchaseTitle = 2131364108;

    public static int purchasedFailed = 2131364109;

    public static int quesCount = 2131364111;

    public static int quesText = 2131364112;

    public static int radioGroup = 2131364118;

    public static int radio_30days = 2131364119;

    public static int radio_7days = 2131364120;

    public static int radio_all_courses = 2131364121;

    public static int radio_all_time = 2131364122;

    public static int radio_button_1 = 2131364123;

    public static int radio_infinity_courses = 2131364124;

    public static int radio_partner_courses = 2131364125;

    public static int radio_yesterday = 2131364126;

    public static int rankAnalysisParent = 2131364127;

    public static int rankAnalysisParentview = 2131364128;

    public static int rankDescNumTv = 2131364129;

    public static int rankDescTv = 2131364130;

    public static int rankDescTv2 = 2131364131;

    public static int rankPercDescTv = 2131364132;

    public static int rankPercImg = 2131364133;

    public static int rankTitleTv = 2131364134;

    public static int rankVertImg = 2131364135;

    public static int rated5Start = 2131364136;

    public static int rating = 2131364137;

    public static int rbAdvanced = 2131364139;

    public static int rbAll2 = 2131364140;

    public static int rbAverage = 2131364141;

    public static int rbBeginner = 2131364142;

    public static int rbCategory = 2131364143;

    public static int rbCorrect2 = 2131364144;

    public static int rbCreateTest = 2131364145;

    public static int rbDifficultyLevel = 2131364146;

    public static int rbDocs = 2131364147;

    public static int rbDocument = 2131364148;

    public static int rbEight = 2131364149;

    public static int rbEnglish = 2131364150;

    public static int rbExam = 2131364151;

    public static int rbExcellent = 2131364152;

    public static int rbFemale = 2131364153;

    public static int rbFilterData = 2131364154;

    public static int rbFive = 2131364155;

    public static int rbFollowSystem = 2131364156;

    public static int rbFour = 2131364157;

    public static int rbHindi = 2131364158;

    public static int rbIncorrect = 2131364159;

    public static int rbIncorrect2 = 2131364160;

    public static int rbIntermediate = 2131364161;

    public static int rbMale = 2131364162;

    public static int rbNine = 2131364163;

    public static int rbNo = 2131364164;

    public static int rbOne = 2131364165;

    public static int rbOption = 2131364166;

    public static int rbPoor = 2131364167;

    public static int rbPractice = 2131364168;

    public static int rbSeven = 2131364169;

    public static int rbSix = 2131364170;

    public static int rbStudent = 2131364171;

    public static int rbTeacher = 2131364172;

    public static int rbTen = 2131364173;

    public static int rbTest = 2131364174;

    public static int rbThree = 2131364175;

    public static int rbTwo = 2131364176;

    public static int rbUnattempted2 = 2131364177;

    public static int rbVideo = 2131364178;

    public static int rbYes = 2131364179;

    public static int reactivateStreak = 2131364180;

    public static int readDocAndVIdeoCountTv = 2131364181;

    public static int readySetStdyDesc = 2131364182;

    public static int readySetStudyTv = 2131364183;

    public static int reattempt_test = 2131364184;

    public static int recentQuestionFragment = 2131364185;

    public static int recommend_scale = 2131364186;

    public static int recyclerViewNewPurchase = 2131364188;

    public static int referral = 2131364191;

    public static int reminderDeleteMessage = 2131364194;

    public static int reminderSuggestion = 2131364195;

    public static int remove = 2131364196;

    public static int removeAdmin = 2131364197;

    public static int removeCategory = 2131364198;

    public static int renew = 2131364199;

    public static int retryFailure = 2131364204;

    public static int retryNow = 2131364205;

    public static int rgDarkMode = 2131364208;

    public static int rgDesignation = 2131364209;

    public static int rgFilter2 = 2131364210;

    public static int rgGender = 2131364211;

    public static int rgLanguage = 2131364212;

    public static int rgLevel = 2131364213;

    public static int rgRating = 2131364214;

    public static int rgRecommend = 2131364215;

    public static int rgTestMode = 2131364216;

    public static int rgType = 2131364217;

    public static int right = 2131364219;

    public static int rlAccuracy = 2131364224;

    public static int rlActivationComplete = 2131364225;

    public static int rlAllTimeFilter = 2131364226;

    public static int rlApply = 2131364227;

    public static int rlAskAi = 2131364228;

    public static int rlAskDoubt = 2131364229;

    public static int rlAttempted = 2131364230;

    public static int rlBannerAd = 2131364231;

    public static int rlBottomAd = 2131364232;

    public static int rlBottomBar = 2131364233;

    public static int rlChange = 2131364235;

    public static int rlCheckPricing = 2131364236;

    public static int rlChildView = 2131364237;

    public static int rlContent = 2131364239;

    public static int rlContentStats2 = 2131364240;

    public static int rlCorrectAnswer = 2131364241;

    public static int rlCorrectAnswers = 2131364242;

    public static int rlCouonDiscount = 2131364243;

    public static int rlCouponCode = 2131364244;

    public static int rlCourseItem = 2131364245;

    public static int rlDates = 2131364246;

    public static int rlDeviceLimit = 2131364247;

    public static int rlDoclayout = 2131364248;

    public static int rlValmerixMny = 2131364249;

    public static int rlEndingOn = 2131364250;

    public static int rlEnroleAllCourses = 2131364251;

    public static int rlExploreAllCourses = 2131364252;

    public static int rlGetStartedMain = 2131364253;

    public static int rlIcons = 2131364254;

    public static int rlImage = 2131364255;

    public static int rlImages = 2131364256;

    public static int rlImgIcon = 2131364257;

    public static int rlInfinityBanner = 2131364258;

    public static int rlInfinityBanner2 = 2131364259;

    public static int rlInfinityDetail = 2131364260;

    public static int rlJoinCourse = 2131364262;

    public static int rlJoiningBonus = 2131364263;

    public static int rlLayout = 2131364264;

    public static int rlLearnShare = 2131364265;

    public static int rlLearning = 2131364266;

    public static int rlLearningLevel = 2131364267;

    public static int rlLeftSideIcon = 2131364268;

    public static int rlLikeNightMode = 2131364269;

    public static int rlList = 2131364270;

    public static int rlLoading = 2131364271;

    public static int rlLockToast = 2131364272;

    public static int rlLogin = 2131364273;

    public static int rlMain = 2131364274;

    public static int rlMainItem = 2131364275;

    public static int rlMainLayout = 2131364276;

    public static int rlMainLayout2 = 2131364277;

    public static int rlMore = 2131364281;

    public static int rlMyActivity = 2131364282;

    /**
     * rlNoData and rlNodata likewise hold different values (2131364283 and 2131364286).
     */
    public static int rlNoData = 2131364283;

    public static int rlNoMoreActivities = 2131364284;

    public static int rlNoResultFound = 2131364285;

    public static int rlNodata = 2131364286;

    public static int rlNotification = 2131364287;

    public static int rlOfferDiscount = 2131364288;

    public static int rlPackagePr = 2131364294;

    public static int rlParent = 2131364295;

    public static int rlPayment = 2131364298;

    public static int rlPdfLayout = 2131364299;

    public static int rlPercentage = 2131364300;

    public static int rlPercentile = 2131364301;

    public static int rlPlaceholder = 2131364302;

    public static int rlPlaceholder2 = 2131364303;

    public static int rlPlan = 2131364304;

    public static int rlPreview = 2131364305;

    public static int rlProceedToPay = 2131364306;

    public static int rlProgress = 2131364307;

    public static int rlProgressAndText = 2131364308;

    public static int rlPurpose = 2131364309;

    public static int rlRank = 2131364310;

    public static int rlRatingCommentLayout = 2131364311;

    public static int rlRecommend = 2131364312;

    public static int rlReminder = 2131364315;

    public static int rlRetryMain = 2131364316;

    public static int rlRightSideIcon = 2131364317;

    public static int rlRoot = 2131364318;

    public static int rlSearchBar = 2131364319;

    public static int rlSearchLayout = 2131364320;

    public static int rlShare = 2131364321;

    public static int rlShareLayout = 2131364322;

    public static int rlStartQuiz = 2131364323;

    public static int rlStartingOn = 2131364324;

    public static int rlStatement = 2131364325;

    public static int rlStreak = 2131364326;

    public static int rlStreakActivation = 2131364327;

    public static int rlSubTitle = 2131364328;

    public static int rlSubscriptionBonus = 2131364330;

    public static int rlSuggestions = 2131364331;

    public static int rlTestQuestion = 2131364332;

    public static int rlTheBad = 2131364333;

    public static int rlTheGood = 2131364334;

    public static int rlTimeAndTag = 2131364335;

    public static int rlTimeTaken = 2131364336;

    public static int rlTitleLayout = 2131364338;

    public static int rlTitleLayout2 = 2131364339;

    public static int rlToastPopUp = 2131364340;

    public static int rlUpgradeBtn = 2131364341;

    public static int rlUpvotes = 2131364342;

    public static int rlUserAction = 2131364343;

    public static int rlUserInfo = 2131364344;

    public static int rlUserJoined = 2131364345;

    public static int rlVidIcon = 2131364346;

    public static int rlVideo = 2131364347;

    public static int rlVideoPreview = 2131364348;

    public static int rlVideoView = 2131364349;

    public static int rlViewMorePlans = 2131364350;

    public static int rlWeb = 2131364352;

    public static int rl_attempt_test = 2131364353;

    public static int rl_fifthText = 2131364355;

    public static int rl_firstText = 2131364356;

    public static int rl_fourthText = 2131364357;

    public static int rl_invite_link_data = 2131364358;

    public static int rl_secondText = 2131364360;

    public static int rl_thirdText = 2131364361;

    public static int rl_time = 2131364362;

    public static int rl_timeText = 2131364363;

    public static int rlbadglayout = 2131364365;

    public static int rlbottomlayout = 2131364366;

    public static int rlimg = 2131364367;

    public static int rllist = 2131364368;

    public static int rootLayout = 2131364374;

    public static int rootView = 2131364375;

    public static int rr1 = 2131364378;

    public static int rr2 = 2131364379;

    public static int rr3 = 2131364380;

    public static int rr44 = 2131364381;

    public static int rr55 = 2131364382;

    public static int rr66 = 2131364383;

    public static int rr77 = 2131364384;

    public static int rr88 = 2131364385;

    public static int rr99 = 2131364386;

    public static int rvAllCourses = 2131364388;

    public static int rvAnswers = 2131364389;

    public static int rvAttemptedTest = 2131364391;

    public static int rvAttendenceDays = 2131364392;

    public static int rvBadInsights = 2131364393;

    public static int rvBannerAd = 2131364394;

    public static int rvBlocked = 2131364395;

    public static int rvBundlePackage = 2131364396;

    public static int rvBuyTogether = 2131364397;

    public static int rvCatEnrolled = 2131364398;

    public static int rvCategory = 2131364399;

    public static int rvCategoryCourses = 2131364400;

    public static int rvCategoryCourses1 = 2131364401;

    public static int rvCategoryFilter = 2131364402;

    public static int rvChapterList = 2131364403;

    public static int rvChapterParentList = 2131364404;

    public static int rvChapters = 2131364405;

    public static int rvChildCategories = 2131364406;

    public static int rvChildStudy = 2131364407;

    public static int rvCommonTest = 2131364408;

    public static int rvContacts = 2131364409;

    public static int rvContent = 2131364410;

    public static int rvContentCreted = 2131364411;

    public static int rvContnt = 2131364412;

    public static int rvCountryList = 2131364413;

    public static int rvCoupons = 2131364414;

    public static int rvCourseCategories = 2131364415;

    public static int rvCourseContents = 2131364416;

    public static int rvCourseFilters = 2131364417;

    public static int rvCourseFilters1 = 2131364418;

    public static int rvCourseNotViwed = 2131364419;

    public static int rvCourseTest = 2131364420;

    public static int rvCourses = 2131364421;

    public static int rvCreatedBy = 2131364422;

    public static int rvCustomList = 2131364423;

    public static int rvDescription = 2131364424;

    public static int rvDifficultQuestions = 2131364425;

    public static int rvDifficultyLevel = 2131364426;

    public static int rvDiscussTimeLine = 2131364427;

    public static int rvDiscussions = 2131364428;

    public static int rvDocsImprove = 2131364429;

    public static int rvDots = 2131364430;

    public static int rvEnrolledCategories = 2131364431;

    public static int rvEnrolledCourseYouCanJoin = 2131364432;

    public static int rvEnrolledCourses = 2131364433;

    public static int rvEnrolledCourses2 = 2131364434;

    public static int rvEnrolledTest = 2131364435;

    public static int rvExam = 2131364436;

    public static int rvExamSearch = 2131364437;

    public static int rvFeaturedContent = 2131364438;

    public static int rvFeed = 2131364439;

    public static int rvFilterCategory = 2131364440;

    public static int rvFilterList = 2131364441;

    public static int rvFriendLeaderBoard = 2131364442;

    public static int rvGetStartedBlock = 2131364443;

    public static int rvGoodInsights = 2131364444;

    public static int rvGroupChat = 2131364445;

    public static int rvIncludedCourses = 2131364446;

    public static int rvIncludedInPackage = 2131364447;

    public static int rvInitialTests = 2131364448;

    public static int rvLeaderBoard = 2131364449;

    public static int rvLeaveCategories = 2131364450;

    public static int rvMainCategories = 2131364451;

    public static int rvMyExam = 2131364452;

    public static int rvMyPurchases = 2131364453;

    public static int rvNotifications = 2131364454;

    public static int rvNumbers = 2131364455;

    public static int rvPaymentOptions = 2131364456;

    public static int rvPeople = 2131364457;

    public static int rvPlans = 2131364458;

    public static int rvPlansForGift = 2131364459;

    public static int rvPopularCourses = 2131364460;

    public static int rvPopularTests = 2131364461;

    public static int rvQuestions = 2131364462;

    public static int rvRatedFiveStar = 2131364463;

    public static int rvReasons = 2131364464;

    public static int rvRecentAnswers = 2131364465;

    public static int rvRecentQuestions = 2131364466;

    public static int rvRecentlyViewed = 2131364467;

    public static int rvRecommedDocVideo = 2131364468;

    public static int rvRecommendedContent = 2131364469;

    public static int rvRecommendedList = 2131364470;

    public static int rvRecommendedPeople = 2131364471;

    public static int rvRecommendedTests = 2131364472;

    public static int rvReplies = 2131364473;

    public static int rvSavedList = 2131364474;

    public static int rvSearchContent = 2131364475;

    public static int rvSearchCourses = 2131364476;

    public static int rvSearchPeople = 2131364477;

    public static int rvSearchQuestion = 2131364478;

    public static int rvSearchResults = 2131364479;

    public static int rvSearchTest = 2131364480;

    public static int rvSections = 2131364481;

    public static int rvSegregatedData = 2131364482;

    public static int rvSimilarContents = 2131364483;

    public static int rvSort = 2131364484;

    public static int rvStreakLeaderBoard = 2131364485;

    public static int rvStudyHistory = 2131364486;

    public static int rvStudyPackages = 2131364487;

    public static int rvSubCategories = 2131364488;

    public static int rvSubCourses = 2131364489;

    public static int rvSubcourse = 2131364490;

    public static int rvSuggestions = 2131364491;

    public static int rvTests = 2131364492;

    public static int rvTestsChapter = 2131364493;

    public static int rvTopCourses = 2131364494;

    public static int rvTopDocVideo = 2131364495;

    public static int rvTopDoubt = 2131364496;

    public static int rvTopEducators = 2131364497;

    public static int rvTopicDetails = 2131364498;

    public static int rvTrendingContent = 2131364499;

    public static int rvUnattemptedSub = 2131364500;

    public static int rvUnlockBanner = 2131364501;

    public static int rvUpNext1 = 2131364502;

    public static int rvUpNext2 = 2131364503;

    public static int rvUpNext3 = 2131364504;

    public static int rvUpnext = 2131364505;

    public static int rvVideoTimeline = 2131364506;

    public static int rvWeakTests = 2131364507;

    public static int rvWeakTopics = 2131364508;

    public static int rvWeakTopicsNew = 2131364509;

    public static int rvWhyCourse = 2131364510;

    public static int rvWhyPackage = 2131364511;

    public static int scheduledTest = 2131364518;

    public static int scroll3 = 2131364521;

    public static int scrollView = 2131364524;

    public static int scrollView2 = 2131364525;

    public static int scrollable = 2131364527;

    public static int scroller = 2131364528;

    public static int scrollviewNewEditPrifileParentr = 2131364529;

    public static int seekBar = 2131364554;

    public static int selectPlanFragment = 2131364557;

    public static int separator = 2131364562;

    public static int separator1 = 2131364563;

}
