/*
 * Builds a product variant picker dialog. For each spec it adds a row of tappable value labels and
 * tracks the current choice as one comma-joined key, with "?" in each unchosen slot. That key is
 * looked up in a map of all SKUs and in a map of SKUs whose stock is below the minimum purchase.
 * Each tap rewrites the key, restyles every label, greys out values that lead to an out-of-stock
 * combination, refreshes picture, price, stock text and count, and then sets the confirm button's
 * state. A text watcher and the plus and minus buttons keep the quantity between the minimum
 * purchase and the chosen SKU's stock, and confirm and dismiss pass the resolved SKU and count to
 * the caller's listeners.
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
import android.widget.RelativeLayout;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Fills the base dialog's hooks: getLayId names the layout, initView binds views and listeners,
 * and initData fills the spec rows. initData must run after initView, because it writes to btn_add
 * and ll_sku_lay, which findView assigns.
 */
public class SelectProSkuDialogImpl extends SelectProSkuDialog implements View.OnClickListener {
    private final String SEPARATOR = ",";
    /**
     * Must equal the length of SEPARATOR; every key builder cuts this many characters to drop the
     * trailing separator after a join.
     */
    private int SEPARATOR_LENGTH = 1;
    private Context mContext;
    private ImageView cancel;
    private LinearLayout ll_sku_lay;
    private ImageView iv_img;
    private TextView tv_price;
    private TextView tv_stock;
    private EditText edt_num;
    private Button btn_add;
    private Button btn_sub;
    private TextView tv_sure;
    private RelativeLayout lay_num;

    /**
     * The SKU whose id matched skuId during initData; it stays null when nothing matched, and
     * later taps change only tempSelectSkuName, not this field.
     */
    private SmartECommSkuBean mSelectedSku;
    /**
     * Each SKU's attribute values, joined in list order, become its key in allSku, so a lookup by
     * tempSelectSkuName only succeeds when the attributes come in the same order as the specs.
     */
    private List<SmartECommSkuBean> mSmartECommSkuBeans;
    // 存放无货的sku
    private ArrayMap<String, SmartECommSkuBean> noLegalSkuInfo = new ArrayMap<>();
    // 存放全部的sku
    private ArrayMap<String, SmartECommSkuBean> allSku = new ArrayMap<>();
    // 存放规格
    private List<SmartECommSkuSpecsBean> mSmartECommSkuSpecsBeans;
    /**
     * Key of the SKU passed in at setup, e.g. "Red,L"; initShowView uses it only when mSelectedSku
     * is set.
     */
    private String selectSkuName;// 已选中的sku
    /**
     * The live selection key, with one slot per spec in spec order and "?" for an unchosen slot,
     * e.g. "Red,?". Every lookup in allSku and noLegalSkuInfo, and every button state, is driven
     * by this value.
     */
    private String tempSelectSkuName;// 临时选中的sku名称
    /**
     * Holds the same indices as skuStrList: entry n is the label whose text is skuStrList entry n,
     * in spec-then-value order.
     */
    private List<TextView> skuViews = new ArrayList<>();// 存放动态生成的sku控件
    private List<String> skuStrList = new ArrayList<>();// 存放动态生成的sku的属性值
    private List<String> noLegalSkuName = new ArrayList<>();//存放无货的sku名称
    /**
     * Number of slots in every selection key.
     */
    private int skuTypeNum;// 规格的数量
    private List<String> skuTypeName = new ArrayList<>();// 规格的名称
    /**
     * When false, handleSpecial keeps the confirm button disabled whatever is selected.
     */
    private boolean isStandard = true;//是否是标准的sku(与数据结构相关)
    private boolean isShowProNumUi = true;// 是否显示商品的数量UI
    private String selectedSkuId;// 已选中skuId
    /**
     * Never below 1 after construction; it is the floor for the quantity field and also the stock
     * threshold for counting a SKU as out of stock.
     */
    private int startBuyNum;// 起购量
    /**
     * Keyed by SKU id; an entry overrides the normal price display and can block confirming.
     */
    private Map<String, SmartSpecialBean.ProductsBean> specialMap;// 特价的map

