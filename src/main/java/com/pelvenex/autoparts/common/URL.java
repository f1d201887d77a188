/*
 * Builds each backend endpoint address by appending a fixed path to one server base, IP. Interface
 * fields are implicitly public static final, so all of them are computed once, when the interface
 * is first initialized, and shared by every caller. Because IP comes from a method call, none of
 * these are compile-time constants, so callers read them at run time and the values are not
 * inlined.
 */
package com.pelvenex.autoparts.common;

/**
 * 用途：所有访问后台接口
 */
public interface URL {
    /**
     * The base is read from the system property autoparts.server, with a fallback to the built-in
     * default. The property must be set before URL is first touched, because later changes are not
     * seen. Paths are appended with no slash handling: a base S gives AP_LOGIN as S +
     * "/User/Login", and a base ending in "/" produces a double slash.
     */
    String IP = System.getProperty("autoparts.server", "http://203.0.113.10:8080/terminal"); //服务器地址，可用系统属性 autoparts.server 指定
    String AP_GET_CODE = IP + "/User/SMS";                                 //验证码
    String AP_RESGISTER = IP + "/User/Register";                           //注册
    String AP_LOGIN = IP + "/User/Login";                                  //登录
    String AP_PASSWORD = IP + "/User/Password";                            //密码找回密码修改
    String AP_TYPE_AYNAMIC_QUERY_TYPE = IP + "/Type/dynamicQueryType";     //配件类型
    String AP_LOGISTICS_ALL = IP + "/Logistics/all";                       //物流公司
    String AP_LINE_ALL = IP + "/Line/all";                                 //起始地
    String AP_ADVERT_SEARCH_HOMEPAGE_AD = IP + "/Advert/searchHomePageAD"; //获取广告信息  首页
    String AP_USER_APK = IP + "/User/Apk";                                   //检查版本更新
    String AP_INFO_SUPPLYLISTS = IP + "/Info/supplyLists";                 //求供比供应接口
    String AP_INFO_ADDTOBUYLISTS = IP + "/Info/askToBuyLists";             //求供比求购接口

    String AP_SHOP_DYNAMICALLY_QUERY_SHOPLIST = IP + "/Shop/dynamicallyQueryShopList"; //根据条件查询店铺  首页
    String AP_SHOP_QUERY_RECOMMEND_SHOP_LIST = IP + "/Shop/queryRecommendShopsList";   //商家推荐
    String AP_PERFERENTIAL_ADDTHE_DISCOUNT = IP + "/Perferential/addTheDiscount";      //添加优惠信息

    String AP_SHOP_REGISTER = IP + "/Shop/Register";                                   //商家注册
    String AP_SHOP_ENQUIRY_SHOPHOMEPAGE = IP + "/Shop/enquiryShopHomePage";            //获取商家信息
    String AP_SHOP_CHECK_MY_NUMBER = IP + "/Shop/checkMyNumber";                       //查询商家用户授权数量
    String AP_SHOP_UPLOAD_PHOTP_AS_AVTAR = IP + "/Shop/uploadPhotoAsAvatar";           //上传图片头像
    String AP_SHOP_UPDATE = IP + "/Shop/Update";                                       //更改商家信息
    String AP_SHOP_USER_QUANTITY = IP + "/Shop/queryUserQuantity";                      //统计商家活跃人数

    String AP_DIAL_ADDCALLRECORD = IP + "/Dial/addCallRecord";                         //添加拨号记录
    String AP_DIAL_DIALTHE_PHONE_RECORDS = IP + "/Dial/dialThePhoneRecords";           //查询拨号记录
    String AP_DIAL_DIAL_THE_PHONE_RECORDS_REPAIR = IP + "/Dial/dialThePhoneRecordsRepair";  //维修用户拨号记录

    String AP_INFO_ADDTOBUY = IP + "/Info/addToBuy"; //求购发布
    String AP_INFO_ADDTHESUPPLY = IP + "/Info/addTheSupply"; //供应发布
    String AP_INFO_CHECK_MY_REQUEST = IP + "/Info/checkMyRequest"; //查看我的求购信息
    String AP_INFO_CHECK_MY_SUPPLY = IP + "/Info/checkMySupply"; //查看我的供应信息

    String AP_SPRODUCT_APPPRODUCT = IP + "/Product/addProduct";                       //发布产品
    String AP_SPRODUCT_PEMOVETHEPRODUCT = IP + "/Product/removeTheProduct";           //删除产品
    String AP_SPRODUCT_PRODUCTLISTS = IP + "/Product/productLists";                   //查询产品

    String AP_BROWER_ADDTOBROWER = IP + "/Brower/addToBrower";                        //浏览商家信息
    String AP_BROWER_QUERYBROWSINGHISTORY = IP + "/Brower/queryBrowsingHistory";      //查询商家浏览历史

    String AP_COLLENCTION_ADDCOLLECTION = IP + "/Collection/addCollection";           //添加收藏
    String AP_COLLENCTION_QUERY_collection_list = IP + "/Collection/queryCollectionList";  //查询收藏店铺列表
    String AP_COLLENCTION_DELETE_COLLECTION = IP + "/Collection/deleteCollection";    //删除收藏店铺接口

    String AP_COMMENT_ADDCOMMENT = IP + "/Comment/addComment";                         //添加评论接口
    String AP_COMMENT_QUERYTHECOMMENTS = IP + "/Comment/queryTheComments";             //查询评论列表接口

    String AP_ADMIRE_ADD_APPRECIATION = IP + "/Admire/addTheAppreciation";             //添加赞
    String AP_ADMIRE_DELETE_APPRECIATION = IP + "/Admire/deleteAppreciate";            //删除已点的赞
    String AP_ADMIRE_QUERY_APPRECIATIONLIST = IP + "/Admire/queryAppreciationList";    //查询赞列表

    String AP_REPAIR_ADD = IP + "/Repair/add";    //有偿求修发布信息
    String AP_REPAIR_LIST = IP + "/Repair/list";    //有偿求修查询信息

    String AP_COMPLAINT_ADD_COMPLAINT = IP + "/Complain/addAComplaint";    //投诉信息发布
    String AP_COMPLAINT_COMPLAINT_LIST = IP + "/Complain/complainList";    //投诉信息列表
    /**
     * Each value holds only the base and the path, with no query string.
     */
    String AP_COMPLAINT_COMPLAINT_LIST_SHOP = IP + "/Complain/complainListShop";    //商家投诉信息列表


}
