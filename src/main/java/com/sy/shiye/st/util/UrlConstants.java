/*
 * Holds the client's server endpoints as public static strings: a handful of base addresses, then
 * several hundred endpoint addresses, most built by appending a folder and file path to one of
 * those bases. The JVM runs these initializers once, top to bottom, when the class is first
 * initialized, so each derived address captures its base's value at that moment. A base must stay
 * above every field that uses it, because an initializer may not name a later static field by its
 * simple name. Assigning a new base afterwards leaves the derived addresses unchanged. Nothing
 * here sends requests; callers read the fields and pass them on.
 */
package com.sy.shiye.st.util;

/**
 * Url地址常量
 */
public final class UrlConstants {

	// 接口base地址
	public static String apiBaseUrl = "http://app.example:8080/app/";

	// 通讯接口的base地址
	public static String imBaseUrl = "http://app.example:8080/im/";

	// 支付接口的base地址
	public static String payBaseUrl = "https://trade.example:8443/pay/";

	// 聊天服务器的地址
	public static String serverHost = "app.example";

	// xmpp服务器的端口
	public static String xmppPort = "5222";

	/**
	 * Bare host name with no scheme, port or trailing slash, unlike the base URLs above it, so
	 * anything that forms a URL or socket target from it must add those parts itself. Its text
	 * matches serverHost, but it is a separate literal: reassigning one field at runtime does not
	 * change the other, and moving the host in source means editing both. The field is not final,
	 * so it is read at run time rather than inlined into callers, and an assignment to it is seen
	 * by later reads in the same thread.
	 */
	public static String imHost = "app.example";

	/**
	 * Base for the trade server, an HTTPS origin with its own port. It ends in a slash, so
	 * suffixes that begin with a folder name such as tradeinfoInter join it with a single
	 * separator. The bond, account-opening and signing endpoints are built from it, and so is
	 * usStockOpenUrl, and all of them sit further down, as the forward-reference rule requires.
	 * The fundTradeBaseUrl and usStockTradeBaseUrl literals repeat its text rather than appending
	 * to it, so they do not follow a change made here, at runtime or in source.
	 */
	public static String tradeBaseUrl="https://trade.example:8443/trade/";

	/**
	 * Base for pages under the IM server's html5 folder; companyPageUrl, tradePageUrl,
	 * conceptPageUrl and grailPageUrl each append a plain .html file name to it, not the .dhtml
	 * suffix used by the API endpoints. Its text begins with imBaseUrl's text but is written out
	 * in full, so a change to the IM host or port needs its own edit here, and assigning imBaseUrl
	 * at runtime does not touch it. The trailing slash lets those page names be appended without
	 * adding a separator.
	 */
	public static String imHtml5BaseUrl="http://app.example:8080/im/html5/";


	/**
	 * Base for the fund trading pages: fundOpenAccountPageUrl, fundPurchasePageUrl and
	 * fundAccountPageUrl append an .html file name to it. It is a full literal whose text extends
	 * tradeBaseUrl with a fundTrade folder, not a concatenation, so editing or reassigning
	 * tradeBaseUrl leaves this value as it is, and a move of the trade origin must be repeated
	 * here. Its three users are declared later in the file, which the compiler needs, since they
	 * name this field by its simple name in their initializers.
	 */
	public static String fundTradeBaseUrl="https://trade.example:8443/trade/fundTrade/";

	// 美股交易的基础地址
	public static String usStockTradeBaseUrl = "https://trade.example:8443/trade/stockTrade_US/";

	/**
	 * Base for picture addresses on a host separate from the API host, with no explicit port, so
	 * the default port for the http scheme applies. It ends with a slash, so a relative picture
	 * path joined to it needs no leading slash; a path that starts with one would produce a double
	 * slash after the host. activityPicBaseUrl below is a separate literal that repeats this text
	 * rather than appending to this field, so the two can drift apart if only one is edited.
	 */
	public static String picBaseUrl="http://pic.example/";

	/**
	 * Picture base for activity images, written as the picBaseUrl text plus an hd folder and a
	 * trailing slash. Because it is its own literal rather than picBaseUrl + "hd/", an assignment
	 * to picBaseUrl at runtime leaves this value on the old host, and a host change in source must
	 * be made in both places to keep the two in step. Like the other bases, it ends in a slash, so
	 * an image file name can be appended directly.
	 */
	public static String activityPicBaseUrl="http://pic.example/hd/";

	/**
	 * Icon base written as the full apiBaseUrl text plus an icon folder, not as a concatenation.
	 * Like the derived endpoints, it is fixed when the class loads and ignores any later
	 * assignment to apiBaseUrl. Unlike them, it also ignores an edit to apiBaseUrl in source, so
	 * it must be changed by hand alongside that field. The trailing slash lets an icon file name
	 * be appended without a separator.
	 */
	public static String iconBaseUrl = "http://app.example:8080/app/icon/";

	// 获取大盘、自选股分时数据
	// sharepriceInter/shareInfoSharePriceInter.dhtml
	public static String shareInfoUrl = apiBaseUrl
			+ "sharepriceInter/shareInfoSharePriceInter.dhtml";

	// 获取估值（股票详情-估值-个股估值）
	public static String valuationUrl = apiBaseUrl
			+ "sharepriceInter/valuationInterSharePriceInter.dhtml";

	// 获取个股信息（股票详情-基本信息）
	public static String stockInfoUrl = apiBaseUrl
			+ "sharepriceInter/stockInfoInterSharePriceInter.dhtml";

	// 获取对比分析的股票列表（股票详情-估值、对比分析）
	public static String stockContrastListUrl = apiBaseUrl
			+ "sharepriceInter/stockContrastListSharePriceInter.dhtml";

	// 获取多支股票的对比分析（估值、对比分析）
	public static String financeListUrl = apiBaseUrl
			+ "financeInter/financeListFinanceInter.dhtml";

	// 获取股权结构（基本信息）
	// structureInter/structureInfoStructureInter.dhtml
	public static String structureInfoUrl = apiBaseUrl
			+ "structureInter/structureInfoStructureInter.dhtml";

	// 获取 基本面 盈利能力
	public static String achievementInfoUrl = apiBaseUrl
			+ "financeInter/achievementInfoFinanceInter.dhtml";

	// 获取 基本面 成本控制
	public static String costInfoUrl = apiBaseUrl
			+ "financeInter/costInfoFinanceInter.dhtml";

	// 获取 经营能力
	public static String operationInfoUrl = apiBaseUrl
			+ "financeInter/operationInfoFinanceInter.dhtml";

	// 获取 基本面 资产负债
	public static String capitalInfoUrl = apiBaseUrl
			+ "financeInter/capitalInfoFinanceInter.dhtml";

	// 获取 基本面 偿债能力
	public static String repayInfoUrl = apiBaseUrl
			+ "financeInter/repayInfoFinanceInter.dhtml";

	// 获取 基本面 利润
	public static String profitInfoUrl = apiBaseUrl
			+ "financeInter/profitInfoFinanceInter.dhtml";

	// 获取公司新闻列表
	public static String companyNewsListUrl = apiBaseUrl
			+ "/newsInter/companyNewsListNewsInter.dhtml";

	// 获取新闻详情
	// newsInter/newsInfoNewsInter.dhtml
	public static String newsInfoUrl = apiBaseUrl
			+ "newsInter/newsInfoNewsInter.dhtml";

	// 资讯评论/评论评论
	public static String newsCommentUrl = apiBaseUrl
			+ "newsInter/commentNewsInter.dhtml";

	// 获取资讯评论/评论的评论
	public static String newsCommentInterUrl = apiBaseUrl
			+ "newsInter/commentInterNewsInter.dhtml";

	// 根据输入的美股代码或者简称进行模糊查询
	public static String usStockSearchAllUrl = apiBaseUrl
			+ "usstockInter/searchAllDataUsStockInter.dhtml";

	// 模糊查询沪深股票代码和指数代码
	public static String mySearchUrl = apiBaseUrl
			+ "myInter/serachMyInter.dhtml";

	// 添加自选股
	public static String addMyStockUrl = apiBaseUrl
			+ "myInter/addMyStockMyInter.dhtml";

	// 添加自选基金
	public static String addMyFundUrl = apiBaseUrl
			+ "myInter/addMyFundMyInter.dhtml";

	// 删除自选基金
	public static String cancelMyFundUrl = apiBaseUrl
			+ "myInter/cancelMyFundMyInter.dhtml";

	// 取消自选股
	public static String subtractMyStockUrl = apiBaseUrl
			+ "myInter/subtractMyStockMyInter.dhtml";

	// 获取自选股信息
	public static String myStockInfoUrl = apiBaseUrl
			+ "myInter/MyStockInfoMyInter.dhtml";

	// 获取我的自选股今日涨幅前六的股票
	public static String topMyStockUrl = apiBaseUrl
			+ "myInter/topMyStockMyInter.dhtml";

	// 获取我的自选基金今日涨幅前六的基金
	public static String topMyFundUrl = apiBaseUrl
			+ "myInter/topMyFundMyInter.dhtml";

	// 获取我的自选交易今日涨幅前六的交易
	public static String topMyTradeUrl = apiBaseUrl
			+ "myInter/topMyTradeMyInter.dhtml";

	// 获取我的概念今日涨幅前六的概念
	public static String topMyConceptUrl = apiBaseUrl
			+ "myInter/topMyConceptMyInter.dhtml";

	// 根据股票代码获取交易
	public static String oneTradeListUrl = apiBaseUrl
			+ "tradeInter/oneTradeListTradeInter.dhtml";

	// 单交易
	public static String tradeValuationUrl = apiBaseUrl
			+ "tradeInter/tradeValuationTradeInter.dhtml";

	// 刷新多个股票的详情
	public static String refreshStockTradeUrl = apiBaseUrl
			+ "tradeInter/refreshStockTradeInter.dhtml";

	// 获取多交易估值
	public static String tableListUrl = apiBaseUrl
			+ "tradeInter/tableListTradeInter.dhtml";

	// 选择我的交易交易简报
	public static String selectMyTradeListUrl = apiBaseUrl
			+ "tradeInter/selectMyTradeListTradeInter.dhtml";

	// 获取交易简报
	public static String companyTradeListUrl = apiBaseUrl
			+ "companyInter/companyTradeListCompanyInter.dhtml";

	// 获取交易的估值
	public static String financialUrl = apiBaseUrl
			+ "financialInter/financialFinancialInter.dhtml";

	// 增加我的交易
	public static String addMyTradeUrl = apiBaseUrl
			+ "tradeInter/addMyTradeTradeInter.dhtml";

	// 删除我的交易
	public static String cancelMyTradeUrl = apiBaseUrl
			+ "tradeInter/cancelMyTradeTradeInter.dhtml";

