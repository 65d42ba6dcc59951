/*
 * Supplies one list row per permission key for the permission explanation dialog. Two static
 * tables map each supported key to resource ids: the normal table holds title, description and
 * icon in that order, and the setting table holds title and icon. isSetting picks both the table
 * and the row layout. Rows are recycled through a ViewHolderData stored as the view's tag, so
 * lookups by id happen only when a row is first inflated.
 */
package com.misarel.android.permissions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarel.android.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ExplainDialogAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * Unboxed in getView, so it must not be null.
     */
    private Boolean isSetting = false;
    /**
     * getView reads entries by index, so the order of ids inside each list must stay title,
     * description, icon here and title, icon in the setting table.
     */
    private static final HashMap<String,ArrayList<Integer>> mPermissionResArrays = new HashMap<String,ArrayList<Integer>>();
    private static final HashMap<String,ArrayList<Integer>> mPermissionSettingResArrays = new HashMap<String,ArrayList<Integer>>();
    static {
        mPermissionResArrays.put("read_phone_state", new ArrayList<Integer>(){{
            add(R.string.permission_title_phone);
            add(R.string.permission_desc_phone);
            add(R.drawable.permission_icon_phone);
        }});

        mPermissionResArrays.put("write_external_storage",new ArrayList<Integer>(){{
            add(R.string.permission_title_storage);
            add(R.string.permission_desc_storage);
            add(R.drawable.permission_icon_storage);
        }});

        mPermissionSettingResArrays.put("read_phone_state", new ArrayList<Integer>(){{
            add(R.string.permission_title_phone);
            add(R.drawable.permission_icon_phone);
        }});

        mPermissionSettingResArrays.put("write_external_storage",new ArrayList<Integer>(){{
            add(R.string.permission_title_storage);
            add(R.drawable.permission_icon_storage);
        }});
    }

    private ArrayList<String> permissionKeyList = null;
    /**
     * Taken once from the list size, so keys added or removed after construction are not reflected
     * in getCount.
     */
    private int count = 0;
    private LayoutInflater layoutInflater = null;
    private int index = 0;

    private class ViewHolderData {
        public TextView textView = null;
        public ImageView inamgeView = null;
        public TextView textViewExt = null;

        public ViewHolderData(TextView textView,ImageView inamgeView,TextView textViewExt) {
            this.textView = textView;
            this.inamgeView = inamgeView;
            this.textViewExt = textViewExt;
        }
    };

    public ExplainDialogAdapter(Context context, Boolean isSetting, ArrayList<String> permissionKeyList) {
        this.context = context;
        this.isSetting = isSetting;
        this.permissionKeyList = permissionKeyList;
        count = permissionKeyList.size();
        layoutInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Returns the position itself rather than the permission key.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    //实现方法getView ---->适配器设置内容以及行View的样式
    public View getView(int position, View convertView, ViewGroup parent) {
        View showView = null;
        //conertView是可以在滑动中一直存在的View ，那么只用在第一次实例化时就行了
        if (convertView == null) {
            // isSetting is fixed per adapter, so a recycled convertView always has the layout this
            // branch would inflate and its tag is always a ViewHolderData.
            if(isSetting) {
                showView = layoutInflater.inflate(R.layout.permission_list_item_2,parent,false);
            } else {
                showView = layoutInflater.inflate(R.layout.permission_list_item_1,parent,false);
            }

            //在此可以设置单个ItemView的控件的样式等
            TextView tv = (TextView) showView.findViewById(R.id.text_view_title);
            ImageView imageView = (ImageView) showView.findViewById(R.id.image_view);
            TextView tvExt = (TextView) showView.findViewById(R.id.text_view_content);

            ViewHolderData data = new ViewHolderData(tv,imageView,tvExt);

            showView.setTag(data);
        } else {
            showView = convertView;  //之间已经在后台保存了这个ConvertView,那么直接用它好了,不用再实例化
        }
        //取出保存的控件, 并对其值进行更改
        ViewHolderData data = (ViewHolderData) showView.getTag();

        String permissionName = permissionKeyList.get(position);
        // Each non-null key must be present in the table for the current mode; an unknown key
        // makes list null and the get call throws.
        if(permissionName != null) {
            if(isSetting) {
                ArrayList<Integer> list = mPermissionSettingResArrays.get(permissionName);
                // In setting mode only the title and icon are filled; textViewExt is left as the
                // layout defines it.
                data.textView.setText(list.get(0));
                data.inamgeView.setImageResource(list.get(1));
            } else {
                ArrayList<Integer> list = mPermissionResArrays.get(permissionName);
                data.textView.setText(list.get(0));
                data.textViewExt.setText(list.get(1));
                data.inamgeView.setImageResource(list.get(2));
            }
        }
        //返回本行View
        return showView;
    }
}
