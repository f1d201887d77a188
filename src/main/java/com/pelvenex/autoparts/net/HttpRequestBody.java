/*
 * Builds OkHttp request bodies for the app's server calls: each public method takes the values for
 * one request and returns a RequestBody for the caller to send. The account calls (SMS code,
 * register, forget, login) use URL-encoded FormBody, and all the others use multipart/form-data.
 * In the multipart bodies, local image paths become file parts typed image/png. Many methods read
 * the shop id or user id from MyApplacation.getIntence().getUserInfoBean() rather than from a
 * parameter, so a user info bean must already be set when they run. Only the lazily created shared
 * instance and the PNG media type are kept as fields, so bodies from separate calls share nothing.
 */
package com.pelvenex.autoparts.net;

import android.util.Log;

import com.lzy.imagepicker.bean.ImageItem;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.homepage.bean.ShopBean;

import java.io.File;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each builder method is independent: a call builds and returns a new body and changes no field,
 * so the same body can be built again by calling the method again with the same arguments.
 */
public class HttpRequestBody {

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static HttpRequestBody instance;


    /**
     * Every file part in this class gets this type, whatever the file's real format, because the
     * type comes from this constant and not from the file name.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * The first call creates the instance and stores it; after that the stored object is returned,
     * so all callers share one builder.
     */
    public static HttpRequestBody getInstance(){
        if(instance == null){
            instance = new HttpRequestBody();
        }
        return instance;
    }

    /**
     * FormBody encodes its fields as application/x-www-form-urlencoded, here the single field
     * phonenum. OkHttp's builders reject a null value with an exception rather than sending an
     * empty field, and that holds for every method below.
     */
    public RequestBody getSmsCode(String phonenum){
            RequestBody body =new FormBody.Builder()
                .add("phonenum", phonenum)
                .build();
        return body;
    }

    /**
     * The four fields are encoded in the order added, and the values are sent exactly as passed.
     * The caller must supply the SMS code obtained through the getSmsCode request.
     */
    public RequestBody register(String phonenum, String password, String smscode, String shoptype){
        RequestBody body =new FormBody.Builder()
                .add("phonenum", phonenum)
                .add("password", password)
                .add("smscode", smscode)
                .add("shoptype", shoptype)
                .build();
        return body;

    }

    /**
     * Same fields as register without shoptype, so one form screen can share its inputs between
     * the two calls.
     */
    public RequestBody forget(String phonenum, String password, String smscode){
        RequestBody body =new FormBody.Builder()
                .add("phonenum", phonenum)
                .add("password", password)
                .add("smscode", smscode)
                .build();
        return body;
    }

    /**
     * Sends the phone number and password as plain form fields.
     */
    public RequestBody login(String phonenum, String password){
        RequestBody body =new FormBody.Builder()
                .add("phonenum", phonenum)
                .add("password", password)
                .build();
        return body;
    }

    /**
     * Chooses between two multipart layouts by checking whether the bean's telephone is null. A
     * non-null telephone gives ten parts, including both image files. A null telephone gives six
     * parts, leaving out industryid, telephone, shoprange and businessimg. Both layouts end with
     * the current user's userid rather than a shop id.
     */
    public RequestBody shopCertification(ShopBean bean){
        RequestBody body;
        // With a telephone set the full form including the business licence image is sent
        if(bean.getTelephone() != null){
            // For each file part the sent file name is the last segment of the stored path.
            // RequestBody.create with a File reads the file only when OkHttp writes the body, so a
            // bad path shows up as an error during the request and not in this method.
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("industryid", bean.getIndustryid())
                    .addFormDataPart("shopname", bean.getShopname())
                    .addFormDataPart("phone", bean.getPhone())
                    .addFormDataPart("telephone", bean.getTelephone())
                    .addFormDataPart("address", bean.getAddress())
                    .addFormDataPart("shoprange", bean.getShoprange())
                    .addFormDataPart("areaid", bean.getAreaid())
                    .addFormDataPart("businessimg", new File(bean.getBusinessimg()).getName(),
                            RequestBody.create(MEDIA_TYPE_PNG, new File(bean.getBusinessimg())))
                    .addFormDataPart("imageurlimg", new File(bean.getImageurlimg()).getName(),
                            RequestBody.create(MEDIA_TYPE_PNG, new File(bean.getImageurlimg())))
                    .addFormDataPart("userid", MyApplacation.getIntence().getUserInfoBean().getUserid())
                    .build();
        }else {
            // The shorter layout still needs getImageurlimg to hold a usable path, because that
            // file part is always built.
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("shopname", bean.getShopname())
                    .addFormDataPart("phone", bean.getPhone())
                    .addFormDataPart("address", bean.getAddress())
                    .addFormDataPart("areaid", bean.getAreaid())
                    .addFormDataPart("imageurlimg", new File(bean.getImageurlimg()).getName(),
                            RequestBody.create(MEDIA_TYPE_PNG, new File(bean.getImageurlimg())))
                    .addFormDataPart("userid", MyApplacation.getIntence().getUserInfoBean().getUserid())
                    .build();
        }
        return body;
    }