	// 获取 基本面 现金流
	public static String cashInfoUrl = apiBaseUrl
			+ "financeInter/cashInfoFinanceInter.dhtml";

	// 获取股权结构
	public static String itemInfoUrl = apiBaseUrl
			+ "structureInter/itemInfoStructureInter.dhtml";

	// 获取前十大股东
	public static String topTenShareholderUrl = apiBaseUrl
			+ "structureInter/topTenShareholderStructureInter.dhtml";

	// 获取前十大股东图表
	public static String directorInfoUrl = apiBaseUrl
			+ "structureInter/directorInfoStructureInter.dhtml";

	// 前十大股东 分页和筛选
	public static String topTenRefreshUrl = apiBaseUrl
			+ "financialInter/topTenRefreshFinancialInter.dhtml";

	// 获取公司简介
	public static String companyInfoUrl = apiBaseUrl
			+ "structureInter/companyInfoStructureInter.dhtml";

	// 注册/修改密码/登录发送验证码
	public static String pushValidateCodeUrl = apiBaseUrl
			+ "myInter/pushValidateCodeMyInter.dhtml";

	// 注册
	public static String userRegisterUrl = apiBaseUrl
			+ "myInter/userRegisterMyInter.dhtml";

	// 通讯服务器用户注册
	public static String userRegisterInterUrl = apiBaseUrl
			+ "myInter/userRegisterInterMyInter.dhtml";

	// 登录
	public static String userLoginUrl = apiBaseUrl
			+ "myInter/userLoginMyInter.dhtml";

	// 获取职业列表
	public static String professionListUrl = apiBaseUrl
			+ "myInter/professionListMyInter.dhtml";

	// 获取自选项列表
	public static String myAllStockUrl = apiBaseUrl
			+ "myInter/myAllStockMyInter.dhtml";

	// 获取自选基金列表
	public static String myFundListUrl = apiBaseUrl
			+ "myInter/myFundListMyInter.dhtml";

	// 获取MyTrack列表
	public static String myTrackListUrl = apiBaseUrl
			+ "myInter/myTrackListMyInter.dhtml";

	// 创建新的MyTrack
	public static String createMyTrackUrl = apiBaseUrl
			+ "myInter/createMyTrackMyInter.dhtml";

	// 更改空白MyTrack的名字
	public static String updateFileNameUrl = apiBaseUrl
			+ "myInter/updateFileNameMyInter.dhtml";

	// 增加 Text、Picture、UwlChart
	public static String addChartUrl = apiBaseUrl
			+ "myInter/addChartMyInter.dhtml";

	// 分享获取下一页数据
	public static String myTrackViewUrl = apiBaseUrl
			+ "myInter/myTrackViewMyInter.dhtml";

	// 获取推算数据
	public static String myTrackInferUrl = apiBaseUrl
			+ "myInter/myTrackInferMyInter.dhtml";

	// 删除MyTrack
	public static String deleteMyFileUrl = apiBaseUrl
			+ "myInter/deleteMyFileMyInter.dhtml";

	// 根据Id删除图表
	public static String deleteMyTrackByIdUrl = apiBaseUrl
			+ "myInter/deleteMyTrackByIdMyInter.dhtml";

	// 获取交易信息
	public static String selectTradeUrl = apiBaseUrl
			+ "tradeInter/selectTradeTradeInter.dhtml";

	// 获取单个交易的估值
	public static String valuationTradeUrl = apiBaseUrl
			+ "tradeInter/valuationTradeInter.dhtml";

	// 获取我的交易信息
	public static String myTradeInfoUrl = apiBaseUrl
			+ "myInter/myTradeInfoMyInter.dhtml";

	// 新股发行搜索
	public static String searchIpoUrl = apiBaseUrl
			+ "ipoInter/searchIpoInter.dhtml";

	// 新股发行上市公告或招股说明书
	public static String disclosureIpoUrl = apiBaseUrl
			+ "ipoInter/disclosureIpoInter.dhtml";

	// 新股发行询价
	public static String inquiryIpoUrl = apiBaseUrl
			+ "ipoInter/inquiryIpoInter.dhtml";

	// 新股发行申购
	public static String buyIpoUrl = apiBaseUrl + "ipoInter/buyIpoInter.dhtml";

	// 新股发行中签率
	public static String lotWinningRateUrl = apiBaseUrl
			+ "ipoInter/lotWinningRateIpoInter.dhtml";

	// 幻灯片列表、我的中签列表
	public static String companyStageUrl = apiBaseUrl
			+ "ipoInter/companyStageIpoInter.dhtml";

	// 幻灯片的数据
	public static String companyStageInfoUrl = apiBaseUrl
			+ "ipoInter/companyStageInfoIpoInter.dhtml";

	// 获取历史发行
	public static String publishListUrl = apiBaseUrl
			+ "ipoInter/publishListIpoInter.dhtml";

	// 刷新股票涨跌幅
	public static String refreshPriceRiseUrl = apiBaseUrl
			+ "myInter/refreshPriceRiseMyInter.dhtml";

	// 刷新我的前10的股票的数据
	public static String refreshTopTenPriceRiseUrl = apiBaseUrl
			+ "myInter/refreshTopTenPriceRiseMyInter.dhtml";

	// 添加自选概念
	public static String addMyContentUrl = apiBaseUrl
			+ "myInter/addMyContentMyInter.dhtml";

	//获取要更新的列表set集合,all:true：更新所有,false:查评论,view:查看
	public static String indexListUrl = apiBaseUrl
			+ "myInter/indexListInterMyInter.dhtml";

	//添加订阅
	public static String addIndexUrl = apiBaseUrl
			+ "myInter/addIndexInterMyInter.dhtml";

	//获取所有交易
	public static String getAllTradeUrl = apiBaseUrl
			+ "myInter/getAllTradeMyInter.dhtml";

	// 根据用户Id和新传入的信息更新用户信息接口,all:true:只更新俩基本信息;false:更新自选信息
	public static String updateInfoUrl = apiBaseUrl
			+ "myInter/updateInfoMyInter.dhtml";

	// 我来算两句
	public static String postContentUrl = apiBaseUrl
			+ "viewInter/postContentInterViewInter.dhtml";

	// 刷新我来算两句
	public static String contentListUrl = apiBaseUrl
			+ "viewInter/contentListViewInter.dhtml";

	// 我来估两句详情
	public static String contentInfoUrl = apiBaseUrl
			+ "viewInter/contentInfoViewInter.dhtml";

	// 我来算两句评论
	public static String viewCommentUrl = apiBaseUrl
			+ "viewInter/commentViewInter.dhtml";

	// 获取论坛列表
	public static String forumListUrl = apiBaseUrl
			+ "forumInter/forumListForumInter.dhtml";

	// 论坛投票
	public static String voteForumUrl = apiBaseUrl
			+ "forumInter/voteForumInter.dhtml";

	// 论坛详情
	public static String talkInfoUrl = apiBaseUrl
			+ "forumInter/talkInfoForumInter.dhtml";

	// 论坛评论
	public static String forumCommentUrl = apiBaseUrl
			+ "forumInter/commentForumInter.dhtml";

	//发布话题
	public static String commonTalkUrl = apiBaseUrl
			+ "forumInter/commonTalkForumInter.dhtml";

	// 根据用户获取名家专栏列表
	public static String columnListUrl = apiBaseUrl
			+ "columnInter/colunmListColumnInter.dhtml";

	// 获取专栏用户-写专栏的时候调用
	public static String columnistUrl = apiBaseUrl
			+ "columnInter/columnistColumnInter.dhtml";

	// 名家头条
	public static String columnInfoUrl = apiBaseUrl
			+ "columnInter/columnInfoColumnInter.dhtml";

	// 名家头条评论
	public static String columnCommentUrl = apiBaseUrl
			+ "columnInter/commentColumnInter.dhtml";

	// 修改自己个人信息
	public static String updateMyInfoUrl = apiBaseUrl
			+ "myInter/updateMyInfoMyInter.dhtml";

	// 获取我的名家专栏列表
	public static String myViewListUrl = apiBaseUrl
			+ "myInter/myViewListMyInter.dhtml";

	// 获取我的新闻
	public static String myNewsUrl = apiBaseUrl
			+ "newsInter/myNewsNewsInter.dhtml";

	// 获取历史发行资讯
	public static String ipoNewsListUrl = apiBaseUrl
			+ "newsInter/ipoNewsListNewsInter.dhtml";

	// 根据标签Id获得我的概念或交易(首页折叠列表)
	public static String allNewsListUrl = apiBaseUrl
			+ "newsInter/allNewsListNewsInter.dhtml";

	// 添加弹窗底部文字指针接口
	public static String addViewIndexUrl = apiBaseUrl
			+ "viewInter/addIndexInterViewInter.dhtml";

	// （财务摘要）银行的资产结构
	public static String bankAssetStructureUrl = apiBaseUrl
			+ "financeInter/bankAssetStructureFinanceInter.dhtml";

	// （财务摘要）银行的资产质量
	public static String bankAssetQualityUrl = apiBaseUrl
			+ "financeInter/bankAssetQualityFinanceInter.dhtml";

	// （财务摘要）银行的资本充足率
	public static String bankCapitalRatioUrl = apiBaseUrl
			+ "financeInter/bankCapitalRatioFinanceInter.dhtml";

	// （财务摘要）银行的利润水平
	public static String bankProfitLevelUrl = apiBaseUrl
			+ "financeInter/bankProfitLevelFinanceInter.dhtml";

	// （财务摘要）银行的成长性
	public static String bankAchievementUrl = apiBaseUrl
			+ "financeInter/bankAchievementFinanceInter.dhtml";

	// （财务摘要）保险公司的网址连接
	public static String financeSummaryListUrl = apiBaseUrl
			+ "financeInter/financeListFinanceInter.dhtml";

	// （财务摘要）保险的成长性
	public static String insuranceAchievementUrl = apiBaseUrl
			+ "financeInter/insuranceAchievementFinanceInter.dhtml";

	// （财务摘要）保险的利润水平
	public static String insuranceProfitLevelUrl = apiBaseUrl
			+ "financeInter/insuranceProfitLevelFinanceInter.dhtml";

	// （财务摘要）保险的资产负债
	public static String insuranceAssetsDebtUrl = apiBaseUrl
			+ "financeInter/insuranceAssetsDebtFinanceInter.dhtml";

	// （财务摘要）保险的经营能力
	public static String insuranceOperationUrl = apiBaseUrl
			+ "financeInter/insuranceOperationFinanceInter.dhtml";

	// （财务摘要）保险的效益质量
	public static String insuranceEvUrl = apiBaseUrl
			+ "financeInter/insuranceEvFinanceInter.dhtml";

