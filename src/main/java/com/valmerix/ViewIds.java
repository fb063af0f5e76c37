package com.valmerix;

/**
 * Holds numeric view and resource IDs.
 */
public final class ViewIds {

  /**
   * These fields are neither final nor compile-time constants, so they cannot be used as case
   * labels in a switch; compare them with if/else instead. Any code that holds this class can also
   * reassign them at run time, and every later reader then sees the new value.
   */
  public static int CLthis_work_main = 2131361802;

  /**
   * The values in this class increase from top to bottom and no two are equal. Keep a new entry's
   * value distinct from all others, because two names sharing one number could not be told apart
   * by any lookup keyed on the number.
   */
  public static int GridLayout1 = 2131361816;

  public static int GridLayout2 = 2131361817;

  public static int IVinfo = 2131361823;

  public static int IVsearch = 2131361824;

  public static int LLattemptInst = 2131361829;

  public static int LLplans = 2131361830;

  public static int LLplans1 = 2131361831;

  public static int MainTitleImpWeakTv = 2131361840;

  public static int MainTitleTopicWiseTv = 2131361841;

  public static int aa = 2131361885;

  public static int aboutSeperator = 2131361886;

  public static int accAnalysisParent = 2131361887;

  public static int accAnalysisParentViewSpearator = 2131361888;

  public static int accDescTv = 2131361889;

  public static int accIncorrOrCorImg = 2131361890;

  public static int accTitleTvSubHeadTv = 2131361891;

  public static int accuNumTitleHeadTv = 2131361926;

  public static int accuracyChart = 2131361927;

  public static int acpAlltime = 2131361928;

  public static int actIv = 2131361929;

  /**
   * The action_ names that spell out "source_to_target" pair with the bare fragment names further
   * down, such as addUserGiftingDetailsFragments and selectPlanFragment. Rename both sides
   * together so the pairing still reads correctly.
   */
  public static int action_addUserGiftingDetailsFragments_to_explainProcessFragments = 2131361934;

  public static int action_addUserGiftingDetailsFragments_to_selectPlanFragment = 2131361935;

  public static int action_attemptedTestFragment_to_testDiscussionFragment = 2131361936;

  /**
   * Action names without a "_to_" part, such as action_block and action_delete, follow a different
   * naming pattern from the navigation-style pairs around them. Do not assume they share a meaning
   * with those pairs just because they share the prefix.
   */
  public static int action_block = 2131361944;

  public static int action_chapterWiseTestsFragment_to_testDiscussionFragment = 2131361945;

  public static int action_courseQuestionFragment_to_courseWiseTestsFragment = 2131361948;

  public static int action_create = 2131361949;

  public static int action_delete = 2131361950;

  public static int action_discussQuestionHomeFragment_to_courseQuestionFragment = 2131361951;

  public static int action_edit = 2131361953;

  public static int action_follow = 2131361955;

  public static int action_highlight = 2131361956;

  public static int action_image = 2131361957;

  public static int action_info = 2131361958;

  public static int action_join = 2131361959;

  public static int action_message = 2131361962;

  public static int action_most_attempted = 2131361966;

  public static int action_most_viewed = 2131361967;

  public static int action_no_of_question = 2131361969;

  public static int action_offline = 2131361970;

  public static int action_relevance = 2131361971;

  public static int action_report = 2131361972;

  public static int action_search = 2131361973;

  public static int action_selectPlanFragment_to_addUserGiftingDetailsFragments = 2131361974;

  public static int action_share = 2131361975;

  public static int action_testDiscussionFragment_to_chapterWiseTestsFragment = 2131361976;

  public static int action_unblock = 2131361978;

  public static int action_undo = 2131361979;

  public static int action_video = 2131361980;

  public static int action_view_result = 2131361981;

  public static int activity_download_apk = 2131361984;

  public static int activity_feedback = 2131361985;

  public static int addMoreCourses = 2131361987;

  public static int addPeopleText = 2131361988;

  public static int addUserGiftingDetailsFragments = 2131361989;

  public static int allAnalysis = 2131361998;

  public static int allowDgTv = 2131362000;

  public static int amount_deducted = 2131362002;

  public static int analysisItemTv = 2131362003;

  public static int analysis_tabs = 2131362004;

  public static int anim = 2131362012;

