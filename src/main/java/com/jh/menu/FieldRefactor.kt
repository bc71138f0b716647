/*
 * Helpers that pick and load menu icons from a JHMenuItem or MyPageMenuItem. iconUrl may hold
 * several paths separated by ';', and the methods choose different entries: the first, the
 * seventh, or the one at the current theme index. An entry may be split again at "?id=" into a
 * remote part and a local file path. Loading goes through ImageLoaderPattern.loadUrl or
 * ImageLoader, and refactorUrlPattern also writes its chosen address into item.iconum.
 */
package com.jh.menu

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView

import com.jh.common.app.application.AddressConfig
import com.jh.common.app.application.AppSystem
import com.jh.common.app.util.CommonUtils
import com.jh.common.application.PublicApplication
import com.jh.common.image.ImageLoader
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.jh.menu.ImageLoaderPattern.loadUrl
import com.jh.menu.view.linear.MoreMenuView

object FieldRefactor {
    /**
     * 主题加载
     */
    fun refactorIconUrl(item: MyPageMenuItem, imageView: ImageView) {
        // iconUrl is used whenever it is non-null, even when it is empty; icon is used only when
        // iconUrl is null.
        if (item.iconUrl != null) {
            loadUrl(item.iconUrl, imageView)
        } else {
            loadUrl(item.icon, imageView)
        }
    }

    /**
     * 加载图标
     */
    fun refactorImageIcon(item: JHMenuItem, logoView: ImageView, placeholder : Int?) {
        val imgLoadBuilder = JHImageLoader.with(logoView.context)
        if(placeholder != null){
            imgLoadBuilder.placeHolder(placeholder)
        }
        if (!TextUtils.isEmpty(item.iconUrl)) {
            // Only a ';'-separated iconUrl is handled here: its first entry is loaded and the
            // method returns. For example, "a.png;b.png" loads "a.png". A single value without ';'
            // falls through to icon.
            if (item.iconUrl.contains(";")) {
                val imagePathes = item!!.iconUrl.split(";").toTypedArray()
                var result: String? = null
                try {
                    result = imagePathes[0]
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                loadUrl(result, logoView)
                return
            }
        }

        if (!TextUtils.isEmpty(item!!.icon)) {
            if (!item!!.icon.startsWith("http://") && !item!!.icon.startsWith("https://")) {
                return
            }
            loadUrl(item!!.icon, logoView)
        }
    }

    fun refactorUrlPattern(item: JHMenuItem) : String {
            var result: String? = null
            if (!TextUtils.isEmpty(item.iconUrl)) {
                if (item.iconUrl.contains(";")) {
                    val imagePathes = item.iconUrl.split(";").toTypedArray()
                    // Seven or more entries are required, and entry index 6 is used.
                    if (imagePathes.size >= 7) {
                        //标注时使用第七个为图标地址（不带圆点）
                        if (!TextUtils.isEmpty(imagePathes[6])) {
                            result = imagePathes[6]
                        }
                    }
                }
            }

            // If no seventh entry was found, the address is built from business. For example,
            // business "shop" gives the base address + "ui/mapLogo/shop.png".
            if (TextUtils.isEmpty(result)) {
                // The chosen address is stored on item.iconum as a side effect, and that same
                // value is returned.
                item.iconum = getMapIcon(item.business + ".png")
            } else {
                item.iconum = result
            }
        return item.iconum
    }

    fun getBaseAddress(): String {
        return AddressConfig.getInstance().getAddress("PatrolCheckAddress")
    }

    fun getMapIcon(business: String): String {
        // The base address from AddressConfig ("PatrolCheckAddress") is joined directly, with no
        // separator added.
        val iconUrl = getBaseAddress() + "ui/mapLogo/" + business
        return iconUrl
    }

    //预加载图片
    fun previewImage(item: JHMenuItem) {
        if (!TextUtils.isEmpty(item.iconUrl)) {
            if (item.iconUrl.contains(";")) {
                val imagePathes = item!!.iconUrl.split(";").toTypedArray()
                var result: String? = null
                val context = AppSystem.getInstance().getContext()
                // The theme index picks which ';' entry to preload. An index past the end is
                // caught, which leaves result null so nothing is preloaded.
                val index = CommonUtils.getThemeIndex(context)
                try {
                    result = imagePathes[index]
                } catch (e: Exception) {
                }

                if (!TextUtils.isEmpty(result)) {
                    var url: String? = null
                    try {
                        // Replacing "?id=" with '#' and splitting on '#' keeps the part before
                        // "?id=". For example, "u?id=icons/a.png" preloads "u" at up to 1024×1024.
                        url = result!!.replace("\\?id=".toRegex(), "#")
                    } catch (e: Exception) {
                        return
                    }

                    var picArr: Array<String>? = null
                    if (url != null) {
                        picArr = url!!.split("#").toTypedArray()
                    }
                    if (picArr != null && picArr!!.get(0) != null) {
                        ImageLoader.getInstance(
                            AppSystem.getInstance().getContext()
                        ).preLoadImage(picArr!!.get(0), 1024, 1024)
                    }
                }
            }
        }
    }

    /**
     * Loads the first ';' entry into menuFirstIV. The entry must look like remote?id=localPath,
     * with the local path ending in .png or .jpg, or nothing is shown.
     */
    fun loadImage(item: JHMenuItem?, menuFirstIV: ImageView) {
        if (item != null && item.iconUrl != null) {
            val imagePathes = item.iconUrl.split(";").toTypedArray()
            var result: String? = null
            try {
                result = imagePathes[0]
            } catch (e: Exception) {
            }

            if (!TextUtils.isEmpty(result)) {
                var url: String? = null
                try {
                    url = result!!.replace("\\?id=".toRegex(), "#")
                } catch (e: Exception) {
                }

                val picArr = url!!.split("#").toTypedArray()
                if (picArr.size > 1 && (picArr!!.get(1).endsWith(".png") || picArr!!.get(1).endsWith(".jpg"))) {
                    var drawable: Drawable? = null
                    // For items not marked isUpdate, the last path segment of the local part is
                    // first passed to MoreMenuView.formAssert.
                    if (!item.isUpdate) {
                        //如果缺少拉取的icon路径，默认加载自定义的图片
                        val context = AppSystem.getInstance().getContext()
                        val start = picArr!!.get(1).lastIndexOf("/") + 1
                        val assetName = picArr!!.get(1).substring(start)
                        drawable = MoreMenuView.formAssert(context, assetName)
                    }
                    if (drawable != null) {
                        // The cast assumes formAssert returned a BitmapDrawable.
                        val bitmap = (drawable as BitmapDrawable).bitmap
                        if (bitmap != null) {
                            ImageLoader.cancelLoad(menuFirstIV)
                            menuFirstIV.setImageBitmap(bitmap)
                        }
                    }
                    //加载一层图标
                    else {
                        // Without a local drawable, the remote part before "?id=" is loaded
                        // through ImageLoader.
                        if (!TextUtils.isEmpty(picArr!!.get(0))) {
                            ImageLoader.load(
                                PublicApplication.getInstance(),
                                menuFirstIV,
                                picArr!!.get(0),
                                -1
                            )
                        } else {
                            return
                        }
                    }
                }
            }
        }
    }

}