	// （财务摘要）券商的盈利能力
	public static String bondAchievementUrl = apiBaseUrl
			+ "financeInter/bondAchievementFinanceInter.dhtml";

	// （财务摘要）券商的成长性
	public static String bondProfitLevelUrl = apiBaseUrl
			+ "financeInter/bondProfitLevelFinanceInter.dhtml";

	// （财务摘要）券商的资产负债
	public static String bondAssetsDebtUrl = apiBaseUrl
			+ "financeInter/bondAssetsDebtFinanceInter.dhtml";

	// （财务摘要）券商的风险管理能力
	public static String bondRiskControlUrl = apiBaseUrl
			+ "financeInter/bondRiskControlFinanceInter.dhtml";

	// （财务摘要）券商的业务水平
	public static String bondBusinessLevelUrl = apiBaseUrl
			+ "financeInter/bondBusinessLevelFinanceInter.dhtml";

	// 专栏推荐获取系列专栏
	public static String columnSeriesListUrl = apiBaseUrl
			+ "columnInter/columnListColumnInter.dhtml";

	// 名家头条获取我的专栏
	public static String myColumnListUrl = apiBaseUrl
			+ "columnInter/myColumnlistColumnInter.dhtml";

	// 名家头条添加我的专栏
	public static String addMyColumnUrl = apiBaseUrl
			+ "columnInter/addMyColumnColumnInter.dhtml";

	// 名家头条取消我的专栏
	public static String cancelMyColumnUrl = apiBaseUrl
			+ "columnInter/cancelMyColumnColumnInter.dhtml";

	// 大赛获取当前的比赛列表
	public static String hotListUrl = apiBaseUrl
			+ "hotInter/listHotInter.dhtml";

	// 大赛获取当前的比赛信息
	public static String hotTopicInfoUrl = apiBaseUrl
			+ "hotInter/topicInfoHotInter.dhtml";

	// 大赛获取发布信息,投票,平对错
	public static String hotContentInfoUrl = apiBaseUrl
			+ "hotInter/contentInfoHotInter.dhtml";

	// 大赛获取评论
	public static String hotCommentUrl = apiBaseUrl
			+ "hotInter/commentHotInter.dhtml";

	// 市场指数获取所有指数总行情和涨、跌、平值
	public static String indexListAllUrl = apiBaseUrl
			+ "indexInter/listIndexInter.dhtml";

	// 刻强列表
	public static String keqiangIndexInfoUrl = apiBaseUrl
			+ "indexInter/keqiangIndexInfoIndexInter.dhtml";

	// GDP列表
	public static String gdpInfoUrl = apiBaseUrl
			+ "indexInter/gdpInfoIndexInter.dhtml";

	// 物价/贸易列表
	public static String priceAndTradeInfoUrl = apiBaseUrl
			+ "indexInter/priceAndTradeInfoIndexInter.dhtml";

	// 货币/金融列表
	public static String financeCurrencyInfoUrl = apiBaseUrl
			+ "indexInter/financeCurrencyInfoIndexInter.dhtml";

	// 外汇/储备列表
	public static String financialReservesInfoUrl = apiBaseUrl
			+ "indexInter/financialReservesInfoIndexInter.dhtml";

	// 经济指数列表
	public static String economicIndexInfoUrl = apiBaseUrl
			+ "indexInter/economicIndexInfoIndexInter.dhtml";

	// （财务摘要）股票的对比分析
	public static String contrastSearchUrl = apiBaseUrl
			+ "sharepriceInter/contrastSearchSharePriceInter.dhtml";

	// 添加自选交易,概念,股票
	public static String addMyUrl = apiBaseUrl + "myInter/addMyInter.dhtml";

	// 取消自选交易,概念
	public static String cancelMyUrl = apiBaseUrl
			+ "myInter/cancelMyInter.dhtml";

	// 获取公司研报列表
	public static String companyReportsListUrl = apiBaseUrl
			+ "reportInter/companyReportsListReportInter.dhtml";

	// 获取多个研报的详情(进入页面)
	public static String moreReportInfoUrl = apiBaseUrl
			+ "reportInter/moreReportInfoReportInter.dhtml";

	// 获取研报列表
	public static String moreReportListUrl = apiBaseUrl
			+ "reportInter/moreReportListReportInter.dhtml";

	// 研报评论
	public static String reportCommentUrl = apiBaseUrl
			+ "reportInter/commentReportInter.dhtml";

	// 研报获取评论
	public static String reportCommentInfoUrl = apiBaseUrl
			+ "reportInter/commentInfoReportInter.dhtml";

	// 个人中心主页，初始进入
	public static String myTestFinancialUrl = apiBaseUrl
			+ "financialInter/myTestFinancialInter.dhtml";

	// 新闻头条
	public static String headLineListUrl = apiBaseUrl
			+ "newsInter/headLineListNewsInter.dhtml";

	// 获取点赞，赞踩状态(如果全部，传0，如果点赞，赞踩状态改变，传1)
	public static String headLineCommentInfoUrl = apiBaseUrl
			+ "newsInter/headLineCommentInfoNewsInter.dhtml";

	// 新闻头条点赞
	public static String headLineCommentUrl = apiBaseUrl
			+ "newsInter/headLineCommentNewsInter.dhtml";

	// 查看更多新闻
	public static String informationUrl = apiBaseUrl
			+ "newsInter/informationNewsInter.dhtml";

	// 筛选获取数据资料
	public static String dataListUrl = apiBaseUrl
			+ "dataInter/listDataInter.dhtml";

	// 每日经济研报
	public static String chinaEconomyReportUrl = apiBaseUrl
			+ "reportInter/chinaEconomyReportReportInter.dhtml";

	// 每日经济新闻
	public static String chinaEconomyNewsUrl = apiBaseUrl
			+ "reportInter/chinaEconomyNewsReportInter.dhtml";

	// 发布博彩评论
	public static String sendHotUrl = apiBaseUrl
			+ "hotInter/sendHotInter.dhtml";

	// 推荐热点的接口-如果需要查看最新的投票数，就传一个newer进去
	public static String recommendTradeUrl = apiBaseUrl
			+ "myInter/recommendTradeMyInter.dhtml";

	// 获取推荐的所有交易和概念
	public static String addRecommendTradeUrl = apiBaseUrl
			+ "myInter/addRecommendTradeMyInter.dhtml";

	// 保存选择的大事件和职业
	public static String saveProfessionUrl = apiBaseUrl
			+ "myInter/saveProfessionMyInter.dhtml";

	// 法规政策主页面
	public static String lawInterUrl = apiBaseUrl
			+ "newsInter/lawInterNewsInter.dhtml";

	// 法规政策详情
	public static String lawInterInfoUrl = apiBaseUrl
			+ "newsInter/lawInterInfoNewsInter.dhtml";

	// 添加法规政策以及评论
	public static String lawInterAddInfoUrl = apiBaseUrl
			+ "newsInter/lawInterAddInfoNewsInter.dhtml";

	// 获取工具列表
	public static String filtListUrl = apiBaseUrl
			+ "hotInter/filtListHotInter.dhtml";

	// 获取过滤列表中的工具数据
	public static String filtInfoUrl = apiBaseUrl
			+ "hotInter/filtInfoHotInter.dhtml";

	// 获取股权结构---分红送转
	public static String bonusInfoUrl = apiBaseUrl
			+ "structureInter/bonusInfoStructureInter.dhtml";

	// 交流想法
	public static String myIdeaUrl = apiBaseUrl
			+ "myInter/myIdeaMyInter.dhtml";

	// 用户修改密码
	public static String updateUserPwdUrl = apiBaseUrl
			+ "myInter/updateUserPwdMyInter.dhtml";

	// 发送找回密码的链接到邮箱
	public static String sendPwdEmailUrl = apiBaseUrl
			+ "myInter/sendPwdEmailMyInter.dhtml";

	// 获取首页、沪深股票页公告类资讯数据前5条
	public static String placardListUrl = apiBaseUrl
			+ "newsInter/placardListNewsInter.dhtml";

	// A股行情所有信息汇总
	public static String aShareListUrl = apiBaseUrl
			+ "indexInter/aShareListIndexInter.dhtml";

	// A股前涨、跌、平五条数据
	public static String aShareDataListUrl = apiBaseUrl
			+ "indexInter/aShareDataListIndexInter.dhtml";

	// 获取用户的access_token、openid和refresh_token
	public static String weixinAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";

	// 获取用户个人信息的接口
	public static String weixinUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo";

	// 新闻会议、直播的主页
	public static String newsGuideUrl = apiBaseUrl
			+ "newsInter/newsGuideNewsInter.dhtml";

	// 根据标签id获取A股相关新闻
	public static String aShareNewsListUrl = apiBaseUrl
			+ "newsInter/aShareNewsListNewsInter.dhtml";

	// 根据id获取A股相关新闻详细内容
	public static String aShareNewsInfoUrl = apiBaseUrl
			+ "newsInter/aShareNewsInfoNewsInter.dhtml";

	// 获取A股最新研报
	public static String aShareReportUrl = apiBaseUrl
			+ "reportInter/aShareReportReportInter.dhtml";

	// 更新离线时间
	public static String offlineUserUrl = apiBaseUrl
			+ "myInter/offlineUserMyInter.dhtml";

	// 返回下方列表公告类数据
	public static String selectPlacardListUrl = apiBaseUrl
			+ "newsInter/selectPlacardListNewsInter.dhtml";

	// 返回下方公告类数据详细
	public static String selectPlacardListInfoUrl = apiBaseUrl
			+ "newsInter/selectPlacardListInfoNewsInter.dhtml";

	// 获取所有的版本序列号
	public static String versionListUrl = apiBaseUrl
			+ "versionInter/listVersionInter.dhtml";

	// 获取用户协议首页
	public static String agreementPageUrl = "http://www.site.example/agreement.html";

	// 获取免责声明首页
	public static String disclaimerPageUrl = "http://www.site.example/disclaimer.html";

	// 获取关于我们页面
	public static String aboutPageUrl = "http://www.site.example/about.html";

	// 获取帮助说明首页
	public static String helpPageUrl = "http://www.site.example/help/help.html";

	// A股信息汇总
	public static String newAShareListUrl = apiBaseUrl
			+ "indexInter/newAShareListIndexInter.dhtml";

	// 最新页面获取指数（股市行情采用的）
	public static String newAShareListInfoUrl = apiBaseUrl
			+ "indexInter/newAShareListInfoIndexInter.dhtml";

	// 获取K线基础数据-定时轮询不全的
	public static String kLineUrl = apiBaseUrl
			+ "sharepriceInter/kLineSharePriceInter.dhtml";

