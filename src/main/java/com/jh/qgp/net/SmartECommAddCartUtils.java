/*
 * Adds a product to the shopping cart or starts an immediate purchase by chaining asynchronous
 * requests, where each response callback starts the next step. A logged-out user is only sent to
 * the login screen. When the product has specs, its details are fetched and a SKU selection dialog
 * is shown. In that dialog, tag 2 adds the chosen SKU to the cart, and tag 3 builds an order,
 * checks it with the server, fetches real promotion info, stores the order as JSON and opens the
 * order page in a web view. The steps share static state: one tracked progress dialog, a reused
 * request map, the special-products map, the last fetched product details and the order list. A
 * second flow started before the first finishes replaces that data, because later steps read what
 * earlier callbacks stored.
 */
package com.jh.qgp.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.jh.app.util.BaseToast;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhtool.netwok.CommonHttpGetTask;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.qgp.dto.ProductDetailsBean;
import com.jh.qgp.dto.RealPromotionBean;
import com.jh.qgp.dto.ResponseBean;
import com.jh.qgp.dto.SmartECommCheckProBean;
import com.jh.qgp.dto.SmartECommOrderItemsBean;
import com.jh.qgp.dto.SmartECommSkuBean;
import com.jh.qgp.dto.SmartResponseBean;
import com.jh.qgp.dto.SmartSpecialBean;
import com.jh.qgp.network.helper.NetWorkGetHelper;
import com.jh.qgp.network.helper.NetWorkPostHelper;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;
import com.jh.qgp.utils.GoToWebviewUtil;
import com.jh.qgp.utils.SmartECommDataInfoUtils;
import com.jh.qgp.view.SelectProSkuDialogImpl2;
import com.jh.qgp.view.TipDialog;
import com.jh.system.application.AppSystem;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartECommAddCartUtils {
    /**
     * Request body for addCartGoods, created on first use and cleared before each request, so it
     * holds only the latest call's four fields.
     */
    private static ArrayMap<String, Object> mMap;
    /**
     * Only the most recently created progress dialog is tracked here, and it is the one
     * hideProgress dismisses.
     */
    private static ProgressDialog mProgressDialog;

    /**
     * Login is checked first; when the user is not logged in, nothing is requested and mCallBack
     * is never invoked. hasProSpec chooses between fetching details to show the SKU dialog, where
     * proNum and icon are not passed on, and adding skuId to the cart directly.
     */
    public static void addSmartECommAddCart(Context context, boolean hasProSpec, String proId, int proNum, String skuId, String icon, int miniOrderQuantity, ICallBack mCallBack) {
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(context);
        } else {
            if (hasProSpec) {
                getProDetails(context, proId, skuId, mCallBack);
            } else {
                addCartGoods(context, proId, proNum, skuId, icon, mCallBack);
            }
        }
    }

    /**
     * 加入购物车接口
     */
    private static void addCartGoods(final Context mContext, final String proId, final int proNum, String skuId, String icon, final ICallBack mICallBack) {
        // Each outcome below hides this dialog first, before any toast or callback.
        showProgress(mContext);
        if (mMap == null) {
            mMap = new ArrayMap<>();
        }
        // Clearing removes any keys a previous call left behind before the four fields are put.
        mMap.clear();
        mMap.put("picture", icon);
        mMap.put("productId", proId);
        // A quantity of 0 is sent as 1, and any other value passes through unchanged: proNum 0
        // gives productNumber 1, and proNum 3 gives 3.
        mMap.put("productNumber", proNum == 0 ? 1 : proNum);
        mMap.put("productSkuId", skuId);

        NetWorkPostHelper.getInstance().postJsonObject(Conf.addCartGoods(), mMap).enqueue(new GsonResponseHandler<ResponseBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                hideProgress();
                BaseToast.getInstance(mContext, error_msg).show();
            }

            @Override
            public void onSuccess(int statusCode, ResponseBean mResponseBean) {
                hideProgress();
                if (mResponseBean != null) {
                    if (mResponseBean.isSuccess()) {
                        mICallBack.success(true);
                        BaseToast.getInstance(mContext, "加入购物车成功").show();
                    } else {
                        // A rejected request shows the server message when one is present,
                        // otherwise a fixed text; the same text goes to both the toast and
                        // fail(..., false).
                        if (TextUtils.isEmpty(mResponseBean.getMessage())) {
                            BaseToast.getInstance(mContext, "加入购物车失败").show();
                            mICallBack.fail("加入购物车失败", false);
                        } else {
                            BaseToast.getInstance(mContext, mResponseBean.getMessage()).show();
                            mICallBack.fail(mResponseBean.getMessage(), false);
                        }
                    }
                } else {
                    // A null parsed body is reported to the caller as a failure with a fixed
                    // message.
                    BaseToast.getInstance(mContext, "数据返回错误").show();
                    mICallBack.fail("数据返回错误", false);
                }
            }
        });
    }

    private static CommonHttpGetTask mSmartECommProductDetailsTask;

    /**
     * 获取商品详情
     */
    private static void getProDetails(final Context mContext, final String proId, String skuId, final ICallBack mICallBack) {
        // Fetches details for proId and skuId, then opens the SKU dialog; the caller's callback is
        // reached only through the dialog's tag 2 path.
        showProgress(mContext);
        NetWorkGetHelper.getInstance().getJsonObject(Conf.getProductDetailsUrl(proId, skuId), null).enqueue(new GsonResponseHandler<ProductDetailsBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                hideProgress();
                BaseToast.getInstance(mContext, error_msg).show();
            }

            @Override
            public void onSuccess(int statusCode, final ProductDetailsBean mProductDetailsBean) {
                hideProgress();
                if (mProductDetailsBean != null) {
                    // Stored because the tag 3 path and getRealPromotionInfo read it later, after
                    // further requests have returned.
                    tempProductDetailsBean = mProductDetailsBean;
                    // map is rebuilt when special products exist and emptied otherwise, so the
                    // dialog never sees entries from a previous product.
                    if (mProductDetailsBean.getSpecial() != null && mProductDetailsBean.getSpecial().getProducts().size() > 0) {
                        handleSpecialMap(mProductDetailsBean.getSpecial());
                    } else {
                        map.clear();
                    }
                    // The minimum order quantity fills two dialog arguments, and the auth flag is
                    // false when the user auth object is null. The shared special map is handed to
                    // the dialog as it stands after the step above.
                    new SelectProSkuDialogImpl2(mContext, mProductDetailsBean.getSkus(), mProductDetailsBean.getSkuSpecs(), mProductDetailsBean.getSkuId(), mProductDetailsBean.getMiniOrderQuantity(), mProductDetailsBean.getMiniOrderQuantity(), map, mProductDetailsBean.getUserAuthDto() == null ? false : mProductDetailsBean.getUserAuthDto().getEnabled(), mProductDetailsBean.isDisableCar(), new SelectProSkuDialogImpl2.OnClickTagListener() {
                        @Override
                        public void onItemClick(SmartECommSkuBean itemInfo, int proNum, int tag) {
                            // Tag 2 adds the chosen SKU with its picture and quantity to the cart,
                            // forwarding both outcomes to the caller unchanged; tags other than 2
                            // and 3 do nothing.
                            if (tag == 2) {
                                addCartGoods(mContext, proId, proNum, itemInfo.getId(), itemInfo.getPicture(), new ICallBack<Boolean>() {
                                    @Override
                                    public void success(Boolean aBoolean) {
                                        mICallBack.success(aBoolean);
                                    }

                                    @Override
                                    public void fail(String s, boolean b) {
                                        mICallBack.fail(s, b);
                                    }
                                });
                            } else if (tag == 3) {
                                // The immediate-purchase path builds one store entry holding one
                                // product for the order page, plus a parallel check list that is
                                // sent to the server.
                                SmartECommOrderItemsBean itemsBean = new SmartECommOrderItemsBean();
                                itemsBean.setStoreName(tempProductDetailsBean.getShopInfo().getName());
                                itemsBean.setStoreId(tempProductDetailsBean.getShopInfo().getId());
                                List<SmartECommOrderItemsBean.ProductListBean> productListBeen = new ArrayList<>();
                                SmartECommOrderItemsBean.ProductListBean productListBean = new SmartECommOrderItemsBean.ProductListBean();
                                productListBean.setAppId(tempProductDetailsBean.getShopInfo().getId());
                                productListBean.setDiscountPrice(itemInfo.getDiscountPrice());
                                // The quantity is stored as a string and parsed back with
                                // Integer.parseInt in the later steps.
                                productListBean.setProductNumber(proNum + "");
                                productListBean.setPicture(itemInfo.getPicture());
                                productListBean.setPrice(itemInfo.getPrice());
                                productListBean.setProductId(tempProductDetailsBean.getId());
                                productListBean.setProductName(tempProductDetailsBean.getName());
                                productListBean.setProductSkuId(itemInfo.getId());
                                productListBean.setProductSkuName(itemInfo.getName());
                                productListBean.setCouponPrice(itemInfo.getCouponPrice());
                                productListBean.setCouponRemainPrice(itemInfo.getCouponRemainPrice());
                                productListBean.setExchangePrice(itemInfo.getExchangePrice());
                                productListBean.setType(tempProductDetailsBean.getType());
                                productListBeen.add(productListBean);
                                itemsBean.setProductList(productListBeen);
                                // Clearing first makes this item element 0, which is the element
                                // immediatelyBuy and getRealPromotionInfo read and change in
                                // place.
                                mListOrderItem.clear();
                                mListOrderItem.add(itemsBean);
                                List<SmartECommCheckProBean> smartECommCheckProBeanList = new ArrayList<>();
                                SmartECommCheckProBean mCheckProductBean = new SmartECommCheckProBean();
                                mCheckProductBean.setActivityType(tempProductDetailsBean.getActivityType());
                                mCheckProductBean.setAppId(tempProductDetailsBean.getShopInfo().getId());
                                mCheckProductBean.setDiscountPrice(itemInfo.getDiscountPrice());
                                mCheckProductBean.setId(tempProductDetailsBean.getId());
                                mCheckProductBean.setName(tempProductDetailsBean.getName());
                                mCheckProductBean.setNumber(proNum);
                                mCheckProductBean.setPrice(itemInfo.getPrice());
                                mCheckProductBean.setSkuId(itemInfo.getId());
                                smartECommCheckProBeanList.add(mCheckProductBean);

                                immediatelyBuy(mContext, smartECommCheckProBeanList);
                            }
                        }
                    }, null).show();
                } else {
                    // When the details are null, only a toast is shown and the caller's callback
                    // is not invoked.
                    BaseToast.getInstance(mContext, "获取商品信息失败").show();
                }
            }
        });
    }

    /**
     * Maps SKU ids to special-product entries; it is shared with the SKU dialog and rebuilt or
     * emptied on each detail fetch.
     */
    private static ArrayMap map = new ArrayMap();

    /**
     * Rebuilds the map from scratch. Products with an empty SKU id all share one fixed key, so
     * only the last of them is kept: products with skuIds a, empty and empty give two entries.
     */
    public static void handleSpecialMap(SmartSpecialBean smartSpecialBean) {
        map.clear();
        int maxSize = smartSpecialBean.getProducts().size();
        for (int i = 0; i < maxSize; i++) {
            SmartSpecialBean.ProductsBean items = smartSpecialBean.getProducts().get(i);
            map.put(TextUtils.isEmpty(items.getSkuId()) ? "00000000-0000-0000-0000-000000000000" : items.getSkuId(), items);
        }
    }

    private static CommonHttpTask mAddCartGoodTask;

    /**
     * Each call replaces the tracked dialog with a new one, so hideProgress can only dismiss the
     * newest.
     */
    private static void showProgress(final Context context) {
        mProgressDialog = new ProgressDialog(context, "加载中...", true);
        mProgressDialog.show();
    }

    private static void hideProgress() {
        // The check makes calling this with no dialog, or with one already closed, do nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private static SmartCommonHttpTask mCheckProTask;
    /**
     * Order for the current immediate purchase; tag 3 fills it with exactly one store entry, and
     * later steps read the first product of that entry.
     */
    private static List<SmartECommOrderItemsBean> mListOrderItem = new ArrayList<>();

    /**
     * 点击立即购买
     */
    private static void immediatelyBuy(final Context mContext, List<SmartECommCheckProBean> mListCheckProduct) {
        // Posts the check list as a JSON array. Its outcome decides whether the flow goes on to
        // promotion lookup, waits for a price confirmation, or stops with a message.
        showProgress(mContext);
        NetWorkPostHelper.getInstance().postJsonArray(Conf.checkPro(), mListCheckProduct).enqueue(new GsonResponseHandler<SmartResponseBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                hideProgress();
                BaseToast.getInstance(mContext, error_msg).show();
            }

            @Override
            public void onSuccess(int statusCode, final SmartResponseBean mResponseBean) {
                hideProgress();
                // A null body only hides the dialog, with no message shown.
                if (mResponseBean != null) {
                    // On success, the flow continues straight to promotion lookup with the first
                    // product's id, SKU and parsed quantity.
                    if (mResponseBean.isSuccess()) {
                        SmartECommOrderItemsBean.ProductListBean productListBean = mListOrderItem.get(0).getProductList().get(0);
                        getRealPromotionInfo(mContext, productListBean.getProductId(), productListBean.getProductSkuId(), Integer.parseInt(productListBean.getProductNumber()));
                    } else if (mResponseBean.getCode() == 200) {
                        if (mResponseBean.getData() != null && mResponseBean.getData().size() > 0) {
                            TipDialog dialog = new TipDialog(mContext) {
                                @Override
                                public void onSureClick() {
                                    int maxDataSize = mResponseBean.getData().size();
                                    for (int j = 0; j < maxDataSize; j++) {
                                        String proid = mResponseBean.getData().get(j).getId();
                                        // An empty SKU id is turned into null, so the match below
                                        // takes its product-only branch.
                                        String skuId = TextUtils.isEmpty(mResponseBean.getData().get(j).getSkuId()) ? null : mResponseBean.getData().get(j).getSkuId();
                                        String price = mResponseBean.getData().get(j).getPrice();
                                        String discount = mResponseBean.getData().get(j).getDiscountPrice();
                                        int orderSize = mListOrderItem.size();
                                        for (int i = 0; i < orderSize; i++) {
                                            int productListSize = mListOrderItem.get(i).getProductList().size();
                                            for (int k = 0; k < productListSize; k++) {
                                                // Products are matched by product id, and when the
                                                // server sent a SKU id, the SKU must match as well.
                                                // For example, data (P, S) updates only entry (P,
                                                // S), while P with no SKU updates both (P, S1) and
                                                // (P, S2).
                                                if (proid.equals(mListOrderItem.get(i).getProductList().get(k).getProductId())) {
                                                    if (!TextUtils.isEmpty(skuId)) {
                                                        if (skuId.equals(mListOrderItem.get(i).getProductList().get(k).getProductSkuId())) {
                                                            mListOrderItem.get(i).getProductList().get(k).setDiscountPrice(discount);
                                                            mListOrderItem.get(i).getProductList().get(k).setPrice(price);
                                                        }
                                                    } else {
                                                        mListOrderItem.get(i).getProductList().get(k).setDiscountPrice(discount);
                                                        mListOrderItem.get(i).getProductList().get(k).setPrice(price);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    SmartECommOrderItemsBean.ProductListBean productListBean = mListOrderItem.get(0).getProductList().get(0);
                                    getRealPromotionInfo(mContext, productListBean.getProductId(), productListBean.getProductSkuId(), Integer.parseInt(productListBean.getProductNumber()));
                                }

                                @Override
                                public void setMsgToTip(TextView mTextView) {
                                    mTextView.setText(mResponseBean.getData().get(0).getMessage());
                                }
                            };
                            dialog.show();
                        }
                    } else {
                        // Any other code shows the first data entry's message when it has one,
                        // otherwise the response's own message.
                        if (mResponseBean.getData() != null && mResponseBean.getData().size() > 0 && !TextUtils.isEmpty(mResponseBean.getData().get(0).getMessage())) {
                            BaseToast.getInstance(mContext, mResponseBean.getData().get(0).getMessage()).show();
                        } else {
                            BaseToast.getInstance(mContext, mResponseBean.getMessage()).show();
                        }
                    }
                }
            }
        });
    }

    private static CommonHttpGetTask mRealPromotionTask;

    /**
     * 获取真实购买金额衔接h5接口
     */
    private static void getRealPromotionInfo(final Context mContext, final String proId, String skuId, int proNum) {
        // This step neither shows nor hides the progress dialog, since it runs after the previous
        // step has already hidden it.
        NetWorkGetHelper.getInstance().getJsonObject(Conf.getRealPromotionInfo(proId, skuId, proNum), null).enqueue(new GsonResponseHandler<RealPromotionBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On failure only a toast appears, and the order page is not opened.
                BaseToast.getInstance(mContext, error_msg).show();
            }

            @Override
            public void onSuccess(int statusCode, RealPromotionBean mRealPromotionBean) {
                SmartECommOrderItemsBean.ProductListBean productListBean = mListOrderItem.get(0).getProductList().get(0);
                // Promotions are stored only when the list is non-empty; otherwise null is set, so
                // an empty list is never kept on the product.
                if (mRealPromotionBean != null && mRealPromotionBean.getPromotions() != null && mRealPromotionBean.getPromotions().size() > 0) {
                    productListBean.setPromotions(mRealPromotionBean.getPromotions());
                } else {
                    productListBean.setPromotions(null);
                }

                // The whole order list is serialised and stored through SmartECommDataInfoUtils
                // before the web view opens.
                SmartECommDataInfoUtils.setSmartOrderItemJson(GsonUtil.toJson(mListOrderItem, false));

                StringBuilder url = new StringBuilder();
                // The product's own create-order URL is used when it is present. Otherwise the URL
                // is the H5 base followed by order/create?appId=<app id>&fromApp=1.
                if (TextUtils.isEmpty(tempProductDetailsBean.getCreateOrderUrl())) {
                    url.append(Conf.getH5MainUrl()).append("order/create").append("?appId=").append(AppSystem.getInstance().getAppId()).append("&fromApp=1");
                } else {
                    url.append(tempProductDetailsBean.getCreateOrderUrl());
                }
                GoToWebviewUtil.goToWebview(mContext, url.toString(), "");
            }
        });
    }

    private static ProductDetailsBean tempProductDetailsBean;
}
