package com.valmerix;

/**
 * Each field holds an integer id that a view lookup is expected to match against an id assigned to
 * a view in a layout. The values are only meaningful if they equal the ids actually assigned. A
 * value that matches nothing will make a lookup find no view.
 */
public final class ViewIds {
    /**
     * The values run upward by one from here, apart from the gaps noted below. A newly added name
     * should take a number consistent with its sorted position, not simply the next free number at
     * the end.
     */
    public static int llAvailablePackage = 2131363294;
    public static int llAverageAccuracy = 2131363295;
    public static int llAveragePercentage = 2131363296;
    public static int llAveragePercentile = 2131363297;
    public static int llAverageQuestionTime = 2131363298;
    public static int llAverageRank = 2131363299;
    public static int llBackToCourseVideo = 2131363300;
    public static int llBackToHome = 2131363301;
    public static int llBankDetails = 2131363302;
    public static int llBanner = 2131363303;
    public static int llBannerAd = 2131363304;
    public static int llBannerPlan = 2131363305;
    public static int llBookMark = 2131363306;
    public static int llBottomLayout = 2131363307;
    public static int llBottoml = 2131363308;
    public static int llBundle = 2131363309;
    public static int llBundleDetails = 2131363310;
    public static int llButtonLayout = 2131363311;
    public static int llButtonl = 2131363312;
    public static int llButtons = 2131363313;
    public static int llBuyNow = 2131363314;
    public static int llBuyTogether = 2131363315;
    public static int llCachedCoupon = 2131363316;
    public static int llCard = 2131363317;
    public static int llCardInternational = 2131363318;
    /**
     * The number 2131363319 is skipped between llCardInternational and this field. Do not fill the
     * gap with a new name unless that number is known to be unused, since nothing in this class
     * shows what it is assigned to.
     */
    public static int llCardRazorPay = 2131363320;
    public static int llCategoryCourses = 2131363321;
    public static int llCategoryCourses1 = 2131363322;
    public static int llCategoryFilter = 2131363323;
    public static int llCategoryName = 2131363324;
    public static int llChangeCurrency = 2131363325;
    public static int llChatItemLayout = 2131363326;
    public static int llCheckBox = 2131363327;
    public static int llCheckBoxAndSortBy = 2131363328;
    public static int llClassAndEntrance = 2131363329;
    /**
     * The number 2131363330 is skipped between llClassAndEntrance and llComment. Leave it
     * unassigned here for the same reason as the other gaps.
     */
    public static int llComment = 2131363331;
    public static int llComparison = 2131363332;
    public static int llCongratulation = 2131363333;
    public static int llCongratulations = 2131363334;
    /**
     * llContactUS and llContactUs differ only in letter case. Java treats them as separate fields
     * with separate values (2131363335 and 2131363336). Picking the wrong one finds a different
     * view, or none.
     */
    public static int llContactUS = 2131363335;
    public static int llContactUs = 2131363336;
    public static int llContacts = 2131363337;
    public static int llContainer = 2131363338;
    public static int llContainer3 = 2131363339;
    public static int llContent = 2131363340;
    public static int llContentCount = 2131363341;
    public static int llContentCreated = 2131363342;
    public static int llContentDoneStats = 2131363343;
    public static int llContentLayout = 2131363344;
    public static int llContentStats = 2131363345;
    public static int llContinue = 2131363346;
    public static int llContinueLearning = 2131363347;
    public static int llCorrect = 2131363348;
    public static int llCorrectAnswer = 2131363349;
    public static int llCorrectAnswers = 2131363350;
    public static int llCountDown = 2131363351;
    public static int llCountLayout = 2131363352;
    public static int llCouonPrice = 2131363353;
    public static int llCourse = 2131363354;
    public static int llCourseAboutDetail = 2131363355;
    public static int llCourseAnalysisBanner = 2131363356;
    public static int llCourseCategory = 2131363357;
    public static int llCourseImage = 2131363358;
    public static int llCourseNotViewed = 2131363359;
    public static int llCourseStats = 2131363360;
    public static int llCourses = 2131363361;
    public static int llCreateGroup = 2131363362;
    public static int llCurrencyOptions = 2131363363;
    public static int llCvOtherOption = 2131363364;
    public static int llDailyLimit = 2131363365;
    public static int llDate = 2131363366;
    public static int llDate1 = 2131363367;
    public static int llDefaultLayout = 2131363368;
    public static int llDemoStudyGroup = 2131363369;
    public static int llDescription = 2131363370;
    public static int llDifferentQuestion = 2131363371;
    public static int llDisclaimer = 2131363372;
    public static int llDiscussLimit = 2131363373;
    public static int llDiscussQuestion = 2131363374;
    public static int llDocVideo = 2131363375;
    public static int llDocVideoViewed = 2131363376;
    public static int llDocsViewed = 2131363377;
    public static int llDocuments = 2131363378;
    public static int llDocumentsRated = 2131363379;
    public static int llDocumentsRead = 2131363380;
    public static int llDownload = 2131363381;
    public static int llEarlyMorning = 2131363382;
    public static int llEasyMedium = 2131363383;
    public static int llEduMoneyLabel = 2131363384;
    public static int llValmerixMoney = 2131363385;
    public static int llEmptyView = 2131363386;
    public static int llEnrollOption = 2131363387;
    public static int llEnrolledCourses = 2131363388;
    public static int llEnrolledCoursesss = 2131363389;
    public static int llEvening = 2131363390;
    public static int llExams = 2131363391;
    public static int llFAQ = 2131363392;
    public static int llFAQTitle = 2131363393;
    public static int llFeaturedContent = 2131363394;
    public static int llFeedback = 2131363395;
    public static int llFilt = 2131363396;
    public static int llFilter = 2131363397;
    public static int llFilterCourse = 2131363398;
    public static int llFilters = 2131363399;
    public static int llFlagDropDown = 2131363400;
    public static int llFollow = 2131363401;
    public static int llFollowingLayout = 2131363402;
    public static int llFriendLeaderBoard = 2131363403;
    public static int llFriendSignUp = 2131363404;
    public static int llGetMoney = 2131363405;
    public static int llGetStartedNew = 2131363406;
    public static int llGetWithPackage = 2131363407;
    public static int llGiftBanner = 2131363408;
    public static int llGiftValmerixBanner = 2131363409;
    public static int llGiftMain = 2131363410;
    public static int llGiftToSomeone = 2131363411;
    public static int llGpay = 2131363412;
    public static int llGroup = 2131363413;
    public static int llGroupChat = 2131363414;
    public static int llGroups = 2131363415;
    public static int llHeader = 2131363416;
    public static int llHeaderSubscription = 2131363417;
    public static int llICICIBankPayLater = 2131363418;
    public static int llImage = 2131363419;
    public static int llIncludeCourse = 2131363420;
    public static int llIncludedCourse = 2131363421;
    public static int llIncludedInPackage = 2131363422;
    public static int llIndian = 2131363423;
    public static int llInfinity = 2131363424;
    public static int llInfinity2 = 2131363425;
    public static int llInfinityBanner = 2131363426;
    public static int llInfinityBanner1 = 2131363427;
    public static int llInfinityBannerMain = 2131363428;
    public static int llInfinityBonus = 2131363429;
    public static int llInfinityOption_New = 2131363430;
    public static int llInfinityOptions = 2131363431;
    public static int llInfinityPackage = 2131363432;
    public static int llInitialTests = 2131363433;
    public static int llInternational = 2131363434;
    public static int llInternationalOption = 2131363435;
    public static int llInviteYourFriend = 2131363436;
    public static int llItem = 2131363437;
    public static int llJoiningBonus = 2131363438;
    public static int llJoiningDate = 2131363439;
    public static int llLabel = 2131363440;
    public static int llLastPageBtn = 2131363441;
    public static int llLazyPayLater = 2131363442;
    public static int llLeaderBoard = 2131363443;
    public static int llLearnThisTopic = 2131363444;
    public static int llLearningAnalysis = 2131363445;
    public static int llLearningMinutes = 2131363446;
    public static int llLearningTime = 2131363447;
    public static int llLecture = 2131363448;
    public static int llLetsStart = 2131363449;
    public static int llLevel = 2131363450;
    public static int llLibraryInfo = 2131363451;
    public static int llLikeApp = 2131363452;
    public static int llLimit = 2131363453;
    public static int llLinear = 2131363454;
    public static int llLiveStats = 2131363455;
    public static int llLoading = 2131363456;
    public static int llLoadingLayout = 2131363457;
    /**
     * llMAin and llMain are distinct fields one number apart. A case slip in a lookup will
     * silently target the other view.
     */
    public static int llMAin = 2131363458;
    public static int llMain = 2131363459;
    public static int llMainAllParent = 2131363460;
    public static int llMainCOntent = 2131363461;
    public static int llMainFailure = 2131363462;
    public static int llMainLayout = 2131363463;
    public static int llMainLayoutNew = 2131363464;
    public static int llMainSevenDayChallenge = 2131363465;
    public static int llMainSuccess = 2131363466;
    public static int llMainViewMore = 2131363467;
    /**
     * The numbers 2131363468 and 2131363469 are skipped between llMainViewMore and llMenuLayout.
     */
    public static int llMenuLayout = 2131363470;
    /**
     * The number 2131363471 is skipped before this field.
     */
    public static int llMessageLayout = 2131363472;
    public static int llMinutes = 2131363473;
    public static int llMorePlans = 2131363474;
    public static int llMorning = 2131363475;
    public static int llMultiplePackageView = 2131363476;
    public static int llMyClasses = 2131363477;
    public static int llMyExam = 2131363478;
    public static int llMyPurchases = 2131363479;
    public static int llName = 2131363480;
    public static int llNeed = 2131363481;
    public static int llNeedHelp = 2131363482;
    public static int llNeedVideo = 2131363483;
    public static int llNext = 2131363484;
    public static int llNext3 = 2131363485;
    public static int llNight = 2131363486;
    public static int llNoAnswer = 2131363487;
    public static int llNoData = 2131363488;
    public static int llNoDataView = 2131363489;
    public static int llNoInternet = 2131363490;
    public static int llNoWebView = 2131363491;
    public static int llNotification = 2131363492;
    public static int llNumbers = 2131363493;
    public static int llOldCourseDetail = 2131363494;
    public static int llOneTimeButtonLayout = 2131363495;
    public static int llOneTimePassword = 2131363496;
    public static int llOptionALayout = 2131363497;
    public static int llOptionBLayout = 2131363498;
    public static int llOptionCLayout = 2131363499;
    public static int llOptionDLayout = 2131363500;
    public static int llOptionELayout = 2131363501;
    /**
     * The number 2131363502 is skipped after llOptionELayout, so the option layouts A to E are not
     * followed by a contiguous sixth id. Code that computes an option's id by adding an offset to
     * llOptionALayout is only valid for offsets 0 to 4. For example, llOptionALayout + 4 gives
     * 2131363501, which is llOptionELayout, while + 6 gives 2131363503, which is llOptionLayout.
     */
    public static int llOptionLayout = 2131363503;
    public static int llOptions = 2131363504;
    public static int llOr = 2131363505;
    public static int llOtherInternational = 2131363506;
    public static int llOtherOptions = 2131363507;
    public static int llOtherUserLayout = 2131363508;
    public static int llOthers = 2131363509;
    /**
     * The number 2131363510 is skipped between llOthers and llPackageDetail.
     */
    public static int llPackageDetail = 2131363511;
    public static int llPackageDetails = 2131363512;
    public static int llPackageView = 2131363513;
    public static int llPackages = 2131363514;
    public static int llPaidUI = 2131363515;
    public static int llParent = 2131363516;
    public static int llParentLayout = 2131363517;
    public static int llPartnerPackage = 2131363518;
    public static int llPayNow = 2131363519;
    public static int llPaylaterOptions = 2131363520;
    /**
     * The number 2131363521 is skipped between llPaylaterOptions and llPaymentMethods.
     */
    public static int llPaymentMethods = 2131363522;
    public static int llPaymentOptions2 = 2131363523;
    public static int llPaypal = 2131363524;
    public static int llPeople = 2131363525;
    public static int llPerMonthBanner = 2131363526;
    public static int llPhoneInput = 2131363527;
    public static int llPhonePe = 2131363528;
    public static int llPhoneSuccess = 2131363529;
    public static int llPlaceHolder = 2131363530;
    public static int llPlan = 2131363531;
    public static int llPlanCost = 2131363532;
    public static int llPlayStoreRating = 2131363533;
    public static int llPopular = 2131363534;
    /**
     * The number 2131363535 is skipped between llPopular and llPopularTests.
     */
    public static int llPopularTests = 2131363536;
    public static int llPost = 2131363537;
    public static int llPostType = 2131363538;
    public static int llPracticeButtonLayout = 2131363539;
    public static int llPracticeNdRevise = 2131363540;
    public static int llPremiumPrice = 2131363541;
    public static int llPreview = 2131363542;
    public static int llPrevious = 2131363543;
    public static int llPriceBreakups = 2131363544;
    public static int llPricing = 2131363545;
    public static int llPricingPlan = 2131363546;
    public static int llPricingPlanComplete = 2131363547;
    public static int llProgressLayout = 2131363548;
    /**
     * The number 2131363549 is skipped between llProgressLayout and llPurchaseMyExam.
     */
    public static int llPurchaseMyExam = 2131363550;
    public static int llQuesAnswer = 2131363551;
    public static int llQuestion = 2131363552;
    public static int llQuestionAnswerLayout = 2131363553;
    public static int llQuestionButton = 2131363554;
    public static int llQuestionLayout = 2131363555;
    public static int llQuestions = 2131363556;
    public static int llQuickLink = 2131363557;
    public static int llQuickPaymentInternational = 2131363558;
    public static int llQuickPaymentOption = 2131363559;
    public static int llRadio = 2131363560;
    public static int llRandom = 2131363561;
    public static int llRate = 2131363562;
    public static int llRating = 2131363563;
    public static int llRatingCommentLayout = 2131363564;
    public static int llReasons = 2131363565;
    public static int llRecentSearches = 2131363566;
    public static int llRecentlyViewed = 2131363567;
    public static int llRecommendDoc = 2131363568;
    public static int llRecommendedContent = 2131363569;
    public static int llRecommendedPeople = 2131363570;
    public static int llRecommendedTests = 2131363571;
    public static int llRefer = 2131363572;
    public static int llReferAndEarn = 2131363573;
    public static int llReferralProcess = 2131363574;
    public static int llRemainingOtherOptions = 2131363575;
    public static int llReply = 2131363576;
    public static int llReport = 2131363577;
    public static int llReport2 = 2131363578;
    public static int llReward = 2131363579;
    public static int llRewardData = 2131363580;
    public static int llRoot = 2131363581;
    public static int llSHimmerdoc = 2131363582;
    public static int llSave = 2131363583;
    public static int llSaveCard = 2131363584;
    public static int llSaveVideo = 2131363585;
    public static int llScholarship = 2131363586;
    public static int llScore = 2131363587;
    public static int llSearchContent = 2131363588;
    public static int llSearchCourses = 2131363589;
    public static int llSearchIcon = 2131363590;
    public static int llSearchPeople = 2131363591;
    public static int llSearchQuestion = 2131363592;
    public static int llSearchTest = 2131363593;
    public static int llSec = 2131363594;
    public static int llSendMessage = 2131363595;
    public static int llShare = 2131363596;
    public static int llShare1 = 2131363597;
    public static int llShare2 = 2131363598;
    public static int llShareBar = 2131363599;
    public static int llShareInviteCode = 2131363600;
    public static int llShareWithFriends = 2131363601;
    public static int llShimmer = 2131363602;
    public static int llShimmerLayout = 2131363603;
    public static int llShortCuts = 2131363604;
    public static int llSimilarContents = 2131363605;
    public static int llSimplPayLater = 2131363606;
    public static int llSinglePackage = 2131363607;
    public static int llSocialLayout = 2131363608;
    public static int llSolution = 2131363609;
    public static int llSpeciality = 2131363610;
    public static int llStartChat = 2131363611;
    public static int llStartQuiz = 2131363612;
    public static int llStats = 2131363613;
    public static int llStreakProgress = 2131363614;
    /**
     * llStreakProgress, llStreak_progress and ll_streak_progress are three distinct fields with
     * three distinct values. Spelling and case select which view is meant, and they are not
     * interchangeable.
     */
    public static int llStreak_progress = 2131363615;
    public static int llStudents = 2131363616;
    public static int llSubCategory = 2131363617;
    public static int llSubCategoryName = 2131363618;
    public static int llSubCourses = 2131363619;
    public static int llSuccessMessage = 2131363620;
    public static int llSwitch = 2131363621;
    public static int llSwitchPlayer = 2131363622;
    public static int llTOP = 2131363623;
    public static int llTab = 2131363624;
    public static int llTabs = 2131363625;
    public static int llTeacher = 2131363626;
    public static int llTeacherDetail = 2131363627;
    public static int llTeacherStats = 2131363628;
    public static int llTempLayout1 = 2131363629;
    public static int llTempLayout2 = 2131363630;
    public static int llTempLayout3 = 2131363631;
    public static int llTempLayout4 = 2131363632;
    public static int llTest = 2131363633;
    public static int llTestAttempted = 2131363634;
    public static int llTestStats = 2131363635;
    public static int llTestWise = 2131363636;
    public static int llTests = 2131363637;
    public static int llText = 2131363638;
    public static int llTextLayout = 2131363639;
    public static int llTime = 2131363640;
    public static int llTimeLeft = 2131363641;
    public static int llTimeLeftOption = 2131363642;
    public static int llTimeLine = 2131363643;
    public static int llTimeTaken = 2131363644;
    /**
     * llTimeLine and llTimeline differ only in case and hold different values.
     */
    public static int llTimeline = 2131363645;
    public static int llTimer = 2131363646;
    public static int llTitle = 2131363647;
    public static int llTitles = 2131363648;
    public static int llToday = 2131363649;
    public static int llTopBar = 2131363650;
    public static int llTopCourses = 2131363651;
    public static int llTopCoursesShimmer = 2131363652;
    public static int llTopDocVideo = 2131363653;
    public static int llTopEducators = 2131363654;
    public static int llTopicWise = 2131363655;
    public static int llTotalAnswers = 2131363656;
    public static int llTotalStudyTime = 2131363657;
    public static int llTotalUpvotes = 2131363658;
    public static int llTrendingContent = 2131363659;
    public static int llTrendingSearches = 2131363660;
    public static int llType = 2131363661;
    public static int llUPIRazorPay = 2131363662;
    public static int llUnAttempted = 2131363663;
    public static int llUnlockAll = 2131363664;
    public static int llUnlockTests = 2131363665;
    public static int llUpNext = 2131363666;
    public static int llUpgrade2 = 2131363667;
    public static int llUpgradeToInfinityBlack = 2131363668;
    public static int llUpgradeToInfinityGolden = 2131363669;
    public static int llUpi = 2131363670;
    public static int llUpload = 2131363671;
    public static int llUpvote = 2131363672;
    public static int llUpvotes = 2131363673;
    public static int llUseEmoney = 2131363674;
    public static int llUser = 2131363675;
    public static int llUserAction = 2131363676;
    public static int llUserActionOnlyForAd = 2131363677;
    public static int llUserInfo = 2131363678;
    public static int llUserJoinedMain = 2131363679;
    public static int llUserName = 2131363680;
    public static int llUserStats = 2131363681;
    public static int llVIewSPACE = 2131363682;
    public static int llVideo = 2131363683;
    public static int llVideoLayout = 2131363684;
    public static int llVideoTimeline = 2131363685;
    public static int llVideoViewed = 2131363686;
    public static int llVideoWatched = 2131363687;
    public static int llVideos = 2131363688;
    public static int llVideosDoc = 2131363689;
    public static int llView = 2131363690;
    public static int llViewAll = 2131363691;
    public static int llViewAllButton = 2131363692;
    public static int llViewDetailedAnalysis = 2131363693;
    public static int llViewMore = 2131363694;
    public static int llViewMoreCoupon = 2131363695;
    public static int llVimeoError = 2131363696;
    public static int llVotingLayout = 2131363697;
    public static int llWalletsTtile = 2131363698;
    public static int llWeakTest = 2131363699;
    public static int llWeakTopics = 2131363700;
    public static int llWebView = 2131363701;
    public static int llWelcomeBack = 2131363702;
    public static int llWhatToDo = 2131363703;
    public static int llWhatYouGet = 2131363704;
    public static int llWhatsApp1 = 2131363705;
    public static int llWhyCourse = 2131363706;
    public static int llWhyPackage = 2131363707;
    public static int llWhyThisPackage = 2131363708;
    public static int llWriteUp = 2131363709;
    /**
     * From here the names use underscores or lowercase after the prefix. Because these sort after
     * the camel-case names, their values sit above the llW... entries.
     */
    public static int ll_Or = 2131363710;
    public static int ll_avgTestData = 2131363712;
    public static int ll_blocked = 2131363713;
    public static int ll_et = 2131363715;
    public static int ll_inviteLink = 2131363716;
    public static int ll_leaderboard_data = 2131363717;
    public static int ll_streak_progress = 2131363724;
    public static int llad = 2131363726;
    public static int lladditionSaving = 2131363727;
    public static int llbuttons = 2131363728;
    /**
     * The numbers 2131363729 and 2131363730 are skipped before this field.
     */
    public static int lldropDownsMainTitle = 2131363731;
    public static int lledurevnotificai = 2131363732;
    /**
     * llimit and llLimit differ only in case and hold separate values (2131363733 and 2131363453).
     */
    public static int llimit = 2131363733;
    public static int llinviteButton = 2131363734;
    public static int llinviteButton2 = 2131363735;
    public static int llinviteButton3 = 2131363736;
    public static int lll = 2131363737;
    public static int llpdfToast = 2131363738;
    public static int llresultAnalysis = 2131363739;
    public static int llsubTitle = 2131363740;
    /**
     * The number 2131363741 is skipped before this field.
     */
    public static int llyoutubeFragment = 2131363742;
    /**
     * The numbers 2131363744 to 2131363746 are skipped after loader_animation, and 2131363748 and
     * 2131363749 after login_button.
     */
    public static int loader_animation = 2131363743;
    public static int login_button = 2131363747;
    /**
     * lpiEasyHard, lpiEasyMedium and lpiEasyProgress are consecutive values. Like every entry
     * here, each is looked up by its own number, so renaming a field does not change which view it
     * refers to; changing the number does.
     */
    public static int lpiEasyHard = 2131363750;
    public static int lpiEasyMedium = 2131363751;
    public static int lpiEasyProgress = 2131363752;
    public static int lr100DocsPrgrsbadge = 2131363753;
    public static int lr100TestsPrgrsbadge = 2131363754;
    public static int lr10DocsPrgrsbadge = 2131363755;
    public static int lr10TestsPrgrsbadge = 2131363756;
    public static int lr3x = 2131363757;
    public static int lr50DocsPrgrsbadge = 2131363758;
    public static int lr50TestsPrgrsbadge = 2131363759;
    public static int lr5x = 2131363760;
    public static int lr7x = 2131363761;
    public static int lrAllcourse = 2131363762;
    public static int lrButtons = 2131363763;
    public static int lrContent = 2131363764;
    public static int lrContentImage = 2131363765;
    public static int lrDocadge = 2131363766;
    public static int lrEmony = 2131363767;
    public static int lrFilterLayout = 2131363768;
    public static int lrFollowerandothers = 2131363769;
    public static int lrHeaderOther = 2131363770;
    public static int lrHeading = 2131363771;
    public static int lrHeadingTop = 2131363772;
    public static int lrItem = 2131363773;
    public static int lrListView = 2131363774;
    public static int lrLockedBakground = 2131363775;
    public static int lrMainContent = 2131363776;
    public static int lrMainItem = 2131363777;
    public static int lrMainItemView = 2131363778;
    public static int lrNoDataView = 2131363779;
    public static int lrNoSTUDY = 2131363780;
    public static int lrNoaActivity = 2131363781;
    public static int lrOtherHeading2 = 2131363782;
    public static int lrPArent = 2131363783;
    public static int lrPdfLoading = 2131363784;
    public static int lrPersonalProgress = 2131363785;
    public static int lrPreviousNext = 2131363786;
    public static int lrQuestionTimeShimmer = 2131363787;
    public static int lrReport = 2131363788;
    public static int lrShimmer = 2131363789;
    public static int lrShimmerLayout = 2131363790;
    public static int lrStreakDetail = 2131363791;
    public static int lrStreakXX = 2131363792;
    public static int lrTestDetail = 2131363793;
    public static int lrTestsbadge = 2131363794;
    public static int lrText = 2131363795;
    public static int lrTimeanAlysis = 2131363796;
    public static int lrTopHeading = 2131363797;
    public static int lrUpgrade = 2131363798;
    public static int lrVidbadge = 2131363799;
    public static int lrViewPlan = 2131363800;
    public static int lrlevel = 2131363801;
    public static int lrplay = 2131363802;
    public static int lrpopulartest = 2131363803;
    /**
     * The number 2131363804 is skipped before the lv... group, and 2131363815 is skipped between
     * lvMyClass and lvOfflineContent.
     */
    public static int lvCategories = 2131363805;
    public static int lvCategory = 2131363806;
    public static int lvContacts = 2131363807;
    public static int lvCourses = 2131363808;
    public static int lvCreatedCourses = 2131363809;
    public static int lvCustomList = 2131363810;
    public static int lvGroups = 2131363811;
    public static int lvLeaveCourses = 2131363812;
    public static int lvList = 2131363813;
    public static int lvMyClass = 2131363814;
    public static int lvOfflineContent = 2131363816;
    public static int lvOptions = 2131363817;
    public static int lvPaymentOptions = 2131363818;
    /**
     * lvPaymentOptions2 follows lvPaymentOptions by exactly one (2131363818 and 2131363819). Do
     * not derive one id from the other by arithmetic unless that adjacency is kept when entries
     * change.
     */
    public static int lvPaymentOptions2 = 2131363819;
    public static int lvPeople = 2131363820;
}