	// 获取日K基础数据-全（初次进入）
	public static String kLineByDayUrl = apiBaseUrl
			+ "sharepriceInter/kLineByDaySharePriceInter.dhtml";

	// 获取周K基础数据
	public static String kLineByWeekUrl = apiBaseUrl
			+ "sharepriceInter/kLineByWeekSharePriceInter.dhtml";

	// 获取月K基础数据
	public static String kLineByMonthUrl = apiBaseUrl
			+ "sharepriceInter/kLineByMonthSharePriceInter.dhtml";

	// 获取月指数列表
	public static String monthListUrl = apiBaseUrl
			+ "sharepriceInter/mouthListSharePriceInter.dhtml";

	// 获取我的名家专栏列表
	public static String myNewViewListUrl = apiBaseUrl
			+ "myInter/myNewViewListMyInter.dhtml";

	// 获取我的大赛
	public static String myForumListUrl = apiBaseUrl
			+ "myInter/myForumListMyInter.dhtml";

	// 删除我的大赛
	public static String deleteMyForumUrl = apiBaseUrl
			+ "myInter/deleteMyForumMyInter.dhtml";

	// 删除我的名家头条
	public static String deleteMyNewViewUrl = apiBaseUrl
			+ "myInter/deleteMyNewViewMyInter.dhtml";

	// 大图指标
	public static String newAShareIndexUrl = apiBaseUrl
			+ "indexInter/newAShareIndexInter.dhtml";

	// 查看更多公告-APP列表页(公司新闻)
	public static String morePlacardListUrl = apiBaseUrl
			+ "newsInter/morePlacardListNewsInter.dhtml";

	// 获取历史价格
	public static String historyPriceListUrl = apiBaseUrl
			+ "sharepriceInter/historyPriceListSharePriceInter.dhtml";

	// 获取 实时价格分时线
	public static String currPriceTimeLineUrl = apiBaseUrl
			+ "sharepriceInter/getCurrPriceTimeLineSharePriceInter.dhtml";

	// 刷新自选更多的股票
	public static String refreshMyStockUrl = apiBaseUrl
			+ "myInter/refreshMyStockMyInter.dhtml";

	// 获得市场表现新闻，全球指数
	public static String marketInfoUrl = apiBaseUrl
			+ "indexInter/marketInfoIndexInter.dhtml";

	// 刷新市场表现和新闻
	public static String refreshMarketInfoUrl = apiBaseUrl
			+ "indexInter/refreshMarketInfoIndexInter.dhtml";

	// 刷新全球指数
	public static String refreshWorldIndexUrl = apiBaseUrl
			+ "indexInter/refreshWroldIndexIndexInter.dhtml";

	// 选择市场排行一排行对应的涨、跌、平
	public static String rankingInfoUrl = apiBaseUrl
			+ "indexInter/rankingInfoIndexInter.dhtml";

	// 选择市场行情数据-涨跌平、总额、成交量
	public static String changeRateListUrl = apiBaseUrl
			+ "indexInter/changeRateListIndexInter.dhtml";

	// 选择市场行情数据-总数、低开、跌停
	public static String lowRiseListUrl = apiBaseUrl
			+ "indexInter/lowRiseListIndexInter.dhtml";

	// 选择市场行情数据-新高信息
	public static String highPriceInfoUrl = apiBaseUrl
			+ "indexInter/highPriceInfoIndexInter.dhtml";

	// 选择市场行情数据-新低信息
	public static String lowPriceInfoUrl = apiBaseUrl
			+ "indexInter/lowPriceInfoIndexInter.dhtml";

	// 数据分析-涨跌幅数据
	public static String riseDataInfoUrl = apiBaseUrl
			+ "indexInter/riseDataInfoIndexInter.dhtml";

	// 数据分析-涨跌跌数据-总数、高开、涨停
	public static String fallDataInfoUrl = apiBaseUrl
			+ "indexInter/fallDataInfoIndexInter.dhtml";

	// 数据分析-涨跌跌数据-涨跌平
	public static String highRiseListUrl = apiBaseUrl
			+ "indexInter/highRiseListIndexInter.dhtml";

	// 数据分析-当日涨幅最高的交易-前十列表数据
	public static String tradeMoreUrl = apiBaseUrl
			+ "indexInter/tradeMoreIndexInter.dhtml";

	// 数据分析-当日热门概念-前十列表数据
	public static String conceptMoreUrl = apiBaseUrl
			+ "indexInter/conceptMoreIndexInter.dhtml";

	// 数据分析-大宗交易-列表页
	public static String dzjyMoreListUrl = apiBaseUrl
			+ "indexInter/dzjyMoreListIndexInter.dhtml";

	// 数据分析-融资融券-列表页
	public static String rzrqMoreListUrl = apiBaseUrl
			+ "indexInter/rzrqMoreListIndexInter.dhtml";

	// 股票界面列表公告数据
	public static String stockPlacardListUrl = apiBaseUrl
			+ "newsInter/stockPlacardListNewsInter.dhtml";

	// 基金界面列表页
	public static String fundPlacardMoreUrl = apiBaseUrl
			+ "fundInter/fundPlacardMoreFundInter.dhtml";

	// 增加并使我的概念列表
	public static String addConceptUrl = apiBaseUrl
			+ "conceptInter/addConceptConceptInter.dhtml";

	// 删除我的概念
	public static String cancelConceptUrl = apiBaseUrl
			+ "conceptInter/cancelConceptConceptInter.dhtml";

	// 获取所有概念
	public static String conceptListUrl = apiBaseUrl
			+ "conceptInter/listConceptInter.dhtml";

	// 选择我的筛选的概念列表
	public static String selectMyConceptListUrl = apiBaseUrl
			+ "tradeInter/selectMyConceptListTradeInter.dhtml";

	// 获取我的概念列表
	public static String myConceptListUrl = apiBaseUrl
			+ "myInter/myConceptListMyInter.dhtml";

	// 市场温度计
	public static String marketDayUrl = apiBaseUrl
			+ "sharepriceInter/marketDaySharePriceInter.dhtml";

	// 获取所有政策
	public static String policyListUrl = apiBaseUrl
			+ "policyInter/listPolicyInter.dhtml";

	// 根据政策Id列表获取相应的政策数据
	public static String policyBriefListUrl = apiBaseUrl
			+ "policyInter/policyListPolicyInter.dhtml";

	// 用户获取自己创建的政策和自己的标签
	public static String userPolicyUrl = apiBaseUrl
			+ "policyInter/userPolicyPolicyInter.dhtml";

	// 选出自己专享的策略
	public static String myStockPickListUrl = apiBaseUrl
			+ "threeInter/myStockPickListThreeInter.dhtml";

	// 获取用户选择的政策前提
	public static String myPreparePolicyUrl = apiBaseUrl
			+ "policyInter/myPreparePolicyPolicyInter.dhtml";

	// 保存用户选择的政策前提
	public static String saveMyPreparePolicyUrl = apiBaseUrl
			+ "policyInter/saveMyPreparePolicyInter.dhtml";

	// 获取用户的交易和概念政策列表
	public static String tradePolicyListUrl = apiBaseUrl
			+ "policyInter/tradePolicyListPolicyInter.dhtml";
	// 自选全部股票列表
	public static String allStockPickUrl = apiBaseUrl
			+ "threeInter/allStockPickThreeInter.dhtml";
	// 获取基金的政策列表
	public static String fundPolicyListUrl = apiBaseUrl
			+ "fundInter/fundPolicyListFundInter.dhtml";

	// 获取建造政策的类型
	public static String buildPolicyTypeUrl = apiBaseUrl
			+ "policyInter/buildPolicyTypePolicyInter.dhtml";

	// 通过用户的筛选和简单策略获取股票列表
	public static String buildStockPickListUrl = apiBaseUrl
			+ "threeInter/buildStockPickListThreeInter.dhtml";

	// 保存用户策略组的股票列表
	public static String saveMyStockPickPolicyGroupUrl = apiBaseUrl
			+ "threeInter/saveMyStockPickPolicyGroupThreeInter.dhtml";

	// 政策库 基金、交易、概念政策的详情
	public static String policyInterUrl = apiBaseUrl
			+ "policyInter/policyInterPolicyInter.dhtml";

	// 组合策略(交易、概念)详情接口
	public static String stockPickInfoUrl = apiBaseUrl
			+ "threeInter/stockPickInfoThreeInter.dhtml";

	// 策略库(交易、策略)--查看更多,获取更多的数据
	public static String stockPickInfoHistoryMoreUrl = apiBaseUrl
			+ "threeInter/stockPickInfoHistoryMoreThreeInter.dhtml";
	// 自选策略(交易、策略)详情接口
	public static String myStockPickInfoUrl = apiBaseUrl
			+ "threeInter/myStockPickInfoThreeInter.dhtml";

	// 自选策略(交易、策略)--查看更多,获取更多的数据
	public static String myStockPickInfoHistoryMoreUrl = apiBaseUrl
			+ "threeInter/myStockPickInfoHistoryMoreThreeInter.dhtml";

	// 列出组合探针当前的股票列表
	public static String stockPickListUrl = apiBaseUrl
			+ "threeInter/stockPickListThreeInter.dhtml";

	// 基金政策的详情
	public static String fundPolicyDetailUrl = apiBaseUrl
			+ "fundInter/fundPolicyDetailFundInter.dhtml";

	// 删除我创建的模拟交易策略
	public static String deleteUserStockPickGroupUrl = apiBaseUrl
			+ "threeInter/deleteUserStockPickGroupThreeInter.dhtml";

	// 获取用户组建的政策前提
	public static String buildPolicyListUrl = apiBaseUrl
			+ "policyInter/buildPolicyListPolicyInter.dhtml";

	// 根据用户选择的政策前提的选项来返回相应的前提结果
	public static String selectPolicyUrl = apiBaseUrl
			+ "policyInter/selectPolicyPolicyInter.dhtml";

	// 获取用户模拟交易策略基础数据
	public static String selectStockPickPolicyGroupUrl = apiBaseUrl
			+ "threeInter/selectStockPickPolicyGroupThreeInter.dhtml";

	// 保存用户选的政策前提
	public static String savePolicyUrl = apiBaseUrl
			+ "policyInter/savePolicyInter.dhtml";

	// 用户非基金政策创建、编辑资料
	public static String userBuildPolicyInfoUrl = apiBaseUrl
			+ "policyInter/userBuildPolicyInfoPolicyInter.dhtml";

	// 政策详情
	public static String policyInterDetailUrl = apiBaseUrl
			+ "policyInter/policyInterPolicyInter.dhtml";

	// 获取用户的政策条数
	public static String checkMyPolicyCountUrl = apiBaseUrl
			+ "policyInter/checkMyPolicyCountPolicyInter.dhtml";