    /**
     * Adds one "supplyImages" part per list entry under the same field name, then the text detail
     * and the shop id. For example, three images give five parts in total, and a null or empty
     * list gives just the two text parts.
     */
    public RequestBody addSupply(String supplyTheDetail, List<ImageItem> list){
        // The builder is kept in a variable because a variable number of file parts must be added
        // before the fixed fields.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Skipping the loop on a null list avoids a NullPointerException from list.size().
        if(list!= null  && list.size() > 0) {
            for (int i = 0 ; i < list.size(); i++) {
                File f = new File(list.get(i).path);
                if (f != null) {
                    builder.addFormDataPart("supplyImages", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
                }
            }
        }
        // MultipartBody keeps parts in the order they were added, so the images always come before
        // these two fields.
        RequestBody body = builder.addFormDataPart("supplyTheDetail", supplyTheDetail)
                .addFormDataPart("shopid", MyApplacation.getIntence().getUserInfoBean().getShopid())
                .build();
        return body;
    }

    /**
     * Image files go under the field name "image", followed by five text parts. The parts are
     * added in a different order from the parameters, so callers must pass arguments by position
     * as declared. For example, two images give seven parts.
     */
    public RequestBody addbuy(String accessoriestype, String askdescribe, String paretsname, String models, List<ImageItem> list){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if(list!= null  && list.size() > 0) {
            for (int i = 0 ; i < list.size(); i++) {
                File f = new File(list.get(i).path);
                if (f != null) {
                    builder.addFormDataPart("image", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
                }
            }
        }
        // These five text parts ensure build always has at least one part even with no images,
        // since MultipartBody.Builder.build throws when it has none.
        RequestBody body = builder.addFormDataPart("shopid", MyApplacation.getIntence().getUserInfoBean().getShopid())
                .addFormDataPart("models", models)
                .addFormDataPart("paretsname", paretsname)
                .addFormDataPart("askdescribe", askdescribe)
                .addFormDataPart("accessoriestype", accessoriestype)
                .build();
        return body;
    }


    /**
     * Sends only product images plus the shop id. With an empty or null list, the shopid part
     * alone still lets build succeed.
     */
    public RequestBody addGoods(List<ImageItem> list){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if(list!= null  && list.size() > 0) {
            for (int i = 0 ; i < list.size(); i++) {
                // Logs each image path at error level before its part is added, which makes it
                // possible to match upload failures to a path.
                Log.e("图片",list.get(i).path);
                File f = new File(list.get(i).path);
                if (f != null) {
                    builder.addFormDataPart("productimg", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
                }
            }
        }
        RequestBody body = builder
                .addFormDataPart("shopid", MyApplacation.getIntence().getUserInfoBean().getShopid())
                .build();
        return body;
    }


    /**
     * A single file part named head_picture with the shop id. The path must point to a readable
     * file when the request is sent.
     */
    public RequestBody uploadshopPhoto(String head_picture){
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("shopid", MyApplacation.getIntence().getUserInfoBean().getShopid())
                        .addFormDataPart("head_picture", new File(head_picture).getName(),
                                RequestBody.create(MEDIA_TYPE_PNG, new File(head_picture)))
                        .build();
        return body;
    }

    /**
     * Paging is passed as a string, so the caller formats the page index as text. The part order
     * here is areaid then pageIndex.
     */
    public RequestBody buyList(String pageIndex, String areaid){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("areaid", areaid)
                .addFormDataPart("pageIndex", pageIndex)
                .build();
        return body;
    }

    /**
     * Uses the key "shopId" in camel case while others use "shopid". Each key is sent exactly as
     * written here, so changing the case changes the field the server receives.
     */
    public RequestBody buyMyList(String pageIndex, String shopid){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shopId", shopid)
                .addFormDataPart("pageIndex", pageIndex)
                .build();
        return body;
    }



    /**
     * The shop id is a parameter here instead of being read from the application's user bean, so
     * any shop's goods can be requested.
     */
    public RequestBody priductGoodsList(String shopid){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shopid", shopid)
                .build();
        return body;
    }


    public RequestBody delatepriductGoods(String productid){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("productid", productid)
                .build();
        return body;
    }

    /**
     * Same two fields as buyList but with pageIndex first, and multipart keeps that order on the
     * wire.
     */
    public RequestBody supplylist(String pageIndex, String areaid){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("pageIndex", pageIndex)
                .addFormDataPart("areaid", areaid)
                .build();
        return body;
    }

    public RequestBody supplyMylist(String pageIndex, String shopId){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("pageIndex", pageIndex)
                .addFormDataPart("shopId", shopId)
                .build();
        return body;
    }




    /**
     * The only input is the page index, so the result depends on no shop or area.
     */
    public RequestBody userQuantity(String pageIndex){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("pageIndex", pageIndex)
                .build();
        return body;
    }
    /**
     * Filters by area only, and the area id is sent exactly as the caller gives it.
     */
    public RequestBody searchHomePageAD(String areaid){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("areaid", areaid)
                .build();
        return body;
    }

    public RequestBody queryRecommendShopsList(String areaid, String pageIndex){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("areaid", areaid)
                .addFormDataPart("pageIndex", pageIndex)
                .build();
        return body;
    }

    /**
     * queryCriteria is sent as given, so any trimming or empty-string handling must happen in the
     * caller.
     */
    public RequestBody queryShopsList(String pageIndex, String queryCriteria){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("pageIndex", pageIndex)
                .addFormDataPart("queryCriteria", queryCriteria)
                .build();
        return body;
    }

    /**
     * Sends two shop ids: the one being viewed and youSelfShopId for the viewer. The caller
     * supplies both; neither is read from the user bean.
     */
    public RequestBody shopdail(String shopId, String youSelfShopId){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shopId", shopId)
                .addFormDataPart("youSelfShopId", youSelfShopId)
                .build();
        return body;
    }

    public RequestBody queryTheComments(String shopId, String pageIndex){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shopId", shopId)
                .addFormDataPart("pageIndex", pageIndex)
                .build();
        return body;
    }
    /**
     * Parts are added as byCritics, commentContent, commentator, which is not the parameter order,
     * so callers must follow the declared signature.
     */
    public RequestBody addComments(String commentContent, String commentator, String byCritics){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("byCritics", byCritics)
                .addFormDataPart("commentContent", commentContent)
                .addFormDataPart("commentator", commentator)
                .build();
        return body;
    }

    /**
     * Records a call with its dial type, caller and answering party, all passed through as
     * strings.
     */
    public RequestBody addCall(String dialType, String callPerson, String answerPeople){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("dialType", dialType)
                .addFormDataPart("callPerson", callPerson)
                .addFormDataPart("answerPeople", answerPeople)
                .build();
        return body;
    }

    public RequestBody dialThePhoneRecords(String shopId, String pageIndex){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shopId", shopId)
                .addFormDataPart("pageIndex", pageIndex)
                .build();
        return body;
    }



    /**
     * Pairs the appreciating party with the appreciated one, using the same two-party pattern as
     * addToBrower and addCellection below.
     */
    public RequestBody addTheAppreciation(String appreciatePeople, String beAppreciated){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("appreciatePeople", appreciatePeople)
                .addFormDataPart("beAppreciated", beAppreciated)
                .build();
        return body;
    }

    public RequestBody queryAppreciationList(String shopId, String pageIndex){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shopId", shopId)
                .addFormDataPart("pageIndex", pageIndex)
                .build();
        return body;
    }

    /**
     * Field names are sent with the spelling written here, so renaming them changes the request.
     */
    public RequestBody addToBrower(String browerThePeople, String byBrower){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("browerThePeople", browerThePeople)
                .addFormDataPart("byBrower", byBrower)
                .build();
        return body;
    }

    public RequestBody queryBrowsingHistory(String shopId, String pageIndex){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shopId", shopId)
                .addFormDataPart("pageIndex", pageIndex)
                .build();
        return body;
    }

    /**
     * Collection entries use the same collector id that queryCellectionList takes as its filter.
     */
    public RequestBody addCellection(String collectionOfPeople, String byCollection){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("collectionOfPeople", collectionOfPeople)
                .addFormDataPart("byCollection", byCollection)
                .build();
        return body;
    }

    public RequestBody queryCellectionList(String collectionOfPeople, String pageIndex){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("collectionOfPeople", collectionOfPeople)
                .addFormDataPart("pageIndex", pageIndex)
                .build();
        return body;
    }


    public RequestBody queryCheckMyNumber(String shopId){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shopId", shopId)
                .build();
        return body;
    }

    /**
     * Takes an industry value and sends it as the single part "industry".
     */
    public RequestBody queryCarType(String industry){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("industry", industry)
                .build();
        return body;
    }

    /**
     * Amounts are strings with no numeric check here, so validating the range between
     * initialAmount and endAmount is up to the caller.
     */
    public RequestBody addShopExercise(String shopId, String initialAmount, String endAmount){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shopId", shopId)
                .addFormDataPart("initialAmount", initialAmount)
                .addFormDataPart("endAmount", endAmount)
                .build();
        return body;
    }

    /**
     * Complaint bodies carry both parties and the reasons text, with nothing taken from the
     * application state.
     */
    public RequestBody addComplaint(String beComplainant, String complainant, String reasons){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("beComplainant", beComplainant)
                .addFormDataPart("complainant", complainant)
                .addFormDataPart("reasons", reasons)
                .build();
        return body;
    }


    /**
     * Each upDataInfo method updates one shop field and pairs it with the current shop id from the
     * user bean, so these only work after login has filled that bean.
     */
    public RequestBody upDataInfoPhone(String phone){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("phone", phone)
                .addFormDataPart("shopid", MyApplacation.getIntence().getUserInfoBean().getShopid())
                .build();
        return body;
    }


    public RequestBody upDataInfoName(String shopname){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shopname", shopname)
                .addFormDataPart("shopid", MyApplacation.getIntence().getUserInfoBean().getShopid())
                .build();
        return body;
    }

    /**
     * Unlike its siblings, this sends a file part. Its name is the path's last segment, and the
     * file is read when the request is written.
     */
    public RequestBody upDataInfoshopImg(String shopImg){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shopImg", new File(shopImg).getName(),
                        RequestBody.create(MEDIA_TYPE_PNG, new File(shopImg)))
                .addFormDataPart("shopid", MyApplacation.getIntence().getUserInfoBean().getShopid())
                .build();
        return body;
    }

    public RequestBody upDataInfotelephone(String telephone){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("telephone", telephone)
                .addFormDataPart("shopid", MyApplacation.getIntence().getUserInfoBean().getShopid())
                .build();
        return body;
    }

    public RequestBody upDataInfoshoprange(String shoprange){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shoprange", shoprange)
                .addFormDataPart("shopid", MyApplacation.getIntence().getUserInfoBean().getShopid())
                .build();
        return body;
    }


    /**
     * Paged like the other list queries, with shopId first and then pageIndex.
     */
    public RequestBody complainList(String shopId, String pageIndex){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shopId", shopId)
                .addFormDataPart("pageIndex",pageIndex)
                .build();
        return body;
    }

  /**
   * Takes no input and always sends the same constant in askStatus.
   */
  public RequestBody getVersion(){
      RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("askStatus", "XX_Z_CODE")
                .build();
        return body;
    }

    /**
     * The driver image is the last part, after the text fields and the shop id taken from the user
     * bean, and its path must name a readable file.
     */
    public RequestBody addDriver(String carno, String phone,String describe, String path){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("carno", carno)
                .addFormDataPart("phone", phone)
                .addFormDataPart("describe", describe)
                .addFormDataPart("shopId", MyApplacation.getIntence().getUserInfoBean().getShopid())
                .addFormDataPart("image", new File(path).getName(),
                        RequestBody.create(MEDIA_TYPE_PNG, new File(path)))
                .build();
        return body;
    }

    /**
     * The shopId part is filled from MyApplacation's current user info, after pageIndex.
     */
    public RequestBody driverList(String shopId, String pageIndex){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("pageIndex", pageIndex)
                .addFormDataPart("shopId", MyApplacation.getIntence().getUserInfoBean().getShopid())
                .build();
        return body;
    }


    /**
     * Only the page index is sent, so the listing does not depend on the current shop.
     */
    public RequestBody wuliu(String pageIndex){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("pageIndex", pageIndex)
                .build();
        return body;
    }

    /**
     * Requests one entry's details by its logisticsid, sent as the only part.
     */
    public RequestBody wuliuDail(String logisticsid){
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("logisticsid", logisticsid)
                .build();
        return body;
    }

}
