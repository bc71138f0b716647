/*
 * Shows a product spec selection dialog where the user picks one value per spec, sets a quantity,
 * and then confirms, adds to cart or buys. The constructor only stores SKUs, specs and flags.
 * initView finds the widgets and wires listeners, and initData, which writes to those widgets,
 * indexes every SKU by its comma-joined attribute values, builds one tappable tag per spec value
 * and applies the initial selection. The live choice is tempSelectSkuName, a comma-joined string
 * with "?" for unchosen specs; each tag tap rewrites it, restyles and disables tags, refreshes
 * image, price and quantity, and recomputes the bottom buttons. The quantity field's TextWatcher
 * clamps input between the start-sale amount and stock, and the action buttons pass the chosen
 * SKU, quantity and an action code to OnClickTagListener.
 */
package com.jh.qgp.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.qgp.dto.SmartECommSkuBean;
import com.jh.qgp.dto.SmartECommSkuSpecsBean;
import com.jh.qgp.dto.SmartSpecialBean;
import com.jh.qgp.utils.SoftKeyBoardListener;
import com.jh.qgp.utils.ViewUtils;
import com.jh.qgp.view.flowlayout.SmartFlowLayout;
import com.pelmedor.commonlib.qgppubliccomponent.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 *  Function:商品属性选择弹窗
 *
 */
public class SelectProSkuDialogImpl2 extends SelectProSkuDialog implements View.OnClickListener {
    /**
     * Combination keys are built by appending SEPARATOR after each value and then cutting
     * SEPARATOR_LENGTH characters off the end, so the two must agree; the split(",") calls
     * elsewhere also assume this exact character.
     */
    private final String SEPARATOR = ",";//分隔符
    private int SEPARATOR_LENGTH = 1;//分隔符长度，1
    private List<SmartECommSkuBean> mSmartECommSkuBeans;
    private List<SmartECommSkuSpecsBean> mSmartECommSkuSpecsBeans;
    /**
     * Combinations whose stock is below startBuyNum, keyed by joined attribute values such as
     * "Red,M"; noLegalSkuName holds the same keys as a list, in SKU order, for the tag-disabling
     * scans.
     */
    private ArrayMap<String, SmartECommSkuBean> noLegalSkuInfo = new ArrayMap<>();
    private List<String> noLegalSkuName = new ArrayList<>();
    /**
     * Every SKU keyed the same way, available or not; a lookup with tempSelectSkuName returns a
     * bean only when every spec has a value and that combination exists, so a null result is used
     * throughout as "selection incomplete".
     */
    private ArrayMap<String, SmartECommSkuBean> allSku = new ArrayMap<>();
    /**
     * One TextView per spec value, in spec-then-value order; skuStrList holds each tag's text at
     * the same index, so indexOf on skuStrList gives the position of the first tag with that text.
     */
    private List<TextView> skuViews = new ArrayList<>();
    private Context mContext;
    //已选商品信息
    private SmartECommSkuBean mSelectedSku;
    /**
     * selectSkuName is the preselected combination, used only for the initial highlighting;
     * tempSelectSkuName is the live selection, with "?" in each slot not yet chosen.
     */
    private String selectSkuName, tempSelectSkuName;
    /**
     * Number of specs, which fixes the slot count of tempSelectSkuName; skuTypeName holds the spec
     * names by the same index and feeds the "choose X" toasts.
     */
    private int skuTypeNum;
    private List<String> skuTypeName = new ArrayList<>();
    private Map<String, SmartSpecialBean.ProductsBean> specialMap;//商品
    private OnClickTagListener mOnClickTagListener;//点击回调事件
    private int startBuyNum, proNum;//起售数量，已选数量
    private boolean isStandard;//是否达标
    private boolean disableCar;//禁用选购
    private String selectedSkuId;//已选的id

    /**
     * Only stores arguments, since no views exist yet. A start-sale amount of 0 or below is raised
     * to 1, so with such input a SKU counts as unavailable exactly when its stock is under 1. The
     * context must be an Activity, because setListener casts it.
     */
    public SelectProSkuDialogImpl2(Context context, List<SmartECommSkuBean> skuBeans, List<SmartECommSkuSpecsBean> skuSpecsBeans, String selectedSkuId, int startBuyNum, int proNum,
                                   Map<String, SmartSpecialBean.ProductsBean> specialMap, boolean isStandard, boolean disableCar, OnClickTagListener mOnClickTagListener, OnDismissListener mDismissListener) {
        super(context);
        mContext = context;
        this.mSmartECommSkuBeans = skuBeans;
        this.mSmartECommSkuSpecsBeans = skuSpecsBeans;
        this.startBuyNum = startBuyNum <= 1 ? 1 : startBuyNum;
        this.selectedSkuId = selectedSkuId;
        this.mOnClickTagListener = mOnClickTagListener;
        this.proNum = proNum;
        this.specialMap = specialMap;
        this.mDismissListener = mDismissListener;
        this.isStandard = isStandard;
        this.disableCar = disableCar;
    }