	// 获取社会数据中的推荐股票
	public static String recommendMyUrl = apiBaseUrl
			+ "myInter/recommendMyInter.dhtml";

	// 重新搜索社会数据数据
	public static String freshRecommendUrl = apiBaseUrl
			+ "myInter/freshRecommendMyInter.dhtml";

	// 根据用户自选交易和概念获取列表
	public static String allTradeOrConceptUrl = apiBaseUrl
			+ "myInter/allTradeOrConceptMyInter.dhtml";

	// 添加自选社会数据
	public static String addRecommendMyUrl = apiBaseUrl
			+ "myInter/addRecommendMyInter.dhtml";

	// 参与评论@接口
	public static String atUserUrl = apiBaseUrl
			+ "viewInter/atUserInterViewInter.dhtml";

	// 参与评论@接口
	public static String userCommentUrl = apiBaseUrl
			+ "viewInter/userCommentViewInter.dhtml";

	// 更新用户手机的新版本
	public static String cAcerVersionUrl = apiBaseUrl
			+ "versionInter/getCAcerVersionInter.dhtml";

	// 参与评论@接口
	public static String forumCommentForumUrl = apiBaseUrl
			+ "forumInter/commentForumForumInter.dhtml";

	/**
	 * Message-list endpoint on the main API, computed once during class initialization as
	 * apiBaseUrl followed by the myInter folder and a file name ending in MyInter.dhtml, the same
	 * folder-then-file pattern the other myInter endpoints use. apiBaseUrl ends with a slash and
	 * this suffix does not begin with one, so the joined address has exactly one separator between
	 * the app segment and myInter. The fields that follow, down to checkMyMessageUrl, are mostly
	 * message endpoints, and they differ from one another only in their file names.
	 */
	public static String myMessageUrl = apiBaseUrl
			+ "myInter/myMessageMyInter.dhtml";

	/**
	 * Points into the viewInter folder, where the file name ends by repeating the folder as
	 * ViewInter, here contentInterViewInter.dhtml. contentInfoUrl and contentListUrl also live
	 * under viewInter and have similar names, so when a server path is renamed, match on the full
	 * suffix string rather than on the field name. Field names here drop both the folder and the
	 * .dhtml ending, and several keep an Inter word that others omit.
	 */
	public static String contentInterUrl = apiBaseUrl
			+ "viewInter/contentInterViewInter.dhtml";

	/**
	 * Forum endpoint whose field name ends with Forum, unlike most fields, which carry no folder
	 * word. Its suffix is talkInterForumInter.dhtml under forumInter, and talkInfoUrl in the same
	 * folder points at talkInfoForumInter.dhtml. The two stems differ only in Inter against Info,
	 * so an edit to one suffix must be checked against the other. Both are derived from apiBaseUrl
	 * during class initialization and keep that value even if apiBaseUrl is reassigned later.
	 */
	public static String talkInterForumUrl = apiBaseUrl
			+ "forumInter/talkInterForumInter.dhtml";

	/**
	 * Read-state endpoint for messages. updateAllMyMessageReadUrl below differs only by the word
	 * All in its file name, so a slip in either suffix would send a call meant for one path to the
	 * other without any compile-time error, since both are plain strings of the same type. Both
	 * take apiBaseUrl as it stood when the class was initialized.
	 */
	public static String updateMyMessageReadUrl = apiBaseUrl
			+ "myInter/updateMyMessageReadMyInter.dhtml";

	/**
	 * Bulk counterpart of updateMyMessageReadUrl. Like every field built with +, its value is a
	 * new String computed once; because the field is not final, it is not a compile-time constant,
	 * so callers read it at run time. They see any later assignment made to this field itself, but
	 * never a later change to apiBaseUrl, which was already concatenated in.
	 */
	public static String updateAllMyMessageReadUrl = apiBaseUrl
			+ "myInter/updateAllMyMessageReadMyInter.dhtml";

	/**
	 * Shows how most suffixes map to field names: take deleteMyMessageUrl, drop the trailing Url
	 * to get deleteMyMessage, append the folder word MyInter and the .dhtml ending, and the result
	 * is deleteMyMessageMyInter.dhtml, the file name used here. The rule does not hold everywhere,
	 * as sysMessageUrl and sinaShareUrl below show, so the string literal, not the field name, is
	 * the authority on the server path.
	 */
	public static String deleteMyMessageUrl = apiBaseUrl
			+ "myInter/deleteMyMessageMyInter.dhtml";

	/**
	 * Like endpoint in the viewInter folder. updateForumGoodUrl directly below and
	 * updateStrategyGoodUrl further down have the same update…Good shape but sit under forumInter
	 * and threeInter, so the three are not interchangeable even though their field names look
	 * alike. Each one resolves to apiBaseUrl plus its own folder and file.
	 */
	public static String updateViewGoodUrl = apiBaseUrl
			+ "viewInter/updateViewGoodViewInter.dhtml";

	/**
	 * Forum sibling of updateViewGoodUrl, under forumInter with the file name
	 * updateForumGoodForumInter.dhtml, where Forum appears both in the stem and in the folder
	 * word. The folder segment is part of the string, so moving this endpoint to another folder on
	 * the server means changing only this suffix; callers that read the field pick up the new
	 * value without any change of their own.
	 */
	public static String updateForumGoodUrl = apiBaseUrl
			+ "forumInter/updateForumGoodForumInter.dhtml";

	/**
	 * Counterexample to the naming rule: dropping Url from sysMessageUrl and adding MyInter.dhtml
	 * would give sysMessageMyInter.dhtml, but the suffix here is sysMessageInterMyInter.dhtml,
	 * with an extra Inter in the middle. A maintainer who rebuilds paths from field names would
	 * produce the wrong address for this field, so copy the literal as written.
	 */
	public static String sysMessageUrl = apiBaseUrl
			+ "myInter/sysMessageInterMyInter.dhtml";

	/**
	 * Message check endpoint under myInter and the last of the message group that starts at
	 * myMessageUrl. It follows the plain naming rule: checkMyMessage plus MyInter.dhtml. Like the
	 * rest of the group, its value is fixed during class initialization, which happens on the
	 * first read or write of any static field of this class.
	 */
	public static String checkMyMessageUrl = apiBaseUrl
			+ "myInter/checkMyMessageMyInter.dhtml";

	/**
	 * VIP status endpoint placed under the threeInter folder rather than myInter, where the user
	 * endpoints around it live. The folder word ThreeInter is repeated at the end of the file
	 * name, as in isVipUserThreeInter.dhtml, in the same way that MyInter closes the myInter file
	 * names. So the folder can be read off the end of the suffix as well as its start.
	 */
	public static String isVipUserUrl = apiBaseUrl
			+ "threeInter/isVipUserThreeInter.dhtml";

	/**
	 * Share endpoint under myInter whose file name, sinaShareInterMyInter.dhtml, carries the same
	 * extra Inter as sysMessageUrl. The field name omits it, so searching the code for the field
	 * name finds callers, and searching for the literal finds the server path; the two searches do
	 * not give the same text.
	 */
	public static String sinaShareUrl = apiBaseUrl
			+ "myInter/sinaShareInterMyInter.dhtml";

	/**
	 * Paired with cancelCloseCuserMessageUrl below; the second file name contains the first one's
	 * stem, closeCuserMessage, so a text search for that stem matches both fields. When renaming
	 * or removing one of them, check which of the two a match belongs to. Both are under myInter
	 * and follow the plain naming rule.
	 */
	public static String closeCuserMessageUrl = apiBaseUrl
			+ "myInter/closeCuserMessageMyInter.dhtml";

	/**
	 * Reversal endpoint for closeCuserMessageUrl, formed by prefixing cancel to its stem, giving
	 * cancelCloseCuserMessageMyInter.dhtml. It is derived from apiBaseUrl like its partner, so
	 * both always point at the same origin unless one of the two fields is reassigned on its own
	 * after class initialization.
	 */
	public static String cancelCloseCuserMessageUrl = apiBaseUrl
			+ "myInter/cancelCloseCuserMessageMyInter.dhtml";

	/**
	 * News-detail endpoint in the policyInter folder. Its file stem, newsInfo, is the same stem
	 * that newsInfoUrl uses under newsInter, but the folder and folder word differ,
	 * newsInfoPolicyInter.dhtml against newsInfoNewsInter.dhtml. The two fields therefore resolve
	 * to distinct addresses, and the field name puts the folder first, as policy…, to tell them
	 * apart.
	 */
	public static String policyNewsInfoUrl = apiBaseUrl
			+ "policyInter/newsInfoPolicyInter.dhtml";

	/**
	 * First of four batch-cancel endpoints for stocks, trades, funds and concepts, all under
	 * myInter and all named batchCancelMy followed by the item kind and MyInter.dhtml. The
	 * single-item stock removal, subtractMyStockUrl, uses a different verb in the same folder, so
	 * a search for cancel alone does not find every stock removal path.
	 */
	public static String batchCancelMyStockUrl = apiBaseUrl
			+ "myInter/batchCancelMyStockMyInter.dhtml";

	/**
	 * Batch form for trades. The single-trade counterpart, cancelMyTradeUrl, lives under
	 * tradeInter, while this batch form lives under myInter, so the two trade removal paths sit in
	 * different folders of the same API base even though their field names read as a pair.
	 */
	public static String batchCancelMyTradeUrl = apiBaseUrl
			+ "myInter/batchCancelMyTradeMyInter.dhtml";

	/**
	 * Batch form for funds, under myInter. The single-fund counterpart cancelMyFundUrl is in the
	 * same folder, so these two differ only by the batch prefix in the file stem,
	 * batchCancelMyFund against cancelMyFund, both followed by MyInter.dhtml.
	 */
	public static String batchCancelMyFundUrl = apiBaseUrl
			+ "myInter/batchCancelMyFundMyInter.dhtml";

	/**
	 * Batch form for concepts, the last of the four. The single-concept removal, cancelConceptUrl,
	 * is under conceptInter and drops the My from its stem, so the concept pair differs in folder,
	 * folder word and stem, not only in the batch prefix.
	 */
	public static String batchCancelMyConceptUrl = apiBaseUrl
			+ "myInter/batchCancelMyConceptMyInter.dhtml";

	/**
	 * First of four order-list endpoints under myInter, one per item kind: stock, fund, trade and
	 * concept. Each is built as myXOrderListMyInter.dhtml, with X the kind. The kinds come in a
	 * different order here than in the batch-cancel block above, which runs stock, trade, fund,
	 * concept, so match fields by name rather than by position.
	 */
	public static String myStockOrderListUrl = apiBaseUrl
			+ "myInter/myStockOrderListMyInter.dhtml";

