/*
 * Binds a list of ThirdAppInfoDTO entries to RecyclerView rows that each show an icon and a label.
 * Each row tap is sent, by its adapter position, to an ImageButtonClick callback, after a call to
 * JHPermission's storage-permission preparation. The list given to the constructor is stored as
 * given, not copied.
 */
package com.pelmedor.thirdlogin.third;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.permission.JHPermission;
import com.pelmedor.commonlib.thirdpartylogincomponent.R;

import java.util.List;

public class ThirdLoginViewAdapter extends RecyclerView.Adapter<ThirdLoginViewAdapter.ViewHolder> {
    /**
     * May be set at any time; if it is still null when a tap's runnable runs, the tap is dropped.
     */
    public void setButtonClick(ImageButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    private ImageButtonClick buttonClick;
    private List<ThirdAppInfoDTO> mApps;
    private LayoutInflater inflater;
    private Context context;


    public ThirdLoginViewAdapter(Context context, List<ThirdAppInfoDTO> apps) {
        super();
        this.context = context;
        this.mApps = apps;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(context).inflate(R.layout.thirdloginviewitem, parent, false);
      return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty or null name falls back to a fixed label; iconname must not be null, since
        // startsWith is called on it.
        ThirdAppInfoDTO app = mApps.get(position);
        String iconname = app.getIconname();
        if(TextUtils.isEmpty(app.getName())) {
            holder.appname.setText("其他");
        } else {
            holder.appname.setText(app.getName());
        }


        // Names under assets/ go to formAssert with only the part after the last slash, e.g.
        // assets/img/qq.png passes qq.png; any other name is looked up as a drawable in this
        // package, and getIdentifier yields 0 when nothing matches.
        if(iconname.startsWith("assets/")) {
            holder.button.setImageDrawable(app.formAssert(context,iconname.substring(iconname.lastIndexOf("/")+1)));
        } else {
            int resId = context.getResources().getIdentifier(iconname,
                "drawable", context.getPackageName());
            holder.button.setImageResource(resId);
        }

        // The position is stored as the row's tag at bind time and read back in onClickListener,
        // so one listener serves every row.
        holder.itemContainer.setTag(position);
        holder.itemContainer.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return mApps.size();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            JHPermission.getInstance(context).preparePermissions(JHPermission.PERMISSIONS_STORAGE, new Runnable() {
                @Override
                public void run() {
                    int position = (int) v.getTag();
                    if (null != buttonClick) {
                        buttonClick.click(position);
                    }
                }
            }, "请您开启存储权限!");
        }
    };

   class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView button;
        private final TextView appname;
       private final LinearLayout itemContainer;

       public ViewHolder(View view) {
           super(view);
           button = (ImageView) view.findViewById(R.id.thirdicon);
           appname = (TextView) view.findViewById(R.id.third_login_name);
           itemContainer = (LinearLayout) view.findViewById(R.id.item_container);
       }
    }


    public interface ImageButtonClick {
        void click(int position);
    }

    /**
     * Converts dip to pixels by the display density, truncating: 10 dip at density 2.75 gives 27.
     */
    public static int dip2px(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;//获取像素密度
        return (int) (dip * scale);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


}