    @Override
    protected int getLayId() {
        return R.layout.lay_smart_pro_sku_dialog2;
    }

    @Override
    protected void initView(View view) {
        // Widgets have to be looked up before listeners are attached, and initData needs these
        // fields filled, since it writes to btn_add and ll_sku_lay.
        findView(view);
        setListener();
    }

    @Override
    protected void initData() {
        // The first loop builds the lookup maps and finds the preselected SKU; the second inflates
        // one row per spec with a tag for each value; the last calls apply highlighting,
        // disabling, and the initial price and quantity.
        skuTypeNum = mSmartECommSkuSpecsBeans.size();
        noLegalSkuInfo.clear();
        noLegalSkuName.clear();
        StringBuilder skuStringBuilder = new StringBuilder();
        // Keys assume each SKU lists its attributes in spec order, because handleSkuShowView
        // writes a value into the slot of its spec index and allSku.get(tempSelectSkuName) must
        // then find that key. Example: specs Color and Size with a SKU of Red and M give "Red,M".
        for (int i = 0, len = mSmartECommSkuBeans.size(); i < len; i++) {
            if (mSmartECommSkuBeans.get(i).getStock() < startBuyNum) {//不合法的规格，属于库存为0，或者库存小于起售数量（起售数量大于1）
                skuStringBuilder.delete(0, skuStringBuilder.length());
                for (int j = 0, len2 = mSmartECommSkuBeans.get(i).getAttributes().size(); j < len2; j++) {
                    skuStringBuilder.append(mSmartECommSkuBeans.get(i).getAttributes().get(j).getValue());
                    skuStringBuilder.append(SEPARATOR);
                }
                // Cuts the trailing separator the loop left, turning "Red,M," into "Red,M".
                skuStringBuilder.delete(skuStringBuilder.length() - SEPARATOR_LENGTH, skuStringBuilder.length());
                noLegalSkuInfo.put(skuStringBuilder.toString(), mSmartECommSkuBeans.get(i));
                noLegalSkuName.add(skuStringBuilder.toString());
            }
            // The key is rebuilt for every SKU, so allSku also holds unavailable combinations and
            // their image, price and stock can still be shown.
            skuStringBuilder.delete(0, skuStringBuilder.length());
            for (int j = 0, len2 = mSmartECommSkuBeans.get(i).getAttributes().size(); j < len2; j++) {
                skuStringBuilder.append(mSmartECommSkuBeans.get(i).getAttributes().get(j).getValue());
                skuStringBuilder.append(SEPARATOR);
            }
            skuStringBuilder.delete(skuStringBuilder.length() - SEPARATOR_LENGTH, skuStringBuilder.length());
            allSku.put(skuStringBuilder.toString(), mSmartECommSkuBeans.get(i));
            // For the preselected SKU, both selection strings start as its key. If the start-sale
            // amount already reaches its stock, for example startBuyNum 3 and stock 3, the plus
            // button starts disabled.
            if (!TextUtils.isEmpty(selectedSkuId) && selectedSkuId.equals(mSmartECommSkuBeans.get(i).getId())) {
                mSelectedSku = mSmartECommSkuBeans.get(i);
                StringBuilder builder = new StringBuilder();
                for (int j = 0; j < mSelectedSku.getAttributes().size(); j++) {
                    builder.append(mSelectedSku.getAttributes().get(j).getValue());
                    builder.append(SEPARATOR);
                }
                builder.delete(builder.length() - SEPARATOR_LENGTH, builder.length());
                selectSkuName = builder.toString();
                tempSelectSkuName = selectSkuName;
                if (startBuyNum >= mSelectedSku.getStock()) {
                    btn_add.setEnabled(false);
                    btn_add.setTextColor(Color.parseColor("#C6C6C6"));
                }
            }
        }
        // When no SKU matched selectedSkuId, or none was given, every slot starts unchosen; three
        // specs give "?,?,?".
        if (tempSelectSkuName == null) {
            tempSelectSkuName = TextUtils.join(SEPARATOR, Collections.nCopies(skuTypeNum, "?"));
        }
        skuViews.clear();
        skuStrList.clear();
        for (int i = 0, len = mSmartECommSkuSpecsBeans.size(); i < len; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.lay_smart_pro_sku_item, null);
            TextView tv_sku_name = view.findViewById(R.id.tv_sku_name);
            SmartFlowLayout sfl_tag = view.findViewById(R.id.sfl_tag);
            ll_sku_lay.addView(view);
            skuTypeName.add(mSmartECommSkuSpecsBeans.get(i).getName());
            tv_sku_name.setText(mSmartECommSkuSpecsBeans.get(i).getName());
            for (int j = 0, len2 = mSmartECommSkuSpecsBeans.get(i).getValues().size(); j < len2; j++) {
                TextView tvSku = new TextView(mContext);
                tvSku.setPadding(dip2px(mContext, 11), dip2px(mContext, 7), dip2px(mContext, 11), dip2px(mContext, 7));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = dip2px(mContext, 12);
                params.bottomMargin = dip2px(mContext, 6);
                tvSku.setLayoutParams(params);
                // The tag "i,j" holds the spec and value indexes; the click handler parses it back
                // so handleSkuShowView knows which slot of the selection to change.
                tvSku.setTag(i + "," + j);
                tvSku.setText(mSmartECommSkuSpecsBeans.get(i).getValues().get(j));
                skuStrList.add(mSmartECommSkuSpecsBeans.get(i).getValues().get(j));
                skuViews.add(tvSku);
                sfl_tag.addView(tvSku);
                tvSku.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String[] tagArray = ((String) view.getTag()).split(",");
                        handleSkuShowView(Integer.parseInt(tagArray[0]), Integer.parseInt(tagArray[1]), (TextView) view);
                        // A tap resets the quantity to startBuyNum; while the combination is
                        // incomplete, showOtherView returns early, so the image, price and
                        // quantity keep their previous values until every spec is chosen.
                        showOtherView(allSku.get(tempSelectSkuName), startBuyNum);
                        handleSpecial();
                    }
                });
            }
        }
        // Highlights the preselected values, disables impossible tags, then shows the preselected
        // SKU with proNum; with nothing preselected, showOtherView does nothing and the quantity
        // field is not set here.
        initShowView();
        showOtherView(mSelectedSku, proNum);
        handleSpecial();
    }

    private SelectProSkuDialogImpl2.OnDismissListener mDismissListener;

    private void findView(View view) {
        cancel = view.findViewById(R.id.cancel);
        ll_sku_lay = view.findViewById(R.id.ll_sku_lay);
        iv_img = view.findViewById(R.id.iv_img);
        tv_price = view.findViewById(R.id.tv_price);
        tv_stock = view.findViewById(R.id.tv_stock);
        edt_num = view.findViewById(R.id.edt_num);
        btn_add = view.findViewById(R.id.btn_add);
        btn_sub = view.findViewById(R.id.btn_sub);
        tv_sure = view.findViewById(R.id.tv_sure);
        tv_add_cart = view.findViewById(R.id.tv_add_cart);
        tv_buy = view.findViewById(R.id.tv_buy);
        ll_bottom_state = view.findViewById(R.id.ll_bottom_state);
    }

    private void setListener() {
        cancel.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_add_cart.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        // Every write to edt_num, including those from showOtherView and the plus and minus
        // buttons, passes through this watcher, which is where the quantity is validated and the
        // buttons refreshed.
        edt_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left alone so the user can clear it while typing; keyBoardHide
                // later refills it with startBuyNum.
                if (TextUtils.isEmpty(edt_num.getText().toString())) {
                    return;
                }
                // Which bottom area shows depends on the standard flag and the current combination:
                // the single button when not standard or for an unavailable combination, otherwise
                // cart and buy.
                if (!isStandard || noLegalSkuInfo.get(tempSelectSkuName) != null) {//该规格库存不足
                    tv_sure.setVisibility(View.VISIBLE);
                    ll_bottom_state.setVisibility(View.GONE);
                } else {
                    tv_sure.setVisibility(View.GONE);
                    ll_bottom_state.setVisibility(View.VISIBLE);
                }
                // For a complete combination with zero stock, or stock below startBuyNum, the
                // method returns before parsing. The single button gets the restock label and is
                // disabled, or the cart and buy buttons are disabled, depending on which area
                // shows. The quantity is not clamped, and plus and minus keep their state.
                SmartECommSkuBean sku = allSku.get(tempSelectSkuName);
                if (sku != null) {//库存不足
                    if (sku.getStock() <= 0) {
                        if (tv_sure.getVisibility() == View.VISIBLE) {
                            tv_sure.setEnabled(false);
                            tv_sure.setText("缺货中，提醒补货");
                            tv_sure.setBackgroundResource(R.drawable.shape_solid_99a0b6_corner_23);
                        }
                        showBottomCartAndBuy(false,  disableCar, "缺货中，提醒补货");
                        return;
                    } else if (sku.getStock() < startBuyNum) {
                        if (tv_sure.getVisibility() == View.VISIBLE) {
                            tv_sure.setEnabled(false);
                            tv_sure.setText("缺货中，提醒补货");
                            tv_sure.setBackgroundResource(R.drawable.shape_solid_99a0b6_corner_23);
                        }
                        showBottomCartAndBuy(false,  disableCar, "缺货中，提醒补货");
                        return;
                    }
                }
                // Clamping calls setText inside this callback, which re-enters the watcher with
                // the corrected text, while the outer call goes on with its old num. Example with
                // startBuyNum 2 and stock 5: typing 1 becomes 2 with a minimum toast, and typing 9
                // becomes 5 with a maximum toast. With an incomplete combination, only the minimum
                // applies.
                int num = Integer.parseInt(edt_num.getText().toString());
                if (num < startBuyNum) {
                    edt_num.setText(startBuyNum + "");
                    BaseToast.getInstance(mContext, "最小购买数量为" + startBuyNum).show();
                }
                if (sku != null && num > sku.getStock()) {
                    edt_num.setText(sku.getStock() + "");
                    BaseToast.getInstance(mContext, "最大购买数量为" + sku.getStock()).show();
                }
                // Moves the cursor to the end, since the programmatic rewrites above would
                // otherwise leave it elsewhere.
                edt_num.setSelection(edt_num.getText().toString().length());
                handleBtnSub();
                handleBtnAdd();
            }
        });
        // When the keyboard closes, an empty quantity is restored to startBuyNum and the cursor is
        // hidden again.
        SoftKeyBoardListener.setListener((Activity) mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                if (TextUtils.isEmpty(edt_num.getText().toString())) {
                    edt_num.setText(startBuyNum + "");
                }
                edt_num.setCursorVisible(false);
            }
        });
        edt_num.setCursorVisible(false);
        // The cursor appears only once the field is touched; returning false lets the EditText
        // still handle the touch for focus and the keyboard.
        edt_num.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edt_num.setCursorVisible(true);
                return false;
            }
        });
        // The dismiss callback is registered only if a listener was passed in; on dismissal it
        // reports the current combination and quantity, and reports nothing while a spec is still
        // "?" or the field is empty.
        if (mDismissListener != null) {
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    SmartECommSkuBean curSku = allSku.get(tempSelectSkuName);
                    if (curSku != null && !TextUtils.isEmpty(edt_num.getText().toString())) {
                        mDismissListener.onDismiss(curSku, Integer.parseInt(edt_num.getText().toString()));
                    }
                }
            });
        }
    }

    //初始化滤镜
    private void initShowView() {
        // Every tag is reset to the enabled, unselected style first. Each tag whose text equals
        // one of the preselected values is then highlighted. Finally, tags leading to an
        // unavailable combination are disabled.
        for (int j = 0, len = skuViews.size(); j < len; j++) {//初始化控件
            TextView tvSku = skuViews.get(j);
            tvSku.setEnabled(true);
            tvSku.setSelected(false);
            tvSku.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_4);
            tvSku.setTextColor(Color.parseColor("#2F3856"));
        }
        if (mSelectedSku != null) {
            for (int j = 0, len = skuViews.size(); j < len; j++) {
                TextView tvSku = skuViews.get(j);
                // Matching is by text, not by spec, so a tag is highlighted whenever its value
                // appears in any slot of selectSkuName.
                String[] curTagArray = selectSkuName.split(",");
                String curTagStr = tvSku.getText().toString();
                for (String i : curTagArray) {
                    if (i.equals(curTagStr)) {
                        tvSku.setSelected(true);
                        tvSku.setBackgroundResource(R.drawable.shape_solid_ffefe8_stroke_f76b2d_corner_4);
                        tvSku.setTextColor(Color.parseColor("#F76B2D"));
                    }
                }
            }
        }
        showForbidOnClickView();
    }

    private void handleSkuShowView(int i, int j, TextView tvSku) {
        // Selection state lives in tempSelectSkuName as one value per spec joined by commas, with
        // "?" for an unchosen spec. Tapping the value already chosen in slot i turns that slot
        // into "?", so a second tap deselects it. For example, "Red,L" becomes "?,L" after
        // tapping Red again.
        String[] oldTagArray = tempSelectSkuName.split(",");
        if (oldTagArray[i].equals(tvSku.getText().toString())) {//已经选中了
            oldTagArray[i] = "?";
            tempSelectSkuName = TextUtils.join(SEPARATOR, oldTagArray);
        } else {
            String[] curTagArray = tempSelectSkuName.split(",");
            curTagArray[i] = tvSku.getText().toString();
            StringBuilder builder = new StringBuilder();
            for (int k = 0; k < curTagArray.length; k++) {
                builder.append(curTagArray[k]);
                builder.append(SEPARATOR);
            }
            builder.delete(builder.length() - SEPARATOR_LENGTH, builder.length());
            tempSelectSkuName = builder.toString();
        }
        // After the selection changes, all tags are reset and re-highlighted from the new string,
        // so styling from the previous selection is gone before showForbidOnClickView disables
        // tags again.
        for (int k = 0, len = skuViews.size(); k < len; k++) {//初始化控件
            TextView tvSku2 = skuViews.get(k);
            tvSku2.setEnabled(true);
            tvSku2.setSelected(false);
            tvSku2.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_4);
            tvSku2.setTextColor(Color.parseColor("#2F3856"));
        }
        String[] curTagArray = tempSelectSkuName.split(",");
        for (int k = 0, len = skuViews.size(); k < len; k++) {
            TextView tvSku2 = skuViews.get(k);
            String curTagStr = tvSku2.getText().toString();
            for (String c : curTagArray) {
                if (c.equals(curTagStr)) {
                    tvSku2.setSelected(true);
                    tvSku2.setBackgroundResource(R.drawable.shape_solid_ffefe8_stroke_f76b2d_corner_4);
                    tvSku2.setTextColor(Color.parseColor("#F76B2D"));
                }
            }
        }
        showForbidOnClickView();
    }

    //更新其他控件
    private void showOtherView(SmartECommSkuBean sku, int proNum) {
        // An incomplete or unknown combination leaves the whole display unchanged.
        if (sku == null) {
            return;
        }
        //商品图片
        JHImageLoader.with(mContext)
                .url(sku.getPicture())
                .rectRoundCorner(6)
                .into(iv_img);

        // A special price from specialMap, looked up by SKU id, takes precedence; otherwise
        // ViewUtils.handleSkuPrice formats the price from the coupon, coupon-remaining, exchange
        // and discount prices, with sizes 14, 11 and 11.
        if (specialMap != null && specialMap.size() > 0) {
            SmartSpecialBean.ProductsBean productsBean = specialMap.get(sku.getId());
            if (productsBean != null) {
                tv_price.setText("¥ " + productsBean.getSpecialPrice());
            } else {
                ViewUtils.handleSkuPrice(tv_price, sku.getCouponPrice(), sku.getCouponRemainPrice(), sku.getExchangePrice(), sku.getDiscountPrice(), 14, 11, 11);
            }
        } else {
            ViewUtils.handleSkuPrice(tv_price, sku.getCouponPrice(), sku.getCouponRemainPrice(), sku.getExchangePrice(), sku.getDiscountPrice(), 14, 11, 11);
        }
        tv_stock.setText(TextUtils.isEmpty(sku.getStockDescriptionString()) ? "" : sku.getStockDescriptionString());
        // Setting the text runs the watcher, so proNum is clamped to the start-sale amount and
        // stock, and the button states are refreshed.
        edt_num.setText(proNum + "");
    }

    // 根据库存不足的规格组合，禁用当前无法选择的规格标签
    private void showForbidOnClickView() {
        // Only tags that are neither selected nor already disabled are changed, so a chosen value
        // stays tappable and can be deselected. With a single spec, each unavailable key is one
        // value, and its tag is disabled directly.
        String[] curTagArray = tempSelectSkuName.split(",");
        if (curTagArray.length == 1) {//一个属性
            for (int i = 0; i < noLegalSkuName.size(); i++) {
                int index = skuStrList.indexOf(noLegalSkuName.get(i));
                if (index >= 0) {
                    TextView tvSku = skuViews.get(index);
                    if (!tvSku.isSelected() && tvSku.isEnabled()) {
                        tvSku.setEnabled(false);
                        tvSku.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_4);
                        tvSku.setTextColor(Color.parseColor("#C6C6C6"));
                    }
                }
            }
        } else {//多个属性
            // When every slot is chosen, the other chosen values are collected for each slot i. In
            // each unavailable combination that contains all of them, those values are removed,
            // and the value left over for slot i is disabled. Example: with selection "Red,L" and
            // unavailable "Red,M", slot 1 collects {Red}, "Red,M" contains it, and M is disabled;
            // slot 0 collects {L}, which "Red,M" lacks.
            if (!tempSelectSkuName.contains("?")) {//都选中了
                List<String> selectLabel = new ArrayList<>();
                for (int i = 0, len = curTagArray.length; i < len; i++) {
                    selectLabel.clear();
                    for (int j = 0, len2 = curTagArray.length; j < len2; j++) {
                        if (i == j) {
                            continue;
                        }
                        selectLabel.add(curTagArray[j]);
                    }
                    for (int j = 0, len2 = noLegalSkuName.size(); j < len2; j++) {
                        String[] noSelect = noLegalSkuName.get(j).split(",");
                        List<String> tempList = new ArrayList<>();
                        Collections.addAll(tempList, noSelect);
                        if (tempList.containsAll(selectLabel)) {
                            tempList.removeAll(selectLabel);
                            for (int k = 0, len3 = tempList.size(); k < len3; k++) {
                                int index = skuStrList.indexOf(tempList.get(k));
                                if (index >= 0) {
                                    TextView tvSku = skuViews.get(index);
                                    if (!tvSku.isSelected() && tvSku.isEnabled()) {
                                        tvSku.setEnabled(false);
                                        tvSku.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_4);
                                        tvSku.setTextColor(Color.parseColor("#C6C6C6"));
                                    }
                                }
                            }
                        }
                    }
                }
            } else {//选中和未选中组合（例如：应用一大，应用二小，应用三没选中）
                // Only the case with exactly one "?" is handled here. For each unavailable
                // combination matching every chosen value, its value in the unchosen slot is disabled.
                int count = getSearchTextCount(tempSelectSkuName, "?");
                // With two or more "?" slots, no tag is disabled. Example: selection "Red,?"
                // matches the unavailable "Red,M" through isMatchChosen, and only M, the value in
                // the open slot, is disabled.
                if (count == 1) {//只有一个未选中
                    for (int i = 0; i < curTagArray.length; i++) {
                        for (int j = 0; j < noLegalSkuName.size(); j++) {
                            if (curTagArray[i].equals("?") && isMatchChosen(noLegalSkuName.get(j).split(","), curTagArray)) {
                                String[] currentList = noLegalSkuName.get(j).split(",");
                                for (int k = 0; k < currentList.length; k++) {
                                    // Only position k == i, the unchosen slot, is looked up; other
                                    // positions get -1 and are skipped.
                                    int index = k == i ? skuStrList.indexOf(currentList[k]) : -1;
                                    if (index >= 0) {
                                        TextView tvSku2 = skuViews.get(index);
                                        if (!tvSku2.isSelected() && tvSku2.isEnabled()) {
                                            tvSku2.setEnabled(false);
                                            tvSku2.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_4);
                                            tvSku2.setTextColor(Color.parseColor("#C6C6C6"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Multiplies by display density and adds 0.5 before truncating, which rounds to the nearest
     * pixel; at density 3, 11 dp gives 33.5, which becomes 33.
     */
    private int dip2px(Context mContext, float dipValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * onClick sends type 1 for the single confirm or restock button, 2 for add to cart and 3 for
     * buy now.
     */
    public interface OnClickTagListener {
        void onItemClick(SmartECommSkuBean skuBean2, int num, int type);
    }

    /**
     * Receives the combination and quantity showing when the dialog closes.
     */
    public interface OnDismissListener {
        void onDismiss(SmartECommSkuBean skuBean3, int num);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.btn_sub) {
            // Minus has no lower bound here; the watcher lifts anything below startBuyNum back up,
            // and handleBtnSub disables the button at the minimum. An empty field counts as
            // startBuyNum, so one press gives startBuyNum minus one, which is then clamped.
            int num = TextUtils.isEmpty(edt_num.getText().toString()) ? startBuyNum : Integer.parseInt(edt_num.getText().toString());
            num--;
            edt_num.setText(num + "");
        } else if (id == R.id.btn_add) {
            // Plus acts only on a complete combination; the watcher then clamps the result to that
            // SKU's stock.
            SmartECommSkuBean sku = allSku.get(tempSelectSkuName);
            if (sku != null) {
                int num = TextUtils.isEmpty(edt_num.getText().toString()) ? startBuyNum : Integer.parseInt(edt_num.getText().toString());
                num++;
                edt_num.setText(num + "");
            }
        } else if (id == R.id.tv_sure) {//提醒补货
            // The three action buttons share one pattern. With no matching SKU, a toast names the
            // first spec still "?", and the method returns, silently if no slot is "?". Otherwise
            // the listener is called when one is set and the field is non-empty, and the dialog is
            // dismissed in either case.
            SmartECommSkuBean sku1 = allSku.get(tempSelectSkuName);
            if (sku1 == null) {
                String[] currentList1 = tempSelectSkuName.split(",");
                for (int i = 0; i < currentList1.length; i++) {
                    if (currentList1[i].equals("?")) {
                        BaseToast.getInstance(mContext, "请选择" + skuTypeName.get(i)).show();
                        break;
                    }
                }
                return;
            }
            if (mOnClickTagListener != null && !TextUtils.isEmpty(edt_num.getText().toString())) {
                mOnClickTagListener.onItemClick(sku1, Integer.parseInt(edt_num.getText().toString()), 1);
            }
            dismiss();
        } else if (id == R.id.tv_add_cart) {//加入购物车
            SmartECommSkuBean sku1 = allSku.get(tempSelectSkuName);
            if (sku1 == null) {
                String[] currentList1 = tempSelectSkuName.split(",");
                for (int i = 0; i < currentList1.length; i++) {
                    if (currentList1[i].equals("?")) {
                        BaseToast.getInstance(mContext, "请选择" + skuTypeName.get(i)).show();
                        break;
                    }
                }
                return;
            }
            if (mOnClickTagListener != null && !TextUtils.isEmpty(edt_num.getText().toString())) {
                mOnClickTagListener.onItemClick(sku1, Integer.parseInt(edt_num.getText().toString()), 2);//加入购物车
            }
            dismiss();
        } else if (id == R.id.tv_buy) {//立即订购
            SmartECommSkuBean sku1 = allSku.get(tempSelectSkuName);
            if (sku1 == null) {
                String[] currentList1 = tempSelectSkuName.split(",");
                for (int i = 0; i < currentList1.length; i++) {
                    if (currentList1[i].equals("?")) {
                        BaseToast.getInstance(mContext, "请选择" + skuTypeName.get(i)).show();
                        break;
                    }
                }
                return;
            }
            if (mOnClickTagListener != null && !TextUtils.isEmpty(edt_num.getText().toString())) {
                mOnClickTagListener.onItemClick(sku1, Integer.parseInt(edt_num.getText().toString()), 3);//立即订购
            }
            dismiss();
        }
    }

    private List<String> skuStrList = new ArrayList<>();

    //组合是否与所有已选规格一致
    private boolean isMatchChosen(String[] skuArray, String[] selArray) {
        // Returns true when the slot counts match and every chosen slot agrees, since "?" matches
        // anything. "Red,M" against "Red,?" gives true; against "Blue,?" it gives false.
        if (skuArray.length != selArray.length) {
            return false;
        }
        for (int k = 0; k < selArray.length; k++) {
            if (!selArray[k].equals("?") && !selArray[k].equals(skuArray[k])) {
                return false;
            }
        }
        return true;
    }

    //统计字符串中子串出现的次数
    private int getSearchTextCount(String text, String findText) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        if (TextUtils.isEmpty(findText)) {
            return 0;
        }
        // Counts non-overlapping occurrences from the length lost by removing them; "?,L,?" has
        // length 5 and becomes ",L," with length 3, giving (5 - 3) / 1 = 2.
        int totalLength = text.length();
        String newText = text.replace(findText, "");
        int newLength = newText.length();
        return (totalLength - newLength) / findText.length();
    }

    private void handleSpecial() {
        // When not standard, the single button shows the confirm label but is disabled, and the
        // cart and buy area is hidden, so the showBottomCartAndBuy call changes nothing, as it
        // acts only while that area is visible.
        if (!isStandard) {
            tv_sure.setVisibility(View.VISIBLE);
            ll_bottom_state.setVisibility(View.GONE);
            if (tv_sure.getVisibility() == View.VISIBLE) {
                tv_sure.setEnabled(false);
                tv_sure.setText("确认");
                tv_sure.setBackgroundResource(R.drawable.shape_solid_99a0b6_corner_23);
            }
            showBottomCartAndBuy(false,  disableCar, "未达标");
        } else {
            // For an unavailable combination, only the label is set here; the disabled state and
            // grey background come from the watcher's stock check.
            if (noLegalSkuInfo.get(tempSelectSkuName) != null) {//该规格库存不足
                tv_sure.setVisibility(View.VISIBLE);
                ll_bottom_state.setVisibility(View.GONE);
                tv_sure.setText("缺货中，提醒补货");
            } else {
                // In this branch, cart and buy are disabled only when the SKU has a specialMap
                // entry without buy permission. A missing entry, an incomplete combination or an
                // empty map leaves them enabled, apart from cart when disableCar is set.
                tv_sure.setVisibility(View.GONE);
                ll_bottom_state.setVisibility(View.VISIBLE);

                if (specialMap != null && specialMap.size() > 0) {
                    SmartECommSkuBean sku = allSku.get(tempSelectSkuName);
                    if (sku != null) {
                        String productId = sku.getId();
                        SmartSpecialBean.ProductsBean product = specialMap.get(productId);
                        if (product != null) {//商品存在
                            if (product.getBuyPermission()) {
                                if (tv_sure.getVisibility() == View.VISIBLE) {
                                    tv_sure.setEnabled(true);
                                    tv_sure.setText("确认");
                                    tv_sure.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23);
                                }
                                showBottomCartAndBuy(true, disableCar, "");
                            } else {//不可以点击确认
                                if (tv_sure.getVisibility() == View.VISIBLE) {
                                    tv_sure.setEnabled(false);
                                    tv_sure.setText("确认");
                                    tv_sure.setBackgroundResource(R.drawable.shape_solid_99a0b6_corner_23);
                                }
                                showBottomCartAndBuy(false, disableCar, "未达标");
                            }
                        } else {
                            if (tv_sure.getVisibility() == View.VISIBLE) {
                                tv_sure.setText("确认");
                                tv_sure.setEnabled(true);
                                tv_sure.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23);
                            }
                            showBottomCartAndBuy(true, disableCar,"");
                        }
                    } else {
                        if (tv_sure.getVisibility() == View.VISIBLE) {
                            tv_sure.setText("确认");
                            tv_sure.setEnabled(true);
                            tv_sure.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23);
                        }
                        showBottomCartAndBuy(true, disableCar, "");
                    }
                } else {
                    if (tv_sure.getVisibility() == View.VISIBLE) {
                        tv_sure.setText("确认");
                        tv_sure.setEnabled(true);
                        tv_sure.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23);
                    }
                    showBottomCartAndBuy(true, disableCar, "");
                }
            }
        }
    }

    private void handleBtnSub() {
        // Disables minus at or below startBuyNum and re-enables it above; state and color are
        // touched only when they flip. The watcher calls it only after confirming the field is not
        // empty.
        if (Integer.parseInt(edt_num.getText().toString()) <= startBuyNum) {
            if (btn_sub.isEnabled()) {
                btn_sub.setEnabled(false);
                btn_sub.setTextColor(Color.parseColor("#C6C6C6"));
            }
        } else {
            if (!btn_sub.isEnabled()) {
                btn_sub.setEnabled(true);
                btn_sub.setTextColor(Color.parseColor("#2F3856"));
            }
        }
    }

    private void handleBtnAdd() {
        // Does nothing for an incomplete combination; otherwise plus is disabled once the quantity
        // reaches stock, so with stock 5, a value of 5 disables it and 4 enables it.
        SmartECommSkuBean sku = allSku.get(tempSelectSkuName);
        if (sku != null) {
            if (Integer.parseInt(edt_num.getText().toString()) >= sku.getStock()) {
                if (btn_add.isEnabled()) {
                    btn_add.setEnabled(false);
                    btn_add.setTextColor(Color.parseColor("#C6C6C6"));
                }
            } else {
                if (!btn_add.isEnabled()) {
                    btn_add.setEnabled(true);
                    btn_add.setTextColor(Color.parseColor("#2F3856"));
                }
            }
        }
    }

    //达标时显示可点击的购买，禁用加车时只禁用加车；未达标时加车和购买都禁用
    private void showBottomCartAndBuy(boolean isStandard,  boolean disableCar, String message) {
        // The isStandard parameter shadows the field and here means purchasable. When it is false,
        // both buttons are dimmed to half opacity and disabled; when it is true, buy is enabled,
        // and cart is enabled unless disableCar is set.
        if (ll_bottom_state.getVisibility() == View.VISIBLE) {
            if (!isStandard ) {
                tv_add_cart.setAlpha(0.5f);
                tv_buy.setAlpha(0.5f);
                tv_add_cart.setEnabled(false);
                tv_buy.setEnabled(false);
            } else {
                if (disableCar) {
                    tv_add_cart.setAlpha(0.5f);
                    tv_add_cart.setEnabled(false);
                } else {
                    tv_add_cart.setAlpha(1);
                    tv_add_cart.setEnabled(true);
                }
                tv_buy.setAlpha(1);
                tv_buy.setEnabled(true);
            }
        }
    }

    /**
     * Filled by findView and null until then; initData and the listeners rely on them being set.
     */
    private ImageView cancel;
    private LinearLayout ll_sku_lay;
    private ImageView iv_img;
    private TextView tv_price;
    private TextView tv_stock;
    private EditText edt_num;
    private Button btn_add;
    private Button btn_sub;
    private TextView tv_sure;
    private TextView tv_add_cart;
    private TextView tv_buy;
    private LinearLayout ll_bottom_state;
}
