// Stand-in for what the Kotlin Android Extensions plugin generates for this layout (the plugin does
// not load into the Maven Kotlin compiler): one property per view id that the screens use, looked up
// with findViewById on the activity.
package kotlinx.android.synthetic.main.activity_pay_code_scan_mode_info

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jh.jhstyle.view.JHTitleBar
import com.pelmedor.commonlib.paymentcomponent.R

/**
 * Each access here calls findViewById again, where the plugin's generated code caches the view.
 */
val Activity.jh_title_bar: JHTitleBar get() = findViewById(R.id.jh_title_bar)
val Activity.rv_pay_mode: RecyclerView get() = findViewById(R.id.rv_pay_mode)
val Activity.btn_sure: TextView get() = findViewById(R.id.btn_sure)
val Activity.tv_price: TextView get() = findViewById(R.id.tv_price)
