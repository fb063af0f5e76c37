/*
 * Maps names to integer IDs through public static int fields and holds nothing else: there are no
 * methods, so code that needs one of these numbers reads it by name, for example ViewIds.btnOk.
 * Three kinds of initialiser appear: decimal literals, hexadecimal literals and copies of fields
 * of R.id. The decimal and hexadecimal runs carry on from one another, so the notation says
 * nothing about what kind of ID a field holds. No field is final, so all of them are assigned when
 * ViewIds is first initialised, in the order they are written, and an assignment to any of them
 * changes it for every later reader.
 */
package com.valmerix;

/**
 * Holds numeric view and resource IDs.
 */
public final class ViewIds {

  /**
   * Holds 2131361802, which is 0x7f0a000a in hexadecimal. Fields written in hex further down, such
   * as etClassGroupName = 0x7f0a034f, lie in the same numeric range, so any two literal fields can
   * be compared once one notation is converted to the other.
   */
  public static int CLthis_work_main = 2131361802;

  /**
   * Like every field in the class, this one is static but not final, so it is not a constant
   * expression. It cannot serve as a case label in a switch, only in equality checks. An
   * assignment such as ViewIds.GridLayout1 = 5 from anywhere would change the value every later
   * reader sees.
   */
  public static int GridLayout1 = 2131361816;

  /**
   * Holds 2131361817, one above GridLayout1. Nothing in the class ties the two together, so the
   * step between neighbouring fields is only what the literals say, and elsewhere it is often more
   * than one.
   */
  public static int GridLayout2 = 2131361817;

  /**
   * Java names are case-sensitive, so IVinfo here and ivInfo (0x7f0a04e4) further down are
   * separate fields with different values. The same holds for IVsearch and ivSearch (0x7f0a052c).
   * Choosing the wrong spelling still compiles but yields the other ID.
   */
  public static int IVinfo = 2131361823;

  public static int IVsearch = 2131361824;

  public static int LLattemptInst = 2131361829;

  /**
   * LLplans (2131361830) and LLplans1 (2131361831) are consecutive. Neither shares a value with
   * llPlan (2131363531) or rvPlans (2131364458), despite the similar names.
   */
  public static int LLplans = 2131361830;

  public static int LLplans1 = 2131361831;

  public static int MainTitleImpWeakTv = 2131361840;

  /**
   * The capitalised names run from 2131361802 up to this field's 2131361841. The next field,
   * written in lower case, starts at 2131361885, a jump of 44.
   */
  public static int MainTitleTopicWiseTv = 2131361841;

  public static int aa = 2131361885;

  /**
   * aboutSeperator keeps this spelling. Separator-like fields elsewhere use Seperator, Separator
   * and Separater (seperator, separator, vSeperator, vSeparator, viewSeparater), each a distinct
   * ID, so a name has to be copied exactly rather than retyped.
   */
  public static int aboutSeperator = 2131361886;

  public static int accAnalysisParent = 2131361887;

  public static int accAnalysisParentViewSpearator = 2131361888;

  public static int accDescTv = 2131361889;

  public static int accIncorrOrCorImg = 2131361890;

  public static int accTitleTvSubHeadTv = 2131361891;

  /**
   * Jumps from accTitleTvSubHeadTv's 2131361891 to 2131361926, a gap of 35. Gaps like this occur
   * throughout, so an ID cannot be derived by adding an offset to a nearby field.
   */
  public static int accuNumTitleHeadTv = 2131361926;

  public static int accuracyChart = 2131361927;

  public static int acpAlltime = 2131361928;

  public static int actIv = 2131361929;

  /**
   * Names built as action_X_to_Y hold values of their own, distinct from the fields named after X
   * and Y. This one is 2131361934, while addUserGiftingDetailsFragments is 2131361989 and
   * explainProcessFragments is 0x7f0a0387. Passing one where another is expected compiles but
   * refers to a different ID.
   */
  public static int action_addUserGiftingDetailsFragments_to_explainProcessFragments = 2131361934;

  public static int action_addUserGiftingDetailsFragments_to_selectPlanFragment = 2131361935;

  public static int action_attemptedTestFragment_to_testDiscussionFragment = 2131361936;

  /**
   * action_block (2131361944) and action_unblock (2131361978) are separate from blockUser
   * (2131362067) and unblockUser (2131366062); all four values differ.
   */
  public static int action_block = 2131361944;

  /**
   * This field (2131361945) and action_testDiscussionFragment_to_chapterWiseTestsFragment
   * (2131361976) name the same two items in opposite order with different values, so the order of
   * the two names decides which ID is meant.
   */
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

  /**
   * The reverse of action_addUserGiftingDetailsFragments_to_selectPlanFragment (2131361935): this
   * one is 2131361974, and selectPlanFragment itself is a third value, 2131364557.
   */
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

  /**
   * appBarLayout (2131362020) and app_bar (2131362021) are adjacent values whose names differ only
   * by camel case against underscore. homeAppBarLayout (0x7f0a0402) is a third, separate ID.
   */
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

  /**
   * barrier and barrier2 hold the consecutive values 2131362056 and 2131362057. There is no
   * barrier1 field, so a numbered lookup for the first one has to use the bare name.
   */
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
   * bp1, bp2 and bp3 hold the three consecutive values 2131362078 to 2131362080.
   */
  public static int bp1 = 2131362078;

  public static int bp2 = 2131362079;

  public static int bp3 = 2131362080;

  /**
   * The four br fields hold 2131362081 to 2131362084 in the order brFour, brONE, brTWO, brThree.
   * That order follows the character codes of the names, with capitals before lower case so TWO
   * comes before Three, not the counts the names spell.
   */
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

  /**
   * btnDone1 and btnDone2 hold 2131362104 and 2131362105, and there is no plain btnDone. btnOk
   * differs: it has an unnumbered field beside btnOk1 to btnOk4.
   */
  public static int btnDone1 = 2131362104;

  public static int btnDone2 = 2131362105;

  public static int btnEditAnswer = 2131362106;

  public static int btnEnroll = 2131362108;

  public static int btnInsertImage = 2131362111;

  public static int btnLogin = 2131362112;

  public static int btnMark = 2131362113;

  /**
   * btnOk through btnOk4 hold the five consecutive values 2131362114 to 2131362118. With these
   * literals btnOk + 1 equals btnOk1, but nothing in the class keeps that true if a field is
   * reassigned.
   */
  public static int btnOk = 2131362114;

  public static int btnOk1 = 2131362115;

  public static int btnOk2 = 2131362116;

  public static int btnOk3 = 2131362117;

  public static int btnOk4 = 2131362118;

  public static int btnPositive = 2131362121;

  public static int btnPublish = 2131362122;

  public static int btnRemove = 2131362123;

  public static int btnRequestSent = 2131362124;

  /**
   * btnRetry (2131362126), cvRetry (2131362477), ivRetry (0x7f0a0525), retryFailure (2131364204)
   * and retryNow (2131364205) are five distinct IDs. Only the last two are adjacent.
   */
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

  /**
   * btn_create (2131362145) uses an underscore where the other btn fields use camel case. It is a
   * different ID from action_create (2131361949) and from tvCreate (0x7f0a0cdb).
   */
  public static int btn_create = 2131362145;

  public static int buffer = 2131362148;

  public static int button_pay_now = 2131362155;

  public static int buttons = 2131362159;

  public static int buyNow = 2131362161;

  public static int buytogetherSep = 2131362165;

  public static int byUser = 2131362166;

  /**
   * cTimeTaken (2131362167) is distinct from ivTimeTaken (0x7f0a055a), llTimeTaken (2131363644),
   * rlTimeTaken (2131364336) and tvTimeTaken (2131365774).
   */
  public static int cTimeTaken = 2131362167;

  public static int cancelChLBtn = 2131362170;

  public static int cancelConfirm = 2131362171;

  public static int cancelDgTv = 2131362172;

  public static int cancel_button = 2131362174;

  public static int cardLearnEarnBanner = 2131362175;

  public static int cardV = 2131362176;

  public static int cardView = 2131362177;

  public static int cardViewDynamicBanner = 2131362178;

  public static int cardv = 2131362181;

  public static int catTitle = 2131362183;

  public static int category_sel = 2131362184;

  /**
   * The 25 cb fields from cbAll to cbWrongQues hold 2131362185 through 2131362209 with no gap, one
   * per field in the order written.
   */
  public static int cbAll = 2131362185;

  public static int cbAnswers = 2131362186;

  public static int cbAttemptLater = 2131362187;

  public static int cbCategory = 2131362188;

  public static int cbCourses = 2131362189;

  public static int cbDocsVideos = 2131362190;

  /**
   * The eight cbEvery fields hold 2131362191 to 2131362198 in the order Day, Fri, Monday, Sat,
   * Sun, Thu, Tue, Wed. The values are consecutive but not in weekday order, so cbEveryFri + 1 is
   * cbEveryMonday.
   */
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

  /**
   * ccp (2131362215) and countryCodePicker (2131362328) are different IDs.
   */
  public static int ccp = 2131362215;

  public static int challege = 2131362224;

  public static int changeLanguageBtn = 2131362225;

  public static int chapterWiseTestsFragment = 2131362226;

  /**
   * check_box_enable_oneclick_payment and check_box_save_card are consecutive (2131362227 and
   * 2131362228). Both are distinct from llSaveCard (2131363584).
   */
  public static int check_box_enable_oneclick_payment = 2131362227;

  public static int check_box_save_card = 2131362228;

  public static int cirStreakTimePg = 2131362235;

  public static int clAskAi = 2131362237;

  public static int clAskYourQuestion = 2131362238;

  public static int clBanner = 2131362239;

  public static int clBottomlayout = 2131362240;

  public static int clCard = 2131362241;

  public static int clCardWebViewClick = 2131362242;

  public static int clDelete = 2131362243;

  public static int clDocView = 2131362244;

  /**
   * clEasy, clHard and clMedium hold 2131362245, 2131362248 and 2131362254. The same name order
   * appears in ivEasy, ivHard and ivMedium (0x7f0a04bb, 0x7f0a04cd, 0x7f0a04f4), so in both groups
   * the values rank the names alphabetically.
   */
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

  /**
   * close_button (2131362278), cancel_button (2131362174) and back_button (2131362051) are
   * underscore-named and do not coincide with ivClose, cvCancel or ivBackButton.
   */
  public static int close_button = 2131362278;

  public static int clwatchVideo2 = 2131362280;

  /**
   * coloured (2131362284) has a name partner, non_coloured (2131363963), far away in value.
   */
  public static int coloured = 2131362284;

  public static int compose_viewTool = 2131362295;

  public static int compose_view_content = 2131362296;

  public static int confirmCpCode = 2131362299;

  public static int congratulationsView = 2131362302;

  public static int constTV = 2131362303;

  /**
   * constraintLayout3 through constraintLayout7 hold 2131362305 to 2131362309 in a row. There is
   * no constraintLayout1 or constraintLayout2 field.
   */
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

  /**
   * coupon_applied (2131362329) and coupon_tab (2131362330) are adjacent. tvCouponApplied is a
   * separate ID, 0x7f0a0cbe.
   */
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

  /**
   * The 193 cv fields from cvAboutText to cvplanTime hold 2131362345 through 2131362537, each one
   * above the field before it in the order written.
   */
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

  /**
   * cvValmeRixInfinity, cvValmeRixMoney and cvValmeRixPricing (2131362393 to 2131362395) sit
   * between cvEMI (2131362392) and cvEnroleAllCourses (2131362396) by value, even though their
   * names would sort elsewhere. Value order and alphabetical order therefore do not match
   * everywhere in this class.
   */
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

  /**
   * cvPayPal (2131362454) and cvPaypal (2131362456) differ only in the case of one letter and hold
   * different IDs, with cvPayViaCard (2131362455) between them.
   */
  public static int cvPayPal = 2131362454;

  public static int cvPayViaCard = 2131362455;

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

  /**
   * cvVIewMoreCategories keeps its capital I. No field named cvViewMoreCategories exists, so that
   * spelling does not compile.
   */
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

  /**
   * cvplanTime, with lower case after cv, ends the consecutive cv run at 2131362537. The next
   * field, dcAndVideoIcon, jumps to 2131362543.
   */
  public static int cvplanTime = 2131362537;