	/**
	 * Fund order-list endpoint; with X as Fund, the pattern gives myFundOrderListMyInter.dhtml.
	 * Like the rest of the block, it is concatenated during class initialization, so its value
	 * reflects apiBaseUrl as first initialized unless code writes to this field directly.
	 */
	public static String myFundOrderListUrl = apiBaseUrl
			+ "myInter/myFundOrderListMyInter.dhtml";

	/**
	 * Trade order-list endpoint, following the same pattern as its neighbours, with Trade as the
	 * kind. All four order-list fields share apiBaseUrl, so they always point at one origin
	 * together unless one is reassigned on its own.
	 */
	public static String myTradeOrderListUrl = apiBaseUrl
			+ "myInter/myTradeOrderListMyInter.dhtml";

	/**
	 * Concept order-list endpoint and the last field in this run built on apiBaseUrl. The fields
	 * that follow switch to tradeBaseUrl, a separate HTTPS origin with its own host and port, so
	 * code that handles the response from one group is talking to a different server than code
	 * using the next.
	 */
	public static String myConceptOrderListUrl = apiBaseUrl
			+ "myInter/myConceptOrderListMyInter.dhtml";

	// 债券入口
	public static String bondListUrl = tradeBaseUrl
			+ "tradeinfoInter/bondListTradeinfoInter.dhtml";
	// 债券基本信息
	public static String bondInfoUrl = tradeBaseUrl
			+ "tradeinfoInter/bondInfoTradeinfoInter.dhtml";

	// 发送短信验证码
	public static String pushValidateMessageUrl = tradeBaseUrl
			+ "tradeinfoInter/pushValidateMessageTradeinfoInter.dhtml";

	// 判断短信验证码是否正确
	public static String validateCodeInfoUrl = tradeBaseUrl
			+ "tradeinfoInter/validateCodeInfoTradeinfoInter.dhtml";

	// 开户列表
	public static String openBondListUrl = tradeBaseUrl
			+ "tradeinfoInter/openBondListTradeinfoInter.dhtml";

	// 完成开户
	public static String openAccountUrl = tradeBaseUrl
			+ "tradeinfoInter/openAccountTradeinfoInter.dhtml";

	// 银行卡列表
	public static String boundListUrl = tradeBaseUrl
			+ "tradeinfoInter/getBoundListTradeinfoInter.dhtml";

	// 交易账户信息
	public static String tradeAccountUrl = tradeBaseUrl
			+ "tradeinfoInter/tradeAccountTradeinfoInter.dhtml";

	// 获取签名方式
	public static String signKeyUrl = tradeBaseUrl
			+ "tradeinfoInter/getSignKeyTradeinfoInter.dhtml";

	// 开户结果判断
	public static String isOpenUrl = tradeBaseUrl
			+ "tradeinfoInter/isOpenTradeinfoInter.dhtml";

	//V资讯分享
	public static String wxShareUtilsPath = apiBaseUrl+"wXShareUtils";
	/**
	 * Share-callback address formed by appending a bare name to apiBaseUrl, with no folder, no
	 * .dhtml ending and no trailing slash, in the same form as wxShareUtilsPath just above.
	 * Anything appended to it, such as a query string, is added directly after viewShareCallback.
	 * Like the other apiBaseUrl users, it is fixed when the class initializes.
	 */
	public static String viewShareCallbackPath = apiBaseUrl+"viewShareCallback";

	//	官方打赏
	public static String officialCommentUrl = apiBaseUrl
			+ "myInter/officialCommentMyInter.dhtml";

	//获取大盘指数详情列表
	public static String changeIndexUrl = apiBaseUrl
			+ "indexInter/changeIndexIndexInter.dhtml";

	//获取大盘指数所对应的涨、跌、平个数
	public static String rankingIndexUrl = apiBaseUrl
			+ "indexInter/rankingIndexInter.dhtml";

	//添加订阅政策接口
	public static String addPolicyUrl = apiBaseUrl
			+ "policyInter/addPolicyPolicyInter.dhtml";

	//取消订阅政策接口
	public static String cancelPolicyUrl = apiBaseUrl
			+ "policyInter/cancelPolicyPolicyInter.dhtml";

	//创业技术日K
	public static String techDayIndexUrl = apiBaseUrl
			+ "sharepriceInter/techDayIndexSharePriceInter.dhtml";

	//获取所有提醒列表数据
	public static String remindListUrl = apiBaseUrl
			+ "remindInter/listRemindInter.dhtml";

	//添加我关注提醒接口
	public static String addRemindCompanyUrl = apiBaseUrl
			+ "remindInter/addRemindCompanyRemindInter.dhtml";

	//取消我关注提醒接口
	public static String cancelRemindCompanyUrl = apiBaseUrl
			+ "remindInter/cancelRemindCompanyRemindInter.dhtml";

	//我关注相关提醒列表接口
	public static String remindCompanyInfoUrl = apiBaseUrl
			+ "remindInter/remindCompanyInfoRemindInter.dhtml";

	//政策更新提醒
	public static String policyRemindUrl = apiBaseUrl
			+ "remindInter/policyRemindRemindInter.dhtml";

	//开启公告提醒
	public static String openRemindPlacardUrl = apiBaseUrl
			+ "remindInter/openRemindPlacardRemindInter.dhtml";

	//关闭公告提醒
	public static String closeRemindPlacardUrl = apiBaseUrl
			+ "remindInter/closeRemindPlacardRemindInter.dhtml";

	// 开启新闻提醒
	public static String openRemindNewsUrl = apiBaseUrl
			+ "remindInter/openRemindNewsRemindInter.dhtml";

	// 关闭新闻提醒
	public static String closeRemindNewsUrl = apiBaseUrl
			+ "remindInter/closeRemindNewsRemindInter.dhtml";

	// 添加政策提醒
	public static String addPolicyRemindUrl = apiBaseUrl
			+ "remindInter/addPolicyRemindRemindInter.dhtml";
	// 添加所有政策提醒
	public static String addAllPolicyRemindUrl = apiBaseUrl
			+ "remindInter/addAllPolicyRemindRemindInter.dhtml";

	//获取图片相关信息
	public static String loadPicUrl = apiBaseUrl
			+ "versionInter/loadPicVersionInter.dhtml";

	//获取股票列表信息
	public static String toStockListUrl = apiBaseUrl
			+ "remindInter/toStockListRemindInter.dhtml";

	//获取新闻列表信息
	public static String toNewsListUrl = apiBaseUrl
			+ "remindInter/toNewsListRemindInter.dhtml";

	//根据用户查看到的未读公告拿到跳转的列表
	public static String toPlacardUrl = apiBaseUrl
			+ "remindInter/toPlacardRemindInter.dhtml";

	//获取政策列表信息
	public static String toPolicyListUrl = apiBaseUrl
			+ "remindInter/toPolicyListRemindInter.dhtml";

	//创业技术指数列表
	public static String changeTechIndexUrl = apiBaseUrl
			+ "sharepriceInter/changeTechIndexSharePriceInter.dhtml";

	//根据用户选择的标签返回
	public static String selectTypeUrl = apiBaseUrl
			+ "policyInter/selectTypeInterPolicyInter.dhtml";

	//获取帖子列表接口
	public static String bbsListUrl = apiBaseUrl
			+ "fourInter/bbsListInterFourInter.dhtml";

	//我来问一句接口
	public static String askUrl = apiBaseUrl
			+ "fourInter/askInterFourInter.dhtml";
	//我来编一句接口
	public static String answerUrl = apiBaseUrl
			+ "fourInter/answerFourInter.dhtml";
	//获取问答列表
	public static String askListUrl = apiBaseUrl
			+ "fourInter/askListInterFourInter.dhtml";
	//点进去获取回答列表
	public static String answerListUrl = apiBaseUrl
			+ "fourInter/answerListFourInter.dhtml";

	// 资金流动
	public static String changeFundFlowUrl = apiBaseUrl
			+ "indexInter/changeFundFlowIndexInter.dhtml";
	// 图片
	public static String bannerPicUrl = apiBaseUrl
			+ "sharepriceInter/bannerPicSharePriceInter.dhtml";

	// 启动页
	public static String startUrl = apiBaseUrl
			+ "sharepriceInter/startInterSharePriceInter.dhtml";

	//提醒消息给某个人
	public static String toUserNewsUrl = apiBaseUrl
			+ "remindInter/toUserNewsRemindInter.dhtml";

	//判断我来算两句是否被阅读过接口
	public static String checkViewReadUrl = apiBaseUrl
			+ "viewInter/checkViewReadInterViewInter.dhtml";
	
	//获取全球指数实时数据
	public static String worldIndexInfoUrl = apiBaseUrl
			+ "indexInter/worldIndexInfoIndexInter.dhtml";
	
	// 使用指南的url前缀
	public static String userHelpUrlPrefix = apiBaseUrl
					+ "userHelpUtil?helpUrl=";
	
	//获取数个基金净值列表接口
	public static String nonMonetaryPositionsUrl = apiBaseUrl
			+ "fundInter/nonMonetaryPositionsFundInter.dhtml";
	
	//获取基金经理详情
	public static String nonMonetaryManagerUrl = apiBaseUrl
			+ "fundInter/nonMonetaryManagerFundInter.dhtml";
	
	//获取基金概况
	public static String nonMonetaryOverviewUrl = apiBaseUrl
			+ "fundInter/nonMonetaryOverviewFundInter.dhtml";
	
	//货币型详情里面的每万份收益接口
	public static String fundIncomeUrl = apiBaseUrl
			+ "fundInter/fundIncomeFundInter.dhtml";
	
	//非货币型详情里面的基金持仓接口
	public static String fundPositionsUrl = apiBaseUrl
			+ "fundInter/fundPositionsFundInter.dhtml";
	
	//非货币型详情里面的基金经理接口
	public static String fundManagerUrl = apiBaseUrl
			+ "fundInter/fundManagerFundInter.dhtml";
	
	//非货币型详情里面的基金概况接口
	public static String fundOverviewUrl = apiBaseUrl
			+ "fundInter/fundOverviewFundInter.dhtml";
	
	//估值传参接口取代接口（map）
	public static String fundIncomeRateChangeUrl = apiBaseUrl
			+ "fundInter/fundIncomeRateChangeFundInter.dhtml";

	//估值传参接口取代接口（map）
	public static String nonMonetaryIncomeRateChangeUrl = apiBaseUrl
			+ "fundInter/nonMonetaryImcomeRateChangeFundInter.dhtml";

	//获取货币型基金每万份收益和日期以及收益率
	public static String fundIncomeNavUrl = apiBaseUrl
			+ "fundInter/fundIncomeNavFundInter.dhtml";

