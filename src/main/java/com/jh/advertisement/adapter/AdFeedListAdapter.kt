/*
 * Feeds a RecyclerView with third-party feed ad holders. Each bound row asks its holder to render,
 * and the render callback places the ad view in that row's container. Show, click, error and close
 * events are forwarded to an optional IThreeAdCallBack, which can be replaced later. On error or
 * close, both the row container and the shared outer viewContainer are emptied and the outer one
 * is hidden. A closed holder keeps its flag, so binding it again hides the outer container instead
 * of rendering.
 */
package com.jh.advertisement.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.jh.advertisement.adapter.holder.AdFeedListHolder
import com.norradex.publicAdvertisementInterface.interfaces.IThreeAdCallBack
import com.pelmedor.commonlib.publicadvertisement.R
import pro.dxys.ad.AdSdkFeed.AdSdkFeedHolder
import pro.dxys.ad.listener.OnAdSdkFeedListener

class AdFeedListAdapter(
    val mContext: Context,
    var dataList: ArrayList<AdSdkFeedHolder>,
    val viewContainer: ViewGroup,
    mIThreeAdCallBack: IThreeAdCallBack?
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Copied from the constructor into a mutable property so setOnThreeAdCallBack can swap it;
     * every call uses ?., so null simply disables forwarding.
     */
    var mIThreeAdCallBack: IThreeAdCallBack? = mIThreeAdCallBack

    // 创建viewholder
    override fun onCreateViewHolder(parent: ViewGroup, ViewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.lay_energy_ad_feed_item, parent, false)
        return AdFeedListHolder(view);
    }

    // 数据和界面关联
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AdFeedListHolder.
        addAdViewCustom(dataList[position], holder as AdFeedListHolder)
    }

    override fun getItemCount(): Int {
        Log.e("kkk", dataList.size.toString() + "////")

        return dataList.size;
    }

    fun addData(newData: List<AdSdkFeedHolder>) {
        val size = dataList.size
        dataList.addAll(newData)
        // Example: 3 items added to an empty list trigger a full refresh. 2 items added to a list
        // of 3 trigger an insertion at position 3 with count 5 - 3 = 2.
        if (size <= 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(size, dataList.size - size)
        }
    }


    private fun addAdViewCustom(adSdkFeedData: AdSdkFeedHolder, mHolder: AdFeedListHolder) {
        if (adSdkFeedData.isClose) {
            Log.e("kkk", "xxxxxxxxxxx")
            // Clears only while the outer container is visible, so later binds of a closed holder
            // change nothing once it is hidden.
            if (viewContainer.visibility == View.VISIBLE) {
                mHolder.adContainer.removeAllViews()
                viewContainer.removeAllViews()
                viewContainer.visibility = View.GONE
            }
        } else {
            Log.e("kkk", "---------")
            // A listener that captures this row's holder is attached on every bind, and render()
            // is requested right after it.
            adSdkFeedData.setOnFeedListener(object : OnAdSdkFeedListener {
                override fun onRender() {
                    Log.e("kkk", "渲染")
                    val view: View? = adSdkFeedData.view
                    if (view != null) {
                        // When the container already shows this exact view, the method returns and
                        // nothing is reattached.
                        if (mHolder.adContainer.childCount > 0 && mHolder.adContainer.getChildAt(0) === view) {
                            return
                        }
                    }

                    if (mHolder.adContainer.childCount > 0) {
                        mHolder.adContainer.removeAllViews()
                    }
                    // A View can have only one parent, and addView throws if the ad view is still
                    // attached elsewhere, such as in a recycled row.
                    if (view?.parent != null) {
                        (view.parent as ViewGroup).removeView(view)
                    }
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    mHolder.adContainer.addView(view, params)
                }

                override fun onAdShow() {
                    mIThreeAdCallBack?.onAdExpose()
                    Log.e("kkk", "信息流打开")
                }

                override fun onAdClick() {
                    mIThreeAdCallBack?.onAdClick()
                    Log.e("kkk", "信息流点击")
                }

                override fun onError(msg: String?) {
                    mIThreeAdCallBack?.onAdFailed(msg)

                    mHolder.adContainer.removeAllViews()
                    viewContainer.removeAllViews()
                    viewContainer.visibility = View.GONE
                    Log.e("kkk", "xxxxxxxxxxx" + msg)
                }

                override fun onAdClose() {
                    mIThreeAdCallBack?.onAdClose()
                    mHolder.adContainer.removeAllViews()
                    viewContainer.removeAllViews()
                    viewContainer.visibility = View.GONE
                    // Marks the holder closed, so later binds take the hide branch instead of
                    // rendering again.
                    adSdkFeedData.isClose = true
                }
            })
            adSdkFeedData.render()
        }
    }

    fun setOnThreeAdCallBack(iThreeAdCallBack: IThreeAdCallBack?) {
        this.mIThreeAdCallBack = iThreeAdCallBack
    }
}