    private OnClickTagListener mOnClickTagListener;
    private OnDismissListener mDismissListener;
    private int proNum;

    /**
     * Minimum purchase is clamped to at least 1, so 0 or a negative value becomes 1, while 3 stays
     * 3. proNum is only the count shown for the preselected SKU at startup.
     */
    public SelectProSkuDialogImpl(Context cxt, List<SmartECommSkuBean> smartECommSkuBeans, List<SmartECommSkuSpecsBean> smartECommSkuSpecsBeans, String skuId, int startBuyNum, int proNum, Map<String, SmartSpecialBean.ProductsBean> specialMap, boolean isStandard, OnClickTagListener listener, OnDismissListener dismissListener, boolean isShowProNumUi) {
        super(cxt);
        mContext = cxt;
        mSmartECommSkuBeans = smartECommSkuBeans;
        mSmartECommSkuSpecsBeans = smartECommSkuSpecsBeans;
        this.startBuyNum = startBuyNum > 1 ? startBuyNum : 1;
        this.selectedSkuId = skuId;
        mOnClickTagListener = listener;
        this.proNum = proNum;
        this.specialMap = specialMap;
        this.mDismissListener = dismissListener;
        this.isStandard = isStandard;
        this.isShowProNumUi = isShowProNumUi;
    }

    @Override
    protected int getLayId() {
        return R.layout.lay_smart_pro_sku_dialog;
    }

    @Override
    protected void initView(View v) {
        findView(v);
        setListener();
    }