  public static int dcAndVideoIcon = 2131362543;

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

  /**
   * valmerixMoney (2131362612) sits between editor (2131362611) and elvEntranceExams1 (2131362614)
   * by value. rlValmerixMny, llValmerixMoney, tvValmerixMoney, tvEmoney and tvEmony are all
   * separate IDs.
   */
  public static int valmerixMoney = 2131362612;

  /**
   * elvEntranceExams1 and elvEntranceExams2 are consecutive, 2131362614 and 2131362615.
   */
  public static int elvEntranceExams1 = 2131362614;

  public static int elvEntranceExams2 = 2131362615;

  public static int elvFaqs = 2131362616;

  public static int elvFrequentQuestions = 2131362617;

  public static int elvSolutions = 2131362618;

  public static int elvSolutionsExpanded = 2131362619;

  public static int elvTests = 2131362620;

  public static int emailTv = 2131362621;

  public static int emptySpace = 2131362623;

  /**
   * end, end11, endArrow and endDoc hold 2131362624 to 2131362627. Their start counterparts hold
   * 0x7f0a0b1b to 0x7f0a0b1e. Each group is consecutive within itself, but the two groups are far
   * apart.
   */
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

    /**
     * The literals switch to hexadecimal here without breaking the sequence. etCity above is
     * 2131362638, which is 0x7f0a034e, and this field is 0x7f0a034f, one higher.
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
     * etExam is 0x7f0a0359, three above etEmailGift's 0x7f0a0356, so two values are skipped
     * between them.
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
     * etProblemMessage at 0x7f0a036e follows etPhoneNumber at 0x7f0a0369, skipping four values.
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
    public static int feed_card = 0x7f0a0395;
    /**
     * fifteenMinutePerDayRadBtn (0x7f0a0396), fiveMinutePerDayRadBtn (0x7f0a03b2) and
     * tenMinutePerDayRadBtn (0x7f0a0b5e) are not close in value, and their order by value is
     * fifteen, five, ten.
     */
    public static int fifteenMinutePerDayRadBtn = 0x7f0a0396;
    /**
     * The eight filledTextField fields run from 0x7f0a039b to 0x7f0a03a2 without a gap. Each
     * differs from the et field of a similar name; for example filledTextFieldEmail is 0x7f0a039e
     * while etEmail is 0x7f0a0355.
     */
    public static int filledTextFieldAbout = 0x7f0a039b;
    public static int filledTextFieldCity = 0x7f0a039c;
    public static int filledTextFieldDesignation = 0x7f0a039d;
    public static int filledTextFieldEmail = 0x7f0a039e;
    public static int filledTextFieldExam = 0x7f0a039f;
    public static int filledTextFieldGiftName = 0x7f0a03a0;
    /**
     * filledTextFieldInstituion keeps this spelling, while the related et field is spelled
     * etInstitution (0x7f0a035e). A name built from one spelling will not find the other.
     */
    public static int filledTextFieldInstituion = 0x7f0a03a1;
    public static int filledTextFieldPhone = 0x7f0a03a2;
    public static int filterCourse = 0x7f0a03a3;
    public static int filterTitleTv = 0x7f0a03a4;
    public static int final_price = 0x7f0a03a5;
    public static int fire_animation = 0x7f0a03aa;
    public static int firstDay = 0x7f0a03ab;
    public static int firstPost = 0x7f0a03ac;
    public static int fiveMinutePerDayRadBtn = 0x7f0a03b2;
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
    public static int gift_main_nav_graph = 0x7f0a03d0;
    public static int gitCongTv = 0x7f0a03d1;
    /**
     * The seven gl fields, glDayColon through glTest, hold 0x7f0a03d6 to 0x7f0a03dc in a row.
     * tvDayColon is a separate ID, 0x7f0a0ce5.
     */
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
    /**
     * iVGirl capitalises its second letter, unlike the iv fields, so it is found only by this
     * exact name.
     */
    public static int iVGirl = 0x7f0a040f;
    public static int icCrossIv = 0x7f0a0410;
    public static int iconAnalysisItem = 0x7f0a0412;
    public static int imBanner = 0x7f0a0419;
    /**
     * imR1 through imR5 hold 0x7f0a041a to 0x7f0a041e in a row. They are directly followed by
     * image at 0x7f0a041f and image1 to image5 at 0x7f0a0420 to 0x7f0a0424.
     */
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
    /**
     * In this group imageView10 (0x7f0a0428) comes before imageView2 (0x7f0a0430), eight apart,
     * because the names are compared character by character. The numeric suffixes therefore give
     * no numeric order, and there are no imageView1, 5, 16 or 17 fields.
     */
    public static int imageView = 0x7f0a0427;
    public static int imageView10 = 0x7f0a0428;
    public static int imageView11 = 0x7f0a0429;
    public static int imageView12 = 0x7f0a042a;
    public static int imageView13 = 0x7f0a042b;
    public static int imageView14 = 0x7f0a042c;
    public static int imageView15 = 0x7f0a042d;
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
     * infinity, infinity2 and infinity3 are consecutive (0x7f0a0457 to 0x7f0a0459) and are
     * followed directly by infinityOld at 0x7f0a045a. There is no infinity1 field.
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
    /**
     * iv1, iv2 and iv3 hold the consecutive values 0x7f0a046c to 0x7f0a046e.
     */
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
    public static int ivArr = 0x7f0a0478;
    /**
     * ivArr, ivArror, ivArrow, ivArrow1, ivArrowDown and ivArrtt hold 0x7f0a0478 to 0x7f0a047d,
     * six distinct IDs with near-identical names. ivarroww at 0x7f0a0578 is a seventh.
     */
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
    /**
     * ivFive (0x7f0a04c3), ivFour (0x7f0a04c7), ivOne (0x7f0a0506), ivThree (0x7f0a0556) and ivTwo
     * (0x7f0a0563) rise in alphabetical order of the words, not in the order of the counts they
     * spell.
     */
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
    /**
     * ivShow, ivShowConfirmPassword, ivShowMore, ivShowOldPassword and ivShowetPassword are
     * consecutive from 0x7f0a0536. They are separate from the password text fields
     * etConfirmPassword (0x7f0a0351), etOldPassword (0x7f0a0364) and etPassword (0x7f0a0366).
     */
    public static int ivShow = 0x7f0a0536;
    public static int ivShowConfirmPassword = 0x7f0a0537;
    public static int ivShowMore = 0x7f0a0538;
    public static int ivShowOldPassword = 0x7f0a0539;
    public static int ivShowetPassword = 0x7f0a053a;
    public static int ivSliderImage = 0x7f0a053b;
    public static int ivSpeakToExperts = 0x7f0a053c;
    public static int ivSpecialOffer = 0x7f0a053d;
    public static int ivSpecialOfferUnlockBlock = 0x7f0a053e;
    /**
     * There is no ivStar4 field. ivStar5 (0x7f0a0542) follows ivStar3 (0x7f0a0541) directly, so
     * ivStar3 + 1 is ivStar5, and ivStars comes next at 0x7f0a0543.
     */
    public static int ivStar1 = 0x7f0a053f;
    public static int ivStar2 = 0x7f0a0540;
    public static int ivStar3 = 0x7f0a0541;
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
     * ivWallet is 0x7f0a056e, two above ivVideoPreview's 0x7f0a056c, skipping 0x7f0a056d.
     */
    public static int ivWallet = 0x7f0a056e;
    public static int ivWatermark = 0x7f0a056f;
    public static int ivWhatsapp = 0x7f0a0570;
    public static int ivWhiteLight = 0x7f0a0571;
    public static int ivWifi = 0x7f0a0572;
    public static int ivYoutube = 0x7f0a0573;
    /**
     * iv_zigzag uses an underscore where its neighbours use camel case. Its value 0x7f0a0575 comes
     * two after ivYoutube's 0x7f0a0573.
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
    /**
     * lLearnEarnBanner (0x7f0a0583) and cardLearnEarnBanner (2131362175) are separate IDs despite
     * sharing the end of their names.
     */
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
     * underscore and capital and hold adjacent but different values. tvltsachvmntTitle
     * (2131366033) is unrelated.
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
    /**
     * left is 0x7f0a05a8 (2131363240), while right is 2131364219. The two are not a consecutive
     * pair.
     */
    public static int left = 0x7f0a05a8;
    public static int line = 0x7f0a05ad;
    public static int lineSeparator = 0x7f0a05b0;
    public static int linearLayout = 0x7f0a05b2;
    public static int linearLayout2 = 0x7f0a05b4;
    public static int linearLayout4 = 0x7f0a05b5;
    public static int linearLayoutAd3 = 0x7f0a05b6;
    public static int linearPgBar = 0x7f0a05b7;
    public static int linearPgBarStepGift = 0x7f0a05b8;
    public static int ll = 0x7f0a05bd;
    public static int ll1 = 0x7f0a05be;
    public static int ll2 = 0x7f0a05bf;
    public static int ll3 = 0x7f0a05c0;
    public static int llAbout = 0x7f0a05c1;
    public static int llAccuracy = 0x7f0a05c2;
    public static int llAddAnswer = 0x7f0a05c3;
    public static int llAddReply = 0x7f0a05c4;
    public static int llAddToCal = 0x7f0a05c5;
    /**
     * llAfternoon is written in hex (0x7f0a05c6), while llEarlyMorning (2131363382), llEvening
     * (2131363390), llMorning (2131363475) and llNight (2131363486) are written in decimal. Names
     * of one family can fall in either notation.
     */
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
     * Last hex value of this run: 0x7f0a05dd equals 2131363293, and llAvailablePackage below
     * resumes in decimal at 2131363294, one higher.
     */
    public static int llAuthorDetail = 0x7f0a05dd;

    /**
     * The decimal run continues straight on from the hex run above, so converting 2131363294 back
     * gives 0x7f0a05de.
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
     * llCardRazorPay is 2131363320, two above llCardInternational's 2131363318, skipping
     * 2131363319.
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
    public static int llComment = 2131363331;
    public static int llComparison = 2131363332;
    public static int llCongratulation = 2131363333;
    public static int llCongratulations = 2131363334;
    /**
     * llContactUS (2131363335) and llContactUs (2131363336) differ only in the case of the last
     * letter and are two different IDs. tvContactUs (0x7f0a0c9e) is a third.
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
    /**
     * llValmerixMoney (2131363385) follows llEduMoneyLabel (2131363384) directly. The
     * money-related names elsewhere are spelled in several ways (valmerixMoney, rlValmerixMny,
     * lrEmony, tvEmoney, tvEmony), and each is a separate ID.
     */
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
     * llMAin (2131363458) and llMain (2131363459) differ only in the case of one letter.
     * llMainCOntent (2131363461) has a similar odd capital.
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
    public static int llMenuLayout = 2131363470;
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
    /**
     * llOptionALayout through llOptionELayout hold 2131363497 to 2131363501 in a row.
     * llOptionLayout is 2131363503, skipping 2131363502.
     */
    public static int llOptionALayout = 2131363497;
    public static int llOptionBLayout = 2131363498;
    public static int llOptionCLayout = 2131363499;
    public static int llOptionDLayout = 2131363500;
    public static int llOptionELayout = 2131363501;
    public static int llOptionLayout = 2131363503;
    public static int llOptions = 2131363504;
    public static int llOr = 2131363505;
    public static int llOtherInternational = 2131363506;
    public static int llOtherOptions = 2131363507;
    public static int llOtherUserLayout = 2131363508;
    public static int llOthers = 2131363509;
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
    /**
     * llStreakProgress (2131363614), llStreak_progress (2131363615) and ll_streak_progress
     * (2131363724) are three distinct IDs. streakProgress, streakProgress2, pbStreakProgress and
     * tvStreakProgress are further separate ones.
     */
    public static int llStreakProgress = 2131363614;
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
    /**
     * llTempLayout1 through llTempLayout4 hold 2131363629 to 2131363632 in a row.
     */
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
     * ll_Or (2131363710) and llOr (2131363505) differ only by the underscore and case.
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
    public static int lldropDownsMainTitle = 2131363731;
    public static int lledurevnotificai = 2131363732;
    public static int llimit = 2131363733;
    public static int llinviteButton = 2131363734;
    public static int llinviteButton2 = 2131363735;
    public static int llinviteButton3 = 2131363736;
    public static int lll = 2131363737;
    public static int llpdfToast = 2131363738;
    public static int llresultAnalysis = 2131363739;
    public static int llsubTitle = 2131363740;
    public static int llyoutubeFragment = 2131363742;
    public static int loader_animation = 2131363743;
    public static int login_button = 2131363747;
    public static int lpiEasyHard = 2131363750;
    public static int lpiEasyMedium = 2131363751;
    public static int lpiEasyProgress = 2131363752;
    /**
     * The lr badge fields show the name ordering. lr100DocsPrgrsbadge (2131363753) comes before
     * lr10DocsPrgrsbadge (2131363755) because at the fifth character 0 has a lower code than D.
     * lr3x (2131363757) then sits between the 10 and 50 entries.
     */
    public static int lr100DocsPrgrsbadge = 2131363753;
    public static int lr100TestsPrgrsbadge = 2131363754;
    public static int lr10DocsPrgrsbadge = 2131363755;
    public static int lr10TestsPrgrsbadge = 2131363756;
    /**
     * lr3x, lr5x and lr7x (2131363757, 2131363760, 2131363761) have look-alikes tx3X, tx5X, tx7X
     * (2131366045 to 2131366047) and v3x, v5x, v7x (2131366085, 2131366088, 2131366089). All nine
     * values differ.
     */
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
    /**
     * lvOfflineContent is 2131363816, two above lvMyClass's 2131363814, skipping 2131363815.
     */
    public static int lvOfflineContent = 2131363816;
    public static int lvOptions = 2131363817;
    public static int lvPaymentOptions = 2131363818;
    public static int lvPaymentOptions2 = 2131363819;
    public static int lvPeople = 2131363820;