	//非货币型详情里面计算日增长接口
	public static String nonMonetaryIncomeChangeUrl = apiBaseUrl
			+ "fundInter/nonMonetaryIncomeChangeFundInter.dhtml";

	//非货币型详情里面的计算估值接口
	public static String nonMonetaryIncomeRateUrl = apiBaseUrl
			+ "fundInter/nonMonetaryImcomeRateChangeFundInter.dhtml";

	//非货币型详情里面的净值增长率接口
	public static String nonMonetaryIncomeUrl = apiBaseUrl
			+ "fundInter/nonMonetaryIncomeFundInter.dhtml";

	// 基金交易入口
	public static String fundTradeThreeUrl = apiBaseUrl
			+ "threeInter/fundTradeThreeInter.dhtml";

	// 基金分支开户地址
	public static String fundOpenAccountPageUrl = fundTradeBaseUrl
			+ "fundOpenAccount.html";

	// 基金分支认购地址
	public static String fundPurchasePageUrl = fundTradeBaseUrl
			+ "fundPurchase.html";

	// 基金分支账户资产地址
	public static String fundAccountPageUrl = fundTradeBaseUrl
			+ "fundAccount.html";
	
	//签到功能
	public static String checkinActivityUrl = apiBaseUrl
			+ "activityInter/checkinActivityInter.dhtml";
	
	//获取活动列表信息
	public static String activityListUrl = apiBaseUrl
			+ "activityInter/listActivityInter.dhtml";

	//根据新闻ID获取新闻信息，同时获取新闻的后三条评论（如果有）
	public static String myNewsInfoUrl = apiBaseUrl
			+ "newsInter/myNewsInfoNewsInter.dhtml";

	//分享成功之后增加分享次数，增加新闻的评论
	public static String shareCallbackActivityUrl = apiBaseUrl
			+ "activityInter/shareCallbackActivityInter.dhtml";
	
	//获取自选基金列表接口
	public static String myFundInfoUrl = apiBaseUrl
			+ "myInter/myFundInfoMyInter.dhtml";

	// 获取新闻头条热门新闻数据
	public static String headlineHotNewsUrl = apiBaseUrl
			+ "newsInter/headlineHotNewsNewsInter.dhtml";

	// 美股列表推荐新闻列表
	public static String usStockNewsListUrl = apiBaseUrl
			+ "usstockInter/usStockNewsListUsStockInter.dhtml";

	// 查看更多公告-APP列表页(公司新闻)
	public static String usStockPlacardListUrl = apiBaseUrl
			+ "usstockInter/usStockPlacardListUsStockInter.dhtml";

	// 根据新闻的id获取新闻详情
	public static String usStockNewsDetailUrl = apiBaseUrl
			+ "usstockInter/usStockNewsDetailUsStockInter.dhtml";

	// 美股列表
	public static String usStockListUrl = apiBaseUrl
			+ "usstockInter/listUsStockInter.dhtml";

	// 美股涨、跌和平个数
	public static String usStockRiseChangeUrl = apiBaseUrl
			+ "usstockInter/usStockRiseChangeInterUsStockInter.dhtml";

	// 美股日K
	public static String usStockDayKLineUrl = apiBaseUrl
			+ "usstockInter/dayKLineUsStockUsStockInter.dhtml";

	// 刷新详情的分时数据
	public static String refreshUsStockTimePriceUrl = apiBaseUrl
			+ "usstockInter/refreshUsStockTimePriceUsStockInter.dhtml";

	// 刷新美股的实时价格，涨跌幅
	public static String refreshUsStockRealtimePriceUrl = apiBaseUrl
			+ "usstockInter/refreshUsStockRealtimePriceUsStockInter.dhtml";

	// 添加我的自选
	public static String addMyUsStockUrl = apiBaseUrl
			+ "usstockInter/addMyUsStockUsStockInter.dhtml";

	// 取消美股的自选数据
	public static String cancelMyUsStockUrl = apiBaseUrl
			+ "usstockInter/cancelMyUsStockUsStockInter.dhtml";

	// 美股涨跌百分比排行榜
	public static String usStockMoreRankUrl = apiBaseUrl
			+ "usstockInter/usStockMoreRankUsStockInter.dhtml";

	// 基本信息的简介
	public static String usStockOverviewUrl = apiBaseUrl
			+ "usstockInter/usStockOverviewUsStockInter.dhtml";

	// 基本面的总接口
	public static String usStockFinanceUrl = apiBaseUrl
			+ "usstockInter/usStockFinanceUsStockInter.dhtml";

	// 基本面盈利、经营能力的数据
	public static String usStockAchievementInfoUrl = apiBaseUrl
			+ "usstockInter/usStockAchievementInfoUsStockInter.dhtml";

	// 美股利润表
	public static String usStockProfitInfoUrl = apiBaseUrl
			+ "usstockInter/usStockProfitInfoUsStockInter.dhtml";

	// 美股成本控制
	public static String usStockCostInfoUrl = apiBaseUrl
			+ "usstockInter/usStockCostInfoUsStockInter.dhtml";

	// 美股经营能力
	public static String usStockOperationInfoUrl = apiBaseUrl
			+ "usstockInter/usStockOperationInfoUsStockInter.dhtml";

	// 美股资产负债
	public static String usStockCapitalInfoUrl = apiBaseUrl
			+ "usstockInter/usStockCapitalInfoUsStockInter.dhtml";

	// 美股偿债能力
	public static String usStockRepayInfoUrl = apiBaseUrl
			+ "usstockInter/usStockRepayInfoUsStockInter.dhtml";

	// 美股现金流
	public static String usStockCashInfoUrl = apiBaseUrl
			+ "usstockInter/usStockCashInfoUsStockInter.dhtml";

	// 美股更多新闻
	public static String userMoreUsStockNewsListUrl = apiBaseUrl
			+ "usstockInter/userMoreUsStockNewsListUsStockInter.dhtml";

	// 美股更多公告
	public static String userMoreUsStockPlacardListUrl = apiBaseUrl
			+ "usstockInter/userMoreUsStockPlacardListUsStockInter.dhtml";

	// 三人行下面七个模块的标签
	public static String threeListUrl = apiBaseUrl
			+ "threeInter/listThreeInter.dhtml";

	// 分享成功之后进行信息的隐藏
	public static String newInvestAnswerUrl = apiBaseUrl
			+ "threeInter/newInvestAnswerThreeInter.dhtml";

	// 更新汪汪说的信息
	public static String refreshAStockEntityUrl = apiBaseUrl
			+ "threeInter/refreshAStockEntityThreeInter.dhtml";

	// 汪汪说备份接口
	public static String refreshAStockEntityBackupUrl = apiBaseUrl
			+ "threeInter/refreshAStockEntityThreeInter.dhtml";

	// 获取概念列表
	public static String threeConceptListUrl = apiBaseUrl
			+ "threeInter/conceptListThreeInter.dhtml";

	// 刷新热门概念所对应的股票的接口
	public static String refreshConceptUrl = apiBaseUrl
			+ "threeInter/refreshConceptThreeInter.dhtml";

	// 涨幅榜
	public static String changeConceptRiseUrl = apiBaseUrl
			+ "threeInter/changeConceptRiseThreeInter.dhtml";

	// 跌幅榜
	public static String changeConceptFallUrl = apiBaseUrl
			+ "threeInter/changeConceptFallThreeInter.dhtml";

	// 涨幅榜查看更多
	public static String moreConceptRiseUrl = apiBaseUrl
			+ "threeInter/moreConceptRiseThreeInter.dhtml";

	// 跌幅榜查看更多
	public static String moreConceptFallUrl = apiBaseUrl
			+ "threeInter/moreConceptFallThreeInter.dhtml";

	// 概念跟踪-获取热门概念历史涨幅榜单
	public static String changeConceptHisRiseUrl = apiBaseUrl
			+ "conceptInter/changeConceptHisRiseConceptInter.dhtml";

	// 获取金融界面的数据
	public static String fundFinanceUrl = apiBaseUrl
			+ "threeInter/fundFinanceThreeInter.dhtml";

	// 获取金融界的利率数据
	public static String fundFinanceRateInfoUrl = apiBaseUrl
			+ "threeInter/fundFinanceRateInfoThreeInter.dhtml";

	// 基金界面的热销基金，热门基金，余额宝
	public static String changeFundInfoListUrl = apiBaseUrl
			+ "threeInter/changeFundInfoListThreeInter.dhtml";

	// 美股主播选股
	public static String usStockInfoListUrl = apiBaseUrl
			+ "threeInter/usStockInfoListThreeInter.dhtml";

	// 更多热门股票涨幅榜和跌幅榜
	public static String moreHotUsStockRiseUrl = apiBaseUrl
			+ "threeInter/moreHotUsStockRiseThreeInter.dhtml";

	// 美股界面热门的概念
	public static String usStockConceptTypeInfoUrl = apiBaseUrl
			+ "threeInter/usStockConceptTypeInfoThreeInter.dhtml";

	// 更多热销基金，热门基金和余额宝的数据
	public static String moreHotSaleFundUrl = apiBaseUrl
			+ "threeInter/moreHotSaleFundThreeInter.dhtml";

	// 获取vip策略列表
	public static String vipStrategyUrl = apiBaseUrl
			+ "threeInter/vipStrategyThreeInter.dhtml";

	// 策略库下面获取策略内容
	public static String strategyInfoUrl = apiBaseUrl
			+ "threeInter/strategyInfoThreeInter.dhtml";

	// 策略交易计划
	public static String moreStrategyTradePlanUrl = apiBaseUrl
			+ "threeInter/moreStrategyTradePlanThreeInter.dhtml";

	// 策略详情的曲线图
	public static String strategyYieldRateInfoUrl = apiBaseUrl
			+ "threeInter/strategyYieldRateInfoThreeInter.dhtml";

	// 策略详情的饼状图
	public static String strategyWinRateInfoUrl = apiBaseUrl
			+ "threeInter/strategyWinRateInfoThreeInter.dhtml";

	// 策略评论、回复
	public static String strategyCommentUrl = apiBaseUrl
			+ "threeInter/commentStrategyThreeInter.dhtml";

	// 获取策略评论列表
	public static String commentListUrl = apiBaseUrl
			+ "threeInter/commentListThreeInter.dhtml";

	// 策略中的点赞和取消点赞
	public static String updateStrategyGoodUrl = apiBaseUrl
			+ "threeInter/updateStrategyGoodThreeInter.dhtml";

	// 热门概念下面的查看更多接口
	public static String moreConceptInfoUrl = apiBaseUrl
			+ "threeInter/moreConceptInfoThreeInter.dhtml";

	// 三人行下面的资讯
	public static String worldNewsUrl = apiBaseUrl
			+ "threeInter/worldNewsThreeInter.dhtml";

