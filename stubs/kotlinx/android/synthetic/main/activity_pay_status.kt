// Stand-in for what the Kotlin Android Extensions plugin generates for this layout (the plugin does
// not load into the Maven Kotlin compiler): one property per view id that the screens use, looked up
// with findViewById on the activity.
package kotlinx.android.synthetic.main.activity_pay_status

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.jh.jhstyle.view.JHTitleBar
import com.pelmedor.commonlib.paymentcomponent.R

/**
 * Each access here calls findViewById again, where the plugin's generated code caches the view.
 */
val Activity.jh_title_bar: JHTitleBar get() = findViewById(R.id.jh_title_bar)
val Activity.iv_pay_statue: ImageView get() = findViewById(R.id.iv_pay_statue)
val Activity.tv_pay_statue: TextView get() = findViewById(R.id.tv_pay_statue)
val Activity.tv_text_1: TextView get() = findViewById(R.id.tv_text_1)
val Activity.tv_text_2: TextView get() = findViewById(R.id.tv_text_2)