    // View resource IDs.
    public static int lvPurpose = 2131363821;

    /**
     * lvQuestionNumber (2131363822) is separate from tvQuestionNumber and tvQNumber, which take
     * their values from R.id further down.
     */
    public static int lvQuestionNumber = 2131363822;

    public static int lvStartChat = 2131363823;

    public static int lvTests = 2131363824;

    public static int lvTrendingSearches = 2131363825;

    /**
     * lvWallets (2131363826), cvWallets (2131362535), tvWallets (2131365964) and llWalletsTtile
     * (2131363698) are four separate IDs.
     */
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

    /**
     * mScroll (2131363837), mScroll2 (2131363838) and mScroller (2131363839) are consecutive.
     * mscroll, which differs only in case, is 2131363905.
     */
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
     * mscroll differs from mScroll above only in the case of one letter and holds a different
     * value.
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
     * nodata (2131363960), nodataView (2131363961) and nodataViewMid (2131363962) are consecutive.
     * noDataAnalysis, llNoData, llNoDataView, lrNoDataView, rlNoData, rlNodata and viewNoData are
     * further distinct IDs.
     */
    public static int nodata = 2131363960;

    public static int nodataView = 2131363961;

    public static int nodataViewMid = 2131363962;

    /**
     * non_coloured (2131363963) is the underscore-named partner of coloured (2131362284).
     */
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

    /**
     * parentFifteenMinutePerDay (2131364013) and parentFiveMinutePerDay (2131364014) are adjacent,
     * but parentTenMinutePerDay is 2131364026. None equals its RadBtn counterpart (0x7f0a0396,
     * 0x7f0a03b2, 0x7f0a0b5e).
     */
    public static int parentFifteenMinutePerDay = 2131364013;

    public static int parentFiveMinutePerDay = 2131364014;

    public static int parentLearningAnalysis = 2131364015;

    public static int parentMain = 2131364016;

    public static int parentMainData = 2131364017;

    public static int parentMainOne = 2131364018;

    public static int parentNewTestAttempted = 2131364019;

    /**
     * parentPercentile is 2131364021, two above parentNewTestAttempted's 2131364019, skipping
     * 2131364020.
     */
    public static int parentPercentile = 2131364021;

    public static int parentProfile = 2131364022;

    public static int parentRadioDays = 2131364023;

    public static int parentReadySetGO = 2131364024;

    public static int parentTenMinutePerDay = 2131364026;

    public static int parentTopScoring = 2131364027;

    public static int parentUploadImage = 2131364028;

    public static int parent_analysis_top = 2131364029;

    /**
     * patrent5Start (2131364034) keeps its spelling. rated5Start (2131364136), rvRatedFiveStar
     * (2131364463) and tvVIewMoreRated5Star (2131365885) are separate IDs.
     */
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
     * placeHolder (2131364071), placeholder (2131364072) and placholder (2131364073) are three
     * consecutive IDs whose names differ only in case or one missing letter. customPlaceholder,
     * llPlaceHolder and your_placeholder are further distinct values.
     */
    public static int placeHolder = 2131364071;

    public static int placeholder = 2131364072;

    public static int placholder = 2131364073;

    public static int plansFragment = 2131364074;

    public static int playStoreRate = 2131364075;

    public static int practiceRevise = 2131364080;

    public static int profileName = 2131364087;

    public static int profileParent = 2131364088;

    /**
     * progress through progress4 hold 2131364089 to 2131364093 in a row.
     */
    public static int progress = 2131364089;

    public static int progress1 = 2131364090;

    public static int progress2 = 2131364091;

    public static int progress3 = 2131364092;

    public static int progress4 = 2131364093;

    /**
     * progressBArr, progressBar and progressBar1 (2131364094 to 2131364096) differ from
     * progress_bar (2131364100) and progressbarsmallnew (2131364106). progress_bar_small_new
     * (2131364101) is yet another.
     */
    public static int progressBArr = 2131364094;

    public static int progressBar = 2131364095;

    public static int progressBar1 = 2131364096;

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

    /**
     * radio_30days (2131364119) comes before radio_7days (2131364120) because 3 has a lower
     * character code than 7. cvFilterBy30Days (2131362406) and cvFilterBy7Days (2131362407) follow
     * the same pattern.
     */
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

    /**
     * The 41 rb fields from rbAdvanced to rbYes hold 2131364139 through 2131364179, one per field
     * in the order written.
     */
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

    /**
     * rbEight (2131364149) is the lowest of the number-word rb fields and rbTwo (2131364176) the
     * highest. The order by value is Eight, Five, Four, Nine, One, Seven, Six, Ten, Three, Two, so
     * no count maps to an ID by arithmetic.
     */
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

    /**
     * rbNo (2131364164) and rbYes (2131364179) are distinct from tvNo, which takes its value from
     * R.id, and from tvYes (2131365981).
     */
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

    /**
     * The ten rg fields, rgDarkMode through rgType, hold 2131364208 to 2131364217 in a row.
     */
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

    /**
     * right is 2131364219; left is 0x7f0a05a8 (2131363240), nowhere near it.
     */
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

    /**
     * rlValmerixMny (2131364249) sits between rlDoclayout (2131364248) and rlEndingOn (2131364250)
     * by value.
     */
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

    /**
     * rlMore is 2131364281, four above rlMainLayout2's 2131364277, skipping three values.
     */
    public static int rlMore = 2131364281;

    public static int rlMyActivity = 2131364282;

    /**
     * rlNoData (2131364283) and rlNodata (2131364286) differ only in the case of one letter and
     * hold different IDs.
     */
    public static int rlNoData = 2131364283;

    public static int rlNoMoreActivities = 2131364284;

    public static int rlNoResultFound = 2131364285;

    public static int rlNodata = 2131364286;

    public static int rlNotification = 2131364287;

    public static int rlOfferDiscount = 2131364288;

    /**
     * rlPackagePr is 2131364294, six above rlOfferDiscount's 2131364288.
     */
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

    /**
     * The rl_ ordinal fields rise in alphabetical order of the words: rl_fifthText 2131364355,
     * rl_firstText 2131364356, rl_fourthText 2131364357, rl_secondText 2131364360, rl_thirdText
     * 2131364361. Position in the sequence first to fifth does not give the value order.
     */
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

    /**
     * rr1, rr2, rr3, rr44, rr55, rr66, rr77, rr88 and rr99 hold the nine consecutive values
     * 2131364378 to 2131364386.
     */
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

    /**
     * rvUpNext1 to rvUpNext3 (2131364502 to 2131364504) are followed by rvUpnext (2131364505),
     * which differs from them only in case and the missing digit.
     */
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

    /**
     * seekBar is 2131364554, 25 above scrollviewNewEditPrifileParentr's 2131364529.
     */
    public static int seekBar = 2131364554;

    public static int selectPlanFragment = 2131364557;

    public static int separator = 2131364562;

    public static int separator1 = 2131364563;

    /**
     * Integer resource IDs for UI views, from separatorView through tvExtraCharges.
     */
    public static int separatorView = 0x7f0a0ad4;
    /**
     * The hex run meets the decimal run above without a gap. separator1 is 2131364563, which is
     * 0x7f0a0ad3; separatorView is 0x7f0a0ad4, and this field is 0x7f0a0ad5.
     */
    public static int sepeOne = 0x7f0a0ad5;
    public static int seperator = 0x7f0a0ad6;
    public static int seperator2 = 0x7f0a0ad7;
    public static int seperator3 = 0x7f0a0ad8;
    public static int seperatorLeaderBoard = 0x7f0a0ad9;
    public static int seperatorViewAll = 0x7f0a0ada;
    public static int setGoalBtn = 0x7f0a0adb;
    public static int sevenDayDescTv = 0x7f0a0adc;
    public static int sevenDayTitleTv = 0x7f0a0add;
    public static int shareIv = 0x7f0a0adf;
    public static int shareLL = 0x7f0a0ae0;
    public static int shareLink = 0x7f0a0ae1;
    public static int shareLinkBtn = 0x7f0a0ae2;
    public static int shareLinkTV = 0x7f0a0ae3;
    public static int shareLinkText = 0x7f0a0ae4;
    public static int share_earn_animation = 0x7f0a0ae5;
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
    public static int start = 0x7f0a0b1b;
    public static int start11 = 0x7f0a0b1c;
    public static int startArrow = 0x7f0a0b1d;
    public static int startDoc = 0x7f0a0b1e;
    /**
     * The step fields come in groups of Iv, Tv and txt for steps 1 to 3 (0x7f0a0b25 to
     * 0x7f0a0b2d). Step 4 has only step4txt (0x7f0a0b2e). tvStep1 to tvStep5 are a separate set.
     */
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
    /**
     * tILCvv and tILName (0x7f0a0b3f, 0x7f0a0b40) are distinct from tiECvv and tiEName
     * (0x7f0a0bac, 0x7f0a0bad). tieDate and tilDate use different capitalisation again.
     */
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
    public static int text = 0x7f0a0b6d;
    public static int text1 = 0x7f0a0b6e;
    public static int text2 = 0x7f0a0b6f;
    /**
     * textView (0x7f0a0b77) is followed by textView12 through textView19. textView2 comes only at
     * 0x7f0a0b80, after those. The single-digit and two-digit suffixes interleave, so textView3
     * (0x7f0a0b83) lies above textView21 (0x7f0a0b82).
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
    public static int topBar = 0x7f0a0bca;
    public static int topScoreMarksTv = 0x7f0a0bcc;
    public static int topScoringByOther = 0x7f0a0bcd;
    public static int topScoringUserName = 0x7f0a0bce;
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
     * tr0, tr1 and tr2 hold 0x7f0a0bda to 0x7f0a0bdc in a row, with trHeader next at 0x7f0a0bdd.
     */
    public static int tr0 = 0x7f0a0bda;
    public static int tr1 = 0x7f0a0bdb;
    public static int tr2 = 0x7f0a0bdc;
    public static int trHeader = 0x7f0a0bdd;
    public static int trScene = 0x7f0a0bde;
    public static int trans_overlay = 0x7f0a0bdf;
    /**
     * tryValmeRix is 0x7f0a0be8, nine above trans_overlay's 0x7f0a0bdf.
     */
    public static int tryValmeRix = 0x7f0a0be8;
    public static int tt1 = 0x7f0a0be9;
    public static int tt2 = 0x7f0a0bea;
    public static int tt3 = 0x7f0a0beb;
    public static int ttContinuew = 0x7f0a0bec;
    public static int ttDocsVids = 0x7f0a0bed;
    /**
     * tv1 through tv9 hold the nine consecutive values 0x7f0a0bee to 0x7f0a0bf6, so tv1 + 8 equals
     * tv9 with these literals.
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
    /**
     * tvValmeRixInfinity through tvValmerixMoney (0x7f0a0d17 to 0x7f0a0d1a) sit between
     * tvEditProfileScreen (0x7f0a0d16) and tvEmail (0x7f0a0d1b) by value. Their spellings mix
     * ValmeRix and Valmerix.
     */
    public static int tvValmeRixInfinity = 0x7f0a0d17;
    public static int tvValmeRixPricing = 0x7f0a0d18;
    public static int tvValmeRixShare = 0x7f0a0d19;
    public static int tvValmerixMoney = 0x7f0a0d1a;
    public static int tvEmail = 0x7f0a0d1b;
    public static int tvEmailLabel = 0x7f0a0d1c;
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
     * tvEpired (0x7f0a0d2c) and tvEpires (0x7f0a0d2d) keep these spellings. tvExpires (0x7f0a0d3b)
     * is a different ID.
     */
    public static int tvEpired = 0x7f0a0d2c;
    public static int tvEpires = 0x7f0a0d2d;
    public static int tvErrorCode = 0x7f0a0d2e;
    public static int tvErrorDescription = 0x7f0a0d2f;
    /**
     * tvErrorMessage1 through tvErrorMessage4 hold 0x7f0a0d30 to 0x7f0a0d33 in a row.
     */
    public static int tvErrorMessage1 = 0x7f0a0d30;
    public static int tvErrorMessage2 = 0x7f0a0d31;
    public static int tvErrorMessage3 = 0x7f0a0d32;
    public static int tvErrorMessage4 = 0x7f0a0d33;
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
     * Ends the hex run at 0x7f0a0d47, which is 2131365191.
     */
    public static int tvExtraCharges = 0x7f0a0d47;