    @Override
    protected void initData() {
        // One key slot per spec, so the number of specs fixes how many "?" an empty selection has.
        skuTypeNum = mSmartECommSkuSpecsBeans.size();
        // 计算无货时有哪些规格属性值
        noLegalSkuInfo.clear();
        noLegalSkuName.clear();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0, size = mSmartECommSkuBeans.size(); i < size; i++) {
            // A SKU counts as unavailable when it cannot cover the minimum purchase. For example,
            // with startBuyNum 2 a SKU with stock 1 is listed here even though stock is above
            // zero.
            if (mSmartECommSkuBeans.get(i).getStock() < startBuyNum) {
                sb.delete(0, sb.length());
                // Each SKU needs at least one attribute: trimming the separator from an empty
                // builder asks for a negative start and throws.
                for (int j = 0, s = mSmartECommSkuBeans.get(i).getAttributes().size(); j < s; j++) {
                    sb.append(mSmartECommSkuBeans.get(i).getAttributes().get(j).getValue());
                    sb.append(SEPARATOR);
                }
                sb.delete(sb.length() - SEPARATOR_LENGTH, sb.length());
                noLegalSkuInfo.put(sb.toString(), mSmartECommSkuBeans.get(i));
                noLegalSkuName.add(sb.toString());
            }
            sb.delete(0, sb.length());
            for (int j = 0, s = mSmartECommSkuBeans.get(i).getAttributes().size(); j < s; j++) {
                sb.append(mSmartECommSkuBeans.get(i).getAttributes().get(j).getValue());
                sb.append(SEPARATOR);
            }
            sb.delete(sb.length() - SEPARATOR_LENGTH, sb.length());
            // Every SKU is keyed here whatever its stock; two SKUs with identical attribute values
            // share a key and the later one wins.
            allSku.put(sb.toString(), mSmartECommSkuBeans.get(i));
            // SkuID不为null，则为选中状态
            if (!TextUtils.isEmpty(selectedSkuId)) {
                if (selectedSkuId.equals(mSmartECommSkuBeans.get(i).getId())) {
                    mSelectedSku = mSmartECommSkuBeans.get(i);
                    //记录选中的sku的属性值
                    StringBuilder s = new StringBuilder();
                    for (int j = 0; j < mSelectedSku.getAttributes().size(); j++) {
                        s.append(mSelectedSku.getAttributes().get(j).getValue());
                        s.append(SEPARATOR);
                    }
                    s.delete(s.length() - SEPARATOR_LENGTH, s.length());
                    selectSkuName = s.toString();
                    tempSelectSkuName = selectSkuName;
                    // 起购量不小于库存时，加号按钮置灰
                    if (startBuyNum >= mSelectedSku.getStock()) {
                        btn_add.setEnabled(false);
                        btn_add.setTextColor(Color.parseColor("#C6C6C6"));
                    }
                }
            }

        }
        // 未选中sku时每个规格都为"?"
        if (tempSelectSkuName == null) {
            // With no preselected SKU every slot starts unchosen, e.g. three specs give "?,?,?".
            tempSelectSkuName = TextUtils.join(SEPARATOR, Collections.nCopies(skuTypeNum, "?"));
        }
        // 动态布局
        skuViews.clear();
        skuStrList.clear();
        for (int i = 0, size = mSmartECommSkuSpecsBeans.size(); i < size; i++) {
            // One inflated row per spec, holding the spec name and a flow layout of value labels.
            View v = LayoutInflater.from(mContext).inflate(R.layout.lay_smart_pro_sku_item, null);
            TextView tv_sku_name = v.findViewById(R.id.tv_sku_name);
            SmartFlowLayout smartFlowLayout = v.findViewById(R.id.sfl_tag);
            ll_sku_lay.addView(v);
            skuTypeName.add(mSmartECommSkuSpecsBeans.get(i).getName());
            tv_sku_name.setText(mSmartECommSkuSpecsBeans.get(i).getName());
            for (int j = 0, len = mSmartECommSkuSpecsBeans.get(i).getValues().size(); j < len; j++) {
                TextView v_sku_value = new TextView(mContext);
                v_sku_value.setPadding(dip2px(mContext, 11), dip2px(mContext, 7), dip2px(mContext, 11), dip2px(mContext, 7));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = dip2px(mContext, 12);
                layoutParams.bottomMargin = dip2px(mContext, 6);
                v_sku_value.setLayoutParams(layoutParams);
                // The tag keeps the spec index and value index, e.g. "1,0" for the first value of
                // the second spec, so the shared click handler knows which key slot to rewrite.
                v_sku_value.setTag(i + "," + j);
                v_sku_value.setText(mSmartECommSkuSpecsBeans.get(i).getValues().get(j));
                // Values are appended across all specs into one list, so indexOf on this list
                // returns the first label with that text, wherever it sits.
                skuStrList.add(mSmartECommSkuSpecsBeans.get(i).getValues().get(j));
                skuViews.add(v_sku_value);
                smartFlowLayout.addView(v_sku_value);
                v_sku_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] split = ((String) v.getTag()).split(",");
                        // Order matters: the key is rewritten first, then the picture, price and
                        // stock are refreshed for the new key, and then the confirm button is set.
                        handleSkuShowView(Integer.parseInt(split[0]), Integer.parseInt(split[1]), (TextView) v);
                        // A tap resets the count to the minimum purchase; if the key does not
                        // resolve to a SKU yet, showOtherView returns at once and the previous
                        // picture, price and count stay.
                        showOtherView(allSku.get(tempSelectSkuName), startBuyNum);
                        handleSpecial();
                    }
                });
            }
        }
        // Startup runs the same three steps as a tap, but shows the caller's proNum instead of the
        // minimum purchase.
        initShowView();
        showOtherView(mSelectedSku, proNum);
        handleSpecial();
    }

    private void findView(View v) {
        cancel = v.findViewById(R.id.cancel);
        ll_sku_lay = v.findViewById(R.id.ll_sku_lay);
        iv_img = v.findViewById(R.id.iv_img);
        tv_price = v.findViewById(R.id.tv_price);
        tv_stock = v.findViewById(R.id.tv_stock);
        edt_num = v.findViewById(R.id.edt_num);
        btn_add = v.findViewById(R.id.btn_add);
        btn_sub = v.findViewById(R.id.btn_sub);
        tv_sure = v.findViewById(R.id.tv_sure);
        lay_num = v.findViewById(R.id.lay_num);
    }

    private void setListener() {
        cancel.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        // 是否显示商品数量区域
        if (isShowProNumUi) {
            lay_num.setVisibility(View.VISIBLE);
        } else {
            lay_num.setVisibility(View.INVISIBLE);
        }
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
                // later restores the minimum.
                if(TextUtils.isEmpty(edt_num.getText().toString())){
                    return;
                }
                SmartECommSkuBean smartECommSkuBean = allSku.get(tempSelectSkuName);
                // 库存小于起购量的时候也要置灰
                if ((null != smartECommSkuBean) && ((smartECommSkuBean.getStock() <= 0) || smartECommSkuBean.getStock() < startBuyNum)) {
                    tv_sure.setEnabled(false);
                    tv_sure.setText("缺货中，提醒补货");
                    tv_sure.setBackgroundResource(R.drawable.shape_solid_99a0b6_corner_23);
                    return;
                }
                int currentBuyNum = Integer.parseInt(edt_num.getText().toString());
                // setText here re-enters afterTextChanged with the corrected value, which is then
                // in range. For example, with minimum 2, typing 1 becomes 2 and shows a toast.
                if (currentBuyNum < startBuyNum) { //小于起购量则重置为起购量并提示
                    edt_num.setText("" + startBuyNum);
                    BaseToast.getInstance(mContext, "最小购买数量为" + startBuyNum).show();
                }
                // currentBuyNum is still the value read before any reset above, so this check
                // compares the typed number with the stock.
                if (smartECommSkuBean != null && currentBuyNum > smartECommSkuBean.getStock()) {//大于最大库存-设置成最大库存值
                    edt_num.setText("" + smartECommSkuBean.getStock());
                    BaseToast.getInstance(mContext, "最大购买数量为" + smartECommSkuBean.getStock()).show();
                }
                // Puts the cursor at the end after a programmatic setText.
                edt_num.setSelection(edt_num.getText().toString().length());
                handleBtnSub();
                handleBtnAdd();
            }
        });
        // The context is cast to Activity, so this dialog must be built with an Activity context.
        SoftKeyBoardListener.setListener((Activity) mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                if(TextUtils.isEmpty(edt_num.getText().toString())){
                    // Leaving the field empty when the keyboard closes puts the minimum purchase
                    // back.
                    edt_num.setText(""+startBuyNum);
                }
                edt_num.setCursorVisible(false);
            }
        });
        edt_num.setCursorVisible(false);
        edt_num.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edt_num.setCursorVisible(true);
                // Returning false lets the EditText still handle the touch itself, so it keeps its
                // normal focus and keyboard behaviour; the listener only reveals the cursor.
                return false;
            }
        });
        // The caller's dismiss listener only hears about a dismissal when the key resolves to a
        // SKU and the count field is not empty.
        if (null != mDismissListener) {
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    SmartECommSkuBean smartECommSkuBean = allSku.get(tempSelectSkuName);
                    if (smartECommSkuBean != null && !TextUtils.isEmpty(edt_num.getText().toString())) {
                        mDismissListener.onDismiss(smartECommSkuBean, Integer.parseInt(edt_num.getText().toString()));
                    }
                }
            });
        }
    }

    // 初始化选中之后的界面
    private void initShowView() {
        // Resets every label to the normal, enabled look before the selected ones are marked.
        for (int i = 0, size = skuViews.size(); i < size; i++) {
            TextView view = skuViews.get(i);
            view.setEnabled(true);
            view.setSelected(false);
            view.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_4);
            view.setTextColor(Color.parseColor("#2F3856"));
        }
        if (mSelectedSku != null) {
            for (int i = 0, size = skuViews.size(); i < size; i++) {
                TextView view = skuViews.get(i);
                // 传进来的sku属性值选中
                String[] split = selectSkuName.split(",");
                String skuName = view.getText().toString();
                for (String str : split
                ) {
                    if (str.equals(skuName)) {
                        view.setSelected(true);
                        view.setBackgroundResource(R.drawable.shape_solid_ffefe8_stroke_f76b2d_corner_4);
                        view.setTextColor(Color.parseColor("#F76B2D"));
                    }
                }
            }
        }

        // Disabling runs last and skips selected labels, so a chosen value is never greyed out.
        showForbidOnClickView();
    }

    // 处理sku选中之后展示的界面
    private void handleSkuShowView(int index, int indexTwo, TextView view) {
        // Tapping a value that is already part of the selection clears that slot to "?". For
        // example, tapping L on "Red,L" gives "Red,?". The check compares only the value in that
        // slot.
        String[] slots = tempSelectSkuName.split(",");
        if (slots[index].equals(view.getText().toString())) {
            slots[index] = "?";
            tempSelectSkuName = TextUtils.join(SEPARATOR, slots);
        } else {
            // 替换文字
            String[] split = tempSelectSkuName.split(",");
            split[index] = view.getText().toString();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                stringBuilder.append(split[i]);
                stringBuilder.append(SEPARATOR);
            }
            stringBuilder.delete(stringBuilder.length() - SEPARATOR_LENGTH, stringBuilder.length());
            tempSelectSkuName = stringBuilder.toString();
        }
        // 界面初始化
        for (int i = 0, size = skuViews.size(); i < size; i++) {
            TextView tv = skuViews.get(i);
            tv.setEnabled(true);
            tv.setSelected(false);
            tv.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_4);
            tv.setTextColor(Color.parseColor("#2F3856"));
        }
        // 选中处理
        String[] split = tempSelectSkuName.split(",");
        for (int i = 0, size = skuViews.size(); i < size; i++) {
            TextView tv = skuViews.get(i);
            String skuName = tv.getText().toString();
            for (String str : split
            ) {
                if (str.equals(skuName)) {
                    tv.setSelected(true);
                    tv.setBackgroundResource(R.drawable.shape_solid_ffefe8_stroke_f76b2d_corner_4);
                    tv.setTextColor(Color.parseColor("#F76B2D"));
                }
            }
        }
        //不可点击view展示
        showForbidOnClickView();
    }

    // 处理其他界面
    private void showOtherView(SmartECommSkuBean smartECommSkuBean, int proNum) {
        // A partial selection has no SKU, so the picture, price, stock text and count keep their
        // previous values.
        if (smartECommSkuBean == null) {
            return;
        }
        JHImageLoader.with(mContext).url(smartECommSkuBean.getPicture()).rectRoundCorner(6).into(iv_img);
        // 处理特价
        if (specialMap != null && specialMap.size() > 0) {
            SmartSpecialBean.ProductsBean productsBean = specialMap.get(smartECommSkuBean.getId());
            if (productsBean != null) {
                tv_price.setText("¥ " + productsBean.getSpecialPrice());
            } else {
                ViewUtils.handleSkuPrice(tv_price, smartECommSkuBean.getCouponPrice(),
                        smartECommSkuBean.getCouponRemainPrice(), smartECommSkuBean.getExchangePrice(),
                        smartECommSkuBean.getDiscountPrice(), 14, 11, 11);
            }
        } else {
            ViewUtils.handleSkuPrice(tv_price, smartECommSkuBean.getCouponPrice(),
                    smartECommSkuBean.getCouponRemainPrice(), smartECommSkuBean.getExchangePrice(),
                    smartECommSkuBean.getDiscountPrice(), 14, 11, 11);
        }
        tv_stock.setText(TextUtils.isEmpty(smartECommSkuBean.getStockDescriptionString()) ? "" : smartECommSkuBean.getStockDescriptionString());
        // Setting the count fires the quantity watcher, which clamps the value and updates the
        // plus and minus buttons.
        edt_num.setText("" + proNum);
    }

    // 处理无货的sku
    private void showForbidOnClickView() {
        String[] split = tempSelectSkuName.split(",");
        // 选择一个直接判断
        if (split.length == 1) {
            for (int i = 0; i < noLegalSkuName.size(); i++) {
                int index = skuStrList.indexOf(noLegalSkuName.get(i));
                if (index >= 0) {
                    TextView forbidView = skuViews.get(index);
                    if (!forbidView.isSelected() && forbidView.isEnabled()) {
                        forbidView.setEnabled(false);
                        forbidView.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_4);
                        forbidView.setTextColor(Color.parseColor("#C6C6C6"));
                    }
                }
            }
            // 选择多个的话判断是否有一个是不能点击的类型的
        } else {
            // With every slot chosen, each slot in turn is treated as the one being changed.
            if (!tempSelectSkuName.contains("?")) {
                List<String> tempList = new ArrayList<>();
                //规格数量是几个，总的排列组合就是几种，一个个遍历，剔除无货的
                for (int m = 0, size = split.length; m < size; m++) {
                    tempList.clear();
                    for (int j = 0, k = split.length; j < k; j++) {
                        if (m != j) {
                            tempList.add(split[j]);
                        }
                    }
                    //判断列表，存着现在选中的两个(三个...)规格的属性值组合
                    for (int n = 0, s = noLegalSkuName.size(); n < s; n++) {
                        String[] split1 = noLegalSkuName.get(n).split(SEPARATOR);
                        List<String> tempSplitList = new ArrayList<>();
                        Collections.addAll(tempSplitList, split1);
                        if (tempSplitList.containsAll(tempList)) {
                            tempSplitList.removeAll(tempList);
                            for (int x = 0, y = tempSplitList.size(); x < y; x++) {
                                int index = skuStrList.indexOf(tempSplitList.get(x));
                                if (index >= 0) {
                                    TextView textView = skuViews.get(index);
                                    if (!textView.isSelected() && textView.isEnabled()) {
                                        textView.setEnabled(false);
                                        textView.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_4);
                                        textView.setTextColor(Color.parseColor("#C6C6C6"));
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // 包含?情况的
                int questionNum = getSearchTextCount(tempSelectSkuName, "?");
                // With exactly one "?", each out-of-stock key that matches every selected value
                // has its value in the unselected slot disabled. With two or more "?", nothing is
                // disabled here.
                if (questionNum == 1) {
                    // 单个判断
                    for (int i = 0, size = split.length; i < size; i++) {
                        for (int j = 0, s = noLegalSkuName.size(); j < s; j++) {
                            String[] split1 = noLegalSkuName.get(j).split(SEPARATOR);
                            String[] chosen = split.clone();
                            chosen[i] = i < split1.length ? split1[i] : "?";
                            if (split[i].equals("?") && Arrays.equals(chosen, split1)) {
                                for (int k = 0, len = split1.length; k < len; k++) {
                                    // Only the value that fills the "?" slot is looked up; the
                                    // other slots hold values the user already chose.
                                    int index = k == i ? skuStrList.indexOf(split1[k]) : -1;
                                    if (index >= 0) {
                                        TextView textView = skuViews.get(index);
                                        if (!textView.isSelected() && textView.isEnabled()) {
                                            textView.setEnabled(false);
                                            textView.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_4);
                                            textView.setTextColor(Color.parseColor("#C6C6C6"));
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

    // dp转px
    private int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel. For example, at density 2.75, 11dp gives 11 × 2.75 + 0.5 =
        // 30.75, which truncates to 30.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.btn_sub) {
            // 减
            int proNum = TextUtils.isEmpty(edt_num.getText().toString()) ? startBuyNum : Integer.parseInt(edt_num.getText().toString());
            proNum--;
            edt_num.setText("" + proNum);
        } else if (id == R.id.btn_add) {
            // 加，有库存
            SmartECommSkuBean smartECommSkuBean = allSku.get(tempSelectSkuName);
            // Plus only acts once the key resolves to a SKU; the watcher then caps the count at
            // that SKU's stock.
            if (smartECommSkuBean != null) {
                int proNumAdd = TextUtils.isEmpty(edt_num.getText().toString()) ? startBuyNum : Integer.parseInt(edt_num.getText().toString());
                proNumAdd++;
                edt_num.setText("" + proNumAdd);
            }
        } else if (id == R.id.tv_sure) {
            SmartECommSkuBean selectSkuBean = allSku.get(tempSelectSkuName);
            if (selectSkuBean != null) {
                // The dialog closes after a resolved confirm even when there is no listener or the
                // count field is empty, in which case nothing is reported.
                if (null != mOnClickTagListener && !TextUtils.isEmpty(edt_num.getText().toString())) {
                    mOnClickTagListener.onItemClick(selectSkuBean, Integer.parseInt(edt_num.getText().toString()));
                }
                dismiss();
            } else {
                // When the key does not resolve, the user is asked for the first spec still on
                // "?". If no slot is "?" but the combination is not in allSku, no message is
                // shown.
                String[] split = tempSelectSkuName.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].equals("?")) {
                        BaseToast.getInstance(mContext, "请选择" + skuTypeName.get(i)).show();
                        break;
                    }
                }
            }
        }
    }

    // 处理特价
    private void handleSpecial() {
        //此处验证是否是标准的sku
        if (!isStandard) {
            // The checks run in priority order: a non-standard SKU structure, then an out-of-stock
            // combination, then special-price permission. The first match decides the button and
            // the method returns.
            tv_sure.setEnabled(false);
            tv_sure.setText("确认");
            tv_sure.setBackgroundResource(R.drawable.shape_solid_99a0b6_corner_23);
            return;
        }

        //无货直接按钮置灰
        SmartECommSkuBean smartECommSkuBean = noLegalSkuInfo.get(tempSelectSkuName);
        if (smartECommSkuBean != null) {
            tv_sure.setEnabled(false);
            tv_sure.setText("缺货中，提醒补货");
            tv_sure.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23);
            return;
        }

        //特价处理
        if (specialMap != null && specialMap.size() > 0) {
            SmartECommSkuBean smartSkuBean = allSku.get(tempSelectSkuName);
            if (smartSkuBean != null) {
                SmartSpecialBean.ProductsBean productsBean = specialMap.get(smartSkuBean.getId());
                if (productsBean != null) {
                    if (productsBean.getBuyPermission()) {
                        tv_sure.setEnabled(true);
                        tv_sure.setText("确认");
                        tv_sure.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23);
                    } else {
                        tv_sure.setEnabled(false);
                        tv_sure.setText("确认");
                        tv_sure.setBackgroundResource(R.drawable.shape_solid_99a0b6_corner_23);
                    }
                } else {
                    tv_sure.setText("确认");
                    tv_sure.setEnabled(true);
                    tv_sure.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23);
                }
            } else {
                tv_sure.setText("确认");
                tv_sure.setEnabled(true);
                tv_sure.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23);
            }
        } else {
            tv_sure.setText("确认");
            tv_sure.setEnabled(true);
            tv_sure.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23);
        }
    }

    // 减少数量处理
    private void handleBtnSub() {
        // Called only from the watcher after the empty check, so the field holds text here. Minus
        // is enabled only while the count is above the minimum purchase.
        int proNumAdd = Integer.parseInt(edt_num.getText().toString());
        if (proNumAdd <= startBuyNum) {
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

    // 增加数量处理
    private void handleBtnAdd() {
        SmartECommSkuBean smartECommSkuBean = allSku.get(tempSelectSkuName);
        if (null != smartECommSkuBean) {
            int proNumAdd = Integer.parseInt(edt_num.getText().toString());
            // Plus is disabled once the count reaches the chosen SKU's stock; with no resolved SKU
            // its state is left unchanged.
            if (proNumAdd >= smartECommSkuBean.getStock()) {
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

    // 比较字符串出现的次数
    private int getSearchTextCount(String string, String key) {
        // Counts occurrences by length difference. For example, "Red,?,?" has length 7; removing
        // "?" leaves "Red,," with length 5, and (7 − 5) / 1 = 2.
        if (TextUtils.isEmpty(string)) {
            return 0;
        }

        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        int allLength = string.length();
        String newStr = string.replace(key, "");
        int newLength = newStr.length();
        int count = (allLength - newLength) / key.length();
        return count;
    }

    /**
     * Receives the resolved SKU and the parsed count when confirm is tapped.
     */
    public interface OnClickTagListener {
        void onItemClick(SmartECommSkuBean smartECommSkuBean, int proNum);
    }

    /**
     * 在调用dimiss、cancel方法后回调
     */
    public interface OnDismissListener {
        /**
         * Receives the SKU for the current key and the parsed count, but only when both exist at
         * dismissal.
         */
        void onDismiss(SmartECommSkuBean smartECommSkuBean, int proNum);
    }


}