  public static int animationView = 2131362015;

  public static int answerFragment = 2131362016;

  public static int answerSeparator = 2131362017;

  public static int appBarLayout = 2131362020;

  public static int app_bar = 2131362021;

  public static int applause = 2131362024;

  public static int apply_text = 2131362025;

  public static int attempPercSubHeadTv = 2131362030;

  public static int attemptAnaParent = 2131362031;

  public static int attemptAnaParentSepr = 2131362032;

  public static int attemptAnaTitle = 2131362033;

  public static int attemptAnaTitleDec = 2131362034;

  public static int attemptPercTv = 2131362035;

  public static int attemptTest = 2131362036;

  public static int attemptTestNumTv = 2131362037;

  public static int attemptedTestFragment = 2131362038;

  public static int atteptPercDesc = 2131362039;

  public static int avgRankPercentileTv = 2131362045;

  public static int avgTimePerQTv = 2131362046;

  public static int avgTimeSubHeadTv = 2131362047;

  public static int avgrankNumTextV = 2131362048;

  public static int backToCourseTv = 2131362050;

  public static int back_button = 2131362051;

  public static int background = 2131362052;

  public static int badgeIV = 2131362054;

  public static int barrier = 2131362056;

  public static int barrier2 = 2131362057;

  public static int basecontent = 2131362058;

  public static int baseonlycontent = 2131362060;

  public static int bgDark = 2131362064;

  public static int bgLight = 2131362065;

  public static int bgPale = 2131362066;

  public static int blockUser = 2131362067;

  public static int bottomListView = 2131362071;

  /**
   * bp1, bp2 and bp3 are three separate IDs with consecutive values. Nothing in this class ties
   * one to another, so a change to one has no effect on the others.
   */
  public static int bp1 = 2131362078;

  public static int bp2 = 2131362079;

  public static int bp3 = 2131362080;

  public static int brFour = 2131362081;

  public static int brONE = 2131362082;

  public static int brTWO = 2131362083;

  public static int brThree = 2131362084;

  public static int btnAcceptRequest = 2131362090;

  public static int btnAttach = 2131362091;

  public static int btnCalculator = 2131362092;

  public static int btnCallBack = 2131362093;

  public static int btnChangeLink = 2131362096;

  public static int btnChangePassword = 2131362097;

  public static int btnCheck = 2131362099;

  public static int btnContinue = 2131362101;

  public static int btnDiscuss = 2131362103;

  public static int btnDone1 = 2131362104;

  public static int btnDone2 = 2131362105;

  public static int btnEditAnswer = 2131362106;

  public static int btnEnroll = 2131362108;

  public static int btnInsertImage = 2131362111;

  public static int btnLogin = 2131362112;

  public static int btnMark = 2131362113;

  public static int btnOk = 2131362114;

  public static int btnOk1 = 2131362115;

  public static int btnOk2 = 2131362116;

  public static int btnOk3 = 2131362117;

  public static int btnOk4 = 2131362118;

  public static int btnPositive = 2131362121;

  public static int btnPublish = 2131362122;

  public static int btnRemove = 2131362123;

  public static int btnRequestSent = 2131362124;

  public static int btnRetry = 2131362126;

  public static int btnSend = 2131362129;

  public static int btnSendMessage = 2131362130;

  public static int btnSendRequest = 2131362131;

  public static int btnSetPassword = 2131362132;

  public static int btnSignUp = 2131362133;

  public static int btnSubmit = 2131362134;

  public static int btnSubmitAnswer = 2131362135;

  public static int btnUpdate = 2131362140;

  public static int btnViewCourses = 2131362143;

  public static int btn_create = 2131362145;

  public static int buffer = 2131362148;

  public static int button_pay_now = 2131362155;

  public static int buttons = 2131362159;

  public static int buyNow = 2131362161;

  public static int buytogetherSep = 2131362165;

  public static int byUser = 2131362166;

  public static int cTimeTaken = 2131362167;

  public static int cancelChLBtn = 2131362170;

  public static int cancelConfirm = 2131362171;

  public static int cancelDgTv = 2131362172;

  public static int cancel_button = 2131362174;

  public static int cardLearnEarnBanner = 2131362175;

  public static int cardV = 2131362176;

  public static int cardView = 2131362177;