    /**
     * From here to tvSkip the fields copy R.id fields of the same name instead of holding
     * literals, so their numbers cannot be read from this class. If an R.id field is a static
     * final int with a constant initialiser, the compiler writes its number into this class, and a
     * later change to R.id alone is not seen here until this class is compiled again.
     */
    public static int tvFAQTitle = R.id.tvFAQTitle;
    public static int tvFacebookButton = R.id.tvFacebookButton;
    public static int tvFailedBundleTitle = R.id.tvFailedBundleTitle;
    public static int tvFailedMessage = R.id.tvFailedMessage;
    public static int tvFailedPrice = R.id.tvFailedPrice;
    public static int tvFailureAmount = R.id.tvFailureAmount;
    public static int tvFailureStatement = R.id.tvFailureStatement;
    public static int tvFailureTitle = R.id.tvFailureTitle;
    public static int tvFailureTxnId = R.id.tvFailureTxnId;
    public static int tvFaqAnswer = R.id.tvFaqAnswer;
    public static int tvFaqQuestion = R.id.tvFaqQuestion;
    public static int tvFaqs = R.id.tvFaqs;
    public static int tvFeaturedContent = R.id.tvFeaturedContent;
    public static int tvFeedbackMessage = R.id.tvFeedbackMessage;
    public static int tvFeedbackTitle = R.id.tvFeedbackTitle;
    public static int tvFilter = R.id.tvFilter;
    public static int tvFilterBy30Days = R.id.tvFilterBy30Days;
    public static int tvFilterBy7Days = R.id.tvFilterBy7Days;
    public static int tvFilterByAnswer = R.id.tvFilterByAnswer;
    public static int tvFilterByCategory = R.id.tvFilterByCategory;
    public static int tvFilterByCourse = R.id.tvFilterByCourse;
    public static int tvFilterByDocVideo = R.id.tvFilterByDocVideo;
    public static int tvFilterByLifeTime = R.id.tvFilterByLifeTime;
    public static int tvFilterByQuestion = R.id.tvFilterByQuestion;
    public static int tvFilterByTest = R.id.tvFilterByTest;
    public static int tvFilterByYesterday = R.id.tvFilterByYesterday;
    public static int tvFinalPrice = R.id.tvFinalPrice;
    public static int tvFirstDay = R.id.tvFirstDay;
    /**
     * tvFollow, tvFollowers, tvFollowersLabel, tvFollowersValue, tvFollowing, tvFollowingLabel and
     * tvFollowingValue are seven separate R.id copies. cvFollowers, cvFollowing and llFollow are
     * literal IDs of their own.
     */
    public static int tvFollow = R.id.tvFollow;
    public static int tvFollowers = R.id.tvFollowers;
    public static int tvFollowersLabel = R.id.tvFollowersLabel;
    public static int tvFollowersValue = R.id.tvFollowersValue;
    public static int tvFollowing = R.id.tvFollowing;
    public static int tvFollowingLabel = R.id.tvFollowingLabel;
    public static int tvFollowingValue = R.id.tvFollowingValue;
    public static int tvForgotPassword = R.id.tvForgotPassword;
    public static int tvFoundProblem = R.id.tvFoundProblem;
    public static int tvFour = R.id.tvFour;
    public static int tvFree = R.id.tvFree;
    public static int tvFullName = R.id.tvFullName;
    public static int tvGetInfinityBanner = R.id.tvGetInfinityBanner;
    public static int tvGetStartedRatio = R.id.tvGetStartedRatio;
    public static int tvGetWithPackage = R.id.tvGetWithPackage;
    public static int tvGetunattempt = R.id.tvGetunattempt;
    public static int tvGiftTitle = R.id.tvGiftTitle;
    public static int tvGiftToSomeone = R.id.tvGiftToSomeone;
    public static int tvGiftedToEmail = R.id.tvGiftedToEmail;
    public static int tvGiftedToPhone = R.id.tvGiftedToPhone;
    public static int tvGo = R.id.tvGo;
    public static int tvGoBackExplore = R.id.tvGoBackExplore;
    public static int tvGoogleButton = R.id.tvGoogleButton;
    public static int tvGotIt = R.id.tvGotIt;
    public static int tvGotoGroup = R.id.tvGotoGroup;
    public static int tvGpay = R.id.tvGpay;
    public static int tvGrid = R.id.tvGrid;
    public static int tvGroupAdmin = R.id.tvGroupAdmin;
    public static int tvGroupName = R.id.tvGroupName;
    public static int tvGroupStudy = R.id.tvGroupStudy;
    public static int tvHard = R.id.tvHard;
    public static int tvHeader = R.id.tvHeader;
    public static int tvHeading = R.id.tvHeading;
    public static int tvHeadingInspirationToast = R.id.tvHeadingInspirationToast;
    public static int tvHelpUsCorrect = R.id.tvHelpUsCorrect;
    public static int tvHomeHeader = R.id.tvHomeHeader;
    public static int tvHourColon = R.id.tvHourColon;
    public static int tvHours = R.id.tvHours;
    public static int tvHowItWork = R.id.tvHowItWork;
    public static int tvHowToImprove = R.id.tvHowToImprove;
    public static int tvIconImage = R.id.tvIconImage;
    public static int tvInCorrect = R.id.tvInCorrect;
    public static int tvIncludeCourses = R.id.tvIncludeCourses;
    public static int tvIncorrect = R.id.tvIncorrect;
    public static int tvIncorrectAvg = R.id.tvIncorrectAvg;
    public static int tvIncorrectCount = R.id.tvIncorrectCount;
    public static int tvIncorrectPercentage = R.id.tvIncorrectPercentage;
    public static int tvIncorrectTopper = R.id.tvIncorrectTopper;
    public static int tvIncorrectYou = R.id.tvIncorrectYou;
    public static int tvInfinity = R.id.tvInfinity;
    public static int tvInfinityBonus = R.id.tvInfinityBonus;
    public static int tvInfinityMessage = R.id.tvInfinityMessage;
    public static int tvInfinityNew = R.id.tvInfinityNew;
    public static int tvInfinityValue = R.id.tvInfinityValue;
    public static int tvInfinityValueText = R.id.tvInfinityValueText;
    public static int tvInfintyupgradetxt = R.id.tvInfintyupgradetxt;
    public static int tvInitialTest = R.id.tvInitialTest;
    public static int tvInsight = R.id.tvInsight;
    public static int tvInstitute = R.id.tvInstitute;
    public static int tvIntermediateQues = R.id.tvIntermediateQues;
    public static int tvInviteCode = R.id.tvInviteCode;
    public static int tvInviteLabel = R.id.tvInviteLabel;
    public static int tvInviteLink = R.id.tvInviteLink;
    public static int tvItemTitle = R.id.tvItemTitle;
    public static int tvJoinLeave = R.id.tvJoinLeave;
    public static int tvJoinMoreCourses = R.id.tvJoinMoreCourses;
    public static int tvJoinNewCourses = R.id.tvJoinNewCourses;
    public static int tvJoinNow = R.id.tvJoinNow;
    public static int tvJoiningBonus = R.id.tvJoiningBonus;
    public static int tvJoiningBonusValue = R.id.tvJoiningBonusValue;
    public static int tvJoiningDate = R.id.tvJoiningDate;
    public static int tvJoiningValue = R.id.tvJoiningValue;
    public static int tvJoiningValueText = R.id.tvJoiningValueText;
    public static int tvLabel = R.id.tvLabel;
    public static int tvLabelAbout = R.id.tvLabelAbout;
    public static int tvLabelAccuracy = R.id.tvLabelAccuracy;
    public static int tvLabelCorrectAnswer = R.id.tvLabelCorrectAnswer;
    public static int tvLabelDocuments = R.id.tvLabelDocuments;
    public static int tvLabelLearningTime = R.id.tvLabelLearningTime;
    public static int tvLabelLecture = R.id.tvLabelLecture;
    public static int tvLabelLevel = R.id.tvLabelLevel;
    public static int tvLabelPercentage = R.id.tvLabelPercentage;
    public static int tvLabelPercentile = R.id.tvLabelPercentile;
    public static int tvLabelRank = R.id.tvLabelRank;
    public static int tvLabelSubCourses = R.id.tvLabelSubCourses;
    public static int tvLabelTests = R.id.tvLabelTests;
    public static int tvLabelTimeTaken = R.id.tvLabelTimeTaken;
    public static int tvLabelVideos = R.id.tvLabelVideos;
    public static int tvLabelVideosDoc = R.id.tvLabelVideosDoc;
    public static int tvLastMessageDate = R.id.tvLastMessageDate;
    public static int tvLater = R.id.tvLater;
    public static int tvLeaderBoard = R.id.tvLeaderBoard;
    public static int tvLearn = R.id.tvLearn;
    public static int tvLearnEarn = R.id.tvLearnEarn;
    public static int tvLearnEarnValue = R.id.tvLearnEarnValue;
    public static int tvLearnMore = R.id.tvLearnMore;
    public static int tvLearningLevel = R.id.tvLearningLevel;
    public static int tvLearningMinutesText = R.id.tvLearningMinutesText;
    public static int tvLearningMinutesValue = R.id.tvLearningMinutesValue;
    public static int tvLearningTime = R.id.tvLearningTime;
    public static int tvLeave = R.id.tvLeave;
    public static int tvLeaveCourse = R.id.tvLeaveCourse;
    public static int tvLectureCount = R.id.tvLectureCount;
    public static int tvLetsStart = R.id.tvLetsStart;
    public static int tvLevel = R.id.tvLevel;
    public static int tvLevelHeader = R.id.tvLevelHeader;
    public static int tvLight = R.id.tvLight;
    public static int tvLikeAppNightmode = R.id.tvLikeAppNightmode;
    public static int tvLikeSubtitle = R.id.tvLikeSubtitle;
    public static int tvLikeTitle = R.id.tvLikeTitle;
    public static int tvLikeToUSe = R.id.tvLikeToUSe;
    public static int tvLimit = R.id.tvLimit;
    public static int tvLimitMessage = R.id.tvLimitMessage;
    public static int tvList = R.id.tvList;
    public static int tvListHeader = R.id.tvListHeader;
    public static int tvLive = R.id.tvLive;
    public static int tvLiveDate = R.id.tvLiveDate;
    public static int tvLiveDateSubCourse = R.id.tvLiveDateSubCourse;
    public static int tvLiveTime = R.id.tvLiveTime;
    public static int tvLoaderText = R.id.tvLoaderText;
    public static int tvLoading = R.id.tvLoading;
    public static int tvLocateMe = R.id.tvLocateMe;
    public static int tvLogin = R.id.tvLogin;
    public static int tvLoginAnother = R.id.tvLoginAnother;
    public static int tvLoginWithEmail = R.id.tvLoginWithEmail;
    /**
     * tvLoginWithOTP and tvLoginWithOTP1 copy R.id. tvloginWithOTP, which differs only in case, is
     * the literal 2131366032 further down.
     */
    public static int tvLoginWithOTP = R.id.tvLoginWithOTP;
    public static int tvLoginWithOTP1 = R.id.tvLoginWithOTP1;
    public static int tvLogout = R.id.tvLogout;
    /**
     * tvLongStreak, tvLongestSteark and tvLongestStreak are three different R.id copies whose
     * names differ by a word or a swapped letter.
     */
    public static int tvLongStreak = R.id.tvLongStreak;
    public static int tvLongestSteark = R.id.tvLongestSteark;
    public static int tvLongestStreak = R.id.tvLongestStreak;
    public static int tvMail = R.id.tvMail;
    public static int tvMainText = R.id.tvMainText;
    public static int tvMainTitle = R.id.tvMainTitle;
    public static int tvMainUserName = R.id.tvMainUserName;
    public static int tvMark = R.id.tvMark;
    /**
     * tvMarked copies R.id, while tvmarked, differing only in case, is the literal 2131366034
     * further down.
     */
    public static int tvMarked = R.id.tvMarked;
    public static int tvMarkedCount = R.id.tvMarkedCount;
    public static int tvMarkedCountTestOption = R.id.tvMarkedCountTestOption;
    public static int tvMarkedForReview = R.id.tvMarkedForReview;
    public static int tvMarkedForReviewStatement = R.id.tvMarkedForReviewStatement;
    public static int tvMarkedLabel = R.id.tvMarkedLabel;
    public static int tvMarkedText = R.id.tvMarkedText;
    public static int tvMarksAvg = R.id.tvMarksAvg;
    public static int tvMarksEasy = R.id.tvMarksEasy;
    public static int tvMarksForCorrect = R.id.tvMarksForCorrect;
    public static int tvMarksForIncorrect = R.id.tvMarksForIncorrect;
    public static int tvMarksHard = R.id.tvMarksHard;
    public static int tvMarksMedium = R.id.tvMarksMedium;
    public static int tvMarksTopper = R.id.tvMarksTopper;
    public static int tvMarksYou = R.id.tvMarksYou;
    public static int tvMedium = R.id.tvMedium;
    public static int tvMessage = R.id.tvMessage;
    public static int tvMessages = R.id.tvMessages;
    public static int tvMinColon = R.id.tvMinColon;
    public static int tvMinutes = R.id.tvMinutes;
    public static int tvMixed = R.id.tvMixed;
    public static int tvModify = R.id.tvModify;
    public static int tvMore = R.id.tvMore;
    public static int tvMoreFromCourse = R.id.tvMoreFromCourse;
    public static int tvMoreOptionsLabel = R.id.tvMoreOptionsLabel;
    public static int tvMsg = R.id.tvMsg;
    public static int tvMultipleMsg = R.id.tvMultipleMsg;
    public static int tvMyExam = R.id.tvMyExam;
    public static int tvMyLearningLevel = R.id.tvMyLearningLevel;
    public static int tvMyLearningLevelValue = R.id.tvMyLearningLevelValue;
    public static int tvMyProfile = R.id.tvMyProfile;
    public static int tvMyPurchases = R.id.tvMyPurchases;
    public static int tvMyPurchasesNew = R.id.tvMyPurchasesNew;
    public static int tvName = R.id.tvName;
    public static int tvName2 = R.id.tvName2;
    public static int tvNameAndAction = R.id.tvNameAndAction;
    public static int tvNameAndActionOnlyForAd = R.id.tvNameAndActionOnlyForAd;
    public static int tvNameAndDate = R.id.tvNameAndDate;
    public static int tvNeed = R.id.tvNeed;
    public static int tvNeedHelp = R.id.tvNeedHelp;
    public static int tvNeedVideo = R.id.tvNeedVideo;
    public static int tvNegative = R.id.tvNegative;
    public static int tvNetBanking = R.id.tvNetBanking;
    public static int tvNewLevel = R.id.tvNewLevel;
    public static int tvNext = R.id.tvNext;
    public static int tvNext1 = R.id.tvNext1;
    public static int tvNextItem = R.id.tvNextItem;
    public static int tvNightModeNo = R.id.tvNightModeNo;
    public static int tvNightModeYes = R.id.tvNightModeYes;
    public static int tvNo = R.id.tvNo;
    public static int tvNoData = R.id.tvNoData;
    public static int tvNoEnoughData = R.id.tvNoEnoughData;
    public static int tvNoInternet = R.id.tvNoInternet;
    public static int tvNoInternetSub = R.id.tvNoInternetSub;
    public static int tvNoPurchaseTitle = R.id.tvNoPurchaseTitle;
    public static int tvNoResult = R.id.tvNoResult;
    public static int tvNoResults = R.id.tvNoResults;
    public static int tvNoactivity = R.id.tvNoactivity;
    public static int tvNotAttempted = R.id.tvNotAttempted;
    public static int tvNotNow = R.id.tvNotNow;
    public static int tvNotViewed = R.id.tvNotViewed;
    public static int tvNote = R.id.tvNote;
    public static int tvNotests = R.id.tvNotests;
    public static int tvNotificationCount = R.id.tvNotificationCount;
    public static int tvNumber = R.id.tvNumber;
    public static int tvNumberOfQ = R.id.tvNumberOfQ;
    public static int tvNumberOfTests = R.id.tvNumberOfTests;
    public static int tvNumbers = R.id.tvNumbers;
    public static int tvOR = R.id.tvOR;
    public static int tvOfferDiscount = R.id.tvOfferDiscount;
    public static int tvOfferDiscountLabel = R.id.tvOfferDiscountLabel;
    public static int tvOfferHeading = R.id.tvOfferHeading;
    public static int tvOfflineStatement = R.id.tvOfflineStatement;
    public static int tvOfflineSubTitle = R.id.tvOfflineSubTitle;
    public static int tvOfflineTitle = R.id.tvOfflineTitle;
    /**
     * tvOk copies R.id, while tvok is the literal 2131366037. tvOkay, tvOkGotIt and okGotitBtn
     * (2131363977) are further distinct IDs.
     */
    public static int tvOk = R.id.tvOk;
    public static int tvOkGotIt = R.id.tvOkGotIt;
    public static int tvOkay = R.id.tvOkay;
    public static int tvOne = R.id.tvOne;
    /**
     * The option fields come in three per letter, for example tvOptionA, tvOptionALabel and
     * tvOptionAStatus, for letters A to E, all copied from R.id. The literal groups
     * llOptionALayout to llOptionELayout and wvOptionA to wvOptionE are separate sets.
     */
    public static int tvOption = R.id.tvOption;
    public static int tvOptionA = R.id.tvOptionA;
    public static int tvOptionALabel = R.id.tvOptionALabel;
    public static int tvOptionAStatus = R.id.tvOptionAStatus;
    public static int tvOptionB = R.id.tvOptionB;
    public static int tvOptionBLabel = R.id.tvOptionBLabel;
    public static int tvOptionBStatus = R.id.tvOptionBStatus;
    public static int tvOptionC = R.id.tvOptionC;
    public static int tvOptionCLabel = R.id.tvOptionCLabel;
    public static int tvOptionCStatus = R.id.tvOptionCStatus;
    public static int tvOptionD = R.id.tvOptionD;
    public static int tvOptionDLabel = R.id.tvOptionDLabel;
    public static int tvOptionDStatus = R.id.tvOptionDStatus;
    public static int tvOptionE = R.id.tvOptionE;
    public static int tvOptionELabel = R.id.tvOptionELabel;
    public static int tvOptionEStatus = R.id.tvOptionEStatus;
    public static int tvOrderSummary = R.id.tvOrderSummary;
    public static int tvOrderTotal = R.id.tvOrderTotal;
    public static int tvOrderTotalLabel = R.id.tvOrderTotalLabel;
    public static int tvOtherInternational = R.id.tvOtherInternational;
    public static int tvOtherOptions = R.id.tvOtherOptions;
    public static int tvOtherPaymentOption = R.id.tvOtherPaymentOption;
    /**
     * Each tvOtherUser field here copies R.id. The matching tvUser fields, such as
     * tvUserAverageAccuracy, are literals from 2131365865 on, so the two halves of each pair are
     * set in different ways.
     */
    public static int tvOtherUserAverageAccuracy = R.id.tvOtherUserAverageAccuracy;
    public static int tvOtherUserAveragePercentage = R.id.tvOtherUserAveragePercentage;
    public static int tvOtherUserAveragePercentile = R.id.tvOtherUserAveragePercentile;
    public static int tvOtherUserAverageRank = R.id.tvOtherUserAverageRank;
    public static int tvOtherUserCorrectAnswers = R.id.tvOtherUserCorrectAnswers;
    public static int tvOtherUserDocumentsRated = R.id.tvOtherUserDocumentsRated;
    public static int tvOtherUserDocumentsRead = R.id.tvOtherUserDocumentsRead;
    public static int tvOtherUserLevel = R.id.tvOtherUserLevel;
    public static int tvOtherUserName1 = R.id.tvOtherUserName1;
    public static int tvOtherUserName2 = R.id.tvOtherUserName2;
    public static int tvOtherUserScore = R.id.tvOtherUserScore;
    public static int tvOtherUserTestAttempted = R.id.tvOtherUserTestAttempted;
    public static int tvOtherUserTotalAnswers = R.id.tvOtherUserTotalAnswers;
    public static int tvOtherUserTotalStudyTime = R.id.tvOtherUserTotalStudyTime;
    public static int tvOtherUserTotalUpvotes = R.id.tvOtherUserTotalUpvotes;
    public static int tvPackTitle = R.id.tvPackTitle;
    public static int tvPackageCourseLabel = R.id.tvPackageCourseLabel;
    public static int tvPackageDescription = R.id.tvPackageDescription;
    public static int tvPackageLabel = R.id.tvPackageLabel;
    public static int tvPackageLabel1 = R.id.tvPackageLabel1;
    public static int tvPackagePrice = R.id.tvPackagePrice;
    public static int tvPackagePriceBase = R.id.tvPackagePriceBase;
    public static int tvPackagePriceLabel = R.id.tvPackagePriceLabel;
    public static int tvPackagePriceTitle = R.id.tvPackagePriceTitle;
    public static int tvPackageTitle = R.id.tvPackageTitle;
    public static int tvPageCount = R.id.tvPageCount;
    public static int tvPageNumber = R.id.tvPageNumber;
    public static int tvParent = R.id.tvParent;
    public static int tvPartnerCourse = R.id.tvPartnerCourse;
    public static int tvPayLater = R.id.tvPayLater;
    public static int tvPayNow = R.id.tvPayNow;
    public static int tvPayNowText = R.id.tvPayNowText;
    public static int tvPayablePrice = R.id.tvPayablePrice;
    public static int tvPaymentBundleTitle = R.id.tvPaymentBundleTitle;
    public static int tvPaymentPrice = R.id.tvPaymentPrice;
    public static int tvPaypal = R.id.tvPaypal;
    public static int tvPdfLoading = R.id.tvPdfLoading;
    public static int tvPeople = R.id.tvPeople;
    public static int tvPerMonthCost = R.id.tvPerMonthCost;
    public static int tvPercentage = R.id.tvPercentage;
    public static int tvPercentageChart = R.id.tvPercentageChart;
    public static int tvPercentile = R.id.tvPercentile;
    public static int tvPermissionText = R.id.tvPermissionText;
    public static int tvPermissionTitle = R.id.tvPermissionTitle;
    public static int tvPhone = R.id.tvPhone;
    public static int tvPhoneConnectTitle = R.id.tvPhoneConnectTitle;
    public static int tvPhoneNumber = R.id.tvPhoneNumber;
    public static int tvPhonePe = R.id.tvPhonePe;
    public static int tvPieChart = R.id.tvPieChart;
    public static int tvPlaceholder = R.id.tvPlaceholder;
    public static int tvPlaceholder1 = R.id.tvPlaceholder1;
    public static int tvPlaceholder2 = R.id.tvPlaceholder2;
    public static int tvPlaceholder_Loading = R.id.tvPlaceholder_Loading;
    public static int tvPlanCostPrice = R.id.tvPlanCostPrice;
    public static int tvPlanExpireTimer = R.id.tvPlanExpireTimer;
    public static int tvPlanMessage = R.id.tvPlanMessage;
    public static int tvPlanPerMonth = R.id.tvPlanPerMonth;
    public static int tvPlanPrice = R.id.tvPlanPrice;
    public static int tvPlanShortMessage = R.id.tvPlanShortMessage;
    public static int tvPmonthPrice = R.id.tvPmonthPrice;
    public static int tvPopular = R.id.tvPopular;
    public static int tvPopularCourses = R.id.tvPopularCourses;
    public static int tvPopularTest = R.id.tvPopularTest;
    public static int tvPopularTestTitle = R.id.tvPopularTestTitle;
    public static int tvPositive = R.id.tvPositive;
    public static int tvPostDate = R.id.tvPostDate;
    public static int tvPractice = R.id.tvPractice;
    public static int tvPracticeChapter = R.id.tvPracticeChapter;
    public static int tvPracticeNdRevise = R.id.tvPracticeNdRevise;
    public static int tvPreferredLabel = R.id.tvPreferredLabel;
    public static int tvPremium = R.id.tvPremium;
    public static int tvPremiumHeading = R.id.tvPremiumHeading;
    public static int tvPrevious = R.id.tvPrevious;
    public static int tvPreviousTitle = R.id.tvPreviousTitle;
    public static int tvPrice = R.id.tvPrice;
    public static int tvPriceSlashed = R.id.tvPriceSlashed;
    public static int tvPricingPlan = R.id.tvPricingPlan;
    public static int tvPricingPlans = R.id.tvPricingPlans;
    public static int tvPrivacyPolicy = R.id.tvPrivacyPolicy;
    public static int tvProceed = R.id.tvProceed;
    public static int tvProceedToPayment = R.id.tvProceedToPayment;
    public static int tvProgress = R.id.tvProgress;
    public static int tvPromotion = R.id.tvPromotion;
    public static int tvPromotionLabel = R.id.tvPromotionLabel;
    public static int tvPurchaseStatement = R.id.tvPurchaseStatement;
    public static int tvPurpose = R.id.tvPurpose;
    /**
     * tvQ2 copies R.id, while tvq1 is the literal 2131366038. The two differ in the case of the
     * letter as well as the number.
     */
    public static int tvQ2 = R.id.tvQ2;
    public static int tvQNumber = R.id.tvQNumber;
    public static int tvQlevel = R.id.tvQlevel;
    public static int tvQuesCount = R.id.tvQuesCount;
    public static int tvQuesText = R.id.tvQuesText;
    public static int tvQuesTime = R.id.tvQuesTime;
    public static int tvQuestion = R.id.tvQuestion;
    public static int tvQuestionCount = R.id.tvQuestionCount;
    public static int tvQuestionDate = R.id.tvQuestionDate;
    public static int tvQuestionNo = R.id.tvQuestionNo;
    public static int tvQuestionNumber = R.id.tvQuestionNumber;
    public static int tvQuestionState = R.id.tvQuestionState;
    public static int tvQuestions = R.id.tvQuestions;
    public static int tvQuestionsLeft = R.id.tvQuestionsLeft;
    public static int tvQuickLink = R.id.tvQuickLink;
    public static int tvQuit = R.id.tvQuit;
    public static int tvQuizCount = R.id.tvQuizCount;
    public static int tvQuizName = R.id.tvQuizName;
    public static int tvQuizTitle = R.id.tvQuizTitle;
    public static int tvQuote = R.id.tvQuote;
    public static int tvQuotes = R.id.tvQuotes;
    public static int tvRaiseDemand = R.id.tvRaiseDemand;
    public static int tvRank = R.id.tvRank;
    public static int tvRankText = R.id.tvRankText;
    public static int tvRate = R.id.tvRate;
    public static int tvRated = R.id.tvRated;
    public static int tvRating = R.id.tvRating;
    public static int tvRating2 = R.id.tvRating2;
    public static int tvRecommendText = R.id.tvRecommendText;
    public static int tvRecommendedContent = R.id.tvRecommendedContent;
    public static int tvRecommendedDoc = R.id.tvRecommendedDoc;
    public static int tvRecommendedTest = R.id.tvRecommendedTest;
    public static int tvRefer = R.id.tvRefer;
    public static int tvReferAndEarn = R.id.tvReferAndEarn;
    public static int tvReferralCodeArea = R.id.tvReferralCodeArea;
    public static int tvReferralMessage = R.id.tvReferralMessage;
    public static int tvReferralMessage1 = R.id.tvReferralMessage1;
    public static int tvReferralMessage2 = R.id.tvReferralMessage2;
    public static int tvReferralMessage3 = R.id.tvReferralMessage3;
    public static int tvReferralMessageTitle = R.id.tvReferralMessageTitle;
    public static int tvRelatedDoc = R.id.tvRelatedDoc;
    public static int tvRelatedForum = R.id.tvRelatedForum;
    public static int tvRemainingStreak = R.id.tvRemainingStreak;
    public static int tvReminderMessage = R.id.tvReminderMessage;
    public static int tvRemove = R.id.tvRemove;
    public static int tvRemoveCat = R.id.tvRemoveCat;
    public static int tvRemoveClass = R.id.tvRemoveClass;
    public static int tvRemoveCoupon = R.id.tvRemoveCoupon;
    public static int tvRemoveMessage = R.id.tvRemoveMessage;
    public static int tvRenew = R.id.tvRenew;
    public static int tvRenewDes = R.id.tvRenewDes;
    public static int tvRenewNow = R.id.tvRenewNow;
    public static int tvReply = R.id.tvReply;
    public static int tvReport = R.id.tvReport;
    public static int tvReport2 = R.id.tvReport2;
    public static int tvReportCard = R.id.tvReportCard;
    public static int tvReportHeader = R.id.tvReportHeader;
    public static int tvReportQues = R.id.tvReportQues;
    public static int tvRequestSubmitted = R.id.tvRequestSubmitted;
    public static int tvResend = R.id.tvResend;
    public static int tvResetTest = R.id.tvResetTest;
    public static int tvResultType = R.id.tvResultType;
    public static int tvResumeTest = R.id.tvResumeTest;
    public static int tvResumeTest1 = R.id.tvResumeTest1;
    public static int tvRetry = R.id.tvRetry;
    public static int tvRetryNumber = R.id.tvRetryNumber;
    public static int tvRevise = R.id.tvRevise;
    public static int tvRewards = R.id.tvRewards;
    public static int tvRotate = R.id.tvRotate;
    public static int tvSave = R.id.tvSave;
    public static int tvSaveUpto = R.id.tvSaveUpto;
    public static int tvSaveVideo = R.id.tvSaveVideo;
    public static int tvSaved = R.id.tvSaved;
    public static int tvSavedDate = R.id.tvSavedDate;
    public static int tvSavedDate1 = R.id.tvSavedDate1;
    public static int tvSavedVideoDocs = R.id.tvSavedVideoDocs;
    public static int tvSavings = R.id.tvSavings;
    public static int tvScheduleCall = R.id.tvScheduleCall;
    public static int tvScore = R.id.tvScore;
    public static int tvSearchContent = R.id.tvSearchContent;
    public static int tvSearchCourse = R.id.tvSearchCourse;
    public static int tvSearchCourses = R.id.tvSearchCourses;
    public static int tvSearchPeople = R.id.tvSearchPeople;
    public static int tvSearchPrompt = R.id.tvSearchPrompt;
    public static int tvSearchQuestion = R.id.tvSearchQuestion;
    public static int tvSearchTest = R.id.tvSearchTest;
    public static int tvSeconds = R.id.tvSeconds;
    public static int tvSectionName = R.id.tvSectionName;
    public static int tvSectionScore = R.id.tvSectionScore;
    public static int tvSeeMore = R.id.tvSeeMore;
    public static int tvSeeMore2 = R.id.tvSeeMore2;
    public static int tvSegregateFilter = R.id.tvSegregateFilter;
    public static int tvSelectCourse = R.id.tvSelectCourse;
    public static int tvSelectOwn = R.id.tvSelectOwn;
    public static int tvSelectTest = R.id.tvSelectTest;
    public static int tvSelectedFilter = R.id.tvSelectedFilter;
    public static int tvSet = R.id.tvSet;
    public static int tvSetReminder = R.id.tvSetReminder;
    public static int tvSetTime = R.id.tvSetTime;
    public static int tvShare = R.id.tvShare;
    public static int tvShare2 = R.id.tvShare2;
    public static int tvShareAi = R.id.tvShareAi;
    public static int tvShareApp = R.id.tvShareApp;
    public static int tvShareAskToPayLink = R.id.tvShareAskToPayLink;
    public static int tvShareCode = R.id.tvShareCode;
    public static int tvShareCode2 = R.id.tvShareCode2;
    public static int tvShareCourse = R.id.tvShareCourse;
    public static int tvShareValmeRix = R.id.tvShareValmeRix;
    public static int tvShareHeader = R.id.tvShareHeader;
    public static int tvShareProfile = R.id.tvShareProfile;
    public static int tvShareScore = R.id.tvShareScore;
    public static int tvShareUniqueId = R.id.tvShareUniqueId;
    public static int tvShareWhatsApp = R.id.tvShareWhatsApp;
    public static int tvShareWithFriend = R.id.tvShareWithFriend;
    public static int tvShareWithFriends = R.id.tvShareWithFriends;
    public static int tvShimmerQuote = R.id.tvShimmerQuote;
    public static int tvSignUp = R.id.tvSignUp;
    /**
     * Last R.id copy. tvSkipForNow below is the literal 2131365666. skipForNow (0x7f0a0af8) is a
     * different ID with a similar name.
     */
    public static int tvSkip = R.id.tvSkip;

