/*
 * Same file-row list as FileListAdapter, but the row checkbox is shown and tied to each item. bind
 * sets the CheckView from AddedFile.getCheck, and a listener writes each toggle back with
 * setCheck, so the list returned by getItems carries the user's selections. Name and caption taps
 * are routed to the View.OnClickListener fields set through the two setters, which are passed to
 * setAllOnClick together with the holder.
 */
package com.ixretix.adis.file_list;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.EditView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FileListAdapterCheck extends RecyclerView.Adapter<FileListAdapterCheck.FileListRecycleHolder> {

    private List<AddedFile> Items = new ArrayList<>();
    OnItemClickListener listener;

    private View.OnClickListener mOnNameItemClickListener;
    private View.OnClickListener mOnCaptionItemClickListener;
    private View.OnLongClickListener mOnLongClickListener;

    public FileListAdapterCheck(){
    }

    public FileListAdapterCheck(OnItemClickListener listener){
        this.listener = listener;

    }

    @Override
    public FileListRecycleHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edcf_filelist_item, parent, false);

        return new FileListRecycleHolder(view);
    }

    @Override
    public void onBindViewHolder(FileListRecycleHolder holder, int position) {
        holder.bind(Items.get(position), listener, position);
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener){
        mOnLongClickListener = onLongClickListener;
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    public void setItems(Collection<AddedFile> addedFiles) {
        // Appends to the existing list, as in FileListAdapter; call clearItems first to replace
        // the contents.
        Items.addAll(addedFiles);
        notifyDataSetChanged();
    }

    public void clearItems(){
        Items.clear();
        notifyDataSetChanged();
    }

    public AddedFile getItem(int pos){
        return Items.get(pos);
    }

    /**
     * Returns the backing list itself, so callers see the check flags set from the row checkboxes,
     * and any change they make needs a notify call before it shows.
     */
    public List<AddedFile> getItems(){
        return Items;
    }

    public class FileListRecycleHolder extends RecyclerView.ViewHolder {

        public RelativeLayout edcf_file_list_item_all;
        public EditView edcf_file_list_name;
        public EditView edcf_file_list_caption ;

        public CheckView check_file;

        public FileListRecycleHolder(View itemView){
            super(itemView);

            Typeface font = MyApplication.font;

            edcf_file_list_item_all = itemView.findViewById(R.id.edcf_file_list_item_all);
            edcf_file_list_name = itemView.findViewById(R.id.edcf_file_list_name);
            edcf_file_list_caption = itemView.findViewById(R.id.edcf_file_list_caption);

            check_file = itemView.findViewById(R.id.check_file);
            // Made visible for every holder this adapter creates; FileListAdapter inflates the
            // same layout without this call.
            check_file.setVisibility(View.VISIBLE);
        }

        public void bind(final AddedFile addedFile, final OnItemClickListener listener, final int position){

            if (addedFile.file == null){
                edcf_file_list_name.setText("");
            }else{
                edcf_file_list_name.setText(addedFile.file.getName());
            }
            edcf_file_list_caption.setText(addedFile.caption);
            // The click listeners are read from the fields at bind time, so the name and caption
            // setters must be called before rows are bound to affect them.
            edcf_file_list_name.setAllOnClick(mOnNameItemClickListener, this);
            edcf_file_list_caption.setAllOnClick(mOnCaptionItemClickListener, this);

            // Для Checkbox ---
            check_file.setCheck(addedFile.getCheck());
            // The anonymous listener closes over this bind's addedFile, so a toggle updates the
            // item currently shown in the row.
            check_file.setCheckViewListener(new CheckView.CheckViewListener() {
                @Override
                public void onCheck(Object v, boolean check) {

                    // Changes the list item in place without notifying the adapter; getItems
                    // reflects the new value straight away.
                    addedFile.setCheck(check);
                }

                @Override
                public void onCheckID(Object v, boolean check, String id) {
                }
            });
        }
    }



    public void setOnNameItemClickListener(View.OnClickListener onItemClickListener){
        mOnNameItemClickListener = onItemClickListener;
    }

    public void setOnCaptionItemClickListener(View.OnClickListener onCaptionItemClickListener){
        mOnCaptionItemClickListener = onCaptionItemClickListener;
    }

    /**
     * Same shape as FileListAdapter.OnItemClickListener but a separate type, so one implementation
     * does not satisfy both adapters.
     */
    public interface OnItemClickListener{
        void onNameClick(int position, String name);
        void onCaptionClick(int position, String name);
    }
}