  public static int cardViewDynamicBanner = 2131362178;

  /**
   * cardv and cardV differ only by letter case, and Java treats them as two separate fields with
   * different values. A typo in case compiles without error but picks the other ID.
   */
  public static int cardv = 2131362181;

  public static int catTitle = 2131362183;

  public static int category_sel = 2131362184;

  public static int cbAll = 2131362185;

  public static int cbAnswers = 2131362186;

  public static int cbAttemptLater = 2131362187;

  public static int cbCategory = 2131362188;

  public static int cbCourses = 2131362189;

  public static int cbDocsVideos = 2131362190;

  public static int cbEveryDay = 2131362191;

  public static int cbEveryFri = 2131362192;

  public static int cbEveryMonday = 2131362193;

  public static int cbEverySat = 2131362194;

  public static int cbEverySun = 2131362195;

  public static int cbEveryThu = 2131362196;

  public static int cbEveryTue = 2131362197;

  public static int cbEveryWed = 2131362198;

  public static int cbExpectations = 2131362199;

  public static int cbMissingImage = 2131362200;

  public static int cbNoSol = 2131362201;

  public static int cbNotPrepared = 2131362202;

  public static int cbOtherIssues = 2131362203;

  public static int cbQuestions = 2131362204;

  public static int cbSkip = 2131362205;

  public static int cbTerms = 2131362206;

  public static int cbTests = 2131362207;

  public static int cbWrongAns = 2131362208;

  public static int cbWrongQues = 2131362209;

  public static int ccp = 2131362215;

  public static int challege = 2131362224;

  public static int changeLanguageBtn = 2131362225;

  public static int chapterWiseTestsFragment = 2131362226;

  public static int check_box_enable_oneclick_payment = 2131362227;

  public static int check_box_save_card = 2131362228;

  /**
   * cirStreakTimePg and cpiSTreakProgress12 are unrelated fields with different values despite
   * their similar meaning. Choose between them by value, not by name.
   */
  public static int cirStreakTimePg = 2131362235;

  public static int clAskAi = 2131362237;

  public static int clAskYourQuestion = 2131362238;

  public static int clBanner = 2131362239;

  public static int clBottomlayout = 2131362240;

  public static int clCard = 2131362241;

  public static int clCardWebViewClick = 2131362242;

  public static int clDelete = 2131362243;

  public static int clDocView = 2131362244;

  public static int clEasy = 2131362245;

  public static int clExamSearch = 2131362246;

  public static int clExcellent = 2131362247;

  public static int clHard = 2131362248;

  public static int clHeading = 2131362249;

  public static int clImprovement = 2131362250;

  public static int clMainItem = 2131362251;

  public static int clMainLayout = 2131362252;

  public static int clMainView = 2131362253;

  public static int clMedium = 2131362254;

  public static int clNumber = 2131362255;

  public static int clOtherOp = 2131362256;

  public static int clParent = 2131362257;

  public static int clPay = 2131362258;

  public static int clResponses = 2131362259;

  public static int clRotate = 2131362260;

  public static int clSaveUpto = 2131362261;

  public static int clStreakText = 2131362262;

  public static int clSurveyBanner = 2131362263;

  public static int clTopbar = 2131362264;

  public static int clView = 2131362265;

  public static int clViewChange = 2131362266;

  public static int close_button = 2131362278;

  public static int clwatchVideo2 = 2131362280;

  public static int coloured = 2131362284;

  public static int compose_viewTool = 2131362295;

  public static int compose_view_content = 2131362296;

  public static int confirmCpCode = 2131362299;

  public static int congratulationsView = 2131362302;

  public static int constTV = 2131362303;

  public static int constraintLayout3 = 2131362305;

  public static int constraintLayout4 = 2131362306;

  public static int constraintLayout5 = 2131362307;

  public static int constraintLayout6 = 2131362308;

  public static int constraintLayout7 = 2131362309;

  public static int constrnParentIV = 2131362310;

  public static int contLearnOnSevenDayBtn = 2131362312;

  public static int content = 2131362314;

  public static int contentScrollable = 2131362316;

  public static int coordinatorLayout = 2131362320;

  public static int copyLink = 2131362321;

  public static int correcIncorrecTv = 2131362322;

  public static int correcIncorrecValueTV = 2131362323;

