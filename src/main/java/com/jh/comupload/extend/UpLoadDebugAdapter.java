package com.jh.comupload.extend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.comupload.controle.UpLoadManager;
import com.jh.comupload.interfaceimpl.IUploadListListener;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.pelmedor.commonlib.comupload.R;
import com.pelmedor.commonlib.comupload.databinding.ItemRcyUploadBinding;

import java.util.List;

/** One row a record: its name, progress and a button for its state. */
public class UpLoadDebugAdapter extends RecyclerView.Adapter<UpLoadDebugAdapter.Holder> {
    private final Context context;
    private final List<UploadFileInfo> datas;
    private final int layoutId;
    private IUploadListListener listener;

    public UpLoadDebugAdapter(Context context, List<UploadFileInfo> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public void setUpLoadListner(IUploadListListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the record object, not its position. RecyclerView uses them only when stable
        // ids are enabled.
        return System.identityHashCode(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final UploadFileInfo info = datas.get(position);
        // Float math: 512 of 2048 gives (int)(51200 / 2048) = 25%. An unknown size of 0 shows 0%.
        int percent = info.getFileSize() > 0 ? (int) (info.getFileUploadSize() * 100 / info.getFileSize()) : 0;
        holder.bind.recordTitle.setText(info.getFileName());
        holder.bind.recordTime.setText(info.getFileTime());
        holder.bind.uploadingProgress.setProgress(percent);
        holder.bind.uplodingProgressNum.setText(percent + "%");
        // Indexed by status 0 to 3: uploading shows pause, success shows done, failed shows retry,
        // paused shows go on. A negative status shows the first label.
        int[] texts = {R.string.comupload_pause, R.string.comupload_done, R.string.comupload_retry, R.string.comupload_go_on};
        holder.bind.uplodingControl.setText(texts[Math.max(0, info.getUploadStatus())]);
        holder.bind.uplodingControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A finished record's button does nothing.
                if (listener != null && info.getUploadStatus() != UpLoadManager.STATUS_SUCCESS) {
                    // The position is read at click time, since rows may have moved since binding.
                    listener.onStateClick(info, holder.getAdapterPosition(), info.getUploadStatus());
                }
            }
        });
        holder.bind.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(info, holder.getAdapterPosition());
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemRcyUploadBinding bind;

        Holder(View view) {
            super(view);
            bind = ItemRcyUploadBinding.bind(view);
        }
    }
}