	// 热门策略更多里面的vip的具体内容
	public static String moreVipStrategyListUrl = apiBaseUrl
			+ "threeInter/moreVipStrategyListThreeInter.dhtml";

	// 保存用户选择的手机号
	public static String saveUserPhoneUrl = apiBaseUrl
			+ "myInter/saveUserPhoneMyInter.dhtml";

	// 保存用户个人信息
	public static String saveUserInfoUrl = apiBaseUrl
			+ "myInter/saveUserInfoMyInter.dhtml";

	// A股 个股结论
	public static String stockConclusionUrl = apiBaseUrl
			+ "threeInter/stockConclusionThreeInter.dhtml";
	// 多支 个股结论
	public static String conclusionUrl = apiBaseUrl
			+ "threeInter/conclusionThreeInter.dhtml";

	// 策略页面---组合策略四大优势
	public static String stockPickInfoHistoryUrl = apiBaseUrl
			+ "threeInter/stockPickInfoHistoryThreeInter.dhtml";

	// 策略页面---自选策略四大优势
	public static String myStockPickInfoHistoryUrl = apiBaseUrl
			+ "threeInter/myStockPickInfoHistoryThreeInter.dhtml";

	// 调用第三方平台股票的接口进行模拟交易
	public static String imitateStockTradeLogInfoUrl = apiBaseUrl
			+ "fourInter/imitateStockTradeLogInfoFourInter.dhtml";

	// 模拟交易界面的4个数据
	public static String imitateAssetInfoUrl = apiBaseUrl
			+ "fourInter/imitateAssetInfoFourInter.dhtml";

	// 模拟交易确认按钮的接口
	public static String tradeStockUrl = apiBaseUrl
			+ "fourInter/tradeStockFourInter.dhtml";

	// 更多股票列表中的买入按钮接口
	public static String clickBuyStockUrl = apiBaseUrl
			+ "fourInter/clickBuyStockFourInter.dhtml";

	// 更多股票列表中的卖出按钮接口
	public static String clickSellStockUrl = apiBaseUrl
			+ "fourInter/clickSellStockFourInter.dhtml";

	// 个人持仓股票列表接口
	public static String imitateAssetStockListUrl = apiBaseUrl
			+ "fourInter/imitateAssetStockListFourInter.dhtml";

	// 个人持仓里面获取btn_buy所对应的可买数量接口
	public static String canBuyAmountUrl = apiBaseUrl
			+ "fourInter/canBuyAmountFourInter.dhtml";

	// 个人持仓里面获btn_sell所对应的可卖数量接口
	public static String canSellAmountUrl = apiBaseUrl
			+ "fourInter/canSellAmountFourInter.dhtml";

	// 进入正式交易界面中的盯盘平仓接口
	public static String notTradedOrderUrl = apiBaseUrl
			+ "fourInter/notTradedOrderFourInter.dhtml";

	// 进入正式交易界面中的当日成交接口
	public static String todayTradeSuccessOrderUrl = apiBaseUrl
			+ "fourInter/todayTradeSuccessOrderFourInter.dhtml";

	// 进入正式交易界面中的历史成交接口
	public static String historyTradeSuccessOrderUrl = apiBaseUrl
			+ "fourInter/historyTradeSuccessOrderFourInter.dhtml";

	// 进入正式交易界面中的当日委托接口
	public static String todayEntrustOrderUrl = apiBaseUrl
			+ "fourInter/todayEntrustOrderFourInter.dhtml";

	// 进入正式交易界面中的历史委托接口
	public static String historyEntrustOrderUrl = apiBaseUrl
			+ "fourInter/historyEntrustOrderFourInter.dhtml";

	// 进入正式交易界面中的净值走势图接口
	public static String imitateIncomeLogInfoUrl = apiBaseUrl
			+ "fourInter/imitateIncomeLogInfoFourInter.dhtml";

	// 进入博客盈擎选股数据
	public static String syceeSelectListUrl = apiBaseUrl
			+ "fourInter/syceeSelectListFourInter.dhtml";

	// 进入正式交易界面中的当日委托中的撤单接口
	public static String cancelOrderUrl = apiBaseUrl
			+ "fourInter/cancelOrderFourInter.dhtml";

	// 进入正式交易界面中的博主入口列表接口
	public static String bloggerStockListUrl = apiBaseUrl
			+ "fourInter/bloggerStockListFourInter.dhtml";

	// 刷新博主接口
	public static String refreshRateUrl = apiBaseUrl
			+ "fourInter/refreshRateFourInter.dhtml";

	// 首页面查询股票进行交易显示的接口
	public static String queryAStockUrl = apiBaseUrl
			+ "fourInter/queryAStockFourInter.dhtml";

	// 查看博客持仓stockView
	public static String viewBloggerAssetUrl = apiBaseUrl
			+ "fourInter/viewBloggerAssetFourInter.dhtml";

	// 授权验证
	public static String buyBloggerAssetAuthUrl = apiBaseUrl
			+ "fourInter/buyBloggerAssetAuthFourInter.dhtml";

	// 获取所有群列表getAllMucRoom.do？comanyCode=''
	public static String getAllMucRoomUrl = imBaseUrl
			+ "mucRoomController/getAllMucRoom.do";

	// 获取群列表中的用户信息getUsersByRoomName.do?comanyCode=''--roomCode.do
	public static String getUsersByRoomNameUrl = imBaseUrl
			+ "mucRoomController/getUsersByRoomName.do";

	// 获取群列表中的群天里面的内容getChatLogByRoomName.do?comanyCode=''--roomCode.do
	public static String getChatLogByRoomNameUrl = imBaseUrl
			+ "chatLogController/getChatLogByRoomName.do";

	// 文件上传的url
	public static String fileUploadUrl = imBaseUrl
			+ "fileProceController/fileUpload.do";

	// 获取其它用户的id
	public static String getUserInfoUrl = imBaseUrl
			+ "userController/getUserInfo.do";

	// 根据user和roomName获取聊天记录
	public static String getMucRoomChatLogUrl = imBaseUrl
			+ "chatLogController/getMucRoomChatLogByUserName.do";

	// 上传语音
	public static String voiceUploadUrl = imBaseUrl
			+ "fileProceController/voiceUpload.do";
	// 根据jid获取聊天记录
	public static String getJidChatLogUrl = imBaseUrl
			+ "chatLogController/getJidChatLogByRoomName.do";

	// 更新个人皇冠标志
	public static String updateUserCrownHeadUrl = imBaseUrl
			+ "userController/updateUserCrownHead.do";

	// 公司 估值
	public static String companyPageUrl = imHtml5BaseUrl + "company.html";

	// 交易
	public static String tradePageUrl = imHtml5BaseUrl + "trade.html";

	// 概念
	public static String conceptPageUrl = imHtml5BaseUrl + "concept.html";

	// 指标
	public static String grailPageUrl = imHtml5BaseUrl + "grail.html";

	// 首页
	public static String frontPageUrl = usStockTradeBaseUrl + "frontPage.html";

	// 我的账户
	public static String accountPageUrl = usStockTradeBaseUrl + "account.html";

	// 调佣美股交易系统接口
	public static String usStockOpenUrl = tradeBaseUrl
			+ "/usstockInter/getOpenUrlusStockInter.dhtml";
	// 首页
	public static String usStockTradePageUrl = usStockTradeBaseUrl
			+ "trade.html";

	// 委托查询
	public static String cancelOrdersPageUrl = usStockTradeBaseUrl
			+ "cancelOrders.html";

	// 支付宝金币充值、vip类型列表
	public static String goodsByTypeUrl = payBaseUrl
			+ "unionPayInter/getGoodsByTypeUnionPayInter.dhtml";

	// 兑换礼物
	public static String addOrderIntegralMallUrl = payBaseUrl
			+ "integralMallInter/addOrderIntegralMallInter.dhtml";

	// 支付宝创建订单
	public static String addGoodsOrderUrl = payBaseUrl
			+ "unionPayInter/addGoodsOrderUnionPayInter.dhtml";

	// 支付宝通知接口
	public static String verifyAppDataUrl = payBaseUrl
			+ "unionPayInter/verifyAppDataUnionPayInter.dhtml";

	// 获取当前开通vip日期
	public static String userVipEndDateUrl = payBaseUrl
			+ "unionPayInter/getUserVipEndDateUnionPayInter.dhtml";

	// 支付成功获取当前订单信息
	public static String getOrderUrl = payBaseUrl
			+ "unionPayInter/getOrderUnionPayInter.dhtml";

	//支付宝购买类型为0的支付金额充值接口
	public static String addGoldByUserIdUrl = payBaseUrl
			+ "unionPayInter/addGoldByUserIdUnionPayInter.dhtml";

	// 意见反馈
	public static String feedbackUrl = apiBaseUrl
			+ "myInter/feedbackMyInter.dhtml";

	// 大数据 买入概况
	public static String bigDataBuyInfoUrl = apiBaseUrl
			+ "bigDataInter/buyInfoBigDataInter.dhtml";

	// 大数据 资金异动
	public static String bigDataMoneyUrl = apiBaseUrl
			+ "bigDataInter/moneyChangeBigDataInter.dhtml";

	// 大数据 买入/卖出异动(tradeFlag 0买入 1卖出)
	public static String bigDataTradeUrl = apiBaseUrl
			+ "bigDataInter/tradeChangeBigDataInter.dhtml";

	// 钱盒子 分组基金
	public static String moneyBoxUrl = apiBaseUrl
			+ "threeInter/moneyBoxThreeInter.dhtml";

	// 复盘 公司指标
	public static String replayCpIndexUrl = apiBaseUrl
			+ "myInter/replayCpIndexMyInter.dhtml";

	// 复盘 保存公司指标
	public static String replayCpSubmitUrl = apiBaseUrl
			+ "myInter/replayCpSubmitMyInter.dhtml";

	// 数据文件中保存公司指标
	public static String saveIndexUrl = apiBaseUrl
			+ "myInter/saveIndexMyInter.dhtml";

	// 个人行动统计
	public static String userActionStatisticsUrl = apiBaseUrl
			+ "myInter/userActionStatisticsMyInter.dhtml";

	// 大数据 个股数据
	public static String bigDataShareDataUrl = apiBaseUrl
			+ "bigDataInter/shareDataBigDataInter.dhtml";

	// 数据文件添加笔记
	public static String addNoteUrl = apiBaseUrl
			+ "myInter/addNoteMyInter.dhtml";

	// 群积分列表
	public static String roomIntegralListUrl = imBaseUrl
			+ "mucRoomController/getRoomIntegralList.do";

	// 群积分详情
	public static String roomScoreUrl = imBaseUrl
			+ "mucRoomController/getRoomScore.do";
}