  public static int correctQuestions = 2131362324;

  public static int countryCodePicker = 2131362328;

  public static int coupon_applied = 2131362329;

  public static int coupon_tab = 2131362330;

  public static int courseQuestionFragment = 2131362331;

  public static int cpiSTreakProgress12 = 2131362332;

  public static int cpnExipredTv = 2131362333;

  public static int crossBtmDgIv = 2131362335;

  public static int crossBtmPopDgIv = 2131362336;

  public static int crossGiftExpilainIv = 2131362337;

  public static int crossImageView = 2131362338;

  public static int currentPrepTv = 2131362339;

  public static int customPlaceholder = 2131362343;

  public static int cvAboutText = 2131362345;

  public static int cvAccuracyChart = 2131362346;

  public static int cvAccuracyChartParent = 2131362347;

  public static int cvActivationComplete = 2131362348;

  public static int cvAddClass = 2131362349;

  public static int cvAddExam = 2131362350;

  public static int cvAddToCal = 2131362351;

  public static int cvAddToMyCourse = 2131362352;

  public static int cvAll = 2131362353;

  public static int cvAnalysis = 2131362354;

  public static int cvAnswerButton = 2131362355;

  public static int cvAskFriend = 2131362356;

  public static int cvAskQuestion = 2131362357;

  public static int cvAttemptedTest = 2131362358;

  public static int cvBackToHome = 2131362359;

  public static int cvBackground = 2131362360;

  public static int cvBannerAd = 2131362361;

  public static int cvBuyNow = 2131362362;

  public static int cvCancel = 2131362363;

  public static int cvCard = 2131362364;

  public static int cvCardTopMain = 2131362365;

  public static int cvCategories = 2131362366;

  public static int cvCategoryName = 2131362367;

  public static int cvChallenge = 2131362368;

  public static int cvChangeClass = 2131362369;

  public static int cvChangeLanguage = 2131362370;

  public static int cvChangePassword = 2131362371;

  public static int cvChat = 2131362372;

  public static int cvClaimOffer = 2131362373;

  public static int cvConfirm = 2131362374;

  public static int cvContainer1 = 2131362375;

  public static int cvContainer2 = 2131362376;

  public static int cvContinue = 2131362377;

  public static int cvContinuePayment = 2131362378;

  public static int cvCorrectQuestions = 2131362379;

  public static int cvCount = 2131362380;

  public static int cvCourseCleaning = 2131362381;

  public static int cvCourseTypeText = 2131362382;

  public static int cvDemoContact = 2131362383;

  public static int cvDescription = 2131362384;

  public static int cvDescriptionInclude = 2131362385;

  public static int cvDialogGoogleButton = 2131362386;

  public static int cvDiscuss = 2131362387;

  public static int cvDocs = 2131362388;

  public static int cvDone = 2131362389;

  public static int cvDynamicTest = 2131362390;

  public static int cvDynamicTestOthers = 2131362391;

  public static int cvEMI = 2131362392;

  public static int cvValmeRixInfinity = 2131362393;

  public static int cvValmeRixMoney = 2131362394;

  public static int cvValmeRixPricing = 2131362395;

  public static int cvEnroleAllCourses = 2131362396;

  public static int cvEnrollNow = 2131362397;

  public static int cvExpand = 2131362398;

  public static int cvExploreAllCourses = 2131362399;

  public static int cvExploreCourse = 2131362400;

  public static int cvExploreMyCourses = 2131362401;

  public static int cvExploreRecommended = 2131362402;

  public static int cvFacebookButton = 2131362403;

  public static int cvFeedback = 2131362404;

  public static int cvFilter = 2131362405;

  public static int cvFilterBy30Days = 2131362406;

  public static int cvFilterBy7Days = 2131362407;

  public static int cvFilterByAnswer = 2131362408;

  public static int cvFilterByCourse = 2131362409;

  /**
   * cvFilterByCourse and cvFilterByCourseN are distinct fields with adjacent values. Swapping one
   * for the other still compiles, so check which one the caller expects.
   */
  public static int cvFilterByCourseN = 2131362410;

  public static int cvFilterByDocVideo = 2131362411;

  public static int cvFilterByLifeTime = 2131362412;

  public static int cvFilterByQuestion = 2131362413;

  public static int cvFilterByTest = 2131362414;