    /**
     * Resource id constants for views.
     */
    public static int tvSkipForNow = 2131365666;
    /**
     * Decimal literals resume here: 2131365667, one above tvSkipForNow.
     */
    public static int tvSolution = 2131365667;
    public static int tvSomeThingWrong = 2131365668;
    public static int tvSomeoneElse = 2131365669;
    public static int tvSort = 2131365670;
    public static int tvSpeakToExperts = 2131365671;
    public static int tvStart = 2131365672;
    public static int tvStartInfinity = 2131365673;
    public static int tvStartLearning = 2131365674;
    public static int tvStartQuiz = 2131365675;
    public static int tvStartTest = 2131365676;
    public static int tvStartingOn = 2131365677;
    public static int tvStartingOnLabel = 2131365678;
    public static int tvStatement = 2131365679;
    /**
     * tvStep1 through tvStep5 hold 2131365680 to 2131365684 in a row.
     */
    public static int tvStep1 = 2131365680;
    public static int tvStep2 = 2131365681;
    public static int tvStep3 = 2131365682;
    public static int tvStep4 = 2131365683;
    public static int tvStep5 = 2131365684;
    public static int tvStreakCount = 2131365685;
    public static int tvStreakDays = 2131365686;
    public static int tvStreakProgress = 2131365687;
    public static int tvStreakSubTitle = 2131365688;
    public static int tvStreakText = 2131365689;
    public static int tvStreakTitle = 2131365690;
    public static int tvStrikePrice = 2131365691;
    public static int tvStrk = 2131365692;
    public static int tvStudent = 2131365693;
    public static int tvStudents = 2131365694;
    public static int tvStudyActivity = 2131365695;
    public static int tvStudyReminder = 2131365696;
    public static int tvSubCategoryImage = 2131365697;
    public static int tvSubCategoryName = 2131365698;
    public static int tvSubCourses = 2131365699;
    /**
     * tvSubHeader (2131365700), tvSubHeading (2131365701), tvSubheading (2131365707) and
     * tvsubheading (2131366040) are four IDs whose names differ only in the case of letters.
     */
    public static int tvSubHeader = 2131365700;
    public static int tvSubHeading = 2131365701;
    public static int tvSubName = 2131365702;
    public static int tvSubText = 2131365703;
    public static int tvSubTitle = 2131365704;
    public static int tvSubTitlePayment = 2131365705;
    public static int tvSubTitleTestWise = 2131365706;
    public static int tvSubheading = 2131365707;
    public static int tvSubheadingUpgrade = 2131365708;
    public static int tvSubject = 2131365709;
    public static int tvSubmit = 2131365710;
    public static int tvSubmitAi = 2131365711;
    public static int tvSubmitAnswer = 2131365712;
    public static int tvSubmitProblem = 2131365713;
    public static int tvSubmitProblem1 = 2131365714;
    public static int tvSubmitTest = 2131365715;
    public static int tvSubmitTest1 = 2131365716;
    public static int tvSubscriptionGiftedTo = 2131365717;
    public static int tvSubscriptionValue = 2131365718;
    public static int tvSubscriptionValueText = 2131365719;
    /**
     * tvSubtext (2131365720) and tvSubtitle (2131365721) differ only in case from tvSubText
     * (2131365703) and tvSubTitle (2131365704), and hold different values.
     */
    public static int tvSubtext = 2131365720;
    public static int tvSubtitle = 2131365721;
    public static int tvSubtitle1 = 2131365722;
    public static int tvSubtitle2 = 2131365723;
    public static int tvSubtitle3 = 2131365724;
    public static int tvSuccessFailText = 2131365725;
    public static int tvSuccessMessage = 2131365726;
    public static int tvSuccessStatement = 2131365727;
    public static int tvSuccessTitle = 2131365728;
    public static int tvSuggestion = 2131365729;
    public static int tvSuggestionHeader = 2131365730;
    public static int tvSuggestionText = 2131365731;
    public static int tvSurvey = 2131365732;
    public static int tvSwipe = 2131365733;
    public static int tvSwitchApp = 2131365734;
    public static int tvSwitchDayMode = 2131365735;
    public static int tvSwitchModeMessage = 2131365736;
    public static int tvSwitchPlayer = 2131365737;
    public static int tvSwitchToValmerix = 2131365738;
    public static int tvTag = 2131365739;
    public static int tvTeacher = 2131365740;
    public static int tvTerms = 2131365741;
    public static int tvTest = 2131365742;
    public static int tvTestAttempt = 2131365743;
    public static int tvTestAttempted = 2131365744;
    public static int tvTestCount = 2131365745;
    public static int tvTestCount1 = 2131365746;
    public static int tvTestCount2 = 2131365747;
    public static int tvTestFilter = 2131365748;
    public static int tvTestModeHeading = 2131365749;
    public static int tvTestName = 2131365750;
    public static int tvTestPerformance = 2131365751;
    public static int tvTests = 2131365752;
    public static int tvTestsAttempted = 2131365753;
    public static int tvText = 2131365754;
    public static int tvText1 = 2131365755;
    public static int tvText2 = 2131365756;
    public static int tvText3 = 2131365757;
    public static int tvTextRating = 2131365758;
    public static int tvTextUserName = 2131365759;
    public static int tvTextViews = 2131365760;
    public static int tvThankYou = 2131365761;
    public static int tvThanks = 2131365762;
    public static int tvThree = 2131365763;
    public static int tvTime = 2131365764;
    public static int tvTimeLabel = 2131365765;
    public static int tvTimeLeft = 2131365766;
    public static int tvTimeLeftLabel = 2131365767;
    public static int tvTimeLine = 2131365768;
    public static int tvTimePerQAvg = 2131365769;
    public static int tvTimePerQTopper = 2131365770;
    public static int tvTimePerQYou = 2131365771;
    public static int tvTimeRemaining = 2131365772;
    public static int tvTimeSlot = 2131365773;
    public static int tvTimeTaken = 2131365774;
    public static int tvTimeType = 2131365775;
    public static int tvTimeline = 2131365776;
    /**
     * tvTimer, tvTimer2 and tvTimer3 are consecutive, 2131365777 to 2131365779.
     */
    public static int tvTimer = 2131365777;
    public static int tvTimer2 = 2131365778;
    public static int tvTimer3 = 2131365779;
    /**
     * tvTitle, tvTitle1, tvTitle2 and tvTitle3 hold 2131365780 to 2131365783 in a row.
     */
    public static int tvTitle = 2131365780;
    public static int tvTitle1 = 2131365781;
    public static int tvTitle2 = 2131365782;
    public static int tvTitle3 = 2131365783;
    public static int tvTitleBarText = 2131365784;
    public static int tvTitleInfinity = 2131365785;
    public static int tvTitleTestWise = 2131365786;
    public static int tvTitleText = 2131365787;
    public static int tvToday = 2131365788;
    public static int tvTodayMin = 2131365789;
    public static int tvTodayStreak = 2131365790;
    public static int tvTodayStreakDes = 2131365791;
    public static int tvTopCoursesLabel = 2131365792;
    public static int tvTopDoc = 2131365793;
    public static int tvTopQuestions = 2131365794;
    public static int tvTopicLabel = 2131365795;
    public static int tvTotal = 2131365796;
    public static int tvTotalDays = 2131365797;
    public static int tvTotalDocs = 2131365798;
    public static int tvTotalLearningTime = 2131365799;
    public static int tvTotalLevel = 2131365800;
    public static int tvTotalMarks = 2131365801;
    public static int tvTotalMinutes = 2131365802;
    public static int tvTotalMinutestext = 2131365803;
    public static int tvTotalPrice = 2131365804;
    public static int tvTotalQuestion = 2131365805;
    public static int tvTotalQuestions = 2131365806;
    public static int tvTotalScore = 2131365807;
    public static int tvTotalTests = 2131365808;
    public static int tvTotalTime = 2131365809;
    public static int tvTotalViews2 = 2131365810;
    public static int tvTotatAttemptedQues = 2131365811;
    public static int tvTotatAttemptedQuesDesc = 2131365812;
    public static int tvTotatLearningTime = 2131365813;
    public static int tvTrendingContent = 2131365814;
    public static int tvTryAgain = 2131365815;
    public static int tvTryEmail = 2131365816;
    public static int tvTryPhone = 2131365817;
    public static int tvTstCount = 2131365818;
    public static int tvTwo = 2131365819;
    public static int tvType = 2131365820;
    public static int tvUPI = 2131365821;
    /**
     * tvUerName (2131365822) keeps its spelling and is distinct from tvUserName (2131365875).
     */
    public static int tvUerName = 2131365822;
    public static int tvUnAnsweredAvg = 2131365823;
    public static int tvUnAnsweredTopper = 2131365824;
    public static int tvUnAnsweredYou = 2131365825;
    public static int tvUnAttemptedCount = 2131365826;
    public static int tvUnAttemptedStatement = 2131365827;
    public static int tvUnAttemptedTest = 2131365828;
    public static int tvUnattempted = 2131365829;
    public static int tvUnattemptedCount = 2131365830;
    public static int tvUnattemptedPercentage = 2131365831;
    public static int tvUnlimitedReattempt = 2131365832;
    public static int tvUnlock = 2131365833;
    public static int tvUnlock2 = 2131365834;
    public static int tvUnlockAccess = 2131365835;
    public static int tvUnlockAccessDes = 2131365836;
    public static int tvUnlockAll = 2131365837;
    public static int tvUnlockCourse = 2131365838;
    public static int tvUnlockCourses = 2131365839;
    public static int tvUnlockDocsVids = 2131365840;
    public static int tvUnlockDynamic = 2131365841;
    public static int tvUnlockLive = 2131365842;
    public static int tvUnlockMessage = 2131365843;
    public static int tvUnlockQues = 2131365844;
    public static int tvUnlockReattempt = 2131365845;
    public static int tvUpNext = 2131365846;
    public static int tvUpVoted = 2131365847;
    public static int tvUpdate = 2131365848;
    public static int tvUpgrade = 2131365849;
    public static int tvUpgrade1 = 2131365850;
    public static int tvUpgrade2 = 2131365851;
    public static int tvUpgradeInfitnity = 2131365852;
    public static int tvUpgradeNow = 2131365853;
    public static int tvUpgradeToInfinity = 2131365854;
    public static int tvUpgradeToInfinityBlack = 2131365855;
    public static int tvUpi = 2131365856;
    public static int tvUploadedBy = 2131365857;
    public static int tvUpnext = 2131365858;
    public static int tvUpvote = 2131365859;
    public static int tvUpvoteValue = 2131365860;
    public static int tvUpvoteValueText = 2131365861;
    public static int tvUseCode = 2131365862;
    public static int tvUseCodeTitle = 2131365863;
    public static int tvUserAnswer = 2131365864;
    /**
     * tvUserAverageAccuracy and the tvUser fields after it are literals. Their tvOtherUser
     * counterparts take their values from R.id.
     */
    public static int tvUserAverageAccuracy = 2131365865;
    public static int tvUserAveragePercentage = 2131365866;
    public static int tvUserAveragePercentile = 2131365867;
    public static int tvUserAverageRank = 2131365868;
    public static int tvUserCorrectAnswers = 2131365869;
    public static int tvUserDocumentsRated = 2131365870;
    public static int tvUserDocumentsRead = 2131365871;
    public static int tvUserJoined = 2131365872;
    public static int tvUserLearning = 2131365873;
    public static int tvUserLevel = 2131365874;
    public static int tvUserName = 2131365875;
    public static int tvUserName1 = 2131365876;
    public static int tvUserName2 = 2131365877;
    public static int tvUserScore = 2131365878;
    public static int tvUserTestAttempted = 2131365879;
    public static int tvUserTotalAnswers = 2131365880;
    public static int tvUserTotalStudyTime = 2131365881;
    public static int tvUserTotalUpvotes = 2131365882;
    public static int tvVIewMore = 2131365883;
    public static int tvVIewMoreCategories = 2131365884;
    public static int tvVIewMoreRated5Star = 2131365885;
    public static int tvVPALabel = 2131365886;
    public static int tvValidMessage = 2131365887;
    public static int tvValidTill = 2131365888;
    public static int tvValue = 2131365889;
    public static int tvValueFeedback = 2131365890;
    public static int tvVerified = 2131365891;
    public static int tvVerify = 2131365892;
    public static int tvVerifyNumberH1 = 2131365893;
    public static int tvVersion = 2131365895;
    public static int tvVidCount = 2131365896;
    public static int tvVidCount1 = 2131365897;
    public static int tvVidCount2 = 2131365898;
    public static int tvVideoCount = 2131365899;
    public static int tvVideoDocCount = 2131365900;
    public static int tvVideoDocument = 2131365901;
    public static int tvVideoTimeline = 2131365902;
    public static int tvVideoTimer = 2131365903;
    public static int tvVideoTimerTitle = 2131365904;
    public static int tvVideoViewed = 2131365905;
    public static int tvVideoWatch = 2131365906;
    public static int tvVideos = 2131365907;
    public static int tvView = 2131365908;
    /**
     * tvViewAll through tvViewAll4 hold 2131365909 to 2131365913 in a row.
     */
    public static int tvViewAll = 2131365909;
    public static int tvViewAll1 = 2131365910;
    public static int tvViewAll2 = 2131365911;
    public static int tvViewAll3 = 2131365912;
    public static int tvViewAll4 = 2131365913;
    public static int tvViewAllBuyTogether = 2131365914;
    public static int tvViewAllClasses = 2131365915;
    public static int tvViewAllCourses = 2131365916;
    public static int tvViewAllDocVid = 2131365917;
    public static int tvViewAllIncluded = 2131365918;
    public static int tvViewAllPlans = 2131365919;
    public static int tvViewAllRecent = 2131365920;
    public static int tvViewAllRecent1 = 2131365921;
    public static int tvViewAllTest = 2131365922;
    public static int tvViewAnalysis = 2131365923;
    public static int tvViewDocs = 2131365924;
    public static int tvViewDownloads = 2131365925;
    public static int tvViewLess = 2131365926;
    public static int tvViewList = 2131365927;
    public static int tvViewMore = 2131365928;
    public static int tvViewMore1 = 2131365929;
    public static int tvViewMore2 = 2131365930;
    public static int tvViewMoreConCreated = 2131365931;
    public static int tvViewMoreDisTimeLine = 2131365932;
    public static int tvViewMoreEnrolCourse = 2131365933;
    public static int tvViewMoreOthers = 2131365934;
    public static int tvViewMoreOthersVidTimeline = 2131365935;
    public static int tvViewMorePlans = 2131365936;
    public static int tvViewMoreTeacherCourse = 2131365937;
    public static int tvViewMoreTimeline = 2131365938;
    public static int tvViewMoreWeak = 2131365939;
    public static int tvViewPlan = 2131365940;
    public static int tvViewPlans = 2131365941;
    public static int tvViewPlans1 = 2131365942;
    public static int tvViewSimilarContents = 2131365943;
    public static int tvViewSimilarCourses = 2131365944;
    public static int tvViewSolution = 2131365945;
    public static int tvViewSolutions = 2131365946;
    public static int tvViewSolutionsLabel = 2131365947;
    public static int tvViewStudyActivity = 2131365948;
    public static int tvViewStudyActivity1 = 2131365949;
    public static int tvViewTests = 2131365950;
    public static int tvViewVideos = 2131365951;
    public static int tvViewallBuyTogether = 2131365952;
    public static int tvViewallFollower = 2131365953;
    public static int tvViewallInclude = 2131365954;
    public static int tvViewallSubShortcuts = 2131365955;
    public static int tvViewed = 2131365956;
    public static int tvViewedVideoDocs = 2131365957;
    public static int tvViews = 2131365958;
    public static int tvVimeoErrorText = 2131365959;
    public static int tvVisitApp = 2131365960;
    /**
     * tvWalletAmount is 2131365963, three above tvVisitApp's 2131365960.
     */
    public static int tvWalletAmount = 2131365963;
    public static int tvWallets = 2131365964;
    public static int tvWantCreate = 2131365965;
    public static int tvWarning = 2131365966;
    public static int tvWaterMark = 2131365967;
    public static int tvWaterMarkTitle = 2131365968;
    public static int tvWeakTests = 2131365969;
    public static int tvWeakTopics = 2131365970;
    public static int tvWelcomeBack = 2131365971;
    public static int tvWelcomeUser = 2131365972;
    public static int tvWhatTimeToLearn = 2131365973;
    public static int tvWhatsApp = 2131365974;
    public static int tvWhatsApp2 = 2131365975;
    public static int tvWhatsAppShare = 2131365976;
    public static int tvWhenWantReminder = 2131365977;
    public static int tvWhyPackage = 2131365978;
    public static int tvWhyThisCourse = 2131365979;
    public static int tvWrong = 2131365980;
    public static int tvYes = 2131365981;
    /**
     * tv_blockedList is 2131365988, seven above tvYes's 2131365981. tvBlocked (0x7f0a0c5b),
     * rvBlocked and ll_blocked are separate IDs.
     */
    public static int tv_blockedList = 2131365988;
    public static int tv_date12 = 2131365991;
    /**
     * The tv_ day fields have gaps between them: tv_fri 2131365994, tv_mon 2131366001, tv_sat
     * 2131366006, tv_sun 2131366010, tv_thu 2131366012, tv_tue 2131366013, tv_wed 2131366019. They
     * are in alphabetical, not weekday, order.
     */
    public static int tv_fri = 2131365994;
    public static int tv_learn_upi = 2131365999;
    public static int tv_mon = 2131366001;
    public static int tv_sat = 2131366006;
    public static int tv_sun = 2131366010;
    public static int tv_thu = 2131366012;
    public static int tv_tue = 2131366013;
    public static int tv_wed = 2131366019;
    /**
     * tvaddmoreText (2131366020) is separate from addMoreCourses (2131361987).
     */
    public static int tvaddmoreText = 2131366020;
    public static int tvchallenge = 2131366021;
    public static int tvcontinueL = 2131366022;
    public static int tvdays = 2131366023;
    public static int tvdiplay = 2131366024;
    public static int tvdropDownsMainTitle = 2131366025;
    public static int tvdropDownsTitlePartner = 2131366026;
    public static int tvdynamictest = 2131366027;
    public static int tvfreetests = 2131366028;
    public static int tvheading = 2131366029;
    public static int tvheading2 = 2131366030;
    public static int tvlimitedTimeOffer = 2131366031;
    public static int tvloginWithOTP = 2131366032;
    public static int tvltsachvmntTitle = 2131366033;
    /**
     * tvmarked differs from the R.id copy tvMarked only in case. tvmarkmarkss (2131366035) follows
     * it directly.
     */
    public static int tvmarked = 2131366034;
    public static int tvmarkmarkss = 2131366035;
    public static int tvnDays = 2131366036;
    public static int tvok = 2131366037;
    public static int tvq1 = 2131366038;
    public static int tvsetdifficulty = 2131366039;
    public static int tvsubheading = 2131366040;
    public static int tvtextsize = 2131366041;
    public static int tvtile2 = 2131366042;
    public static int tvunAttemptedCountTestOption = 2131366043;
    public static int tvunlimited = 2131366044;
    /**
     * tx3X, tx5X and tx7X hold 2131366045 to 2131366047 in a row and are separate from lr3x, lr5x,
     * lr7x and v3x, v5x, v7x.
     */
    public static int tx3X = 2131366045;
    public static int tx5X = 2131366046;
    public static int tx7X = 2131366047;
    public static int txV = 2131366048;
    public static int unblockUser = 2131366062;
    public static int understand_video = 2131366065;
    public static int unlockAnswers = 2131366069;
    public static int unlockFlashCardTv = 2131366070;
    public static int updatedQuestNumberTv = 2131366072;
    public static int upgrade_infinity = 2131366073;
    public static int upgrade_infinity2 = 2131366074;
    public static int upvoteSeparator = 2131366076;
    public static int userActivationNew = 2131366078;
    public static int v1 = 2131366079;
    /**
     * v10prgresDoc (2131366082) drops a letter that v100prgrssDoc (2131366080) and v10prgrssTest
     * (2131366083) keep, so a name built by pattern will miss it.
     */
    public static int v100prgrssDoc = 2131366080;
    public static int v100prgrssTest = 2131366081;
    public static int v10prgresDoc = 2131366082;
    public static int v10prgrssTest = 2131366083;
    public static int v2 = 2131366084;
    /**
     * v3x is 2131366085, while v5x and v7x are 2131366088 and 2131366089. The progress fields
     * above lie between them by value.
     */
    public static int v3x = 2131366085;
    public static int v50prgrssDoc = 2131366086;
    public static int v50prgrssTest = 2131366087;
    public static int v5x = 2131366088;
    public static int v7x = 2131366089;
    public static int vContinueWhereULeft = 2131366090;
    public static int vDemoRecommended = 2131366091;
    public static int vDivider = 2131366092;
    public static int vDot = 2131366093;
    public static int vExam = 2131366094;
    public static int vGiftSeperator = 2131366095;
    public static int vLine = 2131366096;
    public static int vPagerFlashCard = 2131366097;
    public static int vQuickLinkBottom = 2131366098;
    public static int vScrollDisable = 2131366099;
    public static int vSeparator = 2131366100;
    public static int vSeparatorBottom = 2131366101;
    public static int vSeperator = 2131366102;
    public static int vStartQuizShimmer = 2131366103;
    public static int vTop = 2131366104;
    public static int vTop1 = 2131366105;
    public static int vTopCourse = 2131366106;
    public static int vTopCourse1 = 2131366107;
    /**
     * The v_ day fields run v_fri 2131366108, v_mon 2131366109, v_sat 2131366111, v_sun
     * 2131366112, v_thus 2131366113, v_tue 2131366114, v_wed 2131366115. This group spells v_thus
     * where the tv_ group has tv_thu, so one list cannot be built from the other by changing the
     * prefix.
     */
    public static int v_fri = 2131366108;
    public static int v_mon = 2131366109;
    public static int v_sat = 2131366111;
    public static int v_sun = 2131366112;
    public static int v_thus = 2131366113;
    public static int v_tue = 2131366114;
    public static int v_wed = 2131366115;
    public static int vendorLogoImageView = 2131366116;
    public static int videoWatchedDescTV = 2131366118;
    public static int video_tab = 2131366119;
    public static int video_tab_1 = 2131366120;
    public static int video_tab_2 = 2131366121;
    /**
     * view0, view1, view2, view4, view5, view6 and view9 hold 2131366123 to 2131366129 in a row.
     * There are no view3, view7 or view8 fields, so the suffix does not predict the value.
     */
    public static int view0 = 2131366123;
    public static int view1 = 2131366124;
    public static int view2 = 2131366125;
    public static int view4 = 2131366126;
    public static int view5 = 2131366127;
    public static int view6 = 2131366128;
    public static int view9 = 2131366129;
    public static int viewAgainTv = 2131366130;
    public static int viewBlured = 2131366131;
    public static int viewBlured1 = 2131366132;
    public static int viewDoc = 2131366134;
    public static int viewMotion = 2131366135;
    public static int viewNoData = 2131366136;
    public static int viewPager = 2131366138;
    public static int viewPagerIncorrect = 2131366139;
    public static int viewPlans = 2131366140;
    public static int viewProfile = 2131366141;
    public static int viewReferralSeparator = 2131366142;
    public static int viewSeparater = 2131366143;
    /**
     * viewSeparater (2131366143) and viewSeparator (2131366144) differ by one letter.
     * viewSeparator1 to viewSeparator4 follow at 2131366145 to 2131366148.
     */
    public static int viewSeparator = 2131366144;
    public static int viewSeparator1 = 2131366145;
    public static int viewSeparator2 = 2131366146;
    public static int viewSeparator3 = 2131366147;
    public static int viewSeparator4 = 2131366148;
    public static int viewStubSimple = 2131366150;
    public static int viewTestSeparator = 2131366151;
    public static int viewTestSeparator2 = 2131366152;
    public static int viewTop = 2131366153;
    public static int view_2 = 2131366154;
    public static int view_complete12 = 2131366155;
    public static int view_pager = 2131366158;
    public static int vpBanner = 2131366166;
    public static int vpPager = 2131366167;
    public static int vpa = 2131366168;
    public static int vv = 2131366169;
    public static int vv1 = 2131366170;
    public static int vvBarChart = 2131366171;
    public static int vvPercentageChart = 2131366172;
    public static int vvPieChart = 2131366173;
    public static int vvarc = 2131366174;
    public static int vvvv = 2131366175;
    public static int watchVid = 2131366177;
    public static int watch_video = 2131366178;
    /**
     * waterMark (2131366179) and watermark (2131366180) differ only in case. lwatermark,
     * ivWatermark and tvWaterMark are further distinct IDs.
     */
    public static int waterMark = 2131366179;
    public static int watermark = 2131366180;
    public static int weakTestParent = 2131366181;
    public static int webView = 2131366182;
    /**
     * whReminderAMPM, whReminderHours and whReminderMinute hold 2131366185 to 2131366187 in a row.
     */
    public static int whReminderAMPM = 2131366185;
    public static int whReminderHours = 2131366186;
    public static int whReminderMinute = 2131366187;
    public static int wvAnswer = 2131366196;
    public static int wvCalculator = 2131366197;
    public static int wvContent = 2131366199;
    public static int wvDoc = 2131366200;
    /**
     * wvOptionA through wvOptionE hold 2131366201 to 2131366205 in a row, so wvOptionA + 4 equals
     * wvOptionE with these literals.
     */
    public static int wvOptionA = 2131366201;
    public static int wvOptionB = 2131366202;
    public static int wvOptionC = 2131366203;
    public static int wvOptionD = 2131366204;
    public static int wvOptionE = 2131366205;
    public static int wvPayment = 2131366206;
    public static int wvPdfContent = 2131366207;
    public static int wvPdfViewer = 2131366208;
    public static int wvQuestion = 2131366209;
    public static int wvSearch = 2131366210;
    public static int wvSolution = 2131366211;
    public static int wvTextImageData = 2131366212;
    public static int wvVideo = 2131366213;
    public static int wvVideoNew = 2131366214;
    public static int wvVideoVimeo = 2131366215;
    /**
     * youTubeVideo (2131366218), youTubeVideo1, youtube_player_fragment, youtube_player_fragment1
     * and youtubeplayer1 (2131366223) are five distinct IDs. your_placeholder (2131366220) sits
     * among them by value.
     */
    public static int youTubeVideo = 2131366218;
    public static int youTubeVideo1 = 2131366219;
    public static int your_placeholder = 2131366220;
    public static int youtube_player_fragment = 2131366221;
    public static int youtube_player_fragment1 = 2131366222;
    public static int youtubeplayer1 = 2131366223;
    /**
     * Last field of the class, 2131366224. fullimage (0x7f0a03ca) is a separate ID.
     */
    public static int zoomImage = 2131366224;
}
