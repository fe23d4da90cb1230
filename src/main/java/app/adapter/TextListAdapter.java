/*
 * Turns a list of strings into one text row each for an adapter view, drawing the selected row's
 * text in a highlight color and every other row in white. The list is held by reference, not
 * copied, so changes made to it elsewhere show up on the next redraw.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import videolibrary.ResourceIds;

import java.util.List;

public class TextListAdapter extends BaseAdapter {

    /*List 要显示的数据*/
    private List<String> list;
    /*LayoutInflater，主要用来找布局文件*/
    private LayoutInflater inflater;
    /*当前选中项的位置*/
    private int selectedPosition;
    private Context context;

    public TextListAdapter(@NonNull Context context,@NonNull List<String> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public String getItem(int i) {
        return list.get(i);
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        // Asks the adapter view to rebind its rows, so both the old and the new selection repaint.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        //找布局文件来生成item中的view
        AppCompatTextView textView;
        // A recycled row keeps the color it last had, which is why one of the two color branches
        // below runs on every call.
        if (convertView == null) {
            textView = (AppCompatTextView) inflater.inflate(ResourceIds.StyleIds.itemLayout, parent, false);
        }else {
            textView = (AppCompatTextView) convertView;
        }
        //显示数据
        textView.setText(list.get(position));
        //如果当前位置等于选中的位置
        if(position==selectedPosition){
            //改变颜色~
            textView.setTextColor(ContextCompat.getColor(context,ResourceIds.StringIds.selectedTextColor));

        }else{
            //如果不是被选中的item,维持原来的白色
            textView.setTextColor(ContextCompat.getColor(context,android.R.color.white));
        }
        return textView;
    }

}