  public static int cvFilterByYesterday = 2131362415;

  public static int cvFilterTest = 2131362416;

  public static int cvFollowers = 2131362417;

  public static int cvFollowing = 2131362418;

  public static int cvGoToLearnTab = 2131362419;

  public static int cvGoogleButton = 2131362420;

  public static int cvGpayFailure = 2131362421;

  public static int cvGpayPayment = 2131362422;

  public static int cvHowToImprove = 2131362423;

  public static int cvImageFlash = 2131362424;

  public static int cvIncorrectQuestionsTest = 2131362425;

  public static int cvInfinityBanner = 2131362426;

  public static int cvInfinityBanner2 = 2131362427;

  public static int cvInfinityBonus = 2131362428;

  public static int cvInsights = 2131362429;

  public static int cvInvite = 2131362430;

  public static int cvJoinInfinity = 2131362431;

  public static int cvJoinLeave = 2131362432;

  public static int cvJoiningDate = 2131362433;

  public static int cvLearnMore = 2131362434;

  public static int cvLearningStats = 2131362435;

  public static int cvLeaveCourse = 2131362436;

  public static int cvLogout = 2131362437;

  public static int cvMainItem = 2131362438;

  public static int cvMark = 2131362439;

  public static int cvMarkedForReview = 2131362440;

  public static int cvMarkedd = 2131362441;

  public static int cvMarks = 2131362442;

  public static int cvModify = 2131362443;

  public static int cvNetBanking = 2131362444;

  public static int cvNoPurchase = 2131362445;

  public static int cvNumber = 2131362446;

  public static int cvOkay = 2131362447;

  public static int cvOtherOptionFailure = 2131362448;

  public static int cvOtherOptionPayment = 2131362449;

  public static int cvOtherOptions = 2131362450;

  public static int cvOtherPaymentOption = 2131362451;

  public static int cvPageNo = 2131362452;

  public static int cvPayLater = 2131362453;

  public static int cvPayPal = 2131362454;

  public static int cvPayViaCard = 2131362455;

  /**
   * cvPayPal and cvPaypal also differ only in case and carry different values. The same trap
   * applies as with cardv and cardV.
   */
  public static int cvPaypal = 2131362456;

  public static int cvPercentageChart = 2131362457;

  public static int cvPercentageChartParent = 2131362458;

  public static int cvPersonalPractice = 2131362459;

  public static int cvPhonePeFailure = 2131362460;

  public static int cvPhonePePayment = 2131362461;

  public static int cvPieChart = 2131362462;

  public static int cvPieChartParent = 2131362463;

  public static int cvPlanExpire = 2131362464;

  public static int cvPlayTts = 2131362465;

  public static int cvPostType = 2131362466;

  public static int cvPracticeNdRevise = 2131362467;

  public static int cvProceed = 2131362468;

  public static int cvProceedToPay = 2131362469;

  public static int cvProgress = 2131362470;

  public static int cvPurpose = 2131362471;

  public static int cvRaiseDemand = 2131362472;

  public static int cvRating = 2131362473;

  public static int cvRecommendScale = 2131362474;

  public static int cvRelatedForum = 2131362475;

  public static int cvRemoveClass = 2131362476;

  public static int cvRetry = 2131362477;

  public static int cvRoot = 2131362478;

  public static int cvSavedItem = 2131362479;

  public static int cvSavedVideoDocs = 2131362480;

  public static int cvScheduleCall = 2131362481;

  public static int cvSearchCourse = 2131362482;

  public static int cvShare = 2131362483;

  public static int cvShareCourse = 2131362484;

  public static int cvShareProfile = 2131362485;

  public static int cvShareWithFriends = 2131362486;

  public static int cvSkip = 2131362487;

  public static int cvSpeakToExperts = 2131362488;

  public static int cvStartLarning = 2131362489;

  public static int cvStartSurvey = 2131362490;

  public static int cvStreak = 2131362491;

  public static int cvStreakActivation = 2131362492;

  public static int cvStreakLeaderBoard = 2131362493;

  public static int cvSubmit = 2131362494;

  public static int cvTTs = 2131362495;

  public static int cvTelegram = 2131362496;

  public static int cvTestName = 2131362497;

  public static int cvTestUnattempted = 2131362498;

  public static int cvTests = 2131362499;

  public static int cvTimeLine = 2131362500;

  public static int cvTryAgain = 2131362501;

  public static int cvUPI = 2131362502;

  public static int cvUnAttemptedTest = 2131362503;

  public static int cvUnlock = 2131362504;

  public static int cvUnlockReAttempts = 2131362505;

  public static int cvUpgrade = 2131362506;

  public static int cvUpgradeToInfinity = 2131362507;

  public static int cvUserName = 2131362508;

  public static int cvVIewMoreCategories = 2131362509;

  public static int cvVerify = 2131362510;

  public static int cvVideos = 2131362511;

  public static int cvView = 2131362512;

  public static int cvViewAll = 2131362513;

  public static int cvViewAll1 = 2131362514;

  public static int cvViewAllDocVid = 2131362515;

  public static int cvViewAllIncludedCourses = 2131362516;

  public static int cvViewAllPlans = 2131362517;

  public static int cvViewAllTest = 2131362518;

  public static int cvViewAllUpNext = 2131362519;

  public static int cvViewDownloads = 2131362520;

  public static int cvViewLess = 2131362521;

  /**
   * The misspelled names here and elsewhere (cvViewLesssCourses, cvStartLarning,
   * accAnalysisParentViewSpearator) are the real identifiers. Correcting the spelling in one place
   * breaks every reference that uses the current spelling.
   */
  public static int cvViewLesssCourses = 2131362522;

  public static int cvViewMore = 2131362523;

  public static int cvViewMore1 = 2131362524;

  public static int cvViewMore2 = 2131362525;

  public static int cvViewMoreFAQ = 2131362526;

  public static int cvViewMoreOthers = 2131362527;

  public static int cvViewMoreOthersVideoTimeLine = 2131362528;

  public static int cvViewPlans1 = 2131362529;

  public static int cvViewResult = 2131362530;

  public static int cvViewSimilarContents = 2131362531;

  public static int cvViewSimilarCourses = 2131362532;

  public static int cvViewSolutions = 2131362533;

  public static int cvViewedVideoDocs = 2131362534;

  public static int cvWallets = 2131362535;

  public static int cvWeakTopics = 2131362536;

  public static int cvplanTime = 2131362537;

  public static int dcAndVideoIcon = 2131362543;

  /**
   * The short names aa and dddd are used as they stand. Keep their values unchanged along with the
   * rest of the file.
   */
  public static int dddd = 2131362544;

  public static int deleteGroup = 2131362549;

  public static int disTimTv = 2131362562;

  public static int discountView = 2131362567;

  public static int discussQuestionHomeFragment = 2131362568;

  public static int discuss_question_activity = 2131362569;

  public static int displaySetting = 2131362571;

  public static int dlgProgress = 2131362573;

  public static int docStatusDesc = 2131362574;

  public static int docsANdVideosTime = 2131362575;

  public static int doviewtext = 2131362578;

  public static int drag_view = 2131362587;

  public static int drawer_layout = 2131362588;

  public static int dropDown = 2131362589;

  public static int dynamicTest = 2131362591;

  public static int easyMediumHard = 2131362596;

  public static int ebookContainer = 2131362600;

  public static int edit_text_card_label = 2131362604;

  public static int edit_text_card_number = 2131362605;

  public static int editor = 2131362611;

  public static int valmerixMoney = 2131362612;

  public static int elvEntranceExams1 = 2131362614;

  public static int elvEntranceExams2 = 2131362615;

  public static int elvFaqs = 2131362616;

  public static int elvFrequentQuestions = 2131362617;

  public static int elvSolutions = 2131362618;

  public static int elvSolutionsExpanded = 2131362619;

  public static int elvTests = 2131362620;

  public static int emailTv = 2131362621;

  public static int emptySpace = 2131362623;

  public static int end = 2131362624;

  public static int end11 = 2131362625;

  public static int endArrow = 2131362626;

  public static int endDoc = 2131362627;

  public static int enrolledCourseTv = 2131362630;

  public static int enterCodeTV = 2131362633;

  public static int et1 = 2131362634;

  public static int etAboutMe = 2131362635;

  public static int etAnswer = 2131362636;

  public static int etApplyInviteCode = 2131362637;

  public static int etCity = 2131362638;

}
